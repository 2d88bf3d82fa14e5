/*
 * Shows another user's medals in a two-page view pager. Page 0 holds a header and a paged
 * three-column grid, and page 1 holds a detail card for a tapped medal. showMedals checks the user
 * and writes the uid, name, avatar and gender into the arguments, which onAttach reads back with
 * defaults. The first onStart triggers a refresh. That refresh requests page 1, and load-more
 * requests the page after the last one received. Results arrive through the event bus, filtered by
 * this dialog's page tag. Tapping a medal selects it in the card helper and moves to page 1; the
 * back button or the Back key returns to page 0.
 */
package com.live.medal.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArraySet;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import base.common.utils.ClickUtil;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import base.okhttp.api.secure.biz.handler.UserMedalShowHandler;
import base.okhttp.api.secure.biz.service.BaseApiUserService;
import base.widget.dialog.BaseFeaturedDialogFragment;
import base.widget.dialog.core.BaseDialog;

import com.live.medal.MedalBinder;
import com.live.medal.adapter.MedalAdapter;
import com.live.medal.widget.MedalCardHelper;
import com.live.util.LiveLogger;
import com.lanvalix.data.user.model.Gendar;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.data.user.model.UserMedal;
import com.lanvalix.md.main.widget.PullRefreshLayout;

import lib.image.loader.ImageLoader;
import event.bus.annotation.EventSubscribe;
import app.res.DrawableRes2;
import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import java.util.List;

import kit.views.pager.adapter.MedalPagerAdapter;
import libx.android.design.viewpager.LibxViewPager;
import libx.android.design.viewpager.ViewPagerUtils;

