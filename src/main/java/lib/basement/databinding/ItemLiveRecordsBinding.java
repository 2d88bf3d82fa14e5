/*
 * Gives typed access to six views under a LinearLayout root: a nested LinearLayout, two
 * LibxFrescoImageView children and three TextViews. inflate creates the layout and passes its root
 * to bind. bind finds each child by ID in a set order and either returns a binding holding all six
 * or throws a NullPointerException naming the first ID not found. Callers then read the public
 * final fields instead of repeating findViewById.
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

public final class ItemLiveRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This container is itself a LinearLayout found by ID under the root, distinct from rootView
   * though they share a type.
   */
  @NonNull
  public final LinearLayout llLiveRecordsLivingContainer;

  @NonNull
  public final LibxFrescoImageView mivLiveRecordsAvatar;

  @NonNull
  public final LibxFrescoImageView mivLiving;

  @NonNull
  public final TextView tvLiveRecordsDesc;

  @NonNull
  public final TextView tvLiveRecordsNick;

  @NonNull
  public final TextView tvLiveRecordsTime;

  private ItemLiveRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLiveRecordsLivingContainer,
      @NonNull LibxFrescoImageView mivLiveRecordsAvatar, @NonNull LibxFrescoImageView mivLiving,
      @NonNull TextView tvLiveRecordsDesc, @NonNull TextView tvLiveRecordsNick,
      @NonNull TextView tvLiveRecordsTime) {
    this.rootView = rootView;
    this.llLiveRecordsLivingContainer = llLiveRecordsLivingContainer;
    this.mivLiveRecordsAvatar = mivLiveRecordsAvatar;
    this.mivLiving = mivLiving;
    this.tvLiveRecordsDesc = tvLiveRecordsDesc;
    this.tvLiveRecordsNick = tvLiveRecordsNick;
    this.tvLiveRecordsTime = tvLiveRecordsTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRecordsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The labeled block lets any failed lookup jump past the return to the single throw below,
    // rather than repeating the throw six times.
    missingId: {
      id = IdRes.llLiveRecordsLivingContainer;
      LinearLayout llLiveRecordsLivingContainer = rootView.findViewById(id);
      if (llLiveRecordsLivingContainer == null) {
        break missingId;
      }

      id = IdRes.mivLiveRecordsAvatar;
      LibxFrescoImageView mivLiveRecordsAvatar = rootView.findViewById(id);
      if (mivLiveRecordsAvatar == null) {
        break missingId;
      }

      id = IdRes.mivLiving;
      LibxFrescoImageView mivLiving = rootView.findViewById(id);
      if (mivLiving == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth; if two views share an ID, the first match in the tree is taken.
      id = IdRes.tvLiveRecordsDesc;
      TextView tvLiveRecordsDesc = rootView.findViewById(id);
      if (tvLiveRecordsDesc == null) {
        break missingId;
      }

      id = IdRes.tvLiveRecordsNick;
      TextView tvLiveRecordsNick = rootView.findViewById(id);
      if (tvLiveRecordsNick == null) {
        break missingId;
      }

      id = IdRes.tvLiveRecordsTime;
      TextView tvLiveRecordsTime = rootView.findViewById(id);
      if (tvLiveRecordsTime == null) {
        break missingId;
      }

      return new ItemLiveRecordsBinding((LinearLayout) rootView, llLiveRecordsLivingContainer,
          mivLiveRecordsAvatar, mivLiving, tvLiveRecordsDesc, tvLiveRecordsNick, tvLiveRecordsTime);
    }
    // Example: if only tvLiveRecordsTime is absent, five lookups succeed, id ends as
    // IdRes.tvLiveRecordsTime, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLiveRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.itemLiveRecords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
