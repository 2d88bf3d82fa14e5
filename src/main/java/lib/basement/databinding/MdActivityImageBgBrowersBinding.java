/*
 * Gives typed access to a LinearLayout-rooted layout and the three views named by its fields.
 * inflate builds the tree and passes the root to bind. bind looks up the three ids in order and
 * returns a binding only when all three are found; otherwise it throws NullPointerException with
 * the resource name of the first one missing.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.biz.image.bg.utils.MDBgViewPager;
import com.lanvalix.md.main.widget.StickerDownloadLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds md_activity_image_bg_browers: the views that its screen reads. */
public final class MdActivityImageBgBrowersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout idGalleryContainerFl;

  /**
   * In bind the lookup result is cast to StickerDownloadLayout at assignment, so a view of another
   * class with this id throws ClassCastException rather than being reported missing.
   */
  @NonNull
  public final StickerDownloadLayout idSetNowTv;

  @NonNull
  public final MDBgViewPager idViewPager;

  private MdActivityImageBgBrowersBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout idGalleryContainerFl, @NonNull StickerDownloadLayout idSetNowTv, @NonNull MDBgViewPager idViewPager) {
    this.rootView = rootView;
    this.idGalleryContainerFl = idGalleryContainerFl;
    this.idSetNowTv = idSetNowTv;
    this.idViewPager = idViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdActivityImageBgBrowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdActivityImageBgBrowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and the root is attached
    // below when attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.md_activity_image_bg_browers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdActivityImageBgBrowersBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      id = IdRes.id_gallery_container_fl;
      FrameLayout idGalleryContainerFl = rootView.findViewById(id);
      if (idGalleryContainerFl == null) {
        break missingId;
      }

      id = IdRes.id_set_now_tv;
      StickerDownloadLayout idSetNowTv = rootView.findViewById(id);
      if (idSetNowTv == null) {
        break missingId;
      }

      id = IdRes.id_view_pager;
      MDBgViewPager idViewPager = rootView.findViewById(id);
      if (idViewPager == null) {
        break missingId;
      }

      return new MdActivityImageBgBrowersBinding((LinearLayout) rootView, idGalleryContainerFl, idSetNowTv, idViewPager);
    }
    // Reached only through a break, so id holds the lookup that failed; for example, a root
    // lacking only the view pager passes the first two checks and reports id_view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