import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.MultiSwipeRefreshLayout;
import widget.nice.swipe.NiceSwipeRefreshLayout;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public class MiniUserMedalsDialog extends BaseFeaturedDialogFragment implements NiceSwipeRefreshLayout.NiceRefreshListener, View.OnClickListener {

    /**
     * Zero means no user; onStart dismisses the dialog in that case.
     */
    private long targetUid;
    private String userName;
    private String avatarFid;
    private Gendar gendar;
    /**
     * The same set is passed to every medal request, both refresh and load-more.
     */
    private final ArraySet<String> pendingTags = new ArraySet<>();
    private LibxViewPager viewPager;
    private PullRefreshLayout refreshLayout;
    private MedalAdapter medalAdapter;
    private MedalCardHelper cardHelper;
    /**
     * The page number reported by the last successful result; onLoadMore asks for page + 1, so
     * after page 2 it requests 3.
     */
    private int page;
    private TextView medalNumText;
    private TextView medalWorthText;
    private View countContainer;
    /**
     * Ensures the automatic refresh happens only on the first onStart, not every time the dialog
     * becomes visible again.
     */
    private boolean hasStarted;

    public static void showMedals(FragmentActivity activity, UserInfo userInfo) {
        // Rapid repeated taps are ignored, so double taps do not stack several dialogs.
        if (ClickUtil.isFastClick()) {
            return;
        }

        if (ObjectUtils.isNotNull(activity, userInfo)) {
            long targetUid = userInfo.getUid();
            if (!ObjectUtils.isZero(targetUid)) {
                Gendar gendar = userInfo.getGendar();
                gendar = ObjectUtils.isNotNull(gendar) ? gendar : Gendar.UNKNOWN;
                int intGendar = gendar.value();
                String avatarFid = userInfo.getAvatar();
                String userName = userInfo.getDisplayName();
                Bundle bundle = new Bundle();
                bundle.putLong("targetUid", targetUid);
                bundle.putString("avatar_fid", avatarFid);
                bundle.putString("user_name", userName);
                bundle.putInt("gendar", intGendar);
                MiniUserMedalsDialog medalsDialog = new MiniUserMedalsDialog();
                medalsDialog.setArguments(bundle);
                medalsDialog.show(activity, "MiniUserMedals");
                return;
            }
        }
        // Reached when the activity or user is null, or the uid is zero; nothing is shown.
        LiveLogger.INSTANCE.d("MiniUserMedalsDialog #showMedals error!");
    }

    private void setupHeader(View leftView) {
        TextView titleTv = leftView.findViewById(IdRes2.id_title_tv);
        refreshLayout = leftView.findViewById(IdRes2.id_refresh_layout);
        ImageView medalBackgroundIv = leftView.findViewById(IdRes2.iv_mini_medal_top_bg);
        MicoImageView userAvatarIv = leftView.findViewById(IdRes2.id_user_avatar_iv);
        TextView userNameTv = leftView.findViewById(IdRes2.id_user_name_tv);
        medalNumText = leftView.findViewById(IdRes2.id_medal_num_tv);
        medalWorthText = leftView.findViewById(IdRes2.id_medal_worth_tv);
        countContainer = leftView.findViewById(IdRes2.id_count_face_container_ll);
        View closeTv = leftView.findViewById(IdRes2.id_close_iv);
        ViewUtil.setOnClickListener(this, closeTv);

        refreshLayout.setNiceRefreshListener(this);

        // The same title is given to the card helper below, so the list header and the detail page
        // match.
        String title = MedalBinder.getMedalTitle(targetUid, this.gendar);
        TextViewUtils.setText(userNameTv, userName);
        TextViewUtils.setText(titleTv, title);
        // Passing isEmpty as true hides the count row until the first page of results supplies
        // real numbers.
        updateMedalStats(0, 0, true);

        ImageLoader.loadImage(avatarFid, ImageSourceType.AVATAR_MID, userAvatarIv);
        medalBackgroundIv.setImageDrawable(ResourceUtils.getDrawable(DrawableRes2.bg_medal_dialog));
        // cardHelper must already exist, which is why initViews creates it before calling
        // setupHeader.
        cardHelper.setTitle(title);
    }

    private void setupRecycler(NiceRecyclerView rv) {
        int screenWidth = ResourceUtils.getScreenWidth();
        // Worked example: a 1080 px screen with 32 dp equal to 96 px gives a totalWidth of 984.
        // Each medal is then round(984 * 0.271) = 267, three of them make 801, and the padding is
        // (984 - 801) / 4 = 45.
        int totalWidth = screenWidth - ResourceUtils.dpToPx(32.0F);
        int medalWidthRatio = Math.round(totalWidth * 0.271f);
        int totalMedalWidth = medalWidthRatio * 3;
        int totalPadding = Math.max(0, (totalWidth - totalMedalWidth) / 4);
        rv.setVerticalScrollBarEnabled(false);
        if (totalPadding > 0) {
            // Half the gap goes on each side of every item, and the same half is used as the
            // list's own side padding. With 45, each side gets 22 px, so items are 44 px apart and
            // 44 px from each edge.
            int middle = totalPadding / 2;
            final int topOffset = ResourceUtils.dpToPx(5.0F);
            rv.addNiceItemDecoration(new NiceRecyclerView.NiceItemDecoration() {
                @Override
                protected void getItemOffsets(Rect outRect, NiceRecyclerView parent, View view, int position, RecyclerView.State state) {
                    // Positions 0 to 2 form the first row of the three-column grid and get no top
                    // offset; later rows are pushed down 5 dp.
                    int top = position < 3 ? 0 : topOffset;
                    outRect.set(middle, top, middle, 0);
                }
            });
            ViewCompat.setPaddingRelative(rv, middle, 0, middle, 0);
        }
        rv.setLayoutMode(0);
        rv.setGridSpanCount(3);
        medalAdapter = new MedalAdapter(getContext(), this, LayoutRes2.item_medal_dialog);
        rv.setAdapter(medalAdapter);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutRes2.dialog_mini_user_medals;
    }

    @Override
    protected void initViews(View rootView, @NonNull LayoutInflater inflater) {
        viewPager = rootView.findViewById(IdRes2.id_view_pager);

        // Both pages are inflated with the pager as parent only for layout params; the pager
        // adapter attaches them.
        View content = inflater.inflate(LayoutRes2.layout_mini_user_medals, viewPager, false);
        View detail = inflater.inflate(LayoutRes2.layout_mini_medal_show, viewPager, false);

        // The detail layout's back button id is handled in this dialog's onClick.
        cardHelper = new MedalCardHelper(detail, this);

        // setupHeader assigns refreshLayout, so it must run before setupRecycler reads its
        // recycler view.
        setupHeader(content);
        setupRecycler(refreshLayout.getRecyclerView());

        viewPager.setPageTransformer(false, new MedalCardHelper.PageTransformer());
        viewPager.setAdapter(new MedalPagerAdapter(content, detail));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Defaults are reset first, so missing arguments leave a zero uid and onStart then
        // dismisses.
        targetUid = 0;
        userName = "";
        avatarFid = "";
        gendar = Gendar.UNKNOWN;

        Bundle args = getArguments();

        if (ObjectUtils.isNotNull(args)) {
            targetUid = args.getLong("targetUid", 0);
            userName = args.getString("user_name", "");
            avatarFid = args.getString("avatar_fid", "");
            gendar = Gendar.valueOf(args.getInt("gendar", Gendar.UNKNOWN.value()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Checked on each start, so a dialog without a user closes before any request is made.
        if (ObjectUtils.isZero(targetUid)) {
            dismiss();
        } else if (!hasStarted) {
            hasStarted = true;
            refreshLayout.startRefresh();
        }
    }


    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1; the page tag lets the result handler ignore
        // responses meant for other screens.
        BaseApiUserService.requestUserMedals(getPageTag(), targetUid, 1, pendingTags);
    }

    @Override
    public void onLoadMore() {
        BaseApiUserService.requestUserMedals(getPageTag(), targetUid, page + 1, pendingTags);
    }

    @EventSubscribe
    public void onUserMedalShowHandlerResult(UserMedalShowHandler.Result result) {
        // Results sent for another tag are dropped, so several open screens do not mix their data.
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        if (ObjectUtils.isNotNull(refreshLayout, medalAdapter)) {
            if (result.getFlag()) {
                // The page is stored before branching, so even an empty later page advances the
                // page counter.
                page = result.getPage();
                final List<UserMedal> list = result.getUserMedals();

                // Page 1 replaces the list and refreshes the stats through the refresh layout's
                // data callback; later pages append directly.
                if (page == 1) {
                    final boolean isEmpty = ObjectUtils.isEmpty(list);
                    updateMedalStats(result.getMedalCount(), result.getMedalWorthValue(), isEmpty);
                    refreshLayout.postData(new NiceSwipeRefreshLayout.DataCallback<List<UserMedal>>(list) {
                        @Override
                        protected void onData(List<UserMedal> data) {
                            if (ObjectUtils.isNotNull(refreshLayout, medalAdapter)) {
                                refreshLayout.finishRefresh();
                                // Page 1 calls updateDatas with false and later pages with true;
                                // the empty or normal status is chosen from the adapter after the
                                // update.
                                medalAdapter.updateDatas(data, false);

                                if (medalAdapter.isEmpty()) {
                                    refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Empty);
                                } else {
                                    refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal);
                                }
                            }
                        }
                    });
                } else {
                    // An empty later page ends load-more in its no-data state, and nothing is
                    // appended.
                    if (ObjectUtils.isEmpty(list)) {
                        refreshLayout.finishLoadMoreNoData();
                    } else {
                        refreshLayout.finishLoadMore();
                        medalAdapter.updateDatas(list, true);
                    }
                }
            } else {
                // On failure, items already shown are kept; only when the adapter is empty are the
                // counts hidden and the empty status shown.
                refreshLayout.finishWithFailure();

                if (medalAdapter.isEmpty()) {
                    ViewVisibleUtils.setVisibleInvisible(countContainer, false);
                    refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Empty);
                }
            }
        }
    }


    private void updateMedalStats(int medalCount, int totalWorth, boolean isEmpty) {
        // When the list is empty the count row is hidden and its texts are left as they were.
        ViewVisibleUtils.setVisibleInvisible(countContainer, !isEmpty);

        if (!isEmpty) {
            // Negative counts are clamped, so -3 is shown as 0.
            String name = ResourceUtils.getString(StringRes.string_medal_num_with, String.valueOf(Math.max(0, medalCount)));
            TextViewUtils.setText(medalNumText, name);

            String worth = ResourceUtils.getString(StringRes.string_medal_total_worth_with, String.valueOf(Math.max(0, totalWorth)));
            TextViewUtils.setText(medalWorthText, worth);
        }

    }

    @Override
    public void onClick(View clickView) {
        int id = clickView.getId();

        // This back button sits on the detail page and returns to the medal list at page 0.
        if (id == IdRes2.id_mini_medalshow_back_iv) {
            ViewPagerUtils.setCurrentItem(viewPager, 0);
        } else if (id == IdRes2.id_close_iv) {
            dismiss();
        } else {
            // Any other click is expected from a medal item tagged with its UserMedal; untagged
            // views do nothing.
            UserMedal medal = ViewUtil.getViewTag(clickView, UserMedal.class);

            if (ObjectUtils.isNotNull(medal, cardHelper)) {
                cardHelper.select(medal);
                ViewPagerUtils.setCurrentItem(viewPager, 1);
            }
        }
    }

    @NonNull
    @Override
    protected BaseDialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BaseDialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back returns to the medal list page before closing the dialog
                if (keyCode == KeyEvent.KEYCODE_BACK && (viewPager.getCurrentPage() != 0)) {
                    ViewPagerUtils.setCurrentItem(viewPager, 0);
                    return true;
                }
                // Returning false leaves the key unconsumed, so on the list page Back goes through
                // the dialog's normal handling.
                return false;
            }
        });

        return dialog;
    }
}
