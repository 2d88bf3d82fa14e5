/*
 * Binds the popup tips layout, rooted at a PopupTipsLayout, to its single text view. inflate
 * passes the root to bind, which throws with the resource name if the text view is absent.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import com.live.common.old.base.popup.PopupTipsLayout;

import widget.ui.textview.MicoTextView;

public final class LayoutLiveroomPopupTipsBinding implements ViewBinding {
  @NonNull
  private final PopupTipsLayout rootView;

  @NonNull
  public final MicoTextView idContentTxtTv;

  private LayoutLiveroomPopupTipsBinding(@NonNull PopupTipsLayout rootView,
      @NonNull MicoTextView idContentTxtTv) {
    this.rootView = rootView;
    this.idContentTxtTv = idContentTxtTv;
  }

  @Override
  @NonNull
  public PopupTipsLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveroomPopupTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveroomPopupTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the PopupTipsLayout root is returned; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(LayoutIdRes.layout_liveroom_popup_tips, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveroomPopupTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The only required child; if it is missing, id already holds its value for the message
      // below.
      id = IdRes.id_content_txt_tv;
      MicoTextView idContentTxtTv = rootView.findViewById(id);
      if (idContentTxtTv == null) {
        break missingId;
      }

      // The cast requires rootView to be a PopupTipsLayout, otherwise ClassCastException is
      // thrown.
      return new LayoutLiveroomPopupTipsBinding((PopupTipsLayout) rootView, idContentTxtTv);
    }
    // Reached only when the text view lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
