/*
 * A bottom-sheet style dialog fragment for a live room's guardians, built from four stacked pages
 * (main page, rank list, buy page, rules web page) that are switched by sliding pairs of views
 * along translationX. initViews sends a history request and show sends a config request, both
 * tagged with getPageTag(); the answers come back through the Otto @Subscribe methods, which bind
 * avatars, privileges, level line and prices. currentPage and helpPage record which page lies
 * under the buy or rules page, so the matching hide method slides the right one back. Buying
 * checks the coin balance against selectedPrice, then spins a loading icon until the buy result
 * event re-enables the button.
 */
package com.live.guardian;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import base.common.utils.DimenUtils;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.common.utils.StringUtils;
import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import base.net.minisock.handler.LiveUserGuardBuyHandler;
import base.net.minisock.handler.LiveUserGuardConfigHandler;
import base.net.minisock.handler.LiveUserGuardHistoryHandler;
import base.sys.settings.SettingsUtil;
import base.syncbox.model.live.RoomIdentityEntity;
import base.sys.stat.bigdata.ProfileSourceType;
import base.sys.stat.utils.live.LiveGuardStat;
import base.sys.web.WebViewHelper;
import base.widget.activity.BaseActivity;

import com.live.common.old.base.dialog.LivingLifecycleDialogFragment;
import com.live.guardian.adapter.GuardianListAdapter;
import com.live.guardian.adapter.GuardianPagerAdapter;
import com.live.guardian.util.GuardianTimeFormatter;
import com.live.guardian.model.GuardInfo;
import com.live.guardian.model.GuardPriceInfo;
import com.live.guardian.model.GuardianHistoryRsp;
import com.live.guardian.model.GuardianMember;
import com.live.guardian.model.GuardianPrivilege;
import com.live.guardian.model.LiveGuardInfo;
import com.live.level.widget.GuardianLevelViewBig;
import com.live.level.widget.GuardianMyProfileView;
import com.live.service.LiveRoomService;
import com.live.service.arc.CommonBizHelper;
import com.live.util.LiveLogger;
import com.lanvalix.data.cache.GuardHistoryCache;
import com.lanvalix.local.store.wallet.MedalEventReporter;
import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.main.widget.PullRefreshLayout;
import com.lanvalix.md.pay.utils.JustPay;
import com.lanvalix.md.user.avatar.UserAvatarLoader;
import com.lanvalix.model.protobuf.PbLive;

import lib.image.loader.ImageLoader;
import core.live.api.ApiErrorHandler;
import core.live.api.guard.PageStatReporter;
import core.app.config.AppConfig;

import live.res.DrawableRes2;
import live.res.IdRes2;
import live.res.LayoutRes2;
import live.res.StringRes;

import java.util.List;

import libx.android.design.viewpager.LibxViewPager;

import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.NiceSwipeRefreshLayout;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * Acts as the single click listener for every tappable view wired in initViews; the refresh
 * listener callbacks are empty because pull-to-refresh and load-more are turned off there.
 */
