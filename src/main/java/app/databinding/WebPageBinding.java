/*
 * Final holder for a LinearLayout root, a toolbar and a WebView, passed to the constructor in that
 * order.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Root is a LinearLayout holding a toolbar and a WebView, each final.
 */
public final class WebPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * webView is the platform android.webkit.WebView, so the caller makes page loading and lifecycle
   * calls on it directly.
   */
  @NonNull
  public final WebView webView;

  public WebPageBinding(@NonNull final LinearLayout rootView,
      @NonNull final MaterialToolbar toolbar, @NonNull final WebView webView) {
    this.root = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  /**
   * Returns the LinearLayout, not the WebView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
