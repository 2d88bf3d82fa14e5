package app.tips;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import base.sys.notify.tip.MDUpdateTipType;
import base.sys.notify.tip.TipCounter;
import base.sys.utils.TextUtils2;
import base.sys.utils.ValueUtils;

import app.resources.IdRes;
import app.resources.NobleResIds;

import com.biz.user.data.event.EventLog;
import com.lanvalix.md.main.widget.TitleActionView;

import core.common.log.AppLog;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import libx.android.design.viewpager.tablayout.LibxTabLayout;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import widget.ui.view.utils.TextViewUtils;

public class TipsUpdater {

    protected final static ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Non-positive counts give "", so no brackets show. For example 5 gives "(5)" and 150 gives
     * "(99+)".
     */
    @NonNull
    protected static String formatTipCount(int count) {
        String value = "";
        if (count > 0) {
            String countText = "99+";
            if (count <= 99) {
                countText = String.valueOf(count);
            }
            value = "(" + countText + ")";
        }
        return value;
    }

    /**
     * Title tip total is the sum of the new-comment and new-like counters.
     */
    public static int getTotalTipCount() {
        return TipCounter.getCount(MDUpdateTipType.TIP_NEW_COMMENT) + TipCounter.getCount(MDUpdateTipType.TIP_NEW_LIKE);
    }

    public static void updateTitleTip(TitleActionView titleActionView) {
        if (ValueUtils.isNull(titleActionView)) {
            return;
        }

        // Weak so the pending chain does not keep the view alive. It is cleared after the first
        // delivery, so later emissions find nothing to update.
        final WeakReference<TitleActionView> ref = new WeakReference<>(titleActionView);
        // The count is read in the Func1 step; the view is touched only in the final Action1.
        Observable.just(0)
                .observeOn(Schedulers.io())
                .map(new Func1<Object, Integer>() {
                    @Override
                    public Integer call(Object o) {
                        return getTotalTipCount();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer value) {
                        TitleActionView view = ref.get();
                        ref.clear();

                        // The view may be gone by the time the count arrives; then the update is
                        // dropped.
                        if (ValueUtils.isNotNull(view)) {
                            view.setTipsCount(value);
                        }
                    }
                });
    }

    /**
     * isComment picks both the counter and the tab: comment counts go to tab_comment, like counts
     * to tab_like.
     */
    public static void updateFeedTabTip(LibxTabLayout lbxTabLayout, boolean isComment) {
        if (ValueUtils.isNull(lbxTabLayout)) {
            return;
        }

        final WeakReference<LibxTabLayout> ref = new WeakReference<>(lbxTabLayout);
        Observable.just(0)
                .observeOn(Schedulers.io())
                .map(new Func1<Object, Integer>() {
                    @Override
                    public Integer call(Object o) {
                        return TipCounter.getCount(isComment ? MDUpdateTipType.TIP_NEW_COMMENT : MDUpdateTipType.TIP_NEW_LIKE);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer count) {
                        // Errors while updating the tab are caught here. The second Action1 below
                        // only sees errors raised earlier in the chain.
                        try {
                            LibxTabLayout tabLayout = ref.get();
                            ref.clear();

                            if (ValueUtils.isNotNull(tabLayout)) {
                                View view = tabLayout.getTabView(isComment ? IdRes.tab_comment : IdRes.tab_like);
                                // Tabs that are not TextViews keep their text untouched.
                                if (view instanceof TextView) {
                                    String textString = TextUtils2.getString(isComment ? NobleResIds.feed_notify_comment : NobleResIds.feed_notify_like);
                                    TextView tView = (TextView) view;
                                    // The label gets the formatted count appended, for example
                                    // label + "(3)". A zero count leaves the bare label.
                                    TextViewUtils.setText(tView, textString + formatTipCount(count));
                                }
                            }
                            EventLog.INSTANCE.debug("handleFeedNotifyTabUpdate, setTipsCount:" + count + ", isComment = " + isComment);
                        } catch (Throwable throwable) {
                            AppLog.error(throwable);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        AppLog.error(throwable);
                    }
                });
    }
}
