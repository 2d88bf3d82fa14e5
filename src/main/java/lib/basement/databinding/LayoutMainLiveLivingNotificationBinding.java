/*
 * Wraps layout_main_live_living_notification, whose root is a MainLiveLivingNotificationView, and
 * exposes its one LinearLayout child by id. inflate delegates to bind. Because there is only a
 * single view to check, bind tests it directly with no labeled block and then casts the root.
 * getRoot returns that custom view type rather than a plain View.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.old.main.widget.MainLiveLivingNotificationView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/**
 * Holds the views of layout_main_live_living_notification: the tip and its clickable content.
 */
public final class LayoutMainLiveLivingNotificationBinding implements ViewBinding {
  @NonNull
  private final MainLiveLivingNotificationView rootView;

  @NonNull
  public final LinearLayout idMainLiveLivingNotificationContentView;

  private LayoutMainLiveLivingNotificationBinding(@NonNull MainLiveLivingNotificationView rootView,
      @NonNull LinearLayout idMainLiveLivingNotificationContentView) {
    this.rootView = rootView;
    this.idMainLiveLivingNotificationContentView = idMainLiveLivingNotificationContentView;
  }

  @Override
  @NonNull
  public MainLiveLivingNotificationView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainLiveLivingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainLiveLivingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's root even when a parent is given. The
    // parent is attached by hand below and must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.layout_main_live_living_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainLiveLivingNotificationBinding bind(@NonNull View rootView) {
    int id = IdRes.id_main_live_living_notification_content_view;
    LinearLayout contentView = rootView.findViewById(id);
    if (contentView == null) {
      // getResourceName yields the package:type/entry form of the id, which is appended to the
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a MainLiveLivingNotificationView or a subclass of it, else this cast throws
    // ClassCastException after the child check has passed.
    return new LayoutMainLiveLivingNotificationBinding((MainLiveLivingNotificationView) rootView, contentView);
  }
}
