/*
 * Lists family members from a search result handed over in the Intent and lets the user tick some
 * of them for a batch removal. start packs the title, the result list, the family id, the
 * preselected ids and the admin flag into the Intent. onViewBindingCreated loads the preselected
 * ids first and then builds the adapter, which receives the same selectedIds set. Adapter
 * callbacks refresh the confirm icon, and a confirm tap opens a dialog whose positive answer sends
 * the remove request. Results for load-more and removal come back as Otto bus events, and each
 * handler accepts only events tagged with this screen's page tag.
 */
package com.lanvalix.family;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.image.loader.ImageLoader2;

import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.RestApiError;
import base.okhttp.api.secure.biz.handler.FamilyMemberRemoveHandler;
import base.okhttp.api.secure.biz.handler.FamilyMemberRemoveSearchListHandler;
import base.okhttp.api.secure.biz.service.ApiFamilyService;
import base.syncbox.model.family.FamilyMember;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.lanvalix.family.adapter.FamilyMemberListAdapter;
import com.lanvalix.md.dialog.DialogHelper;
import com.lanvalix.md.dialog.utils.DialogWhich;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lib.basement.R;
import lib.basement.databinding.ActivityFamilyRemoveUserSearchBinding;

import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.NiceSwipeRefreshLayout;
import widget.ui.view.utils.ViewUtil;

public class FamilyRemoveUserSearchActivity extends BaseMixToolbarVBActivity<ActivityFamilyRemoveUserSearchBinding> implements FamilyMemberListAdapter.FamilyMemberActionListener, View.OnClickListener, NiceSwipeRefreshLayout.NiceRefreshListener {


	/**
	 * 批量选择的用户
	 * */
	private Set<Long> selectedIds = new HashSet<>();

	private FamilyMemberListAdapter adapter;
	private NiceRecyclerView recyclerView;
	private Set<Long> originIds = new HashSet<>();
	private String title;

	/**
	 * Starts at 1 because the first page comes from the Intent; it changes only when a successful
	 * search result reports its page.
	 */
	private int page = 1;
	private int familyId;

	private boolean isAdministrator;

	/**
	 * The checked icon shows only when at least one id is selected; nothing happens once the
	 * binding is gone.
	 */
	private void updateConfirmIcon() {
		if (ObjectUtils.isNotNull(getViewBinding())) {
			ImageLoader2.setImageRes(getViewBinding().ivConfirmRemoveMember, selectedIds.size() > 0 ? R.drawable.ic_check_on : R.drawable.ic_check_off);
		}
	}

	@Override
	public void onMemberOperate(FamilyMember member) {

	}

	/**
	 * Runs before setupViews, so the updateConfirmIcon call at the end of setupViews already
	 * reflects the preselected ids; for example, ids {5, 9} show the checked icon at once.
	 */
	private void loadSelectedIds() {
		Set<Long> ids = (Set<Long>) getIntent().getSerializableExtra("ids");
		originIds = ids;
		selectedIds.addAll(ids);
	}

	private void setupViews(Intent intent, ActivityFamilyRemoveUserSearchBinding binding) {
		familyId = getIntent().getIntExtra("familyId",0);
		// A tap on the refresh view inside the layout starts a refresh, although setEnabled(false)
		// below turns off the layout itself.
		ViewUtil.setOnClickListener(v -> binding.idRefreshLayout.startRefresh(), binding.idRefreshLayout.findViewById(R.id.id_load_refresh));
		ViewUtil.setOnClickListener(this,binding.idTbConfirmRemoveMember);
		recyclerView = binding.idRefreshLayout.getRecyclerView();
		binding.idRefreshLayout.setNiceRefreshListener(this);
		binding.idRefreshLayout.setEnabled(false);
		recyclerView.setVerticalScrollBarEnabled(false);
		recyclerView.setDividerHeight(0);
		recyclerView.setLinearLayout();
		// The adapter shares selectedIds and runs in REMOVE_MEMBER mode, with this activity acting
		// as its action listener.
		adapter = new FamilyMemberListAdapter(this, this, selectedIds, FamilyMemberListActivity.OperationType.REMOVE_MEMBER);
		recyclerView.setAdapter(adapter);

		title = intent.getStringExtra("title");

		isAdministrator = intent.getBooleanExtra("isAdministrator",false);

		adapter.setAdministrator(isAdministrator);
		ArrayList<FamilyMember> partyUsers = (ArrayList<FamilyMember>) intent.getSerializableExtra("result");
		// The activity closes at once on an empty title or empty list, the same condition start
		// already rejects; the title is later reused as the search query in onLoadMore.
		if (ObjectUtils.isEmptyString(title) || ObjectUtils.isEmptyCollection(partyUsers)) {
			finish();
		} else {
			// The flag is false for this initial fill and true when load-more pages arrive.
			adapter.updateDatas(partyUsers, false);
		}
		updateConfirmIcon();
	}

