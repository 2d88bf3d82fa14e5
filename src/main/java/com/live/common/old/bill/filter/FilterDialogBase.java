/*
 * Base for the bills filter dialogs: it inflates the filter layout, gives subclasses the list to
 * fill in setupRecycler, and calls onConfirm when the confirm button is tapped. showDialog stores
 * the page and the current choice before showing, so both are already set when the views are
 * built.
 */
package com.live.common.old.bill.filter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.IdRes2;
import app.res.LayoutRes2;

import base.widget.dialog.BaseFeaturedDialogFragment;

import com.live.common.old.bill.FilterablePage;

import widget.ui.view.utils.ViewUtil;

/**
 * The bills screens' filter dialog: a list of filters and a confirm button. The screen that shows
 * it is the page it hands the confirmed filter to.
 */
public abstract class FilterDialogBase<T> extends BaseFeaturedDialogFragment {

    protected FilterablePage<T> page;
    protected T selected;

    @Override
    protected int getLayoutResId() {
        return LayoutRes2.dialog_bills_filter;
    }

    @Override
    protected void initViews(View view, LayoutInflater inflater) {
        RecyclerView recyclerView = view.findViewById(IdRes2.id_filter_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The layout manager is set first, so subclasses only need to attach their adapter.
        setupRecycler(recyclerView);
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm();
            }
        }, view.findViewById(IdRes2.id_filter_confirm_tv));
    }

    @SuppressWarnings("unchecked")
    public void showDialog(FragmentActivity activity, T selected) {
        // An activity that isn't a FilterablePage leaves page null, so onConfirm has nowhere to
        // hand the choice; the cast to T is unchecked.
        this.page = activity instanceof FilterablePage ? (FilterablePage<T>) activity : null;
        this.selected = selected;
        // The dialog is tagged with the subclass's name.
        show(activity.getSupportFragmentManager(), getClass().getSimpleName());
    }

    protected abstract void setupRecycler(RecyclerView recyclerView);

    protected abstract void onConfirm();
}
