/*
 * Supplies either the screen's DisplayMetrics or a window preset built as an AccountRepository,
 * depending on the kind given at construction. The type that metricsProvider must return depends
 * on kind as well: for kind 1 it must be the Application, which is used to read the default
 * display's metrics; for every other kind it must be a DisplayMetrics, which is used to size the
 * preset. A fresh object is created on every call.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.Objects;

import javax.inject.Provider;

import app.account.AccountRepository;

public final class ScreenConfigProvider implements Provider {
    public final ConfigModule module;
    public final Provider metricsProvider;
    public final int kind;

    public ScreenConfigProvider(ConfigModule configModule, Provider metricsProvider, int kind) {
        this.kind = kind;
        this.module = configModule;
        this.metricsProvider = metricsProvider;
    }

    @Override
    public Object get() {
        // Only kind 1 is handled inline; the other kinds go to buildConfig.
        switch (kind) {
            case 0:
                return buildConfig();
            case 1:
                ConfigModule module_ = module;
                // For this kind the same provider field has to return an Application; a
                // DisplayMetrics here throws ClassCastException.
                Application application = (Application) metricsProvider.get();
                // The module is null-checked after the provider has already been called.
                Objects.requireNonNull(module_);
                // A new DisplayMetrics is filled on every call, so the result matches the display
                // at the moment of the call.
                DisplayMetrics metrics = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
                Display display = windowManager.getDefaultDisplay();
                display.getMetrics(metrics);
                return metrics;
            default:
                return buildConfig();
        }

    }


    /**
     * Only kind 0 has a case of its own; called directly with kind 1, it takes the default branch
     * and casts the provider's Application to DisplayMetrics.
     */
    public AccountRepository buildConfig() {
        switch (kind) {
            case 0:
                ConfigModule module_ = module;
                DisplayMetrics metricsPixels_ = (DisplayMetrics) metricsProvider.get();
                Objects.requireNonNull(module_);
                AccountRepository config_ = new AccountRepository();
                config_.widthRatio = 0.3f;
                config_.heightRatio = 0.3f;
                // On a 1080x2400 screen this gives maxHeight 1200 and maxWidth 972, truncated to
                // int.
                config_.maxHeight = (int) (metricsPixels_.heightPixels * 0.5f);
                config_.maxWidth = (int) (metricsPixels_.widthPixels * 0.9f);
                config_.gravity = Gravity.TOP;
                config_.windowFlags = 65824;
                config_.layoutWidth = ViewGroup.LayoutParams.MATCH_PARENT;
                config_.layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                config_.cancelable = Boolean.TRUE;
                config_.canceledOnTouchOutside = Boolean.TRUE;
                config_.draggable = Boolean.TRUE;
                return config_;
            default:
                ConfigModule module2 = module;
                DisplayMetrics metricsPixels2 = (DisplayMetrics) metricsProvider.get();
                Objects.requireNonNull(module2);
                AccountRepository config2 = new AccountRepository();
                // The double 0.8 and the float 0.7f both truncate: 2400 gives 1920 and 1080 gives
                // 756.
                config2.maxHeight = (int) (metricsPixels2.heightPixels * 0.8);
                config2.maxWidth = (int) (metricsPixels2.widthPixels * 0.7f);
                config2.widthRatio = 0.6f;
                // This differs from the default preset in DialogConfigProvider in its height
                // ratio, its flags and its match-parent width.
                config2.heightRatio = 0.9f;
                config2.gravity = Gravity.CENTER;
                config2.windowFlags = 327938;
                config2.layoutWidth = ViewGroup.LayoutParams.MATCH_PARENT;
                config2.layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                config2.cancelable = Boolean.FALSE;
                config2.canceledOnTouchOutside = Boolean.FALSE;
                config2.draggable = Boolean.FALSE;
                return config2;

        }

    }
}
