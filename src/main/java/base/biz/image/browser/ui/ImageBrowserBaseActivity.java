/*
 * The base screen for paging through full-screen images. onViewBindingCreated first runs
 * parseIntent to read the MDImageBrowserData list, then inflates the subclass's index layout into
 * a ViewStub, builds the adapter and moves the pager to the starting index. pageListener tracks
 * currentIndex, writes an "n/total" label and passes the page's info to onCurrentInfoChanged,
 * hiding the close view when an info exists. Subclasses supply the click listener, item and index
 * layouts and may extend parseIntent and createAdapter; with no image data in the intent the
 * screen finishes.
 */
package base.biz.image.browser.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import base.biz.image.browser.utils.MDImageBrowserData;
import base.biz.image.browser.utils.MDImageBrowserInfo;
import base.common.utils.ObjectUtils;
import base.widget.activity.BaseMixToolbarVBActivity;

import core.common.log.Logger;

import app.res.IdRes2;

import java.util.List;

import lib.basement.databinding.MdActivityImageBrowersBinding;

import libx.android.design.viewpager.ViewPagerUtils;

import widget.nice.common.toolbar.TitleBarConfig;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewVisibleUtils;

public abstract class ImageBrowserBaseActivity extends BaseMixToolbarVBActivity<MdActivityImageBrowersBinding> {

    protected ViewPager pager;              //图片滑动pager
    protected View indexLayout;             //下面显示当前位置的布局
    protected ImageBrowserAdapter adapter;  //adapter

    //底部占位stub
    ViewStub bottomStub;
    //关闭页面的view
    View closeView;
    //索引文本
    private TextView indexText;
    /**
     * Set from the image list size; at 1 or less the index label is blank and the index layout is
     * hidden.
     */
    private int totalCount = 1;
    protected int currentIndex;             //当前页
    private MDImageBrowserData browserData;
    protected boolean fromIntent = false;
    protected abstract View.OnClickListener getItemClickListener();
    //子类实现——当前info发生改变
    protected abstract void onCurrentInfoChanged(MDImageBrowserInfo info);
    //子类实现——根据需要返回layout资源id
    protected abstract int getIndexLayoutId();
    protected abstract int getItemLayoutId();

    //获取当前info
    protected MDImageBrowserInfo getCurrentImageBrowserInfo() {
        // Returns null when there is no adapter or currentIndex is outside the list, since the
        // lookup error is caught and logged.
        try {
            if (ObjectUtils.isAllNotNull(adapter)) {
                MDImageBrowserInfo info = adapter.getDataList().get(currentIndex);
                Logger.d("getCurrentImageBrowserInfo:" + info.fid);
                return info;
            }
        } catch (Throwable e) {
            Logger.e(e);
        }
        return null;
    }

    //解析intent中的数据
    protected void parseIntent(Intent intent) {
        fromIntent = intent.getBooleanExtra("from", false);
        intent.getLongExtra("uid", 0);

        // Read from getIntent(), not from the parameter; the "images" extra must be an
        // MDImageBrowserData.
        browserData = (MDImageBrowserData) getIntent().getSerializableExtra("images");

    }

    //生成adapter，可继承实现自定义view
    protected void createAdapter() {
        List<MDImageBrowserInfo> infoList = null;
        // Without browser data the adapter is built with a null list.
        if (ObjectUtils.isNull(browserData)) {
        } else {
            infoList = browserData.imageInfos;
        }
        adapter = new ImageBrowserAdapter(this, infoList, fromIntent, getItemLayoutId(), getItemClickListener());
    }

    @Override
    protected void onViewBindingCreated(@NonNull MdActivityImageBrowersBinding vb, @Nullable Bundle savedInstanceState) {
        // Runs first so subclass fields filled in parseIntent exist before createAdapter uses
        // them.
        parseIntent(getIntent());
        pager = getViewBinding().idImageVp;
        bottomStub = getViewBinding().idImageBrowserBottomVs;
        closeView = getViewBinding().idCloseView;
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPageBack();
            }
        });

        setupToolbar();

        // A failed inflate is logged only, leaving indexLayout and indexText null; pageListener
        // then does nothing because it needs indexText.
        try {
            bottomStub.setLayoutResource(getIndexLayoutId());
            indexLayout = bottomStub.inflate();
            indexText = indexLayout.findViewById(IdRes2.id_index_tv);
        } catch (Throwable e) {
            Logger.e(e);
        }
        pager.addOnPageChangeListener(pageListener);

        MDImageBrowserData data = browserData;
        if (ObjectUtils.isNull(data)) {
            finish();
        } else {
            totalCount = data.imageInfos.size();
            createAdapter();
            pager.setAdapter(adapter);
            currentIndex = data.curIndex;
            // Setting item 0 on a pager already at 0 fires no page change, so the listener is
            // called directly to label the first page.
            if (currentIndex == 0) {
                pageListener.onPageSelected(0);
            } else {
                ViewPagerUtils.setCurrentItem(pager, currentIndex);
            }
            if (totalCount <= 1) {
                ViewVisibleUtils.setVisibleGone(indexLayout, false);
            }
        }
    }

    protected ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Runs only after the adapter, index text and pager all exist.
            if (ObjectUtils.isAllNotNull(adapter, indexText, pager)) {
                currentIndex = position;
                if (totalCount > 1) {
                    // Position is zero-based, so the third of five pages shows "3/5".
                    String indexStr = position + 1 + "/" + totalCount;
                    TextViewUtils.setText(indexText, indexStr);
                } else {
                    TextViewUtils.setText(indexText, "");
                }
                MDImageBrowserInfo info = getCurrentImageBrowserInfo();
                if (ObjectUtils.isAllNotNull(info)) {
                    Logger.d("MDImageBrowserBaseActivity:" + currentIndex);
                    onCurrentInfoChanged(info);
                    // The close view is shown only when the current page has no info.
                    ViewVisibleUtils.setVisibleGone(closeView, false);
                } else {
                    ViewVisibleUtils.setVisibleGone(closeView, true);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        try {
            // Guarded because pager is null if the activity closed before view binding ran.
            pager.removeOnPageChangeListener(pageListener);
        } catch (Throwable e) {
            Logger.e(e);
        }
        super.onDestroy();
    }

    @Override
    protected TitleBarConfig createToolbarConfig() {
        TitleBarConfig.Builder builder = createToolbarBuilder();
        builder.hideTitleBar();
        return builder.build();
    }

}
