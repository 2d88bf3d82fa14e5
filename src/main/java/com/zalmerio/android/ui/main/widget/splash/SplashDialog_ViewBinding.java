/*
 * Binds the splash dialog's image, countdown text and skip area to the dialog's fields, and routes
 * taps on the image and the skip area to the dialog's click methods through debouncing listeners.
 * The constructor looks up every view by id and fails if one is missing or of the wrong type. It
 * keeps the two clickable views so that unbind can detach their listeners and clear the dialog's
 * fields; a second unbind throws.
 */
package com.zalmerio.android.ui.main.widget.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class SplashDialog_ViewBinding<T extends SplashDialog> implements Unbinder {
  protected T target;

  private View splashImageView;

  private View splashSkipView;

  public SplashDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and it is used in the error message when
    // the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_splash, "field 'mSplashIv' and method 'clickSplashImage'");
    target.mSplashIv = Utils.castView(view, R.id.iv_splash, "field 'mSplashIv'", ImageView.class);
    splashImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSplashImage();
      }
    });
    target.mSplashCountTv = Utils.findRequiredViewAsType(source, R.id.tv_splash_count, "field 'mSplashCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_splash_skip, "field 'mSkipSplashRl' and method 'clickSplashSkip'");
    target.mSkipSplashRl = Utils.castView(view, R.id.rl_splash_skip, "field 'mSkipSplashRl'", RelativeLayout.class);
    splashSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSplashSkip();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so this check rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSplashIv = null;
    target.mSplashCountTv = null;
    target.mSkipSplashRl = null;

    // Removing the listeners drops their references to the dialog.
    splashImageView.setOnClickListener(null);
    splashImageView = null;
    splashSkipView.setOnClickListener(null);
    splashSkipView = null;

    this.target = null;
  }
}
