/*
 * Binds the layout_empty_live_records resource, whose LinearLayout root contains one required
 * MicoTextView, id_live_records_empty_go_btn. inflate builds the view tree and bind resolves that
 * child, so callers reach it through the public field instead of calling findViewById themselves.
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

import widget.ui.textview.MicoTextView;

public final class LayoutEmptyLiveRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MicoTextView idLiveRecordsEmptyGoBtn;

  private LayoutEmptyLiveRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull MicoTextView idLiveRecordsEmptyGoBtn) {
    this.rootView = rootView;
    this.idLiveRecordsEmptyGoBtn = idLiveRecordsEmptyGoBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyLiveRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyLiveRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching the view, so the addView below is the only
    // attach; calling it with attachToParent true and a null parent fails there.
    View root = inflater.inflate(LayoutIdRes.layout_empty_live_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyLiveRecordsBinding bind(@NonNull View rootView) {
    // Any missing required view ends in an exception naming its resource ID.
    int id;
    missingId: {
      id = IdRes.id_live_records_empty_go_btn;
      // findViewById searches rootView and its descendants, so the button may be nested at any
      // depth under the root.
      MicoTextView idLiveRecordsEmptyGoBtn = rootView.findViewById(id);
      if (idLiveRecordsEmptyGoBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new LayoutEmptyLiveRecordsBinding((LinearLayout) rootView, idLiveRecordsEmptyGoBtn);
    }
    // The lookup gave null, so getResourceName turns the numeric ID into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
