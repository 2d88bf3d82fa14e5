/*
 * Builds a two-column grid of beauty adjustment items for a live room, where each item pairs a
 * type key with its current value from BeautyValues and a localized label. init inflates the
 * layout, fetches the shared BeautyBizHelper, builds the item list and then wires the recycler
 * view, its spacing and a footer restore button. Restoring writes each listed type's default value
 * back into its entity, asks the helper to apply that type and hands the list back to the adapter.
 * setEnableBeauty swaps between an off-state tip and the grid.
 */
package com.live.bottommenu.beauty;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;

import com.live.bottommenu.beauty.entity.BeautyEntity;
import com.live.service.LiveRoomService;
import com.live.service.arc.BeautyBizHelper;
import com.live.service.beauty.BeautyValues;
import com.lanvalix.md.main.widget.PullRefreshLayout;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import java.util.ArrayList;
import java.util.List;

import widget.nice.rv.NiceRecyclerView;
import widget.ui.view.utils.ViewVisibleUtils;

public class BeautyPanel extends LinearLayout implements BeautyAdapter.BeautyCallback {

    /**
     * Built once in initData and passed to the adapter. setBeautyDefault later changes the same
     * entities in place, so the panel and the adapter work from one list.
     */
    private List<BeautyEntity> list;

    private TextView offTips;
    private PullRefreshLayout pullRefreshLayout;

    private BeautyAdapter myAdapter;
    /**
     * Taken from LiveRoomService during init and may be null, which is why setBeautyDefault checks
     * it before each apply.
     */
    private BeautyBizHelper beautyBizHelper;
    private View btBeautyRestore;

    public BeautyPanel(Context context) {
        super(context);
        init(context);
    }

    public BeautyPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Creates an entity holding the type key and the value currently stored for it, then picks a
     * label from the switch. A key with no case gets the literal label "UNKNOWN" instead of
     * throwing, so a mistyped key in initData shows up with that label rather than crashing.
     */
    private BeautyEntity getBeautyEntity(String type) {
        BeautyEntity model = new BeautyEntity(type, BeautyValues.instance.getCurrentValue(type));

        String beautyName;
        switch (type) {
            case "red_level":
                beautyName = ResourceUtils.getString(StringRes.beauty_panel_rosy);
                break;
            case "blur_level":
                beautyName = ResourceUtils.getString(StringRes.beauty_panel_beautify);
                break;
            case "color_level":
                beautyName = ResourceUtils.getString(StringRes.beauty_panel_whitening);
                break;

            case "eye_bright":
                beautyName = ResourceUtils.getString(StringRes.string_beauty_eye_bright);
                break;
            case "tooth_whiten":
                beautyName = ResourceUtils.getString(StringRes.string_beauty_tooth);
                break;
            case "remove_pouch_strength":
                beautyName = ResourceUtils.getString(StringRes.string_beauty_remove_pouch_strength);
                break;
            case "sharpen":
                beautyName = ResourceUtils.getString(StringRes.string_beauty_ruihua);
                break;


            case "eye_enlarging":
                beautyName = ResourceUtils.getString(StringRes.beauty_panel_big_eyes);
                break;
            case "cheek_thinning":
                beautyName = ResourceUtils.getString(StringRes.beauty_panel_slimface);
                break;
            case "intensity_chin":
                beautyName = ResourceUtils.getString(StringRes.string_beauty_chin);
                break;
            case "cheek_narrow":
                beautyName = ResourceUtils.getString(StringRes.string_beauty_check_narrow);
                break;

            case "cheek_small":
                beautyName = ResourceUtils.getString(StringRes.beauty_panel_small_face);
                break;
            case "cheek_v":
                beautyName = ResourceUtils.getString(StringRes.string_beauty_check_v);
                break;
            case "intensity_nose":
                beautyName = ResourceUtils.getString(StringRes.string_beauty_intensity_nose);
                break;
            case "intensity_lower_jaw":
                beautyName = ResourceUtils.getString(StringRes.string_beauty_chiseled_face);
                break;

            case "intensity_philtrum":
                beautyName = ResourceUtils.getString(StringRes.string_beauty_intensity_philtrum);
                break;
            case "remove_nasolabial_folds_strength":
                beautyName = ResourceUtils.getString(StringRes.string_beauty_remove_nasolabial_folds_strength);
                break;
            case "intensity_mouth":
                beautyName = ResourceUtils.getString(StringRes.string_beauty_intensity_mouth);
                break;
            case "intensity_forehead":
                beautyName = ResourceUtils.getString(StringRes.string_beauty_intensity_forehead);
                break;

            case "intensity_smile":
                beautyName = ResourceUtils.getString(StringRes.string_beauty_intensity_smile);
                break;
            case "intensity_canthus":
                beautyName = ResourceUtils.getString(StringRes.string_beauty_intensity_canthus);
                break;
            case "intensity_long_nose":
                beautyName = ResourceUtils.getString(StringRes.string_beauty_intensity_long_nose);
                break;
            case "intensity_eye_space":
                beautyName = ResourceUtils.getString(StringRes.string_beauty_intensity_eye_space);
                break;

            case "intensity_eye_rotate":
                beautyName = ResourceUtils.getString(StringRes.string_beauty_intensity_eye_rotate);
                break;
            default:
                beautyName = "UNKNOWN";
                break;
        }
        model.setBeautyName(beautyName);
        return model;
    }

