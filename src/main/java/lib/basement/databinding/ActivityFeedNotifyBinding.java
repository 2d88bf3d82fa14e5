/*
 * Wraps the activity_feed_notify layout in an object with non-null fields for its root and five
 * children: an app bar, two tab text views, a tab layout and a pager. Unlike a LinearLayout-rooted
 * binding, its root is a CoordinatorLayout, which bind casts and getRoot returns. inflate builds
 * the view tree, optionally attaches it, and passes it to bind. bind finds each child in a fixed
 * order, builds the binding if all are present, and otherwise throws naming the first missing id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.viewpager.LibxViewPager;
import libx.android.design.viewpager.tablayout.LibxTabLayout;

import widget.ui.textview.MicoTextView;

public final class ActivityFeedNotifyBinding implements ViewBinding {
  /**
   * Typed CoordinatorLayout, so the layout's top element must be one for the cast in bind to
   * succeed.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout idAppbarLayout;

  @NonNull
  public final MicoTextView idFeednotifyTabComments;

  @NonNull
  public final MicoTextView idFeednotifyTabLiked;

  @NonNull
  public final LibxTabLayout idTabLayout;

  @NonNull
  public final LibxViewPager idViewPager;

  /**
   * Private; bind supplies all six views only after checking that each one was found.
   */
  private ActivityFeedNotifyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout idAppbarLayout, @NonNull MicoTextView idFeednotifyTabComments,
      @NonNull MicoTextView idFeednotifyTabLiked, @NonNull LibxTabLayout idTabLayout,
      @NonNull LibxViewPager idViewPager) {
    this.rootView = rootView;
    this.idAppbarLayout = idAppbarLayout;
    this.idFeednotifyTabComments = idFeednotifyTabComments;
    this.idFeednotifyTabLiked = idFeednotifyTabLiked;
    this.idTabLayout = idTabLayout;
    this.idViewPager = idViewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater. parent only affects the root's layout params; the
    // manual addView below does any attaching.
    View root = inflater.inflate(LayoutIdRes.activity_feed_notify, parent, false);
    // attachToParent true with a null parent makes the addView call fail, so a parent is required
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedNotifyBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report it by name.
    int id;
    // Each break skips the return at the end of this block and goes straight to the throw, which
    // runs only on failure.
    missingId: {
      id = IdRes.id_appbar_layout;
      AppBarLayout idAppbarLayout = (AppBarLayout) rootView.findViewById(id);
      if (idAppbarLayout == null) {
        break missingId;
      }

      id = IdRes.id_feednotify_tab_comments;
      MicoTextView idFeednotifyTabComments = (MicoTextView) rootView.findViewById(id);
      if (idFeednotifyTabComments == null) {
        break missingId;
      }

      id = IdRes.id_feednotify_tab_liked;
      MicoTextView idFeednotifyTabLiked = (MicoTextView) rootView.findViewById(id);
      if (idFeednotifyTabLiked == null) {
        break missingId;
      }

      // The tab layout and pager are only looked up here. The binding does not connect them to
      // each other.
      id = IdRes.id_tab_layout;
      LibxTabLayout idTabLayout = (LibxTabLayout) rootView.findViewById(id);
      if (idTabLayout == null) {
        break missingId;
      }

      id = IdRes.id_view_pager;
      LibxViewPager idViewPager = (LibxViewPager) rootView.findViewById(id);
      if (idViewPager == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout throws ClassCastException if the layout's top element is of
      // another type.
      return new ActivityFeedNotifyBinding((CoordinatorLayout) rootView, idAppbarLayout,
          idFeednotifyTabComments, idFeednotifyTabLiked, idTabLayout, idViewPager);
    }
    // Turns the last id tried into its full resource name. For example, if only id_view_pager is
    // missing, the message ends in id/id_view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
