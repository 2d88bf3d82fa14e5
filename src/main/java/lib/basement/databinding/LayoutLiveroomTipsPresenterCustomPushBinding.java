/*
 * Binds the layout_liveroom_tips_presenter_custom_push layout: a PopupTipsLayout root plus one
 * required MicoTextView, idContentTxtTv. Both inflate overloads end in bind, which looks the text
 * view up under the root. It builds the binding only when the view is found and throws otherwise,
 * so a returned binding never holds a null child.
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

public final class LayoutLiveroomTipsPresenterCustomPushBinding implements ViewBinding {
  @NonNull
  private final PopupTipsLayout rootView;

  @NonNull
  public final MicoTextView idContentTxtTv;

  private LayoutLiveroomTipsPresenterCustomPushBinding(@NonNull PopupTipsLayout rootView,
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
  public static LayoutLiveroomTipsPresenterCustomPushBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveroomTipsPresenterCustomPushBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; false keeps the returned view the layout root
    // that bind expects, not the parent.
    View root = inflater.inflate(LayoutIdRes.layout_liveroom_tips_presenter_custom_push, parent, false);
    // parent must be non-null when this flag is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveroomTipsPresenterCustomPushBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = IdRes.id_content_txt_tv;
      // findViewById searches the root and its descendants; a view with this id but of another
      // type makes the assignment throw ClassCastException.
      MicoTextView idContentTxtTv = rootView.findViewById(id);
      if (idContentTxtTv == null) {
        break missingId;
      }

      return new LayoutLiveroomTipsPresenterCustomPushBinding((PopupTipsLayout) rootView, idContentTxtTv);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
