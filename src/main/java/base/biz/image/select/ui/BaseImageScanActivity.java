/*
 * Base screen for paging through the shared media list held by ImageSelectHelper and changing the
 * shown item's selection. On each page change the listener updates the "n/total" title, records
 * the shown item's uri and refreshes the selection index label. In multi-select mode the choose
 * control is visible, and OK is enabled only while the helper holds a selection. Next passes the
 * last recorded uri to the subclass and closes the screen.
 */
package base.biz.image.select.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import base.biz.image.select.ImageSelectHelper;
import base.biz.image.select.adapter.ImageScanAdapter;
import base.biz.image.select.log.ImageSelectLogger;
import base.widget.activity.BaseMixToolbarVBActivity;
import base.widget.toolbar.ToolbarUtils;

import core.common.log.Logger;

import lib.basement.databinding.MdActivityImageScanBinding;

import libx.android.design.viewpager.ViewPagerUtils;
import libx.android.media.album.MediaData;

import widget.ui.view.utils.ViewVisibleUtils;

public abstract class BaseImageScanActivity extends BaseMixToolbarVBActivity<MdActivityImageScanBinding> {
    ViewPager viewPager;
    View chooseView;
    TextView selectIndexView;
    View okLayout;

    private ImageScanAdapter adapter;
    protected String fromTag;
    /**
     * This is set only in onPageSelected. It stays null if no page has been reported, or if the
     * helper had no media at that position.
     */
    private Uri currentUri;

    protected abstract boolean isMultiSelect();

    protected abstract void onImageChosen(Uri currentUri);

    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            ToolbarUtils.setPageTitle(toolbar, (position + 1) + "/" + adapter.getCount());

            // The lookup uses the same helper list that was given to the adapter, so pager
            // positions match list positions.
            MediaData mediaData = ImageSelectHelper.instance.getMediaAt(position);
            if (null != mediaData) {
                currentUri = mediaData.getUri();
                Logger.d("MDImageScanBaseActivity exc:" + currentUri);
                ImageSelectHelper.instance.updateIndexText(currentUri, selectIndexView);
            }
        }
    };


    @Override
    protected void onViewBindingCreated(@NonNull MdActivityImageScanBinding vb, @Nullable Bundle savedInstanceState) {
        viewPager = getViewBinding().idVp;
        chooseView = getViewBinding().idChooseLv;
        selectIndexView = getViewBinding().idSelectIndexTv;
        okLayout = getViewBinding().tvNext;

        fromTag = getIntent().getStringExtra("FROM_TAG");
        // Index of the page to open first; it defaults to 0.
        int selectPOI = getIntent().getIntExtra("IMAGE_SCAN_SELECTED_POSITION", 0);
        ImageSelectLogger.debug("onCreate:" + getPageTag() + ",tag:" + fromTag + ",selectPOI:" + selectPOI);

        viewPager.addOnPageChangeListener(pageChangeListener);

        ViewVisibleUtils.setVisibleGone(chooseView, isMultiSelect());

        // Single-select can always confirm the page shown. Multi-select needs at least one
        // selected item.
        if (isMultiSelect()) {
            okLayout.setEnabled(ImageSelectHelper.instance.hasSelectedMedia());
        } else {
            okLayout.setEnabled(true);
        }

        adapter = new ImageScanAdapter(ImageSelectHelper.instance.getMediaList());
        viewPager.setAdapter(adapter);

        // Page 0 is already current after setAdapter, so setCurrentItem would not report it. The
        // listener is called directly to set the title, uri and index label.
        if (selectPOI == 0) {
            pageChangeListener.onPageSelected(selectPOI);
        } else {
            ViewPagerUtils.setCurrentItem(viewPager, selectPOI, false);
        }

        getViewBinding().idChooseLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = ViewPagerUtils.getCurrentItem(viewPager);
                // If the helper has no media at this position, the tap is ignored.
                MediaData mediaData = ImageSelectHelper.instance.getMediaAt(currentItem);
                if (null != mediaData) {
                    Uri uri = mediaData.getUri();
                    // After removeMedia, the index label and the OK state are both recomputed from
                    // the helper's selection.
                    ImageSelectHelper.instance.removeMedia(mediaData);
                    ImageSelectHelper.instance.updateIndexText(uri, selectIndexView);

                    // 刷新ok view
                    okLayout.setEnabled(ImageSelectHelper.instance.hasSelectedMedia());
                }
            }
        });

        getViewBinding().tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentUri can still be null here if no page selection has set it.
                onImageChosen(currentUri);
                finish();

            }
        });
    }

}
