/*
 * Binds the layout_empty_live_pk_summon resource. inflate loads the layout and hands its root to
 * bind, which keeps the root plus the tv_info TextView found beneath it. The root is exposed
 * twice, through getRoot and through the public emptyLayout field, and both refer to the same
 * LinearLayout object.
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

public final class LayoutEmptyLivePkSummonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView tvInfo;

  private LayoutEmptyLivePkSummonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyLivePkSummonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyLivePkSummonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out layout params here; attaching happens through the
    // explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.layout_empty_live_pk_summon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyLivePkSummonBinding bind(@NonNull View rootView) {
    // Any missing required view ends in an exception naming its resource ID.
    int id;
    missingId: {
      // emptyLayout needs no lookup because it is the root itself; a root that is not a
      // LinearLayout fails here with ClassCastException before tv_info is searched for.
      LinearLayout emptyLayout = (LinearLayout) rootView;

      id = IdRes.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      return new LayoutEmptyLivePkSummonBinding((LinearLayout) rootView, emptyLayout, tvInfo);
    }
    // tv_info is the only ID assigned before the break, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
