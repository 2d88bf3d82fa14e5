/*
 * Lets the user pick one medal. The dialog itself is the click listener for its MedalAdapter. show
 * stores the listener, fills the adapter and opens the dialog. onClick reads the medal tag that
 * MedalAdapter set on the tapped row, passes the medal to the listener and closes.
 */
package com.live.medal.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.lanvalix.data.user.model.UserMedal;
import com.live.medal.adapter.MedalAdapter;

import java.util.List;

import app.res.IdRes2;
import app.res.LayoutRes2;
import widget.nice.rv.NiceRecyclerView;
import widget.ui.view.utils.ViewUtil;

/**
 * The user's medals to choose one to wear in a place: a tap on one hands it to the listener and
 * closes the dialog.
 */
public class MedalEditDialog extends Dialog implements View.OnClickListener {

    /** Told which medal was chosen. */
    public abstract static class OnMedalSelectListener {
        protected abstract void onMedalSelected(UserMedal selectedMedal);
    }

    private final MedalAdapter adapter;
    private OnMedalSelectListener listener;

    public MedalEditDialog(@NonNull Context context) {
        super(context);
        // Passing this routes every row's tap to onClick below.
        adapter = new MedalAdapter(context, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_medal_edit);
        NiceRecyclerView recyclerView = findViewById(IdRes2.id_recycler_view);
        // The medals sit in a three-column grid.
        recyclerView.setSpanCount(3);
        recyclerView.setAdapter(adapter);
    }

    public void show(List<UserMedal> medals, OnMedalSelectListener listener) {
        // Each call replaces the listener; an earlier one is not told of later picks.
        this.listener = listener;
        adapter.updateData(medals);
        show();
    }

    @Override
    public void onClick(View v) {
        UserMedal medal = ViewUtil.getViewTag(v, UserMedal.class);
        if (medal != null && listener != null) {
            listener.onMedalSelected(medal);
        }
        // Closes even when the view has no medal tag or no listener is set.
        dismiss();
    }
}
