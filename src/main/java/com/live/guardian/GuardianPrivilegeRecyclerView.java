/*
 * An embeddable view that shows a guardian level's privileges in a vertical list with dividers and
 * hides its container when there are none. The XML constructor inflates the layout, and
 * onFinishInflate binds the RecyclerView and creates the adapter, so setPrivileges works only
 * after inflation has finished. Every constructor turns off nested scrolling. Tapping a privilege
 * of type 1 opens its ride effect preview.
 */
package com.live.guardian;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.common.utils.ObjectUtils;

import com.live.guardian.adapter.PrivilegeAdapter;
import com.live.guardian.model.GuardLevelPrivilegeItem;
import com.lanvalix.data.user.model.CarJoinInfo;

import app.res.Ids;
import app.res.Layouts;

import java.util.List;

import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public class GuardianPrivilegeRecyclerView extends FrameLayout {

    private PrivilegeAdapter adapter;
    private FrameLayout privilegeContainer;

    /**
     * Inflates no layout and, being created in code, never receives onFinishInflate, so the
     * adapter stays unset.
     */
    public GuardianPrivilegeRecyclerView(@NonNull Context context) {
        super(context);
        ViewCompat.setNestedScrollingEnabled(this, false);
    }

    public GuardianPrivilegeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewCompat.setNestedScrollingEnabled(this, false);
        inflate(context, Layouts.layout_guard_privilege_view, this);
    }

    public GuardianPrivilegeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewCompat.setNestedScrollingEnabled(this, false);
    }

    public void setPrivileges(List<GuardLevelPrivilegeItem> privileges) {
        // An empty list collapses the container with gone, so the view takes no space. Otherwise
        // the container is shown and the adapter receives the new list.
        if (ObjectUtils.isEmpty(privileges)) {
            ViewVisibleUtils.setVisibleGone(privilegeContainer, false);
            adapter.clear();
        } else {
            ViewVisibleUtils.setVisibleGone(privilegeContainer, true);
            adapter.updateDatas(privileges, false);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The adapter is created here rather than in a constructor, because the RecyclerView
        // exists only once the layout has been inflated.
        RecyclerView rvGuardPrivilege = findViewById(Ids.rv_guard_privilege);
        privilegeContainer = findViewById(Ids.gv_privilege);
        (adapter = new PrivilegeAdapter(getContext(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GuardLevelPrivilegeItem privilegeItem = ViewUtil.getViewTag(v, Ids.cv_item_privilege, GuardLevelPrivilegeItem.class);
                if (privilegeItem != null) {
                    // Only privilege type 1 has a preview; its effect and mp4 files and their MD5
                    // values are copied into a CarJoinInfo for the dialog.
                    if (privilegeItem.privilegeType == 1) {
                        CarJoinInfo info = new CarJoinInfo();
                        info.setEffectFile(privilegeItem.effectFile);
                        info.setEffectMd5(privilegeItem.effectMd5);
                        info.setMp4File(privilegeItem.mp4File);
                        info.setMp4Md5(privilegeItem.mp4Md5);
                        // The view's context is cast to FragmentActivity, so the view must live
                        // inside one for the dialog to open.
                        GuardLevelRideEffectDialog.newInstance((FragmentActivity) GuardianPrivilegeRecyclerView.this.getContext(), info).showDialog();
                    }
                }
            }
        })).setDividerEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvGuardPrivilege.setLayoutManager(layoutManager);
        rvGuardPrivilege.setAdapter(adapter);
    }

}
