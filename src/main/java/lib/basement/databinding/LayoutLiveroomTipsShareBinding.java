/*
 * Binds the layout_liveroom_tips_share layout, whose root must be a PopupTipsLayout, and exposes
 * its one required MicoTextView as tvContent. The inflate overloads inflate the layout, optionally
 * attach it, and hand the root to bind. bind resolves tvContent under that root and either returns
 * a complete binding or throws a NullPointerException naming the missing id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.old.base.popup.PopupTipsLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class LayoutLiveroomTipsShareBinding implements ViewBinding {
  @NonNull
  private final PopupTipsLayout rootView;

  @NonNull
  public final MicoTextView tvContent;

  private LayoutLiveroomTipsShareBinding(@NonNull PopupTipsLayout rootView,
      @NonNull MicoTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public PopupTipsLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveroomTipsShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveroomTipsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, which bind casts; the parent is used only
    // for layout params.
    View root = inflater.inflate(LayoutIdRes.layout_liveroom_tips_share, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveroomTipsShareBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for the missing-view case; id still holds the last id tried
    // when control breaks out.
    missingId: {
      id = IdRes.tv_content;
      MicoTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a PopupTipsLayout.
      return new LayoutLiveroomTipsShareBinding((PopupTipsLayout) rootView, tvContent);
    }
    // The id is converted to its resource name only on failure, so the message reads as a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
