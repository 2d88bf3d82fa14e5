/*
 * Lets the user pick one family member, never the current user, and hands the pick's uid, display
 * name and family id to ConversationStarter before finishing. Pages load through ApiFamilyService
 * the same way as in the member list. The page-1 result rebuilds the shared memberList as a
 * creator header plus the creator, an administrator header plus the administrators, and a member
 * header plus the members, where each header is a FamilyMember with type 1 and the section's role.
 * hasSelfEntry decides whether an all-members entry is put at the top, and hasMemberSection makes
 * sure the member header is added only once across pages.
 */
package com.lanvalix.family;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.handler.FamilyMemberListHandler;
import base.okhttp.api.secure.biz.service.ApiFamilyService;
import base.syncbox.model.family.FamilyMember;
import base.syncbox.model.family.FamilyRole;
import base.syncbox.msg.conv.ConversationStarter;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.family.adapter.FamilyMemberSelectAdapter;

import com.squareup.otto.Subscribe;

import res.base.IdRes2;
import res.base.StringRes;

import java.util.ArrayList;
import java.util.List;

import lib.basement.databinding.ActivityFamilyMemberSelectBinding;

import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.MultiSwipeRefreshLayout;
import widget.nice.swipe.NiceSwipeRefreshLayout;
import widget.ui.view.utils.ViewUtil;

/**
 * Group select(家族选择)
 */
public class FamilyMemberSelectActivity extends BaseMixToolbarVBActivity<ActivityFamilyMemberSelectBinding> implements NiceSwipeRefreshLayout.NiceRefreshListener {
    private int familyId;
    private FamilyMemberSelectAdapter memberAdapter;
    private NiceRecyclerView recyclerView;
    private int nextPage = 1;
    /**
     * The adapter gets this same list instance, and page-1 results rebuild it in place.
     */
    private List<FamilyMember> memberList = new ArrayList<>();
    /**
     * Set from wherever the current user turns up: true when they are the creator, otherwise
     * whether they are an admin in the last list they were removed from.
     */
    private boolean hasSelfEntry = false;
    private boolean hasMemberSection = false;

    private List<FamilyMember> addAllMemberEntry(List<FamilyMember> memberList) {
        if (memberList == null) {
            memberList = new ArrayList<>();
        }

        // When hasSelfEntry is set, a synthetic entry carrying the all-members label and a fixed
        // uid is inserted at position 0 of the field list, so it lands above the creator header.
        if (hasSelfEntry) {
            FamilyMember member = new FamilyMember();
            member.displayName = getString(StringRes.string_family_all_member);
            member.uid = 1001L;
            this.memberList.add(0, member);
        }
        return memberList;
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityFamilyMemberSelectBinding viewBinding, @Nullable Bundle savedInstanceState) {
        familyId = getIntent().getIntExtra("familyId", 0);
        setupRecycler(viewBinding);
        refreshMembers();
    }

    /**
     * Removes the current user from the given list and updates hasSelfEntry from their admin flag;
     * a null or empty input gives a new empty list, so callers can always call size().
     */
    private List<FamilyMember> removeSelfFromList(List<FamilyMember> list) {
        if (list != null && list.size() > 0) {
            FamilyMember member;
            for (int i = 0; i < list.size(); i++) {
                member = list.get(i);
                if (ProfileSourceHelper.isCurrentUser(member.uid)) {
                    hasSelfEntry = member.isFamilyAdmin();
                    list.remove(member);
                }
            }
            return list;
        }
        return new ArrayList<>();
    }

