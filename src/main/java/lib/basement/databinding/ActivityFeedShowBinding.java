/*
 * Wraps the activity_feed_show layout in a view binding with typed references to a list view, a
 * share action view and the root. inflate creates the tree and hands it to bind. bind looks up the
 * two child ids in order and throws on the first one that is absent.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.TitleActionView;

import com.lanvalix.md.feed.view.FeedShowKeyboardLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.nice.common.LoadingListView;

public final class ActivityFeedShowBinding implements ViewBinding {
  @NonNull
  private final FeedShowKeyboardLayout rootView;

  @NonNull
  public final LoadingListView idContentLv;

  @NonNull
  public final TitleActionView idFeedShare;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both, so getRoot and
   * this field return the same view.
   */
  @NonNull
  public final FeedShowKeyboardLayout rootLayout;

  private ActivityFeedShowBinding(@NonNull FeedShowKeyboardLayout rootView,
      @NonNull LoadingListView idContentLv, @NonNull TitleActionView idFeedShare,
      @NonNull FeedShowKeyboardLayout rootLayout) {
    this.rootView = rootView;
    this.idContentLv = idContentLv;
    this.idFeedShare = idFeedShare;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FeedShowKeyboardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedShowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports the id that was last looked up.
    int id;
    missingId: {
      id = IdRes.id_content_lv;
      LoadingListView idContentLv = (LoadingListView) rootView.findViewById(id);
      if (idContentLv == null) {
        break missingId;
      }

      id = IdRes.id_feed_share;
      TitleActionView idFeedShare = (TitleActionView) rootView.findViewById(id);
      if (idFeedShare == null) {
        break missingId;
      }

      // The root needs no lookup because it is the view passed in. A root that is not a
      // FeedShowKeyboardLayout fails this cast with ClassCastException, but only after both child
      // lookups have passed.
      FeedShowKeyboardLayout rootLayout = (FeedShowKeyboardLayout) rootView;

      return new ActivityFeedShowBinding((FeedShowKeyboardLayout) rootView, idContentLv,
          idFeedShare, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityFeedShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.activity_feed_show, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }
}
