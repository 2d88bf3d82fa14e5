/*
 * Wraps a tree from the item_vote_gift_num layout, whose root must be a LinearLayout, and exposes
 * its single required text view. Both inflate overloads route through bind, which looks the child
 * up by id and throws, naming it, if it is missing.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class ItemVoteGiftNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVoteGiftNum;

  private ItemVoteGiftNumBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvVoteGiftNum) {
    this.rootView = rootView;
    this.tvVoteGiftNum = tvVoteGiftNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoteGiftNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoteGiftNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params here. Attaching happens after inflation, and only when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(LayoutIdRes.item_vote_gift_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoteGiftNumBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      id = IdRes.tv_vote_gift_num;
      TextView tvVoteGiftNum = rootView.findViewById(id);
      if (tvVoteGiftNum == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type.
      return new ItemVoteGiftNumBinding((LinearLayout) rootView, tvVoteGiftNum);
    }
    // Turns the missing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
