/*
 * Binds the three views of the PK intro layout: a close icon, a MicoImageView background and a
 * rule WebView, all under a LinearLayout root. The inflate overloads inflate the layout and pass
 * its root to bind. bind looks each child up by ID and either returns the holder or throws, naming
 * the first absent ID.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.image.widget.MicoImageView;

import res.app.IdRes2;
import res.app.LayoutRes2;

public final class FragmentPreparePkIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MicoImageView ivGameBackgroundImage;

  @NonNull
  public final WebView pkRuleWebview;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private FragmentPreparePkIntroBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull MicoImageView ivGameBackgroundImage, @NonNull WebView pkRuleWebview) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivGameBackgroundImage = ivGameBackgroundImage;
    this.pkRuleWebview = pkRuleWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreparePkIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreparePkIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root rather than the parent;
    // attaching, if requested, happens afterwards.
    View root = inflater.inflate(LayoutRes2.fragment_prepare_pk_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreparePkIntroBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookup order is close icon, background image, then WebView. The first null breaks out with
    // id still set to that child's ID.
    missingId: {
      id = IdRes2.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = IdRes2.iv_game_background_image;
      MicoImageView ivGameBackgroundImage = rootView.findViewById(id);
      if (ivGameBackgroundImage == null) {
        break missingId;
      }

      id = IdRes2.pk_rule_webview;
      WebView pkRuleWebview = rootView.findViewById(id);
      if (pkRuleWebview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other type fails with
      // ClassCastException.
      return new FragmentPreparePkIntroBinding((LinearLayout) rootView, ivClose, ivGameBackgroundImage, pkRuleWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
