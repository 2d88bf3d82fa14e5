/*
 * Inflates or wraps layout_live_audience_recommend and returns a holder whose single view field, a
 * LiveRoomRecommendView, is found under fl_live_room_recommend. Both inflate overloads end in
 * bind. bind checks that the view exists and casts the root to FrameLayout before it calls the
 * private constructor, so no holder is ever built with a null view.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.sliderecommend.LiveRoomRecommendView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds layout_live_audience_recommend: the views that its screen reads. */
public final class LayoutLiveAudienceRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveRoomRecommendView flLiveRoomRecommend;

  private LayoutLiveAudienceRecommendBinding(@NonNull FrameLayout rootView, @NonNull LiveRoomRecommendView flLiveRoomRecommend) {
    this.rootView = rootView;
    this.flLiveRoomRecommend = flLiveRoomRecommend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveAudienceRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveAudienceRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root while parent still supplies its
    // layout params. Attaching is done by hand next, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIdRes.layout_live_audience_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveAudienceRecommendBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      id = IdRes.fl_live_room_recommend;
      LiveRoomRecommendView flLiveRoomRecommend = rootView.findViewById(id);
      if (flLiveRoomRecommend == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, even after its child was
      // found.
      return new LayoutLiveAudienceRecommendBinding((FrameLayout) rootView, flLiveRoomRecommend);
    }
    // Only a break reaches this line, with id still fl_live_room_recommend, so the message gives
    // that id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