    private void setupRecycler(ActivityFamilyMemberSelectBinding viewBinding) {
        viewBinding.idPullRefreshLayout.setNiceRefreshListener(this);
        memberAdapter = new FamilyMemberSelectAdapter(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped row's member is read from the view tag; taps on rows without one do
                // nothing.
                FamilyMember member = ViewUtil.getViewTag(v, IdRes2.id_content_ll, FamilyMember.class);
                if (ObjectUtils.isNotNull(member)) {
                    ConversationStarter.notifyMemberSelected(member.uid, member.displayName, familyId, false);
                    finish();
                }
            }
        }, memberList);
        ViewUtil.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                viewBinding.idPullRefreshLayout.startRefresh();
            }
        },
                viewBinding.idPullRefreshLayout.findViewById(IdRes2.id_load_refresh));
        recyclerView = viewBinding.idPullRefreshLayout.getRecyclerView();
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.withLinearLayoutManager();
        recyclerView.setDividerHeight(0);
        recyclerView.setAdapter(memberAdapter);
    }

    // Checks whether the member is the current user and marks it if so.
    private boolean checkAndMarkSelf(FamilyMember member) {
        if (member == null) {
            return false;
        }
        if (ProfileSourceHelper.isCurrentUser(member.uid)) {
            // Only sets the flag to true; it is never cleared here.
            hasSelfEntry = true;
            return true;
        }
        return false;
    }

    private void refreshMembers() {
        if (ObjectUtils.isNotNull(getViewBinding())) {
            getViewBinding().idPullRefreshLayout.startRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1.
        nextPage = 1;
        ApiFamilyService.getFamilyMembers(getPageTag(), familyId, nextPage);
    }

    @Override
    public void onLoadMore() {
        ApiFamilyService.getFamilyMembers(getPageTag(), familyId, nextPage);
    }

    @Subscribe
    public void onFamilyMembersResult(FamilyMemberListHandler.Result result) {
        if (getViewBinding() == null) {
            return;
        }
        if (result.getFlag()) {
            if (result.getPage() == 1) {
                // The list is rebuilt from scratch, and the member-header flag is reset so a later
                // page can add the header again.
                memberList.clear();
                hasMemberSection = false;
                FamilyMember creator;
                // When the current user is the creator, the creator row is left out entirely.
                if (checkAndMarkSelf(result.getFamilyMaster())) {
                    creator = null;
                } else {
                    creator = result.getFamilyMaster();
                }
                List<FamilyMember> admins = result.getFamilyAdmins();
                admins = removeSelfFromList(admins);
                // Members are added only when any remain after the current user is removed; the
                // header is then inserted in front of them.
                if (removeSelfFromList(result.getFamilyMembers()).size() > 0) {
                    memberList.addAll(result.getFamilyMembers());
                    FamilyMember fakeMember = new FamilyMember();
                    fakeMember.type = 1;
                    fakeMember.familyRole = FamilyRole.MEMBER;
                    memberList.add(0, fakeMember);
                    hasMemberSection = true;
                }
                if (admins.size() > 0) {
                    // Each section is inserted at index 0 in reverse order, so the final order is
                    // creator header, creator, administrator header, administrators, member
                    // header, members.
                    memberList.addAll(0, admins);
                    FamilyMember fakeMember = new FamilyMember();
                    fakeMember.type = 1;
                    fakeMember.familyRole = FamilyRole.ADMIN;
                    memberList.add(0, fakeMember);
                }
                if (!ObjectUtils.isNull(creator)) {
                    memberList.add(0, creator);
                    FamilyMember fakeMember = new FamilyMember();
                    fakeMember.type = 1;
                    fakeMember.familyRole = FamilyRole.MASTER;
                    memberList.add(0, fakeMember);
                }
                memberList = addAllMemberEntry(memberList);
                // The callback ignores its argument and hands the field memberList to the adapter,
                // replacing the rows (append false).
                getViewBinding().idPullRefreshLayout.completeRefresh(new NiceSwipeRefreshLayout.RefreshDataCallback<List<FamilyMember>>(memberList) {

                    @Override
                    protected void onDataReady(List<FamilyMember> dts) {
                        memberAdapter.updateDatas(memberList, false);
                        updateViewStatus();
                    }
                });
                // Load-more is re-enabled after each page-1 load, because a no-more response on a
                // later page may have turned it off.
                getViewBinding().idPullRefreshLayout.enableLoadMore();
                nextPage = 2;
            } else {
                // A positive page count moves nextPage to the returned page plus one; otherwise
                // load-more ends and nextPage stays as it was.
                if (result.getPageCount() > 0) {
                    nextPage = result.getPage() + 1;
                }
                if (result.getPageCount() <= 0) {
                    getViewBinding().idPullRefreshLayout.completeLoadMoreNoMore();
                } else {
                    getViewBinding().idPullRefreshLayout.completeLoadMore();
                }
                // A local list, separate from the field, that holds only this page's rows to
                // append.
                List<FamilyMember> memberList = new ArrayList<>();
                List<FamilyMember> admins = result.getFamilyAdmins();
                admins = removeSelfFromList(admins);
                if (removeSelfFromList(result.getFamilyMembers()).size() > 0) {
                    memberList.addAll(result.getFamilyMembers());
                    // The member header is added only if no earlier page has added one.
                    if (! hasMemberSection) {
                        FamilyMember memberLabel = new FamilyMember();
                        memberLabel.type = 1;
                        memberLabel.familyRole = FamilyRole.MEMBER;
                        memberList.add(0, memberLabel);
                        hasMemberSection = true;
                    }
                }
                if (admins.size() > 0) {
                    // Administrators from later pages go before this page's members, without a
                    // header of their own.
                    memberList.addAll(0, admins);
                }
                memberAdapter.updateDatas(memberList, true);
                updateViewStatus();
            }
        } else {
            getViewBinding().idPullRefreshLayout.completeWithError();
            if (memberAdapter.isEmpty()) {
                getViewBinding().idPullRefreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Failed);
            }
        }
    }

    private void updateViewStatus() {
        if (getViewBinding() == null) {
            return;
        }
        // An empty adapter shows the failed state with its retry view.
        if (memberAdapter.isEmpty()) {
            getViewBinding().idPullRefreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Failed);
        } else {
            getViewBinding().idPullRefreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal);
        }
    }
}