    /**
     * The order of the adds sets the grid order. Optional types are added only when their default
     * value is zero or more, so a negative default hides that item. For example, if
     * getDefaultValue("tooth_whiten") returns -1, it is skipped and "red_level" becomes the third
     * cell. Some keys that have labels in getBeautyEntity are never added here, so they appear
     * only if an add is written for them.
     */
    private void initData() {
        list = new ArrayList<>();

        list.add(getBeautyEntity("blur_level"));
        list.add(getBeautyEntity("color_level"));

//美牙
        if (BeautyValues.instance.getDefaultValue("tooth_whiten") >= 0) {
            list.add(getBeautyEntity("tooth_whiten"));
        }

        list.add(getBeautyEntity("red_level"));

//祛眼袋
        if (BeautyValues.instance.getDefaultValue("remove_pouch_strength") >= 0) {
            list.add(getBeautyEntity("remove_pouch_strength"));
        }

        list.add(getBeautyEntity("eye_enlarging"));
        list.add(getBeautyEntity("cheek_thinning"));

//瘦颧骨
        if (BeautyValues.instance.getDefaultValue("cheek_small") >= 0) {
            list.add(getBeautyEntity("cheek_small"));
        }

        list.add(getBeautyEntity("intensity_chin"));

//鼻子大小
        if (BeautyValues.instance.getDefaultValue("intensity_nose") >= 0) {
            list.add(getBeautyEntity("intensity_nose"));
        }
//人中长度
        if (BeautyValues.instance.getDefaultValue("intensity_philtrum") >= 0) {
            list.add(getBeautyEntity("intensity_philtrum"));
        }
//小V脸
        if (BeautyValues.instance.getDefaultValue("cheek_v") >= 0) {
            list.add(getBeautyEntity("cheek_v"));
        }
        if (BeautyValues.instance.getDefaultValue("intensity_lower_jaw") >= 0) {
            list.add(getBeautyEntity("intensity_lower_jaw"));
        }
        if (BeautyValues.instance.getDefaultValue("cheek_narrow") >= 0) {
            list.add(getBeautyEntity("cheek_narrow"));
        }
    }

    /**
     * initData runs before the adapter is created, so list is already filled when updateData hands
     * it over.
     */
    protected void init(Context context) {
        View view = inflate(context, LayoutRes2.layout_live_beauty_panel, this);
        beautyBizHelper = LiveRoomService.INSTANCE.getBeautyHelper();
        initData();
        offTips = view.findViewById(IdRes2.id_tv_switch_tip);
        pullRefreshLayout = view.findViewById(IdRes2.prl);
        // Pull-to-refresh is switched off, so the layout serves only as the holder of its recycler
        // view.
        pullRefreshLayout.setEnabled(false);

        NiceRecyclerView recyclerView = pullRefreshLayout.getRecyclerView();
        int spanCount = 2;
        recyclerView.setGridSpanCount(spanCount);
        recyclerView.setLoadEnable(false);
        // Each cell's column comes from position % 2. Even positions get the 5dp edge gap on the
        // left and the 2dp inner gap on the right, and odd positions get the reverse. Positions 0
        // and 1 get 18dp above and 8dp below; all later rows get 8dp on both sides. For example,
        // position 3 is odd, so its offsets are 2dp left, 5dp right, and 8dp top and bottom.
        recyclerView.addNiceItemDecoration(new NiceRecyclerView.NiceItemDecoration() {
            @Override
            protected void getItemOffsets(Rect outRect, NiceRecyclerView parent, View view, int position, RecyclerView.State state) {
                int edge = ResourceUtils.dpToPx(5);
                int space = ResourceUtils.dpToPx(2);

                int top = ResourceUtils.dpToPx(8);
                int bottom = ResourceUtils.dpToPx(18);

                int liftIndex = position % 2;
                int left = liftIndex == 0 ? edge : space;
                int right = liftIndex == 0 ? space : edge;

                if (position < 2) {
                    outRect.set(left, bottom, right, top);
                } else {
                    outRect.set(left, top, right, top);
                }

            }
        });
        myAdapter = new BeautyAdapter(getContext(), this);
        // The restore button lives in the footer layout, so it can only be looked up from the view
        // that addFooterView returns.
        View footerView = recyclerView.addFooterView(LayoutRes2.item_beauty_footer);
        btBeautyRestore = footerView.findViewById(IdRes2.ll_beauty_restore);
        recyclerView.setAdapter(myAdapter);
        myAdapter.updateData(list);
        btBeautyRestore.setOnClickListener(v -> {
            setBeautyDefault();
        });

    }

    /**
     * Resets every item to its default value.
     */
    public void setBeautyDefault() {

        // A null or empty list skips the reset loop, but the adapter is still refreshed below.
        if (ObjectUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                BeautyEntity beautyEntity = list.get(i);
                String beautyType = beautyEntity.getBeautyType();
                // Only the in-memory entity takes the default value here. applyBeauty receives
                // just the type key, not the value.
                beautyEntity.setBeautyValue(BeautyValues.instance.getDefaultValue(beautyType));//美颜

                if (null != beautyBizHelper) {
                    beautyBizHelper.applyBeauty(beautyType);
                }
            }
        }
        // The same list is passed back so the adapter redraws the entities that were just reset.
        myAdapter.updateDatas(list, false);

    }

    /**
     * This callback from BeautyAdapter has an empty body, so ending a drag triggers no extra work
     * in this panel.
     */
    @Override
    public void onStopTrackingTouch() {
    }

    /**
     * The off tip and the grid are given opposite flags, so turning beauty on hides the tip and
     * shows the grid, and turning it off does the reverse.
     */
    public void setEnableBeauty(boolean enable) {
        ViewVisibleUtils.setVisibleGone(!enable, offTips);
        ViewVisibleUtils.setVisibleGone(enable, pullRefreshLayout);
    }
}
