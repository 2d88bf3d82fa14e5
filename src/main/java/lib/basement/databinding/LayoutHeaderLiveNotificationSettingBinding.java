/*
 * Gives typed access to a LinearLayout-rooted settings header holding one MixSwitchCompat with id
 * id_notify_push_live_start_switch. inflate creates the view tree and hands it to bind. bind finds
 * the switch, keeps it in a final field and throws a NullPointerException naming the id when it is
 * absent.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.ui.view.MixSwitchCompat;

public final class LayoutHeaderLiveNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved once in bind, so reading this field costs no further tree search.
   */
  @NonNull
  public final MixSwitchCompat idNotifyPushLiveStartSwitch;

  private LayoutHeaderLiveNotificationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull MixSwitchCompat idNotifyPushLiveStartSwitch) {
    this.rootView = rootView;
    this.idNotifyPushLiveStartSwitch = idNotifyPushLiveStartSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderLiveNotificationSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the caller must add the returned root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderLiveNotificationSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent is passed only so layout params are generated for
    // it.
    View view = inflater.inflate(LayoutRes2.layout_header_live_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LayoutHeaderLiveNotificationSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes2.id_notify_push_live_start_switch;
      MixSwitchCompat idNotifyPushLiveStartSwitch = rootView.findViewById(id);
      if (idNotifyPushLiveStartSwitch == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws.
      return new LayoutHeaderLiveNotificationSettingBinding((LinearLayout) rootView,
          idNotifyPushLiveStartSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
