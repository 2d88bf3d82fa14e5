/*
 * Holds typed references to the six child views of a layout with a LinearLayout root: two
 * MicoTextView tabs, a LibxTabLayout, two RelativeLayout actions and a LibxViewPager. The
 * one-argument inflate delegates to the three-argument one, which inflates the layout and calls
 * bind. bind finds each view by ID, throws on the first one absent, and passes all six to the
 * private constructor.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.viewpager.LibxViewPager;
import libx.android.design.viewpager.tablayout.LibxTabLayout;

import widget.ui.textview.MicoTextView;

public final class ActivityMedalStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MicoTextView idTabAchievements;

  @NonNull
  public final MicoTextView idTabEvents;

  @NonNull
  public final LibxTabLayout idTabLayout;

  @NonNull
  public final RelativeLayout idTbActionEdit;

  @NonNull
  public final RelativeLayout idTbActionHelp;

  @NonNull
  public final LibxViewPager idViewPager;

  private ActivityMedalStoreBinding(@NonNull LinearLayout rootView,
      @NonNull MicoTextView idTabAchievements, @NonNull MicoTextView idTabEvents,
      @NonNull LibxTabLayout idTabLayout, @NonNull RelativeLayout idTbActionEdit,
      @NonNull RelativeLayout idTbActionHelp, @NonNull LibxViewPager idViewPager) {
    this.rootView = rootView;
    this.idTabAchievements = idTabAchievements;
    this.idTabEvents = idTabEvents;
    this.idTabLayout = idTabLayout;
    this.idTbActionEdit = idTbActionEdit;
    this.idTbActionHelp = idTbActionHelp;
    this.idViewPager = idViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedalStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root, not the parent; bind relies
    // on receiving that root for its cast.
    View root = inflater.inflate(LayoutIdRes.activity_medal_store, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedalStoreBinding bind(@NonNull View rootView) {
    // Every required view must exist; otherwise the first missing ID is reported.
    int id;
    // The order of the lookups decides which ID is reported when several views are missing. The
    // earliest in this sequence wins.
    missingId: {
      id = IdRes.id_tab_achievements;
      MicoTextView idTabAchievements = rootView.findViewById(id);
      if (idTabAchievements == null) {
        break missingId;
      }

      id = IdRes.id_tab_events;
      MicoTextView idTabEvents = rootView.findViewById(id);
      if (idTabEvents == null) {
        break missingId;
      }

      id = IdRes.id_tab_layout;
      LibxTabLayout idTabLayout = rootView.findViewById(id);
      if (idTabLayout == null) {
        break missingId;
      }

      id = IdRes.id_tb_action_edit;
      RelativeLayout idTbActionEdit = rootView.findViewById(id);
      if (idTbActionEdit == null) {
        break missingId;
      }

      id = IdRes.id_tb_action_help;
      RelativeLayout idTbActionHelp = rootView.findViewById(id);
      if (idTbActionHelp == null) {
        break missingId;
      }

      id = IdRes.id_view_pager;
      LibxViewPager idViewPager = rootView.findViewById(id);
      if (idViewPager == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException before any
      // instance exists.
      return new ActivityMedalStoreBinding((LinearLayout) rootView, idTabAchievements, idTabEvents,
          idTabLayout, idTbActionEdit, idTbActionHelp, idViewPager);
    }
    // For example, if the tabs and tab layout exist but id_tb_action_edit does not, id still
    // equals IdRes.id_tb_action_edit, and getResourceName turns it into the resource's full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
