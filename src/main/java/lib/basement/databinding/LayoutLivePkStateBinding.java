/*
 * Binds the PK state layout, whose only required child is the friend PK time chooser. inflate
 * inflates the layout and passes its root to bind, which looks up that child and either builds the
 * binding or throws with the missing id's name.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.pk.view.ChooseFriendPkTimeView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class LayoutLivePkStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChooseFriendPkTimeView pkFriendChooseTimeView;

  private LayoutLivePkStateBinding(@NonNull FrameLayout rootView,
      @NonNull ChooseFriendPkTimeView pkFriendChooseTimeView) {
    this.rootView = rootView;
    this.pkFriendChooseTimeView = pkFriendChooseTimeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePkStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePkStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root rather than the parent reaches bind; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(LayoutIdRes.layout_live_pk_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePkStateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    // A failed lookup breaks from here to the error path, with id still set to
    // pk_friend_choose_time_view.
    missingId: {
      id = IdRes.pk_friend_choose_time_view;
      ChooseFriendPkTimeView pkFriendChooseTimeView = rootView.findViewById(id);
      if (pkFriendChooseTimeView == null) {
        break missingId;
      }

      // This cast succeeds only if the root is a FrameLayout.
      return new LayoutLivePkStateBinding((FrameLayout) rootView, pkFriendChooseTimeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
