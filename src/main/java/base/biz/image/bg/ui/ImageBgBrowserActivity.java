/*
 * Base screen for paging through candidate background images and applying the chosen one;
 * subclasses supply the current tag, the type, data setup and the save action.
 * onViewBindingCreated binds views, wires the save button, then calls initData before
 * initViewPager, so subclass state is ready before getBgTag runs. The save button is enabled only
 * when the current page has a non-empty url that differs from currentBgTag and its image has
 * loaded. updateSaveButton recomputes this on page changes and on load events.
 */
package base.biz.image.bg.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import base.biz.image.bg.utils.BGContainerLayout;
import base.biz.image.bg.utils.BgPageTransformer;
import base.biz.image.bg.utils.ImageBgType;
import base.biz.image.bg.utils.MDBgViewPager;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.widget.activity.BaseMixToolbarVBActivity;
import base.widget.toolbar.ToolbarUtils;

import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.main.widget.StickerDownloadLayout;

import core.common.log.Logger;

import lib.basement.databinding.MdActivityImageBgBrowersBinding;

import libx.android.design.viewpager.ViewPagerUtils;

public abstract class ImageBgBrowserActivity extends BaseMixToolbarVBActivity<MdActivityImageBgBrowersBinding> {

    /**
     * Bound from the view binding in onViewBindingCreated; the views below are bound the same way.
     */
    MDBgViewPager viewPager;
    FrameLayout galleryContainer;
    StickerDownloadLayout downloadLayout;

    protected LoadingDialog loadingDialog;
    private ImageBgPagerAdapter pagerAdapter;

    /**
     * Path of the background now in use, never null after initViewPager; the page whose url equals
     * it shows the finished state.
     */
    protected String currentBgTag;

    protected abstract String getBgTag();

    protected abstract ImageBgType getBgType();

    protected abstract void saveBackground(View view, String path);

    protected abstract void initData();

    /**
     * Forwards touches on the padded container to the pager, so swipes outside the pager's own
     * bounds still turn pages.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return viewPager.dispatchTouchEvent(event);
        }
    };

    /**
     * Sets the title to position plus one over the count, so the second of five pages reads "2/5",
     * then refreshes the save button for that page.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {

            if (ObjectUtils.allNotNull(pagerAdapter)) {
                ToolbarUtils.setTitle(toolbar, (position + 1) + "/" + pagerAdapter.getCount());
                String path = pagerAdapter.getUrl(position);
                updateSaveButton(path);
            }
        }
    };

    private void initViewPager(int initPosition) {

        // Not cancelable by touch or back, so a download started by a subclass cannot be hidden
        // while it is still running.
        loadingDialog = LoadingDialog.create(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        // Stays disabled until a selected page is known to be loaded.
        downloadLayout.setEnabled(false);
        currentBgTag = getBgTag();
        if (ObjectUtils.isEmpty(currentBgTag)) {
            currentBgTag = "";
        }

        // Moment backgrounds get 128dp top padding and ratio 2/3; chat backgrounds get 40dp and
        // ratio 4/3.
        int topH = ResourceUtils.dp2px(getBgType() == ImageBgType.BG_MOMENT ? 128.f : 40.f);
        galleryContainer.setPadding(0, topH, 0, 0);
        viewPager.setRatio(getBgType() == ImageBgType.BG_MOMENT ? 2.f / 3f : 4.f / 3f);

        galleryContainer.setOnTouchListener(touchListener);

        viewPager.addOnPageChangeListener(pageChangeListener);

        // Keeps two pages on each side of the current one alive, so neighbouring images stay
        // loaded while paging.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageMargin(ResourceUtils.dp2px(12.0f));
        viewPager.setPageTransformer(true, new BgPageTransformer());
        pagerAdapter = new ImageBgPagerAdapter(getBgType());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentPage(initPosition, false);
    }


    @Override
    protected void onViewBindingCreated(@NonNull MdActivityImageBgBrowersBinding binding, @Nullable Bundle savedInstanceState) {
        viewPager = getViewBinding().idViewPager;
        galleryContainer = getViewBinding().idGalleryContainerFl;
        downloadLayout = getViewBinding().idSetNowTv;
        downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Reads the url of the current item; an empty url does nothing, and any
                    // exception is logged instead of crashing the click.
                    String path = pagerAdapter.getUrl(ViewPagerUtils.getCurrentItem(viewPager));
                    if (ObjectUtils.isEmpty(path)) {
                        return;
                    }
                    saveBackground(view, path);

                } catch (Throwable e) {
                    Logger.e(e);
                }
            }
        });

        // Page to open first, defaulting to the first page.
        int initPosition = getIntent().getIntExtra("position", 0);

        // Runs before initViewPager so getBgTag and getBgType can use data read from the intent.
        initData();

        initViewPager(initPosition);
    }


    protected void updateSaveButton(String path) {
        if (ObjectUtils.isEmpty(path)) {
            downloadLayout.setEnabled(false);
            downloadLayout.setStatusNormal();
        } else if (!ObjectUtils.isEmpty(currentBgTag) && currentBgTag.equals(path)) {
            downloadLayout.setEnabled(false);
            downloadLayout.setStatusFinish();
        } else {
            downloadLayout.setStatusNormal();

            boolean loadDone = false;
            // Load state comes from the current page's view; if that view does not exist yet, the
            // button stays disabled.
            BGContainerLayout currentChild = pagerAdapter.getViewAt(viewPager.getCurrentPage());
            if (currentChild != null) {
                loadDone = currentChild.isLoaded();
            }

            downloadLayout.setEnabled(loadDone);
        }
    }

    /**
     * Reacts only when the event's url equals the current page's url, so loads of neighbouring
     * pages leave the button unchanged; exceptions are swallowed.
     */
    protected void onBGLoadResult(BGContainerLayout.BgLoadEvent result) {
        try {
            int position = viewPager.getCurrentPage();
            String path = pagerAdapter.getUrl(position);
            if (ObjectUtils.allNotNull(path, result.url) && path.equals(result.url)) {
                updateSaveButton(path);
            }
        } catch (Throwable throwable) {
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the listeners; the null checks cover a destroy that happens before the views
        // are bound.
        if (!ObjectUtils.isNull(galleryContainer)) {
            galleryContainer.setOnTouchListener(null);
        }

        if (!ObjectUtils.isNull(viewPager)) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }

        super.onDestroy();
    }

    @Override
    protected widget.nice.common.toolbar.TitleBarConfig createToolbarConfig() {
        widget.nice.common.toolbar.TitleBarConfig.Builder builder = new widget.nice.common.toolbar.TitleBarConfig.Builder();
        builder.applyDefaults();
        return builder.build();
    }

}
