/*
 * Binds the fragment_link_mic_apply layout under a LinearLayout root. It holds an invite area made
 * of a progress bar, a text and two frame containers, plus a pull-to-refresh container and a
 * switch with its own container. Both inflate overloads create the tree detached, optionally add
 * it to a parent, and then call bind. bind resolves seven IDs in a fixed order and builds the
 * holder only when every lookup succeeds; otherwise it throws a NullPointerException naming the
 * first ID it could not find.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.PullRefreshLayout;

import com.live.common.widget.LiveSwitchCompat;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class FragmentSytaToApplyBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind; reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar idLinkJoinInvitePb;

  @NonNull
  public final FrameLayout idLinkJoinInviteRootView;

  @NonNull
  public final MicoTextView idLinkJoinInviteTv;

  @NonNull
  public final FrameLayout idLinkJoinInviteView;

  @NonNull
  public final PullRefreshLayout idPullRefreshLayout;

  @NonNull
  public final LiveSwitchCompat switchLink;

  @NonNull
  public final FrameLayout switchLinkContainer;

  /**
   * Private; bind is its only caller and passes seven non-null views found in the tree.
   */
  private FragmentSytaToApplyBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar idLinkJoinInvitePb, @NonNull FrameLayout idLinkJoinInviteRootView,
      @NonNull MicoTextView idLinkJoinInviteTv, @NonNull FrameLayout idLinkJoinInviteView,
      @NonNull PullRefreshLayout idPullRefreshLayout, @NonNull LiveSwitchCompat switchLink,
      @NonNull FrameLayout switchLinkContainer) {
    this.rootView = rootView;
    this.idLinkJoinInvitePb = idLinkJoinInvitePb;
    this.idLinkJoinInviteRootView = idLinkJoinInviteRootView;
    this.idLinkJoinInviteTv = idLinkJoinInviteTv;
    this.idLinkJoinInviteView = idLinkJoinInviteView;
    this.idPullRefreshLayout = idPullRefreshLayout;
    this.switchLink = switchLink;
    this.switchLinkContainer = switchLinkContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSytaToApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSytaToApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates fragment_link_mic_apply with attachToParent false so the call returns the layout
    // root; adding it to the parent happens below and requires a non-null parent.
    View root = inflater.inflate(LayoutIdRes.fragment_link_mic_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSytaToApplyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each break leaves id at the ID just searched. For example, if the progress bar and the
    // invite root view exist but the invite text view does not, the exception names
    // id_link_join_invite_tv.
    missingId: {
      id = IdRes.id_link_join_invite_pb;
      ProgressBar idLinkJoinInvitePb = rootView.findViewById(id);
      if (idLinkJoinInvitePb == null) {
        break missingId;
      }

      id = IdRes.id_link_join_invite_root_view;
      FrameLayout idLinkJoinInviteRootView = rootView.findViewById(id);
      if (idLinkJoinInviteRootView == null) {
        break missingId;
      }

      id = IdRes.id_link_join_invite_tv;
      MicoTextView idLinkJoinInviteTv = rootView.findViewById(id);
      if (idLinkJoinInviteTv == null) {
        break missingId;
      }

      id = IdRes.id_link_join_invite_view;
      FrameLayout idLinkJoinInviteView = rootView.findViewById(id);
      if (idLinkJoinInviteView == null) {
        break missingId;
      }

      id = IdRes.id_pull_refresh_layout;
      PullRefreshLayout idPullRefreshLayout = rootView.findViewById(id);
      if (idPullRefreshLayout == null) {
        break missingId;
      }

      // The view under switch_link must be of the switch type declared here, because
      // findViewById's result is cast to the variable's type.
      id = IdRes.switch_link;
      LiveSwitchCompat switchLink = rootView.findViewById(id);
      if (switchLink == null) {
        break missingId;
      }

      id = IdRes.switch_link_container;
      FrameLayout switchLinkContainer = rootView.findViewById(id);
      if (switchLinkContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, even after all seven
      // children were found.
      return new FragmentSytaToApplyBinding((LinearLayout) rootView, idLinkJoinInvitePb,
          idLinkJoinInviteRootView, idLinkJoinInviteTv, idLinkJoinInviteView, idPullRefreshLayout,
          switchLink, switchLinkContainer);
    }
    // Resolves the ID left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
