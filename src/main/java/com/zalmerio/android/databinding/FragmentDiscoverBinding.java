/*
 * Binds the fragment_discover layout: a LinearLayout root holding a FrameLayout fragment
 * container, a LiveFixedToolbar and a TitleActionView. Callers either inflate a new tree or pass
 * an existing one to bind. Both paths end in the same id checks, and a binding is returned only
 * when all three children are present.
 */
package com.zalmerio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.widget.toolbar.LiveFixedToolbar;

import com.zalmerio.android.R;
import com.lanvalix.md.main.widget.TitleActionView;

public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a FrameLayout, so a view with this id but another type makes the assignment in bind
   * fail with a ClassCastException.
   */
  @NonNull
  public final FrameLayout idFragmentContainer;

  @NonNull
  public final LiveFixedToolbar idMainDiscoverToolbar;

  @NonNull
  public final TitleActionView idTbActionSearch;

  private FragmentDiscoverBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout idFragmentContainer, @NonNull LiveFixedToolbar idMainDiscoverToolbar,
      @NonNull TitleActionView idTbActionSearch) {
    this.rootView = rootView;
    this.idFragmentContainer = idFragmentContainer;
    this.idMainDiscoverToolbar = idMainDiscoverToolbar;
    this.idTbActionSearch = idTbActionSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A missing id ends the block early. For example, if the toolbar is absent, the search
      // action is never looked up and the message names id_main_discover_toolbar.
      id = R.id.id_fragment_container;
      FrameLayout idFragmentContainer = rootView.findViewById(id);
      if (idFragmentContainer == null) {
        break missingId;
      }

      id = R.id.id_main_discover_toolbar;
      LiveFixedToolbar idMainDiscoverToolbar = rootView.findViewById(id);
      if (idMainDiscoverToolbar == null) {
        break missingId;
      }

      id = R.id.id_tb_action_search;
      TitleActionView idTbActionSearch = rootView.findViewById(id);
      if (idTbActionSearch == null) {
        break missingId;
      }

      return new FragmentDiscoverBinding((LinearLayout) rootView, idFragmentContainer,
          idMainDiscoverToolbar, idTbActionSearch);
    }
    // Reached only through a break, because the block's last statement returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
