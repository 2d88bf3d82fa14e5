/*
 * Binds the fragment_turnplate_record layout, whose root is a CardView wrapping a LinearLayout, a
 * MicoTextView and a PullRefreshLayout. inflate creates the tree and passes it to bind. bind looks
 * up those three views by id and takes the card itself as mCardView. It throws on the first id it
 * cannot find.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.PullRefreshLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class FragmentTurnplateRecordBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final PullRefreshLayout idRefreshLayout;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Same object as the root view, exposed as a field alongside getRoot.
   */
  @NonNull
  public final CardView mCardView;

  @NonNull
  public final MicoTextView tvTitle;

  private FragmentTurnplateRecordBinding(@NonNull CardView rootView,
      @NonNull PullRefreshLayout idRefreshLayout, @NonNull LinearLayout llRoot,
      @NonNull CardView mCardView, @NonNull MicoTextView tvTitle) {
    this.rootView = rootView;
    this.idRefreshLayout = idRefreshLayout;
    this.llRoot = llRoot;
    this.mCardView = mCardView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTurnplateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTurnplateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the CardView root comes back; attaching below requires a non-null
    // parent.
    View root = inflater.inflate(LayoutIdRes.fragment_turnplate_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTurnplateRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = IdRes.id_refresh_layout;
      PullRefreshLayout idRefreshLayout = rootView.findViewById(id);
      if (idRefreshLayout == null) {
        break missingId;
      }

      id = IdRes.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      // No lookup is done here: the root is the card, so this step cannot miss, but it throws
      // ClassCastException if the root is another type. id keeps ll_root's value, which does no
      // harm since no break follows.
      CardView mCardView = (CardView) rootView;

      id = IdRes.tv_title;
      MicoTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The rootView and mCardView passed here are the same instance.
      return new FragmentTurnplateRecordBinding((CardView) rootView, idRefreshLayout, llRoot,
          mCardView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
