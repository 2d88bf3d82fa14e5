/*
 * Binds the wish-gift banner layout, whose root is a LiveWishGiftView, to nine final fields: three
 * LinearLayout containers and six LiveWishOperationItemView items. Both inflate overloads build
 * the view tree and hand its root to bind, which can also be called on a tree inflated elsewhere.
 * bind resolves every child before it constructs anything, so a returned binding never holds a
 * null field. A tree that lacks any of the IDs yields a NullPointerException instead of a binding.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.wishgift.ui.LiveWishGiftView;
import com.live.wishgift.ui.LiveWishOperationItemView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class LayoutLiveroomBannerWishGiftBinding implements ViewBinding {
    @NonNull
    public final LinearLayout itemType1Container;

    @NonNull
    public final LiveWishOperationItemView itemType1One;

    @NonNull
    public final LinearLayout itemType2Container;

    @NonNull
    public final LiveWishOperationItemView itemType2One;

    @NonNull
    public final LiveWishOperationItemView itemType2Two;

    @NonNull
    public final LinearLayout itemType3Container;

    @NonNull
    public final LiveWishOperationItemView itemType3One;

    @NonNull
    public final LiveWishOperationItemView itemType3Three;

    @NonNull
    public final LiveWishOperationItemView itemType3Two;

    @NonNull
    private final LiveWishGiftView rootView;

    /**
     * Private, so instances come only from bind, after every argument has been found in the tree.
     */
    private LayoutLiveroomBannerWishGiftBinding(@NonNull LiveWishGiftView rootView, @NonNull LinearLayout itemType1Container, @NonNull LiveWishOperationItemView itemType1One, @NonNull LinearLayout itemType2Container, @NonNull LiveWishOperationItemView itemType2One, @NonNull LiveWishOperationItemView itemType2Two, @NonNull LinearLayout itemType3Container, @NonNull LiveWishOperationItemView itemType3One, @NonNull LiveWishOperationItemView itemType3Three, @NonNull LiveWishOperationItemView itemType3Two) {
        this.rootView = rootView;
        this.itemType1Container = itemType1Container;
        this.itemType1One = itemType1One;
        this.itemType2Container = itemType2Container;
        this.itemType2One = itemType2One;
        this.itemType2Two = itemType2Two;
        this.itemType3Container = itemType3Container;
        this.itemType3One = itemType3One;
        this.itemType3Three = itemType3Three;
        this.itemType3Two = itemType3Two;
    }

    @NonNull
    @Override
    public LiveWishGiftView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLiveroomBannerWishGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root is attached nowhere and the caller must add
        // getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLiveroomBannerWishGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false here, even when attachToParent is true, because inflating with
        // attach set would return the parent instead of the layout root that bind needs. The
        // parent is still passed so that the root's layout params are built for it.
        View root = inflater.inflate(LayoutIdRes.layout_liveroom_banner_wish_gift, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLiveroomBannerWishGiftBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first one missing is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this labeled block past the return, so id still holds
        // the resource ID tried last, which is the one reported below.
        missingId: {
            id = IdRes.item_type1_container;
            LinearLayout itemType1Container = rootView.findViewById(id);
            if (itemType1Container == null) {
                break missingId;
            }

            id = IdRes.item_type1_one;
            LiveWishOperationItemView itemType1One = rootView.findViewById(id);
            if (itemType1One == null) {
                break missingId;
            }

            id = IdRes.item_type2_container;
            LinearLayout itemType2Container = rootView.findViewById(id);
            if (itemType2Container == null) {
                break missingId;
            }

            id = IdRes.item_type2_one;
            LiveWishOperationItemView itemType2One = rootView.findViewById(id);
            if (itemType2One == null) {
                break missingId;
            }

            id = IdRes.item_type2_two;
            LiveWishOperationItemView itemType2Two = rootView.findViewById(id);
            if (itemType2Two == null) {
                break missingId;
            }

            id = IdRes.item_type3_container;
            LinearLayout itemType3Container = rootView.findViewById(id);
            if (itemType3Container == null) {
                break missingId;
            }

            id = IdRes.item_type3_one;
            LiveWishOperationItemView itemType3One = rootView.findViewById(id);
            if (itemType3One == null) {
                break missingId;
            }

            // The order of lookups decides which view is reported when several are absent: if
            // item_type2_one and item_type3_three are both missing, the message names
            // item_type2_one.
            id = IdRes.item_type3_three;
            LiveWishOperationItemView itemType3Three = rootView.findViewById(id);
            if (itemType3Three == null) {
                break missingId;
            }

            id = IdRes.item_type3_two;
            LiveWishOperationItemView itemType3Two = rootView.findViewById(id);
            if (itemType3Two == null) {
                break missingId;
            }

            // The root cast runs only after all nine lookups succeed; a root of another class
            // throws ClassCastException, not the missing-view error.
            return new LayoutLiveroomBannerWishGiftBinding((LiveWishGiftView) rootView, itemType1Container,
                    itemType1One, itemType2Container, itemType2One, itemType2Two, itemType3Container,
                    itemType3One, itemType3Three, itemType3Two);
        }
        // getResourceName gives the package:type/entry form of the failed ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
