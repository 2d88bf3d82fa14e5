/*
 * Binds the activity_achievement_medal_detail layout. inflate builds the view tree and passes its
 * root to bind. bind casts the root, looks up the one required child by id, and then either
 * returns a holder of final references or throws with the name of the missing id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.medal.widget.MedalDetailIndicator;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class ActivityAchievementMedalDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout detailRoot;

  @NonNull
  public final MedalDetailIndicator idPagerIndicator;

  /**
   * Private, so instances come only from bind, after the indicator lookup has returned non-null.
   */
  private ActivityAchievementMedalDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout detailRoot, @NonNull MedalDetailIndicator idPagerIndicator) {
    this.rootView = rootView;
    this.detailRoot = detailRoot;
    this.idPagerIndicator = idPagerIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAchievementMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAchievementMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false lets the inflater take layout params from parent while still
    // returning the layout's own root, which is what bind needs; attaching is done by hand below.
    View root = inflater.inflate(LayoutIdRes.activity_achievement_medal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAchievementMedalDetailBinding bind(@NonNull View rootView) {
    // detailRoot and rootView end up as the same object; a root of any other type fails here with
    // ClassCastException before any lookup runs.
    ConstraintLayout detailRoot = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = IdRes.id_pager_indicator;
      MedalDetailIndicator idPagerIndicator = (MedalDetailIndicator) rootView.findViewById(id);
      if (idPagerIndicator == null) {
        break missingId;
      }

      return new ActivityAchievementMedalDetailBinding((ConstraintLayout) rootView, detailRoot, idPagerIndicator);
    }
    // id still holds the value set just before the failed lookup, so getResourceName turns it into
    // the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
