/*
 * Gives typed access to six child views of a layout whose root is a LiveRecommendCardView: a
 * LibxFrescoImageView, three LinearLayouts, a MicoTextView and a LiveLevelImageView. inflate
 * builds the layout and hands its root to bind. bind finds each child by ID in declaration order
 * and throws a NullPointerException naming the first missing one. Callers read the public final
 * fields, and getRoot returns the card view with its own type rather than a plain View.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.level.widget.LiveLevelImageView;
import com.live.common.widget.LiveRecommendCardView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class ItemLiveStopRecommendBinding implements ViewBinding {
  /**
   * Typed as the card view class so callers of getRoot need no cast.
   */
  @NonNull
  private final LiveRecommendCardView rootView;

  @NonNull
  public final LibxFrescoImageView idLiveRecommendCoverIv;

  @NonNull
  public final LinearLayout idLiveRecommendProgressLl;

  @NonNull
  public final MicoTextView idLiveStreamerNameTv;

  @NonNull
  public final LinearLayout liveListBottomBgLl;

  @NonNull
  public final LiveLevelImageView livelistCharmLevel;

  /**
   * A second LinearLayout looked up under its own ID, separate from idLiveRecommendProgressLl;
   * both must exist for bind to succeed.
   */
  @NonNull
  public final LinearLayout progressBarLl;

  private ItemLiveStopRecommendBinding(@NonNull LiveRecommendCardView rootView,
      @NonNull LibxFrescoImageView idLiveRecommendCoverIv,
      @NonNull LinearLayout idLiveRecommendProgressLl, @NonNull MicoTextView idLiveStreamerNameTv,
      @NonNull LinearLayout liveListBottomBgLl, @NonNull LiveLevelImageView livelistCharmLevel,
      @NonNull LinearLayout progressBarLl) {
    this.rootView = rootView;
    this.idLiveRecommendCoverIv = idLiveRecommendCoverIv;
    this.idLiveRecommendProgressLl = idLiveRecommendProgressLl;
    this.idLiveStreamerNameTv = idLiveStreamerNameTv;
    this.liveListBottomBgLl = liveListBottomBgLl;
    this.livelistCharmLevel = livelistCharmLevel;
    this.progressBarLl = progressBarLl;
  }

  @Override
  @NonNull
  public LiveRecommendCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveStopRecommendBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Six checks run in this order. For example, if idLiveStreamerNameTv is missing, the two views
    // found before it are discarded, the last three are never searched, and id holds
    // IdRes.idLiveStreamerNameTv.
    missingId: {
      id = IdRes.idLiveRecommendCoverIv;
      LibxFrescoImageView idLiveRecommendCoverIv = rootView.findViewById(id);
      if (idLiveRecommendCoverIv == null) {
        break missingId;
      }

      id = IdRes.idLiveRecommendProgressLl;
      LinearLayout idLiveRecommendProgressLl = rootView.findViewById(id);
      if (idLiveRecommendProgressLl == null) {
        break missingId;
      }

      id = IdRes.idLiveStreamerNameTv;
      MicoTextView idLiveStreamerNameTv = rootView.findViewById(id);
      if (idLiveStreamerNameTv == null) {
        break missingId;
      }

      id = IdRes.liveListBottomBgLl;
      LinearLayout liveListBottomBgLl = rootView.findViewById(id);
      if (liveListBottomBgLl == null) {
        break missingId;
      }

      id = IdRes.livelistCharmLevel;
      LiveLevelImageView livelistCharmLevel = rootView.findViewById(id);
      if (livelistCharmLevel == null) {
        break missingId;
      }

      id = IdRes.progressBarLl;
      LinearLayout progressBarLl = rootView.findViewById(id);
      if (progressBarLl == null) {
        break missingId;
      }

      // Cast to the card view type: if the inflated root is any other view, this fails with
      // ClassCastException instead of the NullPointerException used for missing children.
      return new ItemLiveStopRecommendBinding((LiveRecommendCardView) rootView,
          idLiveRecommendCoverIv, idLiveRecommendProgressLl, idLiveStreamerNameTv, liveListBottomBgLl,
          livelistCharmLevel, progressBarLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLiveStopRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without a parent's layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveStopRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.itemLiveStopRecommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
