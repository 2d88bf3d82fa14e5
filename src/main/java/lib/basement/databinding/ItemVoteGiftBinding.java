/*
 * Binds a view tree from the item_vote_gift layout, whose root must be a LinearLayout, to six
 * required children: an image, a coin container and four text views. The two inflate overloads
 * inflate the layout and then call bind, while bind also accepts a tree that was inflated
 * elsewhere. bind looks up the children in declaration order and throws a NullPointerException
 * that names the first missing id. The fields are final and are set only by the private
 * constructor.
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

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class ItemVoteGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxFrescoImageView ivVoteGift;

  /**
   * A container, separate from the tvVoteGiftCoin text view, that is looked up on its own id.
   */
  @NonNull
  public final LinearLayout llVoteGiftCoin;

  @NonNull
  public final TextView tvVoteGiftCoin;

  @NonNull
  public final TextView tvVoteGiftCost;

  @NonNull
  public final TextView tvVoteGiftFree;

  @NonNull
  public final TextView tvVoteGiftName;

  private ItemVoteGiftBinding(@NonNull LinearLayout rootView,
      @NonNull LibxFrescoImageView ivVoteGift, @NonNull LinearLayout llVoteGiftCoin,
      @NonNull TextView tvVoteGiftCoin, @NonNull TextView tvVoteGiftCost,
      @NonNull TextView tvVoteGiftFree, @NonNull TextView tvVoteGiftName) {
    this.rootView = rootView;
    this.ivVoteGift = ivVoteGift;
    this.llVoteGiftCoin = llVoteGiftCoin;
    this.tvVoteGiftCoin = tvVoteGiftCoin;
    this.tvVoteGiftCost = tvVoteGiftCost;
    this.tvVoteGiftFree = tvVoteGiftFree;
    this.tvVoteGiftName = tvVoteGiftName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoteGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoteGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout params; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(LayoutIdRes.item_vote_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoteGiftBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // Order matters only for which error is raised. If tv_vote_gift_cost is missing, the image,
    // container and coin text lookups succeed, id is set to tv_vote_gift_cost, and the break skips
    // the free and name lookups.
    missingId: {
      id = IdRes.iv_vote_gift;
      LibxFrescoImageView ivVoteGift = rootView.findViewById(id);
      if (ivVoteGift == null) {
        break missingId;
      }

      id = IdRes.ll_vote_gift_coin;
      LinearLayout llVoteGiftCoin = rootView.findViewById(id);
      if (llVoteGiftCoin == null) {
        break missingId;
      }

      id = IdRes.tv_vote_gift_coin;
      TextView tvVoteGiftCoin = rootView.findViewById(id);
      if (tvVoteGiftCoin == null) {
        break missingId;
      }

      id = IdRes.tv_vote_gift_cost;
      TextView tvVoteGiftCost = rootView.findViewById(id);
      if (tvVoteGiftCost == null) {
        break missingId;
      }

      id = IdRes.tv_vote_gift_free;
      TextView tvVoteGiftFree = rootView.findViewById(id);
      if (tvVoteGiftFree == null) {
        break missingId;
      }

      id = IdRes.tv_vote_gift_name;
      TextView tvVoteGiftName = rootView.findViewById(id);
      if (tvVoteGiftName == null) {
        break missingId;
      }

      // The constructor runs only after all six lookups succeed. A root of another type than
      // LinearLayout fails the cast.
      return new ItemVoteGiftBinding((LinearLayout) rootView, ivVoteGift, llVoteGiftCoin,
          tvVoteGiftCoin, tvVoteGiftCost, tvVoteGiftFree, tvVoteGiftName);
    }
    // id is left at the failed lookup, so the message points to the exact resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
