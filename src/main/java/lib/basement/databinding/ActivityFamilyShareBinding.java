/*
 * Wraps the activity_family_share layout in an object with non-null fields for its root and four
 * children: a status layout, a list view, a clear button image and a search input. inflate creates
 * the view tree, attaches it to the parent by hand only when asked, and then calls bind. bind
 * resolves the four ids in order. It returns a binding only if all four are present, and otherwise
 * throws naming the first missing id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.LoadRecyclerView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoEditText;
import widget.ui.view.MultiStatusLayout;

public final class ActivityFamilyShareBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its LinearLayout type is fixed by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiStatusLayout idMultiStatusLayout;

  @NonNull
  public final LoadRecyclerView idRecyclerView;

  @NonNull
  public final ImageView idSearchClearIv;

  @NonNull
  public final MicoEditText idSearchInputEt;

  /**
   * Only bind calls this, once all four lookups have succeeded.
   */
  private ActivityFamilyShareBinding(@NonNull LinearLayout rootView,
      @NonNull MultiStatusLayout idMultiStatusLayout, @NonNull LoadRecyclerView idRecyclerView,
      @NonNull ImageView idSearchClearIv, @NonNull MicoEditText idSearchInputEt) {
    this.rootView = rootView;
    this.idMultiStatusLayout = idMultiStatusLayout;
    this.idRecyclerView = idRecyclerView;
    this.idSearchClearIv = idSearchClearIv;
    this.idSearchInputEt = idSearchInputEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent, if given, only sets the root's layout params.
    View root = inflater.inflate(LayoutIdRes.activity_family_share, parent, false);
    // A caller asking to attach must also pass a parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyShareBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report it by name.
    int id;
    // Success falls through to the return inside this block. Any break skips it and reaches the
    // throw below.
    missingId: {
      // Order matters for error reporting: if id_multi_status_layout and id_search_input_et are
      // both missing, only id_multi_status_layout is named.
      id = IdRes.id_multi_status_layout;
      MultiStatusLayout idMultiStatusLayout = (MultiStatusLayout) rootView.findViewById(id);
      if (idMultiStatusLayout == null) {
        break missingId;
      }

      id = IdRes.id_recycler_view;
      LoadRecyclerView idRecyclerView = (LoadRecyclerView) rootView.findViewById(id);
      if (idRecyclerView == null) {
        break missingId;
      }

      id = IdRes.id_search_clear_iv;
      ImageView idSearchClearIv = (ImageView) rootView.findViewById(id);
      if (idSearchClearIv == null) {
        break missingId;
      }

      id = IdRes.id_search_input_et;
      MicoEditText idSearchInputEt = (MicoEditText) rootView.findViewById(id);
      if (idSearchInputEt == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout.
      return new ActivityFamilyShareBinding((LinearLayout) rootView, idMultiStatusLayout,
          idRecyclerView, idSearchClearIv, idSearchInputEt);
    }
    // The message carries the full resource name of the failing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
