/*
 * Binds the include_livelist_miclink_layout layout, a LinearLayout root with one MicoTextView
 * child. With a single required view, bind needs no labeled block: it looks the view up once and
 * then either throws or builds the binding.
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

import widget.ui.textview.MicoTextView;

public final class IncludeLivelistMiclinkLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MicoTextView idLivelistMiclinkTv;

  private IncludeLivelistMiclinkLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MicoTextView idLivelistMiclinkTv) {
    this.rootView = rootView;
    this.idLivelistMiclinkTv = idLivelistMiclinkTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLivelistMiclinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLivelistMiclinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root, not parent, because attachToRoot is false; addView
    // attaches it only when requested.
    View root = inflater.inflate(LayoutIdRes.include_livelist_miclink_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLivelistMiclinkLayoutBinding bind(@NonNull View rootView) {
    int id = IdRes.id_livelist_miclink_tv;
    MicoTextView idLivelistMiclinkTv = rootView.findViewById(id);
    // A null result means no view under rootView, including rootView itself, carries this id. The
    // message uses the id's resource name.
    if (idLivelistMiclinkTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new IncludeLivelistMiclinkLayoutBinding((LinearLayout) rootView, idLivelistMiclinkTv);
  }
}
