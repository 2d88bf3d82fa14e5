/*
 * Lets the user choose someone to share a family with. At start a locally stored user list is
 * loaded on an IO thread and shown while the search box is empty; loading is skipped when
 * AppPackageUtils reports isKitty. Typing a keyword and pressing search runs a paged remote user
 * search. searchId holds the request being waited for, and the bus handler accepts only a result
 * with that id. Clearing the box or dismissing the loading dialog resets it to 0, which drops late
 * results. Tapping a row opens FamilyShareDialog with the family data taken from the Intent.
 */
package com.lanvalix.family;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import core.app.config.AppConfig;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.biz.handler.UserFuzzySearchHandler;
import base.okhttp.api.secure.biz.service.BaseApiUserService;
import base.sys.app.AppPackageUtils;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.family.adapter.FamilyShareUserAdapter;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.ToastUtils;

import java.util.List;

import lib.basement.R;
import lib.basement.databinding.ActivityFamilyShareBinding;

import libx.android.common.NetStatKt;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import widget.nice.rv.NiceRecyclerView;
import widget.ui.view.MultiStatusLayout;
import widget.ui.view.TextWatcherAdapter;
import widget.ui.view.utils.KeyboardUtils;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public class FamilyShareActivity extends BaseMixToolbarVBActivity<ActivityFamilyShareBinding> implements View.OnClickListener, NiceRecyclerView.LoadMoreListener {

	private String familyName;
	private String familyAvatar;
	private int familyId;
	private String owner;

	private FamilyShareUserAdapter adapter;
	private List<UserInfo> userList;
	private LoadingDialog loadingDialog;

	/**
	 * Stays 0 until a search succeeds, which onLoadMore treats as nothing to load; the search
	 * action resets it to 1.
	 */
	private int page;

	/**
	 * A value of 0 means no result is awaited, and the bus handler then ignores every result.
	 */
	private long searchId;

	private String keyword;

	/**
	 * The dialog is created once; its dismiss listener zeroes searchId, so closing it discards the
	 * pending search result.
	 */
	private void showLoading(boolean b) {
		if (b) {
			if (ObjectUtils.isNull(loadingDialog)) {
				loadingDialog = LoadingDialog.create(this);
				loadingDialog.setOnDismissListener(dialog -> searchId = 0);
			}
			LoadingDialog.showDialog(loadingDialog);
		} else {
			LoadingDialog.dismissDialog(loadingDialog);
		}
	}

	private void setupViews(ActivityFamilyShareBinding binding) {
		binding.idRecyclerView.setDividerHeight(0);
		binding.idRecyclerView.setLoadMoreListener(this);
		bindSearchInput(binding.idSearchInputEt, binding.idSearchClearIv);
		binding.idRecyclerView.setLinearLayout();
		// The adapter gets this activity as its click listener, so row taps reach onClick.
		adapter = new FamilyShareUserAdapter(this,this);
		binding.idRecyclerView.setAdapter(adapter);
	}

	/**
	 * The list is always stored, but it is shown only when no search is loading and the keyword is
	 * empty, so it never overwrites search results. An empty list shows the NoPermission status.
	 */
	private void loadUsers() {
		if(AppPackageUtils.INSTANCE.isKitty()){
			return;
		}
		Observable.just(0).observeOn(Schedulers.io())
				.map(consumer -> AppConfig.loadUserList())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(users -> {
					userList = users;
					if (ObjectUtils.isNotNull(loadingDialog) && loadingDialog.isShowing()) {
						return;
					}
					if (!ObjectUtils.isEmptyString(keyword)) return;
					adapter.setUserList(userList);
					if (ObjectUtils.isNotNull(getViewBinding())) {
						getViewBinding().idMultiStatusLayout.setCurrentStatus(ObjectUtils.isEmptyCollection(userList) ? MultiStatusLayout.Status.NoPermission : MultiStatusLayout.Status.Normal);
					}

				});
	}

	private void bindSearchInput(EditText searchEt, ImageView clearImg) {
		searchEt.addTextChangedListener(new TextWatcherAdapter() {
			@Override
			public void afterTextChanged(Editable s) {
				// Trimmed, so text made only of spaces counts as empty and restores the stored
				// list.
				keyword = s.toString().trim();
				boolean showClear = !ObjectUtils.isEmptyString(keyword);
				ViewVisibleUtils.setVisibleInvisible(clearImg,showClear);
				if(!showClear){
					adapter.setUserList(userList);
					if (ObjectUtils.isNotNull(getViewBinding())) {
						getViewBinding().idMultiStatusLayout.setCurrentStatus(ObjectUtils.isEmptyCollection(userList) ? MultiStatusLayout.Status.NoPermission : MultiStatusLayout.Status.Normal);
					}
				}
			}
		});
		searchEt.setOnEditorActionListener((v, actionId, event) -> {
			// Only the search action is consumed, and it is consumed even when the keyword is
			// empty or the device is offline.
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				if (!ObjectUtils.isEmptyString(keyword)) {
					if (NetStatKt.isConnected()) {
						KeyboardUtils.closeSoftKeyboard(this, searchEt);
						searchEt.clearFocus();
						showLoading(true);
						// The inline assignment resets page to 1 as it is passed, and the returned
						// id becomes the only result accepted.
						searchId = BaseApiUserService.searchUsers(getPageTag(), this.keyword, 20, page = 1, 1);
					} else {
						ToastUtils.showToast(R.string.common_error);
					}
				}
				return true;
			}
			return false;
		});
		ViewUtil.setOnClickListener(v -> {
			// searchId is cleared before the text, so a result already in flight is dropped; the
			// empty text then restores the stored list.
			searchId = 0;
			TextViewUtils.setText(searchEt, "");
		}, clearImg);
		TextViewUtils.setHint(searchEt, ResourceUtils.formatResString(R.string.string_user_search_hint, AppConfig.getAppName()));
	}


	@Override
	protected void onViewBindingCreated(@NonNull ActivityFamilyShareBinding binding, @Nullable Bundle savedInstanceState) {
		Intent intent = getIntent();
		familyId = intent.getIntExtra("familyId", 0);
		familyName = intent.getStringExtra("familyName");
		familyAvatar = intent.getStringExtra("avatar_fid");
		owner = intent.getStringExtra("owner");

		setupViews(binding);
		loadUsers();
	}

	@Override
	public void onLoadMore() {
		// Without a keyword or a successful search there is nothing to page, so the list is marked
		// as having no more items.
		if (ObjectUtils.isEmptyString(keyword) || page == 0) {
			if (ObjectUtils.isNotNull(getViewBinding())) {
				getViewBinding().idRecyclerView.setLoadStatus(NiceRecyclerView.LoadStatus.NoMore);
			}
			return;
		}
		// page advances only when the result arrives, and replacing searchId means only this
		// newest request's result is accepted.
		searchId = BaseApiUserService.searchUsers(getPageTag(), this.keyword, 20, page + 1, 1);
	}


	@Override
	public void onClick(View v) {
		// The clicked row's tag supplies the UserInfo; showShareDialog shows nothing when that tag
		// yields null.
		FamilyShareDialog.showShareDialog(this, ViewUtil.getViewTag(v, UserInfo.class), familyId, familyName, familyAvatar, owner);
	}

	@com.squareup.otto.Subscribe
	public void onUserElasticSearchHandlerResult(UserFuzzySearchHandler.Result result) {
		// Results for other screens, stale or cancelled requests, or a destroyed view are dropped
		// before any state changes.
		if (!result.isSenderEqualTo(getPageTag()) || searchId == 0 || searchId != result.getSearchId() || getViewBinding() == null) return;
		searchId = 0;
		showLoading(false);
		if (result.getFlag()) {
			page = result.getPage();
			List<UserInfo> userList = result.getUserList();
			if (ObjectUtils.isNotNull(adapter)) {
				// Page 1 replaces the list and later pages append; for example, a search gives
				// page 1 and a load-more result for page 2 is added after it.
				adapter.updateDatas(userList, page > 1);
			}

			// An empty first page shows the Empty status, while an empty later page only stops
			// further loading.
			if (page == 1) {
				getViewBinding().idMultiStatusLayout.setCurrentStatus(ObjectUtils.isEmptyCollection(userList) ?
						MultiStatusLayout.Status.Empty :
						MultiStatusLayout.Status.Normal);
				getViewBinding().idRecyclerView.setLoadStatus(NiceRecyclerView.LoadStatus.Normal);
			} else if (ObjectUtils.isEmptyCollection(userList)) {
				getViewBinding().idRecyclerView.setLoadStatus(NiceRecyclerView.LoadStatus.NoMore);
			} else {
				getViewBinding().idRecyclerView.setLoadStatus(NiceRecyclerView.LoadStatus.Normal);
			}
		} else {
			ApiErrorHandler.handleError(result);
		}
	}
}
