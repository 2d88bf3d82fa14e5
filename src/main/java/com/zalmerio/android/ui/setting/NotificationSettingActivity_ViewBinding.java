/*
 * Binds the notification settings screen's views to the activity's fields and wires the two row
 * containers to switchNotification and switchNotificationDisturb. The constructor looks each view
 * up by id in source and fails if one is missing or has the wrong type. unbind later clears those
 * fields and both click listeners, and it can run only once per binding.
 */
package com.zalmerio.android.ui.setting;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.base.view.MultiStateView;

public class NotificationSettingActivity_ViewBinding<T extends NotificationSettingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener set on this row.
   */
  private View notificationRlView;

  private View notificationDisturbRlView;

  public NotificationSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // This row is both a field and a click target, so it is found once and then cast, instead of
    // being looked up twice.
    view = Utils.findRequiredView(source, R.id.rl_setting_notification_live, "field 'mNotificationRl' and method 'switchNotification'");
    target.mNotificationRl = Utils.castView(view, R.id.rl_setting_notification_live, "field 'mNotificationRl'", RelativeLayout.class);
    notificationRlView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap toggles the switch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchNotification(v);
      }
    });
    target.mNotificationSb = Utils.findRequiredViewAsType(source, R.id.switch_setting_notification_live, "field 'mNotificationSb'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.rl_setting_notification_live_not_disturb, "field 'mNotificationDisturbRl' and method 'switchNotificationDisturb'");
    target.mNotificationDisturbRl = Utils.castView(view, R.id.rl_setting_notification_live_not_disturb, "field 'mNotificationDisturbRl'", RelativeLayout.class);
    notificationDisturbRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchNotificationDisturb(v);
      }
    });
    target.mNotificationDisturbSb = Utils.findRequiredViewAsType(source, R.id.switch_setting_notification_live_disturb, "field 'mNotificationDisturbSb'", SwitchCompat.class);
    target.mNotificationDisturbRv = Utils.findRequiredViewAsType(source, R.id.rv_setting_notification_live, "field 'mNotificationDisturbRv'", RecyclerView.class);
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'mMultiStateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mNotificationRl = null;
    target.mNotificationSb = null;
    target.mNotificationDisturbRl = null;
    target.mNotificationDisturbSb = null;
    target.mNotificationDisturbRv = null;
    target.mMultiStateView = null;

    // Removing the listeners drops their references back to the activity, after which the stored
    // views are released.
    notificationRlView.setOnClickListener(null);
    notificationRlView = null;
    notificationDisturbRlView.setOnClickListener(null);
    notificationDisturbRlView = null;

    this.target = null;
  }
}
