/*
 * Binds the dialog_live_simle_web_bottom layout, exposing its LibxFrameLayout root, a close
 * ImageView and a WebContainer. Either inflate overload builds the tree and hands it to bind,
 * which looks up both children by id and throws, naming the id, if either is absent.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.widget.view.WebContainer;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxFrameLayout;

public final class DialogLiveSimleWebBottomBinding implements ViewBinding {
  @NonNull
  private final LibxFrameLayout rootView;

  @NonNull
  public final ImageView idDialogCloseIv;

  @NonNull
  public final WebContainer idWebContainer;

  /**
   * The constructor is private, so instances come only from bind, after both views have been
   * found.
   */
  private DialogLiveSimleWebBottomBinding(@NonNull LibxFrameLayout rootView,
      @NonNull ImageView idDialogCloseIv, @NonNull WebContainer idWebContainer) {
    this.rootView = rootView;
    this.idDialogCloseIv = idDialogCloseIv;
    this.idWebContainer = idWebContainer;
  }

  @Override
  @NonNull
  public LibxFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveSimleWebBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveSimleWebBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies the parent's layout params but returns the
    // layout root itself, which bind expects. Attaching happens separately below.
    View root = inflater.inflate(LayoutIdRes.dialog_live_simle_web_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveSimleWebBottomBinding bind(@NonNull View rootView) {
    // Remembers the id of the last looked-up view so a missing one can be reported
    int id;
    // A failed lookup breaks out with id still set to the missing view's id. Success returns from
    // inside the block.
    missingId: {
      // The close image is checked first, so if both views are missing, the error message names
      // id_dialog_close_iv.
      id = IdRes.id_dialog_close_iv;
      ImageView idDialogCloseIv = (ImageView) rootView.findViewById(id);
      if (idDialogCloseIv == null) {
        break missingId;
      }

      id = IdRes.id_web_container;
      WebContainer idWebContainer = (WebContainer) rootView.findViewById(id);
      if (idWebContainer == null) {
        break missingId;
      }

      // The root is cast to LibxFrameLayout; a root of any other type fails here with
      // ClassCastException.
      return new DialogLiveSimleWebBottomBinding((LibxFrameLayout) rootView, idDialogCloseIv,
          idWebContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
