package com.zalmerio.android.ui.base;

import java.util.ArrayList;

/** A screen that shows a list its presenter loads page by page, with its empty, error and loading states. */
public interface DataListView<T> {
    /** The state view that fits the list as it is (empty or content). */
    void updateStateView();

    /** A load failed: the list stays with a tip when it holds data, else the error state. */
    void showDataState();

    /** The last page came: the list asks for no more. */
    void notifyDataRefresh();

    void showErrorState();

    void onLoadFinished();

    /** The first page, in place of the list. */
    void showData(ArrayList<T> data);

    /** A further page, after the list. */
    void appendData(ArrayList<T> data);

    ArrayList<T> getData();
}
