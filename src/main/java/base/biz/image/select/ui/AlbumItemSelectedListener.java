/*
 * Links the album spinner to the picker screen: each picked row is turned into its folder by the
 * adapter's position lookup and handed to the activity's selectFolder, so the shown grid follows
 * the spinner.
 */
package base.biz.image.select.ui;

import android.view.View;
import android.widget.AdapterView;

import base.biz.image.select.AlbumSpinnerAdapter;

/** Shows the album picked in the picker's album list. */
class AlbumItemSelectedListener implements AdapterView.OnItemSelectedListener {
    private final BaseImageSelectActivity activity;
    private final AlbumSpinnerAdapter adapter;

    AlbumItemSelectedListener(BaseImageSelectActivity activity, AlbumSpinnerAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.selectFolder(adapter.getFolder(position));
    }

    /**
     * Left empty, so the activity keeps whatever folder it last showed.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
