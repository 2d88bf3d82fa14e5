/*
 * Binds the presenter honorary title views, a Fresco image view and a text view, inside a parent
 * supplied by the caller. inflate attaches the layout to that parent and binds the parent, so the
 * parent becomes getRoot and both children are searched for under it.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class LayoutLiveHonoraryTitleBinding implements ViewBinding {
  @NonNull private final View rootView;

  @NonNull public final LibxFrescoImageView idPresenterHonoraryIv;

  @NonNull public final MicoTextView idPresenterHonoraryTv;

  private LayoutLiveHonoraryTitleBinding(@NonNull View rootView,
      @NonNull LibxFrescoImageView idPresenterHonoraryIv,
      @NonNull MicoTextView idPresenterHonoraryTv) {
    this.rootView = rootView;
    this.idPresenterHonoraryIv = idPresenterHonoraryIv;
    this.idPresenterHonoraryTv = idPresenterHonoraryTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveHonoraryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected up front because the parent both receives the inflated views and becomes the
    // binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIdRes.layout_live_honorary_title, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLiveHonoraryTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go image first, then text; a break leaves id on the first missing one, and
    // getResourceName converts it to a name for the exception.
    missingId: {
      id = IdRes.id_presenter_honorary_iv;
      LibxFrescoImageView idPresenterHonoraryIv = rootView.findViewById(id);
      if (idPresenterHonoraryIv == null) {
        break missingId;
      }

      id = IdRes.id_presenter_honorary_tv;
      MicoTextView idPresenterHonoraryTv = rootView.findViewById(id);
      if (idPresenterHonoraryTv == null) {
        break missingId;
      }

      // No cast is needed because the root field is declared as View.
      return new LayoutLiveHonoraryTitleBinding(rootView, idPresenterHonoraryIv,
          idPresenterHonoraryTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
