/*
 * Binds the input row layout, whose root is a LinearLayout, to its edit text and two image views.
 * inflate optionally attaches the root and then calls bind, which looks up the three children in
 * order and throws naming the first missing id.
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

import com.live.common.widget.LiveRoomInputEditText;

import libx.android.design.core.featuring.LibxImageView;

import widget.ui.view.MultiStatusImageView;

public final class LayoutLiveroomInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LiveRoomInputEditText idInputEditText;

  @NonNull
  public final LibxImageView idInputSendMsiv;

  @NonNull
  public final MultiStatusImageView idInputSwitchMsiv;

  private LayoutLiveroomInputBinding(@NonNull LinearLayout rootView,
      @NonNull LiveRoomInputEditText idInputEditText, @NonNull LibxImageView idInputSendMsiv,
      @NonNull MultiStatusImageView idInputSwitchMsiv) {
    this.rootView = rootView;
    this.idInputEditText = idInputEditText;
    this.idInputSendMsiv = idInputSendMsiv;
    this.idInputSwitchMsiv = idInputSwitchMsiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveroomInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveroomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the LinearLayout itself; the parent, when given,
    // still supplies its layout params.
    View root = inflater.inflate(LayoutIdRes.layout_liveroom_input, parent, false);
    // Needs a non-null parent when the flag is true, or addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveroomInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run edit text, send, switch; if both send and switch are missing, only the send id
      // appears in the error.
      id = IdRes.id_input_edit_text;
      LiveRoomInputEditText idInputEditText = rootView.findViewById(id);
      if (idInputEditText == null) {
        break missingId;
      }

      id = IdRes.id_input_send_msiv;
      LibxImageView idInputSendMsiv = rootView.findViewById(id);
      if (idInputSendMsiv == null) {
        break missingId;
      }

      id = IdRes.id_input_switch_msiv;
      MultiStatusImageView idInputSwitchMsiv = rootView.findViewById(id);
      if (idInputSwitchMsiv == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new LayoutLiveroomInputBinding((LinearLayout) rootView, idInputEditText,
          idInputSendMsiv, idInputSwitchMsiv);
    }
    // Reached only through a break, so id holds the first id that findViewById returned null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
