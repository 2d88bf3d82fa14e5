/*
 * Binds an end-of-call screen rooted in a FrameLayout with a close image and three ViewStub
 * placeholders. Inflate builds the tree and hands it to bind. Bind looks up the close image and
 * then each stub, keeping the stubs uninflated so callers can choose which one to inflate. A
 * missing id ends the lookup and bind throws a NullPointerException naming it.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.IdRes2;
import app.res.LayoutRes2;

public final class ActivityAvEndBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCloseAv;

  @NonNull
  public final ViewStub vsAvEndMatchFemale;

  @NonNull
  public final ViewStub vsAvEndMatchMale;

  @NonNull
  public final ViewStub vsAvEndVs;

  private ActivityAvEndBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCloseAv,
      @NonNull ViewStub vsAvEndMatchFemale, @NonNull ViewStub vsAvEndMatchMale,
      @NonNull ViewStub vsAvEndVs) {
    this.rootView = rootView;
    this.ivCloseAv = ivCloseAv;
    this.vsAvEndMatchFemale = vsAvEndMatchFemale;
    this.vsAvEndMatchMale = vsAvEndMatchMale;
    this.vsAvEndVs = vsAvEndVs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached; attaching, when asked, is done below.
    View root = inflater.inflate(LayoutRes2.activity_av_end, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvEndBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order, so if both the close image and a stub are missing, the
      // error names the close image.
      id = IdRes2.iv_close_av;
      ImageView ivCloseAv = (ImageView) rootView.findViewById(id);
      if (ivCloseAv == null) {
        break missingId;
      }

      // A ViewStub leaves the tree once inflated, so binding a tree whose stubs were already
      // inflated can fail at these lookups.
      id = IdRes2.vs_av_end_match_female;
      ViewStub vsAvEndMatchFemale = (ViewStub) rootView.findViewById(id);
      if (vsAvEndMatchFemale == null) {
        break missingId;
      }

      id = IdRes2.vs_av_end_match_male;
      ViewStub vsAvEndMatchMale = (ViewStub) rootView.findViewById(id);
      if (vsAvEndMatchMale == null) {
        break missingId;
      }

      id = IdRes2.vs_av_end_vs;
      ViewStub vsAvEndVs = (ViewStub) rootView.findViewById(id);
      if (vsAvEndVs == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException.
      return new ActivityAvEndBinding((FrameLayout) rootView, ivCloseAv, vsAvEndMatchFemale,
          vsAvEndMatchMale, vsAvEndVs);
    }
    // Converts the failing numeric id to its resource name, so the message shows a readable
    // identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
