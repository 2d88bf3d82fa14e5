/*
 * Binds the share tips popup layout, whose root is a PopupTipsLayout and whose one required child
 * is the tips text view. Callers inflate the layout or bind an existing root, then reach the text
 * view through idTipsContentTv.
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

public final class LayoutLivePrepareShareTipsBinding implements ViewBinding {
  @NonNull
  private final PopupTipsLayout rootView;

  @NonNull
  public final MicoTextView idTipsContentTv;

  private LayoutLivePrepareShareTipsBinding(@NonNull PopupTipsLayout rootView,
      @NonNull MicoTextView idTipsContentTv) {
    this.rootView = rootView;
    this.idTipsContentTv = idTipsContentTv;
  }

  @Override
  @NonNull
  public PopupTipsLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePrepareShareTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePrepareShareTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(LayoutIdRes.layout_live_prepare_share_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePrepareShareTipsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    // On a failed lookup the block is left with id at id_tips_content_tv, and the lines after it
    // throw with that resource name.
    missingId: {
      id = IdRes.id_tips_content_tv;
      MicoTextView idTipsContentTv = rootView.findViewById(id);
      if (idTipsContentTv == null) {
        break missingId;
      }

      // The root is cast to PopupTipsLayout, so binding a root of another type fails here after
      // the lookup has succeeded.
      return new LayoutLivePrepareShareTipsBinding((PopupTipsLayout) rootView, idTipsContentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
