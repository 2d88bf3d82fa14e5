/*
 * Gives typed access to the beauty panel layout: a switch view, three text tabs and a
 * BorderTransView container inside a ConstraintLayout root. inflate builds the tree and passes its
 * root to bind. bind resolves each child by id in a fixed order, casts the root and builds the
 * holder. Any missing child stops the binding with an exception that names it.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.common.widget.BeautySwitchView;
import com.live.common.widget.BorderTransView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class LayoutLiveNewBeautyPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BeautySwitchView beautySwitch;

  @NonNull
  public final MicoTextView idTabFollowing;

  @NonNull
  public final MicoTextView idTabFriends;

  @NonNull
  public final BorderTransView idTabLayoutContainer;

  /**
   * Same object as rootView and getRoot, produced by the cast in bind.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MicoTextView tabMakeups;

  /**
   * Private, so instances come only from bind, which supplies non-null views for every argument.
   */
  private LayoutLiveNewBeautyPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull BeautySwitchView beautySwitch, @NonNull MicoTextView idTabFollowing,
      @NonNull MicoTextView idTabFriends,
      @NonNull BorderTransView idTabLayoutContainer, @NonNull ConstraintLayout root,
      @NonNull MicoTextView tabMakeups) {
    this.rootView = rootView;
    this.beautySwitch = beautySwitch;
    this.idTabFollowing = idTabFollowing;
    this.idTabFriends = idTabFriends;
    this.idTabLayoutContainer = idTabLayoutContainer;
    this.root = root;
    this.tabMakeups = tabMakeups;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveNewBeautyPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveNewBeautyPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching. With attachToParent true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(LayoutIdRes.layout_live_new_beauty_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveNewBeautyPanelBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view for the error message.
    int id;
    // Lookups run in a fixed order, and id holds the current one. A null result breaks out with id
    // naming that view, and the views after it are not searched.
    missingId: {
      id = IdRes.beauty_switch;
      BeautySwitchView beautySwitch = rootView.findViewById(id);
      if (beautySwitch == null) {
        break missingId;
      }

      id = IdRes.id_tab_following;
      MicoTextView idTabFollowing = rootView.findViewById(id);
      if (idTabFollowing == null) {
        break missingId;
      }

      id = IdRes.id_tab_friends;
      MicoTextView idTabFriends = rootView.findViewById(id);
      if (idTabFriends == null) {
        break missingId;
      }

      id = IdRes.id_tab_layout_container;
      BorderTransView idTabLayoutContainer = rootView.findViewById(id);
      if (idTabLayoutContainer == null) {
        break missingId;
      }

      // The root is cast before tab_makeups is looked up. If the root is not a ConstraintLayout,
      // ClassCastException is thrown even when tab_makeups is also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = IdRes.tab_makeups;
      MicoTextView tabMakeups = rootView.findViewById(id);
      if (tabMakeups == null) {
        break missingId;
      }

      return new LayoutLiveNewBeautyPanelBinding((ConstraintLayout) rootView, beautySwitch,
          idTabFollowing, idTabFriends, idTabLayoutContainer, root, tabMakeups);
    }
    // getResourceName gives the id's full resource name, so the exception message identifies which
    // required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
