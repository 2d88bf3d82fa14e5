/*
 * Binds SettingActivity to its layout. The constructor fills nine activity fields from views under
 * source and routes taps on nine views to onClickView, and unbind undoes both. Three of the
 * clickable views also back an activity field; the other six are reachable only through this
 * class. unbind may run once, and a second call throws IllegalStateException.
 */
package com.zalmerio.android.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import widget.ui.view.MixSwitchCompat;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is the guard that lets unbind run only
   * once.
   */
  private SettingActivity target;

  /**
   * Listener-bearing views are held here so unbind can detach them after the activity fields are
   * gone. The six numbered ones are referenced nowhere else.
   */
  private View contactView;

  private View settingsTestView;

  private View clearCacheView;

  private View firstClickView;

  private View secondClickView;

  private View thirdClickView;

  private View fourthClickView;

  private View fifthClickView;

  private View sixthClickView;

  /**
   * Main thread only. Each required lookup throws if the id has no view under source, and typed
   * lookups throw on a class mismatch, so the layout must contain every view below.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Scratch reference for the one lookup that needs both a plain View and a typed field.
    View view;
    contactView = target.mContactView = Utils.findRequiredView(source, 2131299359, "field 'mContactView' and method 'onClickView'");
    contactView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every tap listener here calls the same handler with the tapped view, so onClickView
        // tells its nine sources apart by v.
        target.onClickView(v);
      }
    });
    target.contactUsTV = Utils.findRequiredViewAsType(source, 2131297046, "field 'contactUsTV'", TextView.class);
    // Bound with no listener and no cast, so any View satisfies it.
    target.liveroomEnterSwitchContainerView = Utils.findRequiredView(source, 2131297546, "field 'liveroomEnterSwitchContainerView'");
    target.liveroomEnterSB = Utils.findRequiredViewAsType(source, 2131297545, "field 'liveroomEnterSB'", MixSwitchCompat.class);
    target.preDownloadSwitch = Utils.findRequiredViewAsType(source, 2131297856, "field 'preDownloadSwitch'", MixSwitchCompat.class);
    settingsTestView = target.settings_test_lv = Utils.findRequiredView(source, 2131299360, "field 'settings_test_lv' and method 'onClickView'");
    settingsTestView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.accountSecurityTv = Utils.findRequiredViewAsType(source, 2131296861, "field 'accountSecurityTv'", TextView.class);
    target.clearCacheTv = Utils.findRequiredViewAsType(source, 2131297016, "field 'clearCacheTv'", TextView.class);
    // Found untyped so clearCacheView can hold it for the listener. castView then checks it is a
    // ConstraintLayout before it goes into mClClearCache.
    view = Utils.findRequiredView(source, 2131299358, "field 'mClClearCache' and method 'onClickView'");
    target.mClClearCache = Utils.castView(view, 2131299358, "field 'mClClearCache'", ConstraintLayout.class);
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Click only: the activity has no field for this view, so only firstClickView keeps it.
    firstClickView = Utils.findRequiredView(source, 2131296862, "method 'onClickView'");
    firstClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    secondClickView = Utils.findRequiredView(source, 2131299280, "method 'onClickView'");
    secondClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    thirdClickView = Utils.findRequiredView(source, 2131299279, "method 'onClickView'");
    thirdClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    fourthClickView = Utils.findRequiredView(source, 2131299357, "method 'onClickView'");
    fourthClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    fifthClickView = Utils.findRequiredView(source, 2131297855, "method 'onClickView'");
    fifthClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    sixthClickView = Utils.findRequiredView(source, 2131299275, "method 'onClickView'");
    sixthClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any field, so a repeat call fails at the check instead of reaching views that
    // are already nulled.
    this.target = null;

    target.mContactView = null;
    target.contactUsTV = null;
    target.liveroomEnterSwitchContainerView = null;
    target.liveroomEnterSB = null;
    target.preDownloadSwitch = null;
    target.settings_test_lv = null;
    target.accountSecurityTv = null;
    target.clearCacheTv = null;
    target.mClClearCache = null;

    // Detaching each listener removes the view's hold on the activity through the closure; the
    // field is then dropped.
    contactView.setOnClickListener(null);
    contactView = null;
    settingsTestView.setOnClickListener(null);
    settingsTestView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;
    fourthClickView.setOnClickListener(null);
    fourthClickView = null;
    fifthClickView.setOnClickListener(null);
    fifthClickView = null;
    sixthClickView.setOnClickListener(null);
    sixthClickView = null;
  }
}
