/*
 * Binds the mic-linked audiences dialog layout, dialog_live_miclinked_audiences, whose root is a
 * LibxLinearLayout, to its two tab text views. inflate builds the tree, and bind finds
 * id_tab_audiences and then id_tab_waitings. It returns the holder, or throws a
 * NullPointerException with the name of the first id that is missing.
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

import libx.android.design.core.featuring.LibxLinearLayout;

import widget.ui.textview.MicoTextView;

public final class DialogLiveMiclinkedAudiencesBinding implements ViewBinding {
  @NonNull
  private final LibxLinearLayout rootView;

  @NonNull
  public final MicoTextView idTabAudiences;

  @NonNull
  public final MicoTextView idTabWaitings;

  private DialogLiveMiclinkedAudiencesBinding(@NonNull LibxLinearLayout rootView,
      @NonNull MicoTextView idTabAudiences, @NonNull MicoTextView idTabWaitings) {
    this.rootView = rootView;
    this.idTabAudiences = idTabAudiences;
    this.idTabWaitings = idTabWaitings;
  }

  @NonNull
  @Override
  public LibxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveMiclinkedAudiencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveMiclinkedAudiencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is inflated without attaching so it stays the dialog root for bind; when attachToParent
    // is true it is then added to parent, which must be non-null on that path.
    View root = inflater.inflate(LayoutIdRes.dialog_live_miclinked_audiences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveMiclinkedAudiencesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.id_tab_audiences;
      MicoTextView idTabAudiences = rootView.findViewById(id);
      if (idTabAudiences == null) {
        break missingId;
      }

      id = IdRes.id_tab_waitings;
      MicoTextView idTabWaitings = rootView.findViewById(id);
      if (idTabWaitings == null) {
        break missingId;
      }

      // The cast requires the root to be a LibxLinearLayout; a plain LinearLayout root would throw
      // ClassCastException.
      return new DialogLiveMiclinkedAudiencesBinding((LibxLinearLayout) rootView, idTabAudiences,
          idTabWaitings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
