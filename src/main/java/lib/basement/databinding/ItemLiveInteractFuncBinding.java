/*
 * Binds the item_live_interact_func layout. inflate builds the view tree and hands it to bind,
 * which resolves three children by id and wraps them together with the root. The root
 * ConstraintLayout also serves as the idScreenshotLl field, so that field and getRoot return the
 * same object.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class ItemLiveInteractFuncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root itself here, so any change made through this field
   * changes the root.
   */
  @NonNull
  public final ConstraintLayout idScreenshotLl;

  @NonNull
  public final LibxFrescoImageView image;

  @NonNull
  public final MicoTextView mtvNewFunc;

  @NonNull
  public final MicoTextView text;

  private ItemLiveInteractFuncBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idScreenshotLl, @NonNull LibxFrescoImageView image,
      @NonNull MicoTextView mtvNewFunc, @NonNull MicoTextView text) {
    this.rootView = rootView;
    this.idScreenshotLl = idScreenshotLl;
    this.image = image;
    this.mtvNewFunc = mtvNewFunc;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveInteractFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ItemLiveInteractFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.item_live_interact_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveInteractFuncBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out here with id naming the child just tried. For example, if image
    // and mtv_new_func are found but text is missing, id is left as IdRes.text.
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException ahead of any missing-view error.
      ConstraintLayout idScreenshotLl = (ConstraintLayout) rootView;

      id = IdRes.image;
      LibxFrescoImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = IdRes.mtv_new_func;
      MicoTextView mtvNewFunc = rootView.findViewById(id);
      if (mtvNewFunc == null) {
        break missingId;
      }

      id = IdRes.text;
      MicoTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ItemLiveInteractFuncBinding((ConstraintLayout) rootView, idScreenshotLl, image,
          mtvNewFunc, text);
    }
    // getResourceName turns the stored id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
