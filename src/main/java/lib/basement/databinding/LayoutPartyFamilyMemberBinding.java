/*
 * Binds the family-member layout, whose root is a PTFamilyMemberLayout, and exposes its amount
 * frame, recycler list and family text view. inflate builds the tree and hands it to bind, which
 * casts the root, looks up three children in order and throws if any is absent. The root is stored
 * twice: privately for getRoot and publicly as the container field.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalravik.core.ui.PTFamilyMemberLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class LayoutPartyFamilyMemberBinding implements ViewBinding {
    @NonNull
    public final PTFamilyMemberLayout container;
    @NonNull
    public final FrameLayout flFamilyAmount;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    private final PTFamilyMemberLayout rootView;
    @NonNull
    public final MicoTextView tvFamily;

    /**
     * bind passes the same object for the first two parameters, so container and rootView always
     * refer to one view.
     */
    private LayoutPartyFamilyMemberBinding(@NonNull PTFamilyMemberLayout pTFamilyMemberLayout, @NonNull PTFamilyMemberLayout pTFamilyMemberLayout2, @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView, @NonNull MicoTextView micoTextView) {
        this.rootView = pTFamilyMemberLayout;
        this.container = pTFamilyMemberLayout2;
        this.flFamilyAmount = frameLayout;
        this.recycler = recyclerView;
        this.tvFamily = micoTextView;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public PTFamilyMemberLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPartyFamilyMemberBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutPartyFamilyMemberBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is used only for layout parameters here; whether the root is attached is
        // decided by the flag below.
        View inflate = layoutInflater.inflate(LayoutIdRes.layout_party_family_member, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutPartyFamilyMemberBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root of another type fails with
        // ClassCastException before any check for a missing child.
        PTFamilyMemberLayout pTFamilyMemberLayout = (PTFamilyMemberLayout) view;
        // The lookup order decides which id is reported when several children are missing: the
        // first absent one in the order amount frame, recycler, family text.
        int i = IdRes.id_fl_family_amount;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(i);
        if (frameLayout != null) {
            i = IdRes.id_recycler;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(i);
            if (recyclerView != null) {
                i = IdRes.id_tv_family;
                MicoTextView micoTextView = (MicoTextView) view.findViewById(i);
                if (micoTextView != null) {
                    // Casting view again yields the same reference as the cast above; both are
                    // passed, as root and as container.
                    return new LayoutPartyFamilyMemberBinding((PTFamilyMemberLayout) view, pTFamilyMemberLayout, frameLayout, recyclerView, micoTextView);
                }
            }
        }
        // The message names the missing child by the resource name resolved through the view's
        // Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
