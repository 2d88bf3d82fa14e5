/*
 * Gives typed access to the views of the dialogPresenterFirstChargeGuide layout: a RelativeLayout
 * root with six TextView children, all required. bind resolves them by id in field order and
 * builds the binding only when none is missing. The inflate overloads create the tree first and
 * then defer to bind.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class DialogPresenterFirstChargeGuideBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout after the lookups. A wrong root type therefore fails
   * with ClassCastException only once every child has been found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btConfirm;

  /**
   * mTextView1 through mTextView4 are plain TextViews, bound in numeric order, and each is
   * required like the rest.
   */
  @NonNull
  public final TextView mTextView1;

  @NonNull
  public final TextView mTextView2;

  @NonNull
  public final TextView mTextView3;

  @NonNull
  public final TextView mTextView4;

  @NonNull
  public final TextView tvTitle;

  private DialogPresenterFirstChargeGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btConfirm, @NonNull TextView mTextView1, @NonNull TextView mTextView2,
      @NonNull TextView mTextView3, @NonNull TextView mTextView4, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.mTextView1 = mTextView1;
    this.mTextView2 = mTextView2;
    this.mTextView3 = mTextView3;
    this.mTextView4 = mTextView4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPresenterFirstChargeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds the returned root wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPresenterFirstChargeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params for parent
    // while returning the root itself. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(LayoutIdRes.dialogPresenterFirstChargeGuide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPresenterFirstChargeGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // When mTextView3 is the first view not found, id holds IdRes.mTextView3 at the break.
    // mTextView4 and tvTitle are skipped, and the exception names mTextView3.
    missingId: {
      id = IdRes.btConfirm;
      TextView btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = IdRes.mTextView1;
      TextView mTextView1 = rootView.findViewById(id);
      if (mTextView1 == null) {
        break missingId;
      }

      id = IdRes.mTextView2;
      TextView mTextView2 = rootView.findViewById(id);
      if (mTextView2 == null) {
        break missingId;
      }

      id = IdRes.mTextView3;
      TextView mTextView3 = rootView.findViewById(id);
      if (mTextView3 == null) {
        break missingId;
      }

      id = IdRes.mTextView4;
      TextView mTextView4 = rootView.findViewById(id);
      if (mTextView4 == null) {
        break missingId;
      }

      id = IdRes.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPresenterFirstChargeGuideBinding((RelativeLayout) rootView, btConfirm,
          mTextView1, mTextView2, mTextView3, mTextView4, tvTitle);
    }
    // getResourceName gives the id's full resource name for the message. If the id is unknown, it
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
