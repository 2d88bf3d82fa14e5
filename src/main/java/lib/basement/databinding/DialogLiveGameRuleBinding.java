/*
 * Binds the game-rule dialog layout, dialog_live_game_rule, to a close icon and to content and
 * name text views under a RelativeLayout root. inflate creates the tree, and bind checks the three
 * ids in order. It builds the holder only when every id resolves, and otherwise throws a
 * NullPointerException carrying the missing id's resource name.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class DialogLiveGameRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MicoTextView tvContent;

  @NonNull
  public final MicoTextView tvName;

  private DialogLiveGameRuleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull MicoTextView tvContent, @NonNull MicoTextView tvName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveGameRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveGameRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but attached separately, since inflating with attach
    // set to true would return parent rather than the dialog root that bind needs.
    View root = inflater.inflate(LayoutIdRes.dialog_live_game_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveGameRuleBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labelled block by break skips the return and falls through to the throw, with id
    // still holding the id that findViewById could not resolve.
    missingId: {
      id = IdRes.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = IdRes.tv_content;
      MicoTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = IdRes.tv_name;
      MicoTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new DialogLiveGameRuleBinding((RelativeLayout) rootView, ivClose, tvContent, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
