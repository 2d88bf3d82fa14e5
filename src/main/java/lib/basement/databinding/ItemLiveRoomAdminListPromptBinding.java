/*
 * Wraps a layout with no ID-bound children. bind only checks for a null view and casts it to
 * LinearLayout, and the inflate methods create that layout and pass it through.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

public final class ItemLiveRoomAdminListPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemLiveRoomAdminListPromptBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRoomAdminListPromptBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check turns a null argument into a
    // NullPointerException with "rootView" as its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new ItemLiveRoomAdminListPromptBinding((LinearLayout) rootView);
  }

  @NonNull
  public static ItemLiveRoomAdminListPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRoomAdminListPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.itemLiveRoomAdminListPrompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
