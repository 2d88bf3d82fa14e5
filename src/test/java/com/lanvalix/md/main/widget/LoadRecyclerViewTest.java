/*
 * Checks the load-more footer that LoadRecyclerView adds after its adapter's rows. A two-row
 * adapter is laid out at a fixed 300×300 size, and then setLoadStatus switches the footer between
 * its hint text and its spinner.
 */
package com.lanvalix.md.main.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import base.sys.app.AppInfoUtils;
import widget.nice.rv.NiceRecyclerView;

/** The load-more footer that LoadRecyclerView adds after the rows, following the load status. */
@RunWith(RobolectricTestRunner.class)
public class LoadRecyclerViewTest {

    @Test
    public void footerShowsTheSpinnerWhileLoadingAndTheHintOtherwise() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // As the application does at its start.
        AppInfoUtils.init(activity);
        LoadRecyclerView list = new LoadRecyclerView(activity);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = new View(activity);
                // Each row is 10 px tall, so both rows and the footer fit in the 300 px list and
                // all of them get laid out.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        activity.setContentView(list);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Measures and lays out by hand at an exact 300×300, so the RecyclerView attaches its
        // children and getChildAt can reach them.
        list.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 300);

        // Children 0 and 1 are the two rows, so index 2 is the footer; inside it, the hint text is
        // first and the spinner second.
        ViewGroup footer = (ViewGroup) list.getChildAt(2);
        TextView hint = (TextView) footer.getChildAt(0);
        View spinner = footer.getChildAt(1);
        assertEquals("Load more", hint.getText().toString());
        assertEquals(View.GONE, spinner.getVisibility());

        // The change is visible at once, without idling: while loading, the spinner shows and the
        // hint is hidden.
        list.setLoadStatus(NiceRecyclerView.LoadStatus.Loading);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertEquals(View.GONE, hint.getVisibility());

        // NoMore brings back the hint, now reading "No more", and hides the spinner again.
        list.setLoadStatus(NiceRecyclerView.LoadStatus.NoMore);
        assertEquals("No more", hint.getText().toString());
        assertEquals(View.GONE, spinner.getVisibility());
    }
}
