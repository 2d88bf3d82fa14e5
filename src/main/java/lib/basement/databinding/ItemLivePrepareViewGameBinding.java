/*
 * Holds typed references to two LibxFrescoImageView children and a MicoTextView found under one
 * LinearLayout root. Either inflate method creates the layout, adds it to a parent only on
 * request, and passes the root to bind. bind can also be called on a view inflated elsewhere.
 * Lookups run in a fixed order and stop at the first absent ID.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class ItemLivePrepareViewGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxFrescoImageView ivGame;

  @NonNull
  public final LibxFrescoImageView ivGameSelectPic;

  @NonNull
  public final MicoTextView tvGameName;

  private ItemLivePrepareViewGameBinding(@NonNull LinearLayout rootView,
      @NonNull LibxFrescoImageView ivGame, @NonNull LibxFrescoImageView ivGameSelectPic,
      @NonNull MicoTextView tvGameName) {
    this.rootView = rootView;
    this.ivGame = ivGame;
    this.ivGameSelectPic = ivGameSelectPic;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivePrepareViewGameBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Each lookup sets id first, so a break leaves it pointing at the view just missed. For
    // example, if ivGame is found but ivGameSelectPic is not, the exception names
    // ivGameSelectPic's resource and tvGameName is never looked up.
    missingId: {
      id = IdRes.ivGame;
      LibxFrescoImageView ivGame = rootView.findViewById(id);
      if (ivGame == null) {
        break missingId;
      }

      id = IdRes.ivGameSelectPic;
      LibxFrescoImageView ivGameSelectPic = rootView.findViewById(id);
      if (ivGameSelectPic == null) {
        break missingId;
      }

      id = IdRes.tvGameName;
      MicoTextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      return new ItemLivePrepareViewGameBinding((LinearLayout) rootView, ivGame, ivGameSelectPic, tvGameName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLivePrepareViewGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's own
    // layout attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivePrepareViewGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.itemLivePrepareViewGame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
