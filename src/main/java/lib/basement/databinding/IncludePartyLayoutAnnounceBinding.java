/*
 * Binds the include_party_layout_announce layout, whose root is a TopPanelBoardLayout exposed both
 * through getRoot() and as containerAnnounce, plus a more image view and a text view. inflate
 * builds the tree and calls bind, which looks up the two children and throws a
 * NullPointerException naming the first one absent.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalravik.toppanel.ui.view.TopPanelBoardLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxImageView;

import widget.ui.textview.MicoTextView;

public final class IncludePartyLayoutAnnounceBinding implements ViewBinding {
  @NonNull
  private final TopPanelBoardLayout rootView;

  @NonNull
  public final TopPanelBoardLayout containerAnnounce;

  @NonNull
  public final LibxImageView idTopPanelMoreIv;

  @NonNull
  public final MicoTextView tvPartyAnnounce;

  private IncludePartyLayoutAnnounceBinding(@NonNull TopPanelBoardLayout rootView,
      @NonNull TopPanelBoardLayout containerAnnounce, @NonNull LibxImageView idTopPanelMoreIv,
      @NonNull MicoTextView tvPartyAnnounce) {
    this.rootView = rootView;
    this.containerAnnounce = containerAnnounce;
    this.idTopPanelMoreIv = idTopPanelMoreIv;
    this.tvPartyAnnounce = tvPartyAnnounce;
  }

  @Override
  @NonNull
  public TopPanelBoardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePartyLayoutAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePartyLayoutAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. It joins parent only through
    // addView, when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(LayoutIdRes.include_party_layout_announce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePartyLayoutAnnounceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, so it is cast rather than looked up. This throws
      // ClassCastException before any child lookup if the root is of another type.
      TopPanelBoardLayout containerAnnounce = (TopPanelBoardLayout) rootView;

      id = IdRes.id_top_panel_more_iv;
      LibxImageView idTopPanelMoreIv = rootView.findViewById(id);
      if (idTopPanelMoreIv == null) {
        break missingId;
      }

      id = IdRes.tv_party_announce;
      MicoTextView tvPartyAnnounce = rootView.findViewById(id);
      if (tvPartyAnnounce == null) {
        break missingId;
      }

      return new IncludePartyLayoutAnnounceBinding((TopPanelBoardLayout) rootView, containerAnnounce,
          idTopPanelMoreIv, tvPartyAnnounce);
    }
    // Only the two child lookups can break here, so id always holds either id_top_panel_more_iv or
    // tv_party_announce.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
