/*
 * Fills this vertical list with one inflated row per login type, each tagged with its type and
 * sharing one click listener. setupLogins is the entry point. In project debug builds it also adds
 * every other type from a fixed list as faded rows at the top. Release builds show only the
 * requested types. Rows are added through addViewInLayout, which skips per-child layout requests,
 * so each batch ends with one requestLayout and invalidate.
 */
package com.live.common.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.auth.model.LoginType;
import base.common.utils.CollectionUtils;
import base.common.utils.ObjectUtils;
import base.sys.app.AppInfoUtils;
import base.sys.app.AppPackageUtils;

import live.res.IdRes2;
import live.res.LayoutRes2;

import java.util.HashSet;

import widget.nice.common.abs.AbstractLinearLayout;
import widget.ui.view.utils.ViewPropertyUtil;

/**
 * @description: 登录方式容器
 **/
public class LoginsContainer extends AbstractLinearLayout {
    /**
     * Set in init, which every constructor calls, so it exists before any row is inflated.
     */
    private LayoutInflater layoutInflater;

    public LoginsContainer(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LoginsContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoginsContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(@NonNull Context context) {
        layoutInflater = LayoutInflater.from(context);
        // Preview for the layout editor only: Facebook, Wechat and Google show normally, Twitter
        // and LINE appear faded at the top, with no listener.
        if (this.isInEditMode()) {
            HashSet<LoginType> loginTypeHashSet = new HashSet<>();
            CollectionUtils.addAll(loginTypeHashSet, new LoginType[]{LoginType.Twitter, LoginType.LINE, LoginType.Facebook, LoginType.Wechat, LoginType.Google});
            addLogins(null, loginTypeHashSet, LoginType.Facebook, LoginType.Wechat, LoginType.Google);
        }
    }

    /**
     * 配置登录方式
     */
    public void setupLogins(@Nullable View.OnClickListener onClickListener, LoginType... loginTypes) {
        removeAllViewsInLayout();
        // In debug builds the full list for the package variant becomes the candidate set, so
        // types not requested still appear faded; the Kitty list leaves out Twitter.
        if (AppInfoUtils.INSTANCE.isProjectDebug()) {
            HashSet<LoginType> loginTypeHashSet = new HashSet<>();
            if (AppPackageUtils.INSTANCE.isKitty()) {
                CollectionUtils.addAll(loginTypeHashSet, new LoginType[]{LoginType.LINE, LoginType.Wechat, LoginType.Facebook, LoginType.Google});
            } else {
                CollectionUtils.addAll(loginTypeHashSet, new LoginType[]{LoginType.Twitter, LoginType.LINE, LoginType.Facebook, LoginType.Wechat, LoginType.Google});
            }
            addLogins(onClickListener, loginTypeHashSet, loginTypes);
        } else {
            addLogins(onClickListener, null, loginTypes);
        }
        requestLayout();
        invalidate();
    }

    /**
     * 先添加指定的登录方式，再将集合中剩余的登录方式以半透明置顶添加
     */
    private void addLogins(@Nullable View.OnClickListener onClickListener, @Nullable HashSet<LoginType> loginTypeHashSet, LoginType... loginTypes) {
        removeAllViewsInLayout();
        if (ObjectUtils.isNotNull(loginTypeHashSet)) {
            if (!CollectionUtils.isEmpty(loginTypes)) {
                // Requested types keep argument order and full opacity. Removing each one from the
                // set stops it from also being added faded. A requested type absent from the set
                // is still added, and a type passed twice gets two rows.
                for (LoginType loginType : loginTypes) {
                    loginTypeHashSet.remove(loginType);
                    addLoginView(loginType, onClickListener, false);
                }
            }
            if (!CollectionUtils.isEmpty(loginTypeHashSet)) {
                // HashSet order is not fixed and each faded row is inserted at index 0, so faded
                // rows sit above the requested ones in reverse iteration order. Example:
                // requesting Facebook and Google on a non-Kitty debug build stacks Twitter, LINE
                // and Wechat above them.
                for (LoginType loginType : loginTypeHashSet) {
                    addLoginView(loginType, onClickListener, true);
                }
            }
        } else {
            if (!CollectionUtils.isEmpty(loginTypes)) {
                for (LoginType loginType : loginTypes) {
                    addLoginView(loginType, onClickListener, false);
                }
            }
        }
        requestLayout();
        invalidate();
    }

    /**
     * Inflates without attaching so the params can be adjusted before insertion; a type with no
     * case adds nothing.
     */
    private void addLoginView(@NonNull LoginType loginType, @Nullable View.OnClickListener onClickListener, boolean isShowTips) {
        View view;
        switch (loginType) {
            case LINE:
                view = layoutInflater.inflate(LayoutRes2.layout_logins_line, this, false);
                break;
            case Google:
                view = layoutInflater.inflate(LayoutRes2.layout_logins_google, this, false);
                break;
            case Facebook:
                view = layoutInflater.inflate(LayoutRes2.layout_logins_facebook, this, false);
                break;
            case Wechat:
                view = layoutInflater.inflate(LayoutRes2.layout_logins_wechat, this, false);
                break;
            case Twitter:
                view = layoutInflater.inflate(LayoutRes2.layout_logins_twitter, this, false);
                break;
            default:
                return;
        }
        if (ObjectUtils.isNull(view)) {
            return;
        }
        // One listener serves every row, so it can read the login type back from this tag.
        view.setTag(IdRes2.tag_type, loginType);
        view.setOnClickListener(onClickListener);
        if (isShowTips) {
            ViewPropertyUtil.setAlpha(view, 0.5F);
        }
        // Reuses inflated LinearLayout params when present, otherwise creates them; each row is
        // full width, wrap height, with a 16dp top margin in pixels.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        LinearLayout.LayoutParams linearParams;
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            linearParams = (LinearLayout.LayoutParams) layoutParams;
            linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        linearParams.topMargin = dpToPx(16f);
        if (isShowTips) {
            addViewInLayout(view, 0, linearParams, true);
        } else {
            addViewInLayout(view, -1, linearParams, true);
        }
    }
}
