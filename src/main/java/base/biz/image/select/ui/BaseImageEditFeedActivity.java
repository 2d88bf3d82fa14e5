/*
 * Base screen for reviewing and editing a batch of images before they are handed on. It reads
 * image uris from the launching intent: the edit list first, then an optional filter uri appended
 * last. The images are shown in a pager titled "n/total". The rotate, crop and next buttons all
 * act on the pager's current page through the adapter. A result with request code 0x166 swaps one
 * image in the adapter for its edited version. Next collects every adapter item in order, passes
 * the list to the subclass through onImagesChosen, and closes the screen.
 */
package base.biz.image.select.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import base.biz.image.select.adapter.ImageEditAdapter;
import base.biz.image.select.log.ImageSelectLogger;
import base.common.utils.ObjectUtils;
import base.sys.utils.MDImageFilterEvent;
import base.widget.activity.BaseMixToolbarVBActivity;
import base.widget.toolbar.ToolbarUtils;

import com.lanvalix.launch.ChatImageSender;

import core.image.resource.ImageResolver;

import core.common.log.Logger;

import java.util.ArrayList;

import lib.basement.databinding.MdActivityPhotoEditBinding;

import libx.android.design.viewpager.ViewPagerUtils;

public abstract class BaseImageEditFeedActivity extends BaseMixToolbarVBActivity<MdActivityPhotoEditBinding> {
    ViewPager viewPager;
    View okLayout;
    private ImageEditAdapter adapter;

    protected String fromTag;

    /**
     * The title is one-based, so position 2 of 5 pages shows "3/5". It reads the adapter, so
     * adapter must be assigned before the first page selection reaches this listener.
     */
    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            ToolbarUtils.setPageTitle(toolbar, (position + 1) + "/" + adapter.getCount());
        }
    };

    @Override
    protected void onViewBindingCreated(@NonNull MdActivityPhotoEditBinding vb, @Nullable Bundle savedInstanceState) {
        viewPager = getViewBinding().idVp;
        okLayout = getViewBinding().tvNext;

        // Index of the page to open first; it defaults to 0.
        int from = getIntent().getIntExtra("from", 0);

        ArrayList<Uri> imageUris = new ArrayList<>();

        final ArrayList<Uri> selectedData = getIntent().getParcelableArrayListExtra("IMAGE_EDIT_URIS");
        if (!ObjectUtils.isEmpty(selectedData)) {
            imageUris.addAll(selectedData);
        }

        final Uri imageFilterUri = getIntent().getParcelableExtra("IMAGE_FILTER_URI");
        if (imageFilterUri != null) {
            // The filter uri is added after the edit uris, so it becomes the last page.
            imageUris.add(imageFilterUri);
        }

        fromTag = getIntent().getStringExtra("FROM_TAG");

        ImageSelectLogger.debug("onCreate:" + getPageTag() + ",tag" + fromTag + ",selectedData:" + selectedData + ",imageFilterUri:" + imageFilterUri);

        viewPager.addOnPageChangeListener(pageChangeListener);

        okLayout.setEnabled(true);

        adapter = new ImageEditAdapter(imageUris);
        viewPager.setAdapter(adapter);

        // ViewPager does not report a selection for the page that is already current. Page 0
        // therefore needs this manual call to set the title, while any other index fires the
        // listener through setCurrentItem.
        if (from == 0) {
            pageChangeListener.onPageSelected(from);
        } else {
            ViewPagerUtils.setCurrentItem(viewPager, from, false);
        }

        getViewBinding().idRotateFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotation is handed to the adapter for the page currently shown.
                adapter.rotate(ViewPagerUtils.getCurrentItem(viewPager));
            }
        });

        getViewBinding().idCropFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = ViewPagerUtils.getCurrentItem(viewPager);
                // Cropping starts only when the adapter has a uri for the current page. The
                // adapter's offset for that page is passed along with it.
                Uri item = adapter.getUri(currentItem);
                if (item != null) {
                    ChatImageSender.startImageCrop(BaseImageEditFeedActivity.this, null, fromTag, adapter.getOffset(currentItem), item);
                }
            }
        });

        getViewBinding().tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int itemCount = adapter.getCount();
                ArrayList<Uri> imageUris = new ArrayList<>();
                // Items are read back from the adapter rather than the intent list, so whatever
                // the adapter holds now for each page is what gets handed on.
                for (int i = 0; i < itemCount; i++) {
                    imageUris.add(adapter.getItem(i));
                }
                onImagesChosen(imageUris);
                // The screen closes as soon as the subclass callback returns.
                finish();
            }
        });

    }

    protected abstract void onImagesChosen(ArrayList<Uri> imageUris);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results with this request code are handled; every other result goes
        // straight to super.
        if (resultCode == Activity.RESULT_OK && requestCode == 0x166) {
            try {
                // A null intent or an extra of another type throws. The exception is caught and
                // logged below, and the adapter is left unchanged.
                final MDImageFilterEvent result = (MDImageFilterEvent) data.getSerializableExtra("pagetag");
                if (ObjectUtils.allNonNull(adapter, result)) {
                    // The old uri identifies the page to replace; the new file path is resolved to
                    // a uri first.
                    adapter.replaceImage(Uri.parse(result.oldImageUriString), ImageResolver.resolve(result.newImagePath));
                }
            } catch (Throwable e) {
                Logger.e(e);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // adapter is still null if the activity is destroyed before onViewBindingCreated has run.
        if (ObjectUtils.nonNull(adapter)) {
            adapter.release();
        }
        super.onDestroy();
    }
}
