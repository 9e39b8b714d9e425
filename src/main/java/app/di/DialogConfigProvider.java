/*
 * Builds one of three fixed window presets as a new AccountRepository. The preset is chosen by the
 * kind passed to the constructor, and its size caps come from the DisplayMetrics that
 * metricsProvider returns. get hands off to buildConfig, which asks for metrics again on every
 * call, so each result is a separate object sized to the screen as it is at that moment. The
 * module reference is only null-checked and is never read.
 */
package app.di;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;

import java.util.Objects;

import javax.inject.Provider;

import app.account.AccountRepository;

public final class DialogConfigProvider implements Provider {
    public final ConfigModule module;
    public final Provider metricsProvider;
    public final int kind;

    public DialogConfigProvider(ConfigModule configModule, Provider metricsProvider, int kind) {
        this.kind = kind;
        this.module = configModule;
        this.metricsProvider = metricsProvider;
    }

    @Override
    public Object get() {
        // All three branches call buildConfig, which switches on kind itself, so the preset is
        // chosen only there.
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
        switch (kind) {
            // Kind 0 gives a top-anchored panel: the only preset here with all three boolean flags
            // set true.
            case 0:
                ConfigModule module_ = module;
                // metricsProvider must return a DisplayMetrics; any other object fails this cast
                // with ClassCastException.
                DisplayMetrics metricsPixels_ = (DisplayMetrics) metricsProvider.get();
                // A null module throws NullPointerException here, after the metrics have already
                // been fetched.
                Objects.requireNonNull(module_);
                AccountRepository config_ = new AccountRepository();
                config_.widthRatio = 0.3f;
                config_.heightRatio = 0.3f;
                // The caps are truncated to int; on a 1080x2400 screen this gives maxHeight 1200
                // and maxWidth 972.
                config_.maxHeight = (int) (metricsPixels_.heightPixels * 0.5f);
                config_.maxWidth = (int) (metricsPixels_.widthPixels * 0.9f);
                config_.gravity = Gravity.TOP;
                // The flags are a plain int copied into the result; this class never combines or
                // checks them.
                config_.windowFlags = 65824;
                config_.layoutWidth = ViewGroup.LayoutParams.MATCH_PARENT;
                config_.layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                config_.cancelable = Boolean.TRUE;
                config_.canceledOnTouchOutside = Boolean.TRUE;
                config_.draggable = Boolean.TRUE;
                return config_;
            // Kind 1 gives a centred, wrap-content box that cannot be cancelled or dragged.
            case 1:
                ConfigModule module2 = module;
                DisplayMetrics metricsPixels2 = (DisplayMetrics) metricsProvider.get();
                Objects.requireNonNull(module2);
                AccountRepository config2 = new AccountRepository();
                // Height uses the double 0.8 and width the float 0.7f, and both truncate: 2400
                // gives 1920 and 1080 gives 756.
                config2.maxHeight = (int) (metricsPixels2.heightPixels * 0.8);
                config2.maxWidth = (int) (metricsPixels2.widthPixels * 0.7f);
                config2.widthRatio = 0.6f;
                config2.heightRatio = 1.0f;
                config2.gravity = Gravity.CENTER;
                config2.windowFlags = 327970;
                config2.layoutWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
                config2.layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                config2.cancelable = Boolean.FALSE;
                config2.canceledOnTouchOutside = Boolean.FALSE;
                config2.draggable = Boolean.FALSE;
                return config2;
            // Any kind other than 0 or 1 ends up here, negative values included.
            default:
                ConfigModule module3 = module;
                DisplayMetrics metricsPixels3 = (DisplayMetrics) metricsProvider.get();
                Objects.requireNonNull(module3);
                AccountRepository config3 = new AccountRepository();
                config3.maxHeight = (int) (metricsPixels3.heightPixels * 0.8);
                // Unlike the other presets, the width cap is the full screen width without
                // scaling, e.g. 1080 stays 1080.
                config3.maxWidth = metricsPixels3.widthPixels;
                config3.widthRatio = 1.0f;
                config3.heightRatio = 0.4f;
                config3.gravity = Gravity.CENTER;
                config3.windowFlags = 327938;
                config3.layoutWidth = ViewGroup.LayoutParams.MATCH_PARENT;
                // This is the only preset here whose layout asks for match-parent in both
                // directions.
                config3.layoutHeight = ViewGroup.LayoutParams.MATCH_PARENT;
                config3.cancelable = Boolean.FALSE;
                config3.canceledOnTouchOutside = Boolean.FALSE;
                config3.draggable = Boolean.FALSE;
                return config3;
        }
    }
}