public class GuardianListDialog extends LivingLifecycleDialogFragment
		implements View.OnClickListener, NiceSwipeRefreshLayout.NiceRefreshListener {

	// data
	private FragmentActivity activity;
	/**
	 * Saved in the arguments; its uin is also used to ignore taps on the room owner's own avatar
	 * and is passed to the upgrade dialog.
	 */
	private RoomIdentityEntity roomIdentity;
	/**
	 * Fallback price and days used if buy is tapped before onGuardianConfigResult arrives; a
	 * config reply with two or more entries replaces both with its second entry.
	 */
	private int selectedPrice = 1500;
	private int selectedDays = 30;
	/**
	 * Mirrored into the arguments by setFromRoom so it survives recreation, and sent along with
	 * the history request.
	 */
	private boolean fromRoom;
	/**
	 * Only ever set to true, in applyHistory, when the current user's uid appears in the guardian
	 * list; bindStatus and updateBuyButton read it.
	 */
	private boolean isSelfGuardian;
	/**
	 * Set in onClick just before showBuyPage, and read again by hideBuyPage so the same page
	 * slides back in.
	 */
	private int currentPage = 0; // page the buy page slides over: 0 main page, 1 guard list
	/**
	 * Set in onClick before showRules; showRules and hideRules both map it to mainPage,
	 * listContainer or buyContainer.
	 */
	private int helpPage = 0; // 0: main page, 1: rank list, 2: buy page
	private boolean pendingRankOpen = false;
	/**
	 * Set through setOpenBuyOnShow and read at the end of applyHistory, so the buy page slides in
	 * only after history data is bound.
	 */
	private boolean pendingBuyOpen = false;
	/**
	 * Sent unchanged with the buy request in onClick.
	 */
	private PbLive.GuardBidEntrance bidEntrance;
	/**
	 * Members from the last successful history reply, handed to GuardianUpgradeDialog.
	 */
	private List<GuardianMember> guardianList;
	/**
	 * Replaced by guardInfo.level on each history reply before binding; it picks the pager's start
	 * page, the next-level tip and which privileges are listed.
	 */
	private int guardianLevel = 1;


	// animations
	private AnimatorSet buyInAnimator, buyOutAnimator, rulesShowAnimator,
			rulesHideAnimator, rankShowAnimator, listHideAnimator;

	// view
	private PullRefreshLayout refreshLayout;
	private NiceRecyclerView recyclerView;
	private GuardianListAdapter guardianAdapter;

	private View listContainer, ruleContainer;
	private LinearLayout buyContainer;
	private ImageView loadingIcon;

	private LinearLayout mainPage;
	private TextView guardianBoard;
	private MicoImageView secondAvatar, thirdAvatar, fourthAvatar;
	private GuardianMeInfoCardView levelCard;
	private GuardianAvatarImageView firstAvatar;
	private TextView firstNickname, turnBuyPageButton;
	private LinearLayout rankGuide;
	private GuardianMyProfileView rankInfo;
	private TextView bidText;

	private TextView buyButton;
	private GuardianBuyItemView item7, item30, item365;

	private WebView rulesWebView;

	private TextView privilegeTip;
	private GuardianPrivilegeRecyclerView privilegeList;
	private LibxViewPager pager;
	private GuardianPagerAdapter pagerAdapter;
	private GuardianLevelLineView levelLine;
	private GuardianLevelViewBig bigLevelView;
	private TextView timeText;


	/**
	 * Public no-argument constructor for the fragment framework to recreate the dialog; such an
	 * instance gets its state only from the arguments read in onCreate.
	 */
	public GuardianListDialog() {
	}

	/**
	 * Private; instances come from newInstance. The room and the entrance are kept in the
	 * arguments, and read back in onCreate.
	 */
	private GuardianListDialog(FragmentActivity activity,
							   RoomIdentityEntity identityEntity,
							   PbLive.GuardBidEntrance bidEntrance) {
		// Kept so showDialog can reach the fragment manager before onCreate has run.
		this.activity = activity;
		roomIdentity = identityEntity;
		this.bidEntrance = bidEntrance;
		Bundle args = new Bundle();
		// Both values go into the arguments as Serializable so onCreate can restore them after the
		// fragment is recreated.
		args.putSerializable("roomIdentity", identityEntity);
		args.putSerializable("bidEntrance", bidEntrance);
		setArguments(args);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Re-read here because a recreated instance never ran the private constructor.
		activity = requireActivity();
		roomIdentity = (RoomIdentityEntity) requireArguments().getSerializable("roomIdentity");
		bidEntrance = (PbLive.GuardBidEntrance) requireArguments().getSerializable("bidEntrance");
		// getBoolean gives false when setFromRoom was never called.
		fromRoom = requireArguments().getBoolean("fromRoom");
	}

	/**
	 * Slides the buy page out to the right by its own width while the page it covered comes back
	 * from minus its width to zero; with a width of 1080 px the buy page goes 0 to 1080 and the
	 * main page -1080 to 0.
	 */
	private void hideBuyPage() {
		View titleContainer = mainPage;
		if (currentPage == 1) {
			titleContainer = listContainer;
		}
		ObjectAnimator animator1 = ObjectAnimator.ofFloat(buyContainer,
				"translationX", 0f, buyContainer.getWidth());
		ObjectAnimator animator2 = ObjectAnimator.ofFloat(titleContainer,
				"translationX", -titleContainer.getWidth(), 0f);

		// A new set is built on every call; dismiss drops the reference.
		buyOutAnimator = new AnimatorSet();
		buyOutAnimator.playTogether(animator1, animator2);
		buyOutAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				// Hidden at the end so the buy page stays out of view until showBuyPage makes it
				// visible again.
				buyContainer.setVisibility(View.INVISIBLE);
			}
		});
		buyOutAnimator.start();
	}

	/**
	 * Reverse of showRules: the rules page slides right by the width of the page beneath it, and
	 * that page returns from minus its width to zero, chosen by helpPage (1 rank list, 2 buy page,
	 * else main page).
	 */
	private void hideRules() {
		View titleContainer = mainPage;
		if (helpPage == 1) {
			titleContainer = listContainer;
		} else if (helpPage == 2) {
			titleContainer = buyContainer;
		}
		ObjectAnimator animator1 = ObjectAnimator.ofFloat(ruleContainer,
				"translationX", 0f, titleContainer.getWidth());
		ObjectAnimator animator2 = ObjectAnimator.ofFloat(titleContainer,
				"translationX", -titleContainer.getWidth(), 0f);

		rulesHideAnimator = new AnimatorSet();
		rulesHideAnimator.playTogether(animator1, animator2);
		rulesHideAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				ruleContainer.setVisibility(View.INVISIBLE);
			}
		});
		rulesHideAnimator.start();
	}

	/**
	 * Fills the main page from a history reply. Avatar slots are reset to the default image first
	 * so slots this reply does not fill lose older pictures. Returns early when the reply, its
	 * privileges or its guardInfo is null, skipping all later steps.
	 */
	private void bindGuardianInfo(GuardianHistoryRsp rsp) {
		ImageLoader.loadImage(DrawableRes2.ic_avatar_guardian_default,
				secondAvatar);
		ImageLoader.loadImage(DrawableRes2.ic_avatar_guardian_default,
				thirdAvatar);
		ImageLoader.loadImage(DrawableRes2.ic_avatar_guardian_default,
				fourthAvatar);
		if (null == rsp) {
			return;
		}

		List<LiveGuardInfo> guardInfos = rsp.guardians;
		if (guardInfos != null) {
			// 设置第一位护驾
			if (guardInfos.size() > 0) {
				// Index 0 is shown as the large first guardian with nickname and a profile tap.
				final LiveGuardInfo guardInfo = guardInfos.get(0);
				UserAvatarLoader.loadAvatar(guardInfo,
						firstAvatar.getAvatarCiv(),
						ImageSourceType.AVATAR_LARGE);
				TextViewUtils.setText(firstNickname, guardInfo.getDisplayName());
				firstAvatar.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						long uin = guardInfo.uin;
						// Taps do nothing for a non-positive uin, a missing room, or the room
						// owner's own uin.
						if (uin <= 0 || !ObjectUtils.isNotNull(roomIdentity)
								|| uin == roomIdentity.uin) {
							return;
						}
						// The room's common helper is preferred; AppConfig opens the profile only
						// when no helper is available.
						CommonBizHelper helper = LiveRoomService.INSTANCE.getCommonHelper();
						if (helper != null) {
							helper.canOpenProfile(uin, ProfileSourceType.GUARDIAN_LIST);
						} else {
							AppConfig.openUserProfile(activity, uin, ProfileSourceType.GUARDIAN_LIST);
						}
					}
				});
			}

			// 设置护驾板信息
			TextViewUtils.setText(guardianBoard, guardInfos.size() > 0
					? ResourceUtils.formatString(StringRes.string_625_guardian_info1, guardInfos.size())
					: ResourceUtils.formatString(StringRes.string_625_guardian_info1, "0"));

			// 设置其他梯队护驾头像
			if (guardInfos.size() == 2) {
				// Up to three more avatars fill the small slots from indices 1 to 3: with 2
				// guardians only the second slot, with 3 two slots, with 5 or more indices 1 to 3
				// and the rest ignored; with 1 guardian all three keep the default image.
				ImageLoader.loadAvatar(guardInfos.get(1),
						ImageSourceType.AVATAR_SMALL, secondAvatar);
			} else if (guardInfos.size() == 3) {
				ImageLoader.loadAvatar(guardInfos.get(1),
						ImageSourceType.AVATAR_SMALL, secondAvatar);
				ImageLoader.loadAvatar(guardInfos.get(2),
						ImageSourceType.AVATAR_SMALL, thirdAvatar);
			} else if (guardInfos.size() >= 4) {
				ImageLoader.loadAvatar(guardInfos.get(1),
						ImageSourceType.AVATAR_SMALL, secondAvatar);
				ImageLoader.loadAvatar(guardInfos.get(2),
						ImageSourceType.AVATAR_SMALL, thirdAvatar);
				ImageLoader.loadAvatar(guardInfos.get(3),
						ImageSourceType.AVATAR_SMALL, fourthAvatar);
			}
		}

		// 设置护驾权益
		List<GuardianPrivilege> privileges = rsp.privileges;
		// Without privileges neither the pager nor the guardInfo part is bound.
		if (privileges == null) {
			return;
		}

		// A fresh adapter is built on each reply, replacing the pager's previous pages.
		pagerAdapter = new GuardianPagerAdapter(getChildFragmentManager(), privileges);
		if (pager != null) {
			pager.setClipToPadding(false);
			// 15 dp padding on both sides together with clipToPadding off lets the neighbouring
			// privilege pages peek in at the edges.
			pager.setPaddingRelative(DimenUtils.dpToPx(activity, 15f), 0,
					DimenUtils.dpToPx(activity, 15f), 0);
			pager.setAdapter(pagerAdapter);
			pager.setOffscreenPageLimit(3);
			// Jumps to page index guardianLevel - 1; for example level 3 with three privilege
			// entries opens page 2. Level 1 or below stays on the first page.
			if (guardianLevel > 1 && privileges.size() >= guardianLevel - 1) {
				pager.setCurrentPage(guardianLevel - 1);
			}
		}

		GuardInfo guardInfo = rsp.guardInfo;

		if (guardInfo == null) {
			return;
		}

		// Not active: the level card is hidden, the button reads as not active, the level line has
		// no progress, level 1 is drawn and the level-1 privileges are listed.
		if (!guardInfo.active) {
			// 没有开通守护
			TextViewUtils.setText(privilegeTip, StringRes.string_625_guardian_info2);
			ViewVisibleUtils.setVisibleGone(levelCard,false);
			TextViewUtils.setText(turnBuyPageButton,
					ResourceUtils.getString(StringRes.guard_not_active_btn_text));

			if (levelLine != null && !ObjectUtils.isEmpty(privileges)) {
				GuardianLevelLineView line = levelLine;
				line.setLevelCount(privileges.size());
				line.setHasProgress(false);
				line.bindPager(pager);
			}
			bindLevel(1, false);
			TextViewUtils.setText(timeText, StringRes.guard_not_active);

			// Every entry with level 1 is applied in turn, so the last such entry wins.
			for (GuardianPrivilege privilege : privileges) {
				if (privilege.level == 1) {
					privilegeList.setPrivileges(privilege.items);
				}
			}
		} else {
			// 已经开通守护
			levelCard.setUpViews(guardInfo, new GuardianMeInfoCardView.UpgradeListener() {
				@Override
				public void onUpgradeClick() {
					// The upgrade dialog gets the members, current level and room owner uin; its
					// dismiss callback also closes this dialog.
					GuardianUpgradeDialog.create(activity,
							guardianList, guardianLevel, roomIdentity.uin,
							new GuardianUpgradeDialog.DismissCallback() {
								@Override
								public void onDismiss() {
									dismiss();
								}
							}).show();
				}
			});

			// At the maximum level there is no next level, so the tip and privilege list are
			// hidden.
			if (guardianLevel > 0 && guardianLevel == guardInfo.maxLevel) {
				ViewVisibleUtils.setVisibleGone(privilegeList, false);
				ViewVisibleUtils.setVisibleGone(privilegeTip, false);
			} else {
				// Shows the next level's privileges; at level 2 the tip is formatted with 3 and
				// entries with level 3 are listed.
				TextViewUtils.setText(privilegeTip, ResourceUtils.formatString(
						StringRes.guard_level_up_privilege_tip, guardianLevel + 1));
				if (guardianLevel > 0) {
					for (GuardianPrivilege privilege : privileges) {
						if (privilege.level == guardianLevel + 1) {
							privilegeList.setPrivileges(privilege.items);
						}
					}
				}
			}

			// Active: the level line shows progress up to guardianLevel and is highlighted only
			// when status is 1.
			if (levelLine != null && !ObjectUtils.isEmpty(privileges)) {
				GuardianLevelLineView line = levelLine;
				line.setLevelCount(privileges.size());
				line.setHasProgress(true);
				line.setHighlighted(guardInfo.status == 1);
				line.bindPager(pager);
				line.setCurrentLevel(guardianLevel);
			}
			ViewVisibleUtils.setVisibleGone(levelCard, true);
			TextViewUtils.setText(turnBuyPageButton, ResourceUtils.getString(StringRes.string_renew));
			TextViewUtils.setText(timeText, ResourceUtils.formatString(StringRes.string_625_guardian_info6,
					GuardianTimeFormatter.format(guardInfo.expireTime) + ""));

			// Status 1 binds the level with the disappear flag off; any other status turns it on.
			if (guardInfo.status == 1) {
				bindLevel(guardInfo.level, false);
			} else {
				bindLevel(guardInfo.level, true);
			}
		}
	}

	/**
	 * The request is tagged with getPageTag(); onGuardianInfoResponseEvent ignores replies
	 * carrying another tag.
	 */
	private void requestHistory() {
		PageStatReporter.fetchHistory(getPageTag(), roomIdentity, fromRoom);
	}

	/**
	 * updateStyle runs before setGuardianLevel so the level is drawn with the chosen style.
	 */
	private void bindLevel(int level, boolean disappearAnim) {
		bigLevelView.updateStyle(disappearAnim, true);
		bigLevelView.setGuardianLevel(level);
	}

	/**
	 * Makes the rank list visible, then slides it in from the right while the main page moves left
	 * by the list's width. The AnimatorSet is created once and reused.
	 */
	private void showRank() {
		ViewVisibleUtils.setVisibleInvisible(true, listContainer);

		ObjectAnimator animator1 = ObjectAnimator.ofFloat(listContainer,
				"translationX", listContainer.getWidth(), 0f);
		ObjectAnimator animator2 = ObjectAnimator.ofFloat(mainPage,
				"translationX", 0f, -listContainer.getWidth());
		if (rankShowAnimator == null) {
			rankShowAnimator = new AnimatorSet();
		}
		rankShowAnimator.playTogether(animator1, animator2);
		rankShowAnimator.start();
	}

	/**
	 * Makes the buy page visible before animating; currentPage picks whether the main page or the
	 * rank list slides out to the left.
	 */
	private void showBuyPage() {
		buyContainer.setVisibility(View.VISIBLE);

		View titleContainer = mainPage;

		if (currentPage == 1) {
			titleContainer = listContainer;
		}

		ObjectAnimator animator1 = ObjectAnimator.ofFloat(buyContainer,
				"translationX", buyContainer.getWidth(), 0f);
		ObjectAnimator animator2 = ObjectAnimator.ofFloat(titleContainer,
				"translationX", 0f, -titleContainer.getWidth());
		buyInAnimator = new AnimatorSet();
		buyInAnimator.playTogether(animator1, animator2);
		buyInAnimator.start();
	}

	/**
	 * Shows the rules page above the page named by helpPage. The slide only runs when the
	 * GUARDIAN_RULES setting holds a non-empty URL; otherwise the container is made visible but
	 * nothing moves.
	 */
	private void showRules() {
		ruleContainer.setVisibility(View.VISIBLE);

		View titleContainer = mainPage;
		if (helpPage == 1) {
			titleContainer = listContainer;
		} else if (helpPage == 2) {
			titleContainer = buyContainer;
		}
		ObjectAnimator animator1 = ObjectAnimator.ofFloat(ruleContainer,
				"translationX", titleContainer.getWidth(), 0f);
		ObjectAnimator animator2 = ObjectAnimator.ofFloat(titleContainer,
				"translationX", 0f, -titleContainer.getWidth());
		rulesShowAnimator = new AnimatorSet();
		rulesShowAnimator.playTogether(animator1, animator2);
		rulesWebView.requestFocus();
		String RULES_URL = SettingsUtil.getString("GUARDIAN_RULES");
		if (!StringUtils.isEmpty(RULES_URL)) {
			WebViewHelper.loadUrl(rulesWebView, RULES_URL);
			rulesShowAnimator.start();
		}
	}

	/**
	 * bidText reads as renew when the user is a guardian, or when guardInfo is active with status
	 * 1; otherwise it reads as activate. Example: not a guardian, active, status 0 gives activate.
	 */
	private void bindStatus(GuardianHistoryRsp rsp) {
		if (rsp != null && rsp.guardInfo != null) {
			TextViewUtils.setText(bidText, !(isSelfGuardian || (
					!isSelfGuardian && rsp.guardInfo.active && rsp.guardInfo.status == 1))
					? StringRes.string_active_guardian : StringRes.string_renew);
		}

		// The user's own rank profile is shown only for a guardian with guardInfo; every other
		// case shows the rank guide.
		if (rsp == null || rsp.guardInfo == null || !isSelfGuardian) {
			ViewVisibleUtils.setVisibleGone(rankGuide, true);
			ViewVisibleUtils.setVisibleGone(rankInfo, false);
		} else {
			ViewVisibleUtils.setVisibleGone(rankGuide, false);
			ViewVisibleUtils.setVisibleGone(rankInfo, true);
			rankInfo.bindData(rsp.guardInfo);
		}
	}

	/**
	 * While disabled the text is cleared because the loading icon spins instead; when enabled it
	 * reads renew for a guardian, buy otherwise.
	 */
	private void updateBuyButton() {
		if (buyButton.isEnabled()) {
			TextViewUtils.setText(buyButton, isSelfGuardian ? StringRes.string_renew
					: StringRes.string_buy);
		} else {
			TextViewUtils.setText(buyButton, "");
		}
	}

	/**
	 * Ignores null replies and replies that arrive while the dialog exists but is not showing.
	 * isSelfGuardian is worked out before bindStatus and updateBuyButton because both read it.
	 */
	private void applyHistory(GuardianHistoryRsp rsp) {
		if (ObjectUtils.isNull(rsp)) {
			return;
		}

		Dialog dialog = getDialog();
		if (dialog != null && !dialog.isShowing()) {
			return;
		}

		guardianAdapter.updateDatas(rsp.guardians, false);
		bindGuardianInfo(rsp);

		// determine whether self is a guardian
		if (ObjectUtils.isNotEmpty(rsp.guardians)) {
			for (LiveGuardInfo info : rsp.guardians) {
				// Compares each guardian's uin with the current user's uid; the first match is
				// enough.
				if (info.uin == ProfileSourceHelper.getMeUid()) {
					isSelfGuardian = true;
					break;
				}
			}
		}
		bindStatus(rsp);
		updateBuyButton();
		// Rank opening takes precedence; the buy page opens only when no rank open is pending.
		if (pendingRankOpen) {
			showRank();
		} else if (pendingBuyOpen) {
			showBuyPage();
		}
	}

	// ------------------------ Public Methods ------------------------ //
	public static GuardianListDialog newInstance(FragmentActivity activity,
												 RoomIdentityEntity identityEntity,
												 PbLive.GuardBidEntrance entrance) {
		// The only way to the private constructor; chain setFromRoom and setOpenBuyOnShow before
		// showDialog.
		GuardianListDialog dialog = new GuardianListDialog(activity, identityEntity,
				entrance);
		return dialog;
	}

	/**
	 * Returns this so it can be chained before showDialog.
	 */
	public GuardianListDialog setOpenBuyOnShow(boolean openBuyOnShow) {
		pendingBuyOpen = openBuyOnShow;
		return this;
	}

	public GuardianListDialog setFromRoom(boolean fromRoom) {
		this.fromRoom = fromRoom;
		// Needs the arguments Bundle set by the private constructor, so it is meant for instances
		// made by newInstance.
		requireArguments().putBoolean("fromRoom", fromRoom);
		return this;
	}

	/**
	 * Uses the activity kept by the constructor; the show override then forces the views to exist
	 * and asks for the price config.
	 */
	public void showDialog() {
		show(activity.getSupportFragmentManager(), "GuardianListDialog");
	}

	/**
	 * 前往充值页面
	 */
	public void openRecharge() {
		// Recharge is started only from a BaseActivity; any other host just logs.
		if (activity instanceof BaseActivity) {
			JustPay.from(9).start(activity);
		} else {
			LiveLogger.INSTANCE.d("mContext is not baseActivity");
		}
	}

	/**
	 * Destroys the rules WebView, so the dialog is not meant to be shown again afterwards; the buy
	 * animators are dropped with it.
	 */
	@Override
	public void dismiss() {
		super.dismiss();
		WebViewHelper.destroyWebView(rulesWebView);
		buyInAnimator = buyOutAnimator = null;
	}

	@Override
	protected int getLayoutResId() {
		return LayoutRes2.layout_dialog_guardian_list;
	}

	/**
	 * Looks up every view from the layout, wires the shared click listener, sets up a
	 * non-refreshing list and sends the first history request, so the layout must contain all of
	 * these ids.
	 */
	@Override
	protected void initViews(View root, @NonNull LayoutInflater inflater) {
		super.initViews(root, inflater);

		refreshLayout = root.findViewById(IdRes2.pullRefreshLayout);
		listContainer = root.findViewById(IdRes2.guardian_list_container);
		buyContainer = root.findViewById(IdRes2.guardian_buy_container);
		ruleContainer = root.findViewById(IdRes2.guardian_rule_container);
		loadingIcon = root.findViewById(IdRes2.iv_guardian_bid_loading);

		mainPage = root.findViewById(IdRes2.ll_guardian_main_page);
		guardianBoard = root.findViewById(IdRes2.tv_guardian_board);
		secondAvatar = root.findViewById(IdRes2.iv_avatar_second);
		thirdAvatar = root.findViewById(IdRes2.iv_avatar_third);
		fourthAvatar = root.findViewById(IdRes2.iv_avatar_fourth);
		levelCard = root.findViewById(IdRes2.cl_guard_level);
		firstAvatar = root.findViewById(IdRes2.iv_first_guardian_avatar);
		firstNickname = root.findViewById(IdRes2.tv_first_guardian_nickname);
		turnBuyPageButton = root.findViewById(IdRes2.tv_guardian_turn_buy_page);
		rankGuide = root.findViewById(IdRes2.ll_rank_guide);
		rankInfo = root.findViewById(IdRes2.gv_rank_info);
		bidText = root.findViewById(IdRes2.tv_bid);

		buyButton = root.findViewById(IdRes2.bt_buy_guardian);
		item7 = root.findViewById(IdRes2.guardian_item_7);
		item30 = root.findViewById(IdRes2.guardian_item_30);
		item365 = root.findViewById(IdRes2.guardian_item_365);

		rulesWebView = root.findViewById(IdRes2.wv_guardian_rules);

		privilegeList = root.findViewById(IdRes2.gv_guard_privilege_list);
		privilegeTip = root.findViewById(IdRes2.tv_guard_privilege_tip);
		pager = root.findViewById(IdRes2.id_view_pager);
		levelLine = root.findViewById(IdRes2.gv_line);
		bigLevelView = root.findViewById(IdRes2.gv_guard_level_page_buy);
		timeText = root.findViewById(IdRes2.tv_guard_time_page_buy);

		// Each view here is dispatched by id in onClick.
		ViewUtil.setOnClickListener(this, turnBuyPageButton,
				root.findViewById(IdRes2.iv_guardian_buy_back),
				root.findViewById(IdRes2.tv_bid),
				buyButton, item7, item30, item365,
				root.findViewById(IdRes2.iv_guardian_rule_back),
				root.findViewById(IdRes2.ll_guardian_info),
				root.findViewById(IdRes2.iv_guardian_dialog_help),
				root.findViewById(IdRes2.iv_guardian_dialog_help_buy),
				root.findViewById(IdRes2.iv_guardian_rank_back),
				root.findViewById(IdRes2.iv_guardian_rank_help));

		refreshLayout.setNiceRefreshListener(this);
		// Pull-to-refresh is disabled, which is why onRefresh and onLoadMore are empty.
		refreshLayout.setEnabled(false);
		recyclerView = refreshLayout.getRecyclerView();
		recyclerView.setVerticalScrollBarEnabled(false);
		recyclerView.setLoadEnable(false);
		recyclerView.resetFooter();

		guardianAdapter = new GuardianListAdapter(getContext(), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The adapter is expected to store the guardian's uin as a Long tag; views without
				// a tag are ignored.
				if (v.getTag() == null) {
					return;
				}

				long uin = (long) v.getTag();
				// Same rule as the first avatar: no profile for uin 0 or below, a missing room, or
				// the room owner.
				if (uin <= 0 || !ObjectUtils.isNotNull(roomIdentity)
						|| uin == roomIdentity.uin) {
					return;
				}

				CommonBizHelper helper = LiveRoomService.INSTANCE.getCommonHelper();
				if (helper != null) {
					helper.canOpenProfile(uin, ProfileSourceType.GUARDIAN_LIST);
				} else {
					AppConfig.openUserProfile(activity, uin, ProfileSourceType.GUARDIAN_LIST);
				}
			}
		});
		recyclerView.setAdapter(guardianAdapter);

		// 打开界面即请求历史记录
		requestHistory();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == IdRes2.tv_bid) {
			LiveGuardStat.onBidClick();
			// The bid text lives on the rank list, so that page is the one hidden under the buy
			// page.
			currentPage = 1;
			showBuyPage();
		} else if (id == IdRes2.iv_guardian_buy_back) {
			hideBuyPage();
		} else if (id == IdRes2.iv_guardian_rule_back) {
			hideRules();
		} else if (id == IdRes2.guardian_item_7) {
			item7.setSelected(true);
			item30.setSelected(false);
			item365.setSelected(false);
			// Selection is exclusive; the item's own price and days become the ones sent on buy.
			selectedPrice = item7.getPrice();
			selectedDays = item7.getDays();
		} else if (id == IdRes2.guardian_item_30) {
			item7.setSelected(false);
			item30.setSelected(true);
			item365.setSelected(false);
			selectedPrice = item30.getPrice();
			selectedDays = item30.getDays();
		} else if (id == IdRes2.guardian_item_365) {
			item7.setSelected(false);
			item30.setSelected(false);
			item365.setSelected(true);
			selectedPrice = item365.getPrice();
			selectedDays = item365.getDays();
		} else if (id == IdRes2.bt_buy_guardian) {
			LiveGuardStat.onBuyClick();
			// 判断现有钻石是否够用
			long diamonds = MedalEventReporter.getCoins();
			// With a price of 1500 and 1200 coins the request is skipped and recharge opens; with
			// 2000 coins it is sent.
			if (diamonds >= selectedPrice) {
				// Disabled while the request is out to block repeat taps; onLiveGuardBidRspEvent
				// re-enables it.
				setBuyEnabled(false);
				PageStatReporter.buyGuard(getPageTag(),
						roomIdentity, selectedPrice,
						selectedDays, bidEntrance);
			} else {
				// Re-enables and restores the text before leaving for recharge.
				setBuyEnabled(true);
				openRecharge();
			}
		} else if (id == IdRes2.ll_guardian_info) {
			showRank();
		} else if (id == IdRes2.iv_guardian_dialog_help) {
			helpPage = 0;
			showRules();
		} else if (id == IdRes2.tv_guardian_turn_buy_page) {
			currentPage = 0;
			showBuyPage();
		} else if (id == IdRes2.iv_guardian_dialog_help_buy) {
			helpPage = 2;
			showRules();
		} else if (id == IdRes2.iv_guardian_rank_back) {
			hideRankPage();
		} else if (id == IdRes2.iv_guardian_rank_help) {
			helpPage = 1;
			showRules();
		}
	}

	@com.squareup.otto.Subscribe
	public void onGuardianConfigResult(LiveUserGuardConfigHandler.Result result) {
		if (!result.getFlag()) {
			return;
		}
		List<GuardPriceInfo> guardPrices = result.getGuardPrices();
		if (guardPrices == null) {
			return;
		}

		if (guardPrices.size() > 0) {
			ViewVisibleUtils.setVisibleGone(item7, true);
			GuardPriceInfo info = guardPrices.get(0);
			item7.setGuardPrice(info);
		}
		if (guardPrices.size() > 1) {
			ViewVisibleUtils.setVisibleGone(item30, true);
			GuardPriceInfo info = guardPrices.get(1);
			item30.setGuardPrice(info);
			// The second entry becomes the default selection, though no item's selected state is
			// changed here.
			selectedPrice = info.getPrice();
			selectedDays = info.getDays();
		}
		if (guardPrices.size() > 2) {
			ViewVisibleUtils.setVisibleGone(item365, true);
			GuardPriceInfo info = guardPrices.get(2);
			item365.setGuardPrice(info);
		}
	}

	@com.squareup.otto.Subscribe
	public void onGuardianInfoResponseEvent(LiveUserGuardHistoryHandler.Result result) {
		if (!result.isSenderEqualTo(getPageTag())) {
			return;
		}
		if (result.getFlag()) {
			GuardianHistoryRsp rsp = result.getLiveGuardHistoryRsp();
			if (rsp == null) {
				dismiss();
				return;
			}

			GuardInfo guardInfo = rsp.guardInfo;
			if (guardInfo != null) {
				// Stored before applyHistory because bindGuardianInfo and the upgrade dialog read
				// these fields.
				guardianList = guardInfo.members;
				guardianLevel = guardInfo.level;
			}

			// Stamped with the local time before it is cached.
			rsp.updateTime = System.currentTimeMillis();

			if (rsp.needCache) {
				List<LiveGuardInfo> list = rsp.guardians;
				if (list != null && list.size() > 0) {
					// The top avatar and summary come from the first guardian and are only set
					// when the list is non-empty; the reply is saved even when they are not.
					rsp.topAvatar = rsp.guardians.get(0).getAvatar();
					rsp.topSummary = rsp.buildTopSummary();
				}
				GuardHistoryCache.save(rsp);
			}

			applyHistory(rsp);
		}
	}

	@com.squareup.otto.Subscribe
	public void onLiveGuardBidRspEvent(LiveUserGuardBuyHandler.Result result) {
		if (!result.isSenderEqualTo(getPageTag())) {
			return;
		}
		setBuyEnabled(true);
		if (result.getFlag()) {
			ToastUtils.showToast(StringRes.string_noble_purchase_success);
			dismiss();
		} else {
			if (result.getErrorCode() == 2053) {
				openRecharge();
			} else {
				ApiErrorHandler.handleError(result);
			}
		}
	}

	@Override
	public void show(@NonNull FragmentManager manager, String tag) {
		super.show(manager, tag);
		// The views are made now, so that the loading state below has its button.
		manager.executePendingTransactions();

		// Resets the buy button and loading icon to the idle state each time the dialog is shown.
		setBuyEnabled(true);

		// Tagged like the other requests; the reply is handled by onGuardianConfigResult.
		PageStatReporter.fetchConfig(getPageTag(), roomIdentity);
	}

	/**
	 * Both branches call updateBuyButton after changing enabled, since its text depends on that
	 * state. The spinner turns 0 to 359 degrees about its centre every 400 ms, linearly and
	 * forever; clearAnimation first stops any earlier spin.
	 */
	private void setBuyEnabled(boolean enabled) {
		if (enabled) {
			buyButton.setEnabled(true);
			updateBuyButton();
			loadingIcon.setVisibility(View.INVISIBLE);
			loadingIcon.clearAnimation();
		} else {
			buyButton.setEnabled(false);
			updateBuyButton();
			loadingIcon.setVisibility(View.VISIBLE);
			loadingIcon.clearAnimation();
			RotateAnimation rotate = new RotateAnimation(
					0, 359, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			LinearInterpolator lir = new LinearInterpolator();
			rotate.setInterpolator(lir);
			rotate.setDuration(400);//设置动画持续周期
			rotate.setRepeatMode(Animation.RESTART);
			rotate.setRepeatCount(Animation.INFINITE);//设置重复次数
			loadingIcon.setAnimation(rotate);
		}
	}

	/**
	 * Left empty because load-more is switched off in initViews.
	 */
	@Override
	public void onLoadMore() {
	}

	/**
	 * Left empty because refreshing is switched off in initViews.
	 */
	@Override
	public void onRefresh() {
	}

	/**
	 * Reverse of showRank: the list slides right by its width while the main page returns from
	 * minus that width to zero, and the list is hidden once the slide ends.
	 */
	private void hideRankPage() {
		ObjectAnimator animator1 = ObjectAnimator.ofFloat(listContainer,
				"translationX", 0f, listContainer.getWidth());
		ObjectAnimator animator2 = ObjectAnimator.ofFloat(mainPage,
				"translationX", -listContainer.getWidth(), 0f);
		if (listHideAnimator == null) {
			listHideAnimator = new AnimatorSet();
		}
		listHideAnimator.playTogether(animator1, animator2);
		listHideAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				listContainer.setVisibility(View.INVISIBLE);
			}
		});
		listHideAnimator.start();
	}
}