	/**
	 * Sends the whole set, including ids preselected from the Intent; the answer arrives in
	 * handleMemberRemoveResult.
	 */
	private void removeMembers() {
		ApiFamilyService.removeFamilyMembers( getPageTag(), familyId, selectedIds);
	}

	/**
	 *
	 * @param activity 当前Activity
	 * @param partyUsers 搜索结果列表
	 */
	public static void start(Activity activity, ArrayList<FamilyMember> partyUsers, String title, int familyId, HashSet originIds, boolean isAdministrator) {
		if (ObjectUtils.isAllNotNull(activity)) {
			if (ObjectUtils.isEmptyCollection(partyUsers) || ObjectUtils.isEmptyString(title)) {
				return;
			}
			Intent intent = new Intent(activity, FamilyRemoveUserSearchActivity.class);
			intent.putExtra("title", title);
			intent.putExtra("result", partyUsers);
			intent.putExtra("familyId", familyId);
			intent.putExtra("ids",originIds);
			intent.putExtra("isAdministrator",isAdministrator);
			activity.startActivity(intent);
		}
	}

	@Override
	protected void onViewBindingCreated(@NonNull ActivityFamilyRemoveUserSearchBinding binding, @Nullable Bundle savedInstanceState) {
		loadSelectedIds();
		setupViews(getIntent(), binding);
	}

	@Override
	public void onLoadMore() {
		// Asks for the page after the last one confirmed. With page 1 it requests page 2, and
		// until that result arrives a second call requests page 2 again.
		ApiFamilyService.searchFamilyMembers(getPageTag(),page+1, familyId ,title);
	}

	@com.squareup.otto.Subscribe
	public void handleFamilyMemberRemoveSearchListResult(FamilyMemberRemoveSearchListHandler.Result result) {
		if (result.isSenderEqualTo(getPageTag())) {
			if (ObjectUtils.isNotNull(getViewBinding())) {
				if (result.getFlag()) {
					// The page is stored before the list is posted, so the next load-more builds
					// on it even while the callback is still pending.
					page = result.getPage();
					getViewBinding().idRefreshLayout.postRefreshResult(new NiceSwipeRefreshLayout.RefreshCallback<List<FamilyMember>>(result.getFamilyMembers()) {
						@Override
						protected void onResult(List<FamilyMember> list) {
							if (!(ObjectUtils.isAllNotNull(getViewBinding().idRefreshLayout, adapter))) {
								return;
							}

							// An empty page marks the end of the list and leaves the adapter
							// untouched.
							if (ObjectUtils.isEmptyCollection(list)) {
								getViewBinding().idRefreshLayout.showLoadNoMore();
								return;
							}
							getViewBinding().idRefreshLayout.loadMoreCompleted();
							// A fresh copy of the received list is what is appended to the
							// adapter.
							List<FamilyMember> copy = new ArrayList<>();
							copy.addAll(list);
							adapter.updateDatas(copy,true);
						}
					});

				} else {
					// The failed state lets the list offer load-more again, and the error itself
					// goes to the shared handler.
					getViewBinding().idRefreshLayout.loadMoreFailed();
					ApiErrorHandler.handleError(result);
				}
			}
		}
	}

	@Override
    public void onRefresh() {

    }

	@com.squareup.otto.Subscribe
	public void handleMemberRemoveResult(FamilyMemberRemoveHandler.Result result) {
		if(!result.isSenderEqualTo(getPageTag())){
			return;
		}
		boolean flag = result.getFlag();
		// Success and the FAMILY_NO_AUTH error code both close the screen; any other error is
		// reported and the selection stays in place.
		if(flag || result.getErrorCode() == RestApiError.FAMILY_NO_AUTH.getErrorCode()){
			finish();
		}else{
			ApiErrorHandler.handleError(result.getErrorCode());
		}
	}

	@Override
	public void onMemberClick(FamilyMember user) {

	}

	@Override
	public void onSelectChanged(boolean is, long uid) {
		// Both arguments are ignored; the icon is recomputed from the size of the shared set.
		updateConfirmIcon();
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// A tap with nothing selected does nothing, so no dialog and no empty remove request.
		if(id == R.id.id_tb_confirm_remove_member  && selectedIds.size() > 0){
			DialogHelper.showRemoveMemberConfirmDialog(this);
		}
	}


	@Override
	public void onDialogResult(int id, DialogWhich which, String tag) {
		super.onDialogResult(id, which, tag);
		// A dismissed dialog is ignored; only the positive answer below sends the request.
		if (DialogWhich.DIALOG_DISMISS == which) {
			return;
		}
		// 确认移除成员的对话框
		if (id == 441 && DialogWhich.DIALOG_POSITIVE == which) {
			removeMembers();
		}
	}

}
