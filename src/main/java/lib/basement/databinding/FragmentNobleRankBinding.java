/*
 * Binds fragment_noble_rank, a NestedScrollView root containing an ImageView, a RecyclerView and
 * two MicoTextView views. Both inflate overloads end in bind, which resolves the four children in
 * a fixed order. It either returns a binding holding all of them or throws a NullPointerException
 * naming the first id not present. The fields are final, so a binding is tied to exactly one
 * inflated tree.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class FragmentNobleRankBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final ImageView ivNobleRank;
    @NonNull
    public final RecyclerView noblePrivilegeList;
    @NonNull
    public final MicoTextView tvNobleDueDate;
    @NonNull
    public final MicoTextView tvNobleRank;

    /**
     * Reached only from bind, after every lookup has returned a non-null view.
     */
    private FragmentNobleRankBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivNobleRank,
            @NonNull RecyclerView noblePrivilegeList, @NonNull MicoTextView tvNobleDueDate,
            @NonNull MicoTextView tvNobleRank) {
        this.rootView = rootView;
        this.ivNobleRank = ivNobleRank;
        this.noblePrivilegeList = noblePrivilegeList;
        this.tvNobleDueDate = tvNobleDueDate;
        this.tvNobleRank = tvNobleRank;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNobleRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNobleRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent lends LayoutParams to the root during inflation without attaching it. With
        // attachToParent true, parent must be non-null for the addView below.
        View root = inflater.inflate(LayoutIdRes.fragment_noble_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNobleRankBinding bind(@NonNull View rootView) {
        // On leaving the block early, id holds the first view that was not found.
        int id;
        missingId: {
            id = IdRes.iv_noble_rank;
            ImageView ivNobleRank = (ImageView) rootView.findViewById(id);
            if (ivNobleRank == null) {
                break missingId;
            }

            id = IdRes.noble_privilege_list;
            RecyclerView noblePrivilegeList = (RecyclerView) rootView.findViewById(id);
            if (noblePrivilegeList == null) {
                break missingId;
            }

            id = IdRes.tv_noble_due_date;
            MicoTextView tvNobleDueDate = (MicoTextView) rootView.findViewById(id);
            if (tvNobleDueDate == null) {
                break missingId;
            }

            id = IdRes.tv_noble_rank;
            MicoTextView tvNobleRank = (MicoTextView) rootView.findViewById(id);
            if (tvNobleRank == null) {
                break missingId;
            }

            // The top view must be a NestedScrollView, or this cast throws ClassCastException.
            return new FragmentNobleRankBinding((NestedScrollView) rootView, ivNobleRank, noblePrivilegeList,
                    tvNobleDueDate, tvNobleRank);
        }
        // Resolves the failing int id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
