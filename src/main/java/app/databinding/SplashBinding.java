package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.huawei.hms.ads.splash.SplashView;

/**
 * Binds the splash screen, whose only child field is the ads SplashView named splashAdView.
 */
public final class SplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SplashView splashAdView;

  public SplashBinding(@NonNull ConstraintLayout rootView, @NonNull SplashView splashAdView) {
    this.rootView = rootView;
    this.splashAdView = splashAdView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
