/*
 * Binds fragment_mall_price, a FrameLayout root whose eight exposed descendants are ImageView,
 * MicoTextView, LinearLayout and RecyclerView instances. inflate produces the unattached tree,
 * optionally adds it to parent, then calls bind, which looks up the eight views one after another.
 * Either all eight are found and stored in final fields, or a NullPointerException names the first
 * absent id, so a binding never holds a null view.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class FragmentMallPriceBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView icEmpty;
    @NonNull
    public final MicoTextView idConfirmTv;
    @NonNull
    public final LinearLayout idPriceNoAvaliableLl;
    @NonNull
    public final RecyclerView idRecyclerView;
    @NonNull
    public final MicoTextView idTipsTv;
    @NonNull
    public final LinearLayout llPriceContent;
    @NonNull
    public final LinearLayout noteContainerLl;
    @NonNull
    public final MicoTextView tvEmpty;

    /**
     * Takes the views in the same order in which bind resolves them; bind is its only caller.
     */
    private FragmentMallPriceBinding(@NonNull FrameLayout rootView, @NonNull ImageView icEmpty,
            @NonNull MicoTextView idConfirmTv, @NonNull LinearLayout idPriceNoAvaliableLl,
            @NonNull RecyclerView idRecyclerView, @NonNull MicoTextView idTipsTv, @NonNull LinearLayout llPriceContent,
            @NonNull LinearLayout noteContainerLl, @NonNull MicoTextView tvEmpty) {
        this.rootView = rootView;
        this.icEmpty = icEmpty;
        this.idConfirmTv = idConfirmTv;
        this.idPriceNoAvaliableLl = idPriceNoAvaliableLl;
        this.idRecyclerView = idRecyclerView;
        this.idTipsTv = idTipsTv;
        this.llPriceContent = llPriceContent;
        this.noteContainerLl = noteContainerLl;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMallPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMallPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // If parent is given, it only shapes the root's LayoutParams here. Attaching happens next
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIdRes.fragment_mall_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMallPriceBinding bind(@NonNull View rootView) {
        // On leaving the block early, id holds the first view that was not found.
        int id;
        missingId: {
            id = IdRes.ic_empty;
            ImageView icEmpty = (ImageView) rootView.findViewById(id);
            if (icEmpty == null) {
                break missingId;
            }

            id = IdRes.id_confirm_tv;
            MicoTextView idConfirmTv = (MicoTextView) rootView.findViewById(id);
            if (idConfirmTv == null) {
                break missingId;
            }

            id = IdRes.id_price_no_avaliable_ll;
            LinearLayout idPriceNoAvaliableLl = (LinearLayout) rootView.findViewById(id);
            if (idPriceNoAvaliableLl == null) {
                break missingId;
            }

            id = IdRes.id_recycler_view;
            RecyclerView idRecyclerView = (RecyclerView) rootView.findViewById(id);
            if (idRecyclerView == null) {
                break missingId;
            }

            id = IdRes.id_tips_tv;
            MicoTextView idTipsTv = (MicoTextView) rootView.findViewById(id);
            if (idTipsTv == null) {
                break missingId;
            }

            id = IdRes.ll_price_content;
            LinearLayout llPriceContent = (LinearLayout) rootView.findViewById(id);
            if (llPriceContent == null) {
                break missingId;
            }

            id = IdRes.note_container_ll;
            LinearLayout noteContainerLl = (LinearLayout) rootView.findViewById(id);
            if (noteContainerLl == null) {
                break missingId;
            }

            id = IdRes.tv_empty;
            MicoTextView tvEmpty = (MicoTextView) rootView.findViewById(id);
            if (tvEmpty == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top view is not a FrameLayout.
            return new FragmentMallPriceBinding((FrameLayout) rootView, icEmpty, idConfirmTv, idPriceNoAvaliableLl,
                    idRecyclerView, idTipsTv, llPriceContent, noteContainerLl, tvEmpty);
        }
        // getResourceName turns the int id into a readable "package:type/name" string for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
