/*
 * Holds direct references to the root LinearLayout of layout_send_redpacket_super and to three
 * required children: a RedpacketsNumsLayout, a FrameLayout and a nested
 * IncludeLayoutSuperRedpacketBinding. Callers either inflate the layout, which builds the view
 * tree and hands it to bind, or call bind on a tree they already have. bind looks each child up
 * once, so later access needs no searching, and it throws instead of returning a binding with a
 * missing view.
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

import com.biz.redenvelope.ui.widget.RedpacketsNumsLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class LayoutSendRedpacketSuperBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RedpacketsNumsLayout idRedpacketCoinsLayout;

    @NonNull
    public final FrameLayout idSuperRedpacketContainer;

    /**
     * Built in bind by passing the view found at include_super_redpacket_view to
     * IncludeLayoutSuperRedpacketBinding.bind, so the included view's children are reached through
     * this field.
     */
    @NonNull
    public final IncludeLayoutSuperRedpacketBinding includeSuperRedpacketView;

    private LayoutSendRedpacketSuperBinding(@NonNull LinearLayout rootView,
                                            @NonNull RedpacketsNumsLayout idRedpacketCoinsLayout,
                                            @NonNull FrameLayout idSuperRedpacketContainer,
                                            @NonNull IncludeLayoutSuperRedpacketBinding includeSuperRedpacketView) {
        this.rootView = rootView;
        this.idRedpacketCoinsLayout = idRedpacketCoinsLayout;
        this.idSuperRedpacketContainer = idSuperRedpacketContainer;
        this.includeSuperRedpacketView = includeSuperRedpacketView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSendRedpacketSuperBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root is returned detached, and the inflater has no ViewGroup to
        // build its layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSendRedpacketSuperBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        final int idRoot = LayoutIdRes.layout_send_redpacket_super;
        // The parent is passed only so the inflater can make layout params that match it.
        // Attaching is done separately below, so attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(idRoot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSendRedpacketSuperBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup jumps out of this labeled block to the error path, with id still
        // holding the id that was not found. Lookups run in field order, so only the first missing
        // view is reported.
        missingId:
        {
            id = IdRes.id_redpacket_coins_layout;
            RedpacketsNumsLayout idRedpacketCoinsLayout = rootView.findViewById(id);
            if (idRedpacketCoinsLayout == null) {
                break missingId;
            }

            id = IdRes.id_super_redpacket_container;
            FrameLayout idSuperRedpacketContainer = rootView.findViewById(id);
            if (idSuperRedpacketContainer == null) {
                break missingId;
            }

            id = IdRes.include_super_redpacket_view;
            View includeSuperRedpacketView = rootView.findViewById(id);
            if (includeSuperRedpacketView == null) {
                break missingId;
            }
            IncludeLayoutSuperRedpacketBinding IncludeSuperRedpacketView = IncludeLayoutSuperRedpacketBinding.bind(includeSuperRedpacketView);

            // Casting the root to LinearLayout throws ClassCastException if the tree has a
            // different root type.
            return new LayoutSendRedpacketSuperBinding((LinearLayout) rootView, idRedpacketCoinsLayout, idSuperRedpacketContainer, IncludeSuperRedpacketView);
        }
        // Turns the numeric id into its resource name so the exception names the view that is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
