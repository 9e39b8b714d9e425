/*
 * Builds centred window presets as a new AccountRepository, chosen by the kind given at
 * construction and sized from the DisplayMetrics that metricsProvider returns. get always hands
 * off to buildConfig, which reads the metrics again on each call, so every result is a fresh
 * object sized to the current screen. Kind 1 and every other kind produce identical settings; only
 * kind 0 differs. The module is only null-checked.
 */
package app.di;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;

import java.util.Objects;

import javax.inject.Provider;

import app.account.AccountRepository;

public final class LayoutConfigProvider implements Provider {
    public final ConfigModule module;
    public final Provider metricsProvider;
    public final int kind;

    public LayoutConfigProvider(ConfigModule configModule, Provider metricsProvider, int kind) {
        this.kind = kind;
        this.module = configModule;
        this.metricsProvider = metricsProvider;
    }

    @Override
    public Object get() {
        // All three branches call buildConfig; the real choice of preset is made by the switch
        // inside it.
        switch (kind) {
            case 0:
                return buildConfig();
            case 1:
                return buildConfig();
            default:
                return buildConfig();
        }
    }


    public AccountRepository buildConfig() {
        // Each branch assigns a new instance to this one local before setting any field, so no
        // branch ever sees values left by another.
        AccountRepository config;
        switch (kind) {
            case 0:
                ConfigModule module_ = module;
                // The provider's value is cast to DisplayMetrics; any other type throws
                // ClassCastException before a config is created.
                DisplayMetrics metricsPixels_ = (DisplayMetrics) metricsProvider.get();
                // A null module throws NullPointerException here and no config is returned.
                Objects.requireNonNull(module_);
                config = new AccountRepository();
                // On a 1080x2400 screen, kind 0 caps height at 1920 through the double 0.8, and
                // width at the unscaled 1080.
                config.maxHeight = (int) (metricsPixels_.heightPixels * 0.8);
                config.maxWidth = metricsPixels_.widthPixels;
                config.widthRatio = 1.0f;
                config.heightRatio = 0.5f;
                config.gravity = Gravity.CENTER;
                config.windowFlags = 327970;
                config.layoutWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
                config.layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                config.cancelable = Boolean.FALSE;
                config.canceledOnTouchOutside = Boolean.FALSE;
                config.draggable = Boolean.FALSE;
                return config;
            // Kind 1 scales both caps by 0.9f, e.g. 1080x2400 gives maxWidth 972 and maxHeight
            // 2160.
            case 1:
                ConfigModule module_l = module;
                DisplayMetrics metricsPixels_l = (DisplayMetrics) metricsProvider.get();
                Objects.requireNonNull(module_l);
                config = new AccountRepository();
                config.maxHeight = (int) (metricsPixels_l.heightPixels * 0.9f);
                config.maxWidth = (int) (metricsPixels_l.widthPixels * 0.9f);
                config.widthRatio = 0.8f;
                config.heightRatio = 0.8f;
                config.gravity = Gravity.CENTER;
                // Kinds 1 and above share this flag value, while kind 0 uses a different one.
                config.windowFlags = 327938;
                config.layoutWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
                config.layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                config.cancelable = Boolean.FALSE;
                config.canceledOnTouchOutside = Boolean.FALSE;
                config.draggable = Boolean.FALSE;
                return config;
            // The default branch repeats kind 1 field for field, so an edit to one preset has to
            // be copied to the other to keep them equal.
            default:
                ConfigModule module_m = module;
                DisplayMetrics metricsPixels_m = (DisplayMetrics) metricsProvider.get();
                Objects.requireNonNull(module_m);
                config = new AccountRepository();
                config.maxHeight = (int) (metricsPixels_m.heightPixels * 0.9f);
                config.maxWidth = (int) (metricsPixels_m.widthPixels * 0.9f);
                config.widthRatio = 0.8f;
                config.heightRatio = 0.8f;
                config.gravity = Gravity.CENTER;
                config.windowFlags = 327938;
                config.layoutWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
                config.layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                config.cancelable = Boolean.FALSE;
                config.canceledOnTouchOutside = Boolean.FALSE;
                config.draggable = Boolean.FALSE;
                return config;
        }
    }
}
