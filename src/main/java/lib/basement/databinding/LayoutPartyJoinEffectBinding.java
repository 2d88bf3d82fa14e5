/*
 * Wraps a view tree whose root is a RelativeLayout and holds a typed reference to its one required
 * child, an EffectAnimView. Both inflate overloads end in bind, which does the single lookup and
 * either builds the holder or throws a NullPointerException naming the missing id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.gift.effect.EffectAnimView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class LayoutPartyJoinEffectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EffectAnimView containerEffectJoin;

  private LayoutPartyJoinEffectBinding(@NonNull RelativeLayout rootView,
      @NonNull EffectAnimView containerEffectJoin) {
    this.rootView = rootView;
    this.containerEffectJoin = containerEffectJoin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPartyJoinEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPartyJoinEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent shape the root's layout params
    // without adding the root yet. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(LayoutIdRes.layout_party_join_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPartyJoinEffectBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      EffectAnimView containerEffectJoin = rootView.findViewById(IdRes.id_effect_join);
      if (containerEffectJoin == null) {
        id = IdRes.id_effect_join;
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException, after the child was already found.
      return new LayoutPartyJoinEffectBinding((RelativeLayout) rootView, containerEffectJoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
