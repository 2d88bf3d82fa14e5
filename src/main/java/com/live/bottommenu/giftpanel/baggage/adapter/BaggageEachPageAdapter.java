/*
 * Renders one page of backpack items as a grid, choosing a layout per item from its goods kind and
 * keeping at most one selected position for the page alongside its page index. Clicks go through a
 * single listener that reads the position tag set at bind time and asks the pager's item listener
 * to approve the selection; only an approved click moves the highlight. The pager side pushes data
 * and selection in through resetPageData and updateSelectedPosition and can refresh the selected
 * item's expiry, and each bind sets the experience label, image, name and selected state of the
 * row.
 */
package com.live.bottommenu.giftpanel.baggage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.common.utils.ObjectUtils;
import base.image.widget.MicoImageView;
import base.syncbox.model.live.barrage.BarrageType;
import base.syncbox.model.live.goods.GoodsExpiryInfo;
import base.syncbox.model.live.goods.GoodsId;
import base.syncbox.model.live.goods.GoodsItem;

import com.live.R;
import com.zalmerio.android.util.FollowerCountFormatter;
import com.lanvalix.md.noble.core.NobleDataCenter;
import com.lanvalix.model.vo.goods.BackPackBarrageConfig;

import java.util.ArrayList;
import java.util.List;

import lib.image.loader.ImageLoader2;
import lib.image.loader.ImageLoader3;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public class BaggageEachPageAdapter extends RecyclerView.Adapter<BaggageEachPageAdapter.ItemViewHolder> {
    private LayoutInflater mInflater;
    private BaggagePagerAdapter.OnBaggageItemClickListener onBaggageItemClickListener;
    private List<GoodsItem> dataList = new ArrayList<>();
    /**
     * A selectedPosition of -1 means this page holds no selection.
     */
    private int pageIndex = -1;
    private int selectedPosition = -1;

    /**
     * View types returned by getItemViewType; 0 is the default layout.
     */
    private static final int TYPE_AVATAR_DECORATION = 1;
    private static final int TYPE_STAR_ID = 2;

    public BaggageEachPageAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Drops the selection and rebinds the row that was highlighted so it loses its selected state.
     */
    public void clearSelectInfo() {
        int oldPosition = selectedPosition;
        selectedPosition = -1;
        notifyItemChanged(oldPosition);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Kind 8 maps to the avatar decoration layout and kind 10 to the star id layout; a null goods
     * id or any other kind uses type 0.
     */
    @Override
    public int getItemViewType(int position) {
        GoodsId goodsId = dataList.get(position).getGoodsId();
        if (ObjectUtils.allNotNull(goodsId) && goodsId.kind == 8) {
            return TYPE_AVATAR_DECORATION;
        } else if (ObjectUtils.allNotNull(goodsId) && goodsId.kind == 10) {
            return TYPE_STAR_ID;

        } else return 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        int layoutId = R.layout.item_live_gift_baggage;
        if (viewType == TYPE_AVATAR_DECORATION) {
            layoutId = R.layout.item_live_baggage_avtar_decoration;
        } else if (viewType == TYPE_STAR_ID) {
            layoutId = R.layout.item_live_starid_baggage;
        }
        View view = mInflater.inflate(layoutId, parent, false);

        // Every row shares the onclickListener field; field initializers run before the
        // constructor body, so it is set before any view is created.
        view.setOnClickListener(onclickListener);

        return new ItemViewHolder(view);
    }

    /**
     * Returns null for -1 or for a position the current list no longer holds, e.g. position 5
     * after a reset to 3 items.
     */
    public GoodsItem getSelectedItem() {
        if (selectedPosition < 0 || selectedPosition >= dataList.size()) {
            return null;
        }
        return dataList.get(selectedPosition);
    }

    /**
     * Items are copied into this adapter's own list, so later adds or removes on the caller's list
     * do not affect this page; the selected position is stored as given and only used through
     * range or equality checks.
     */
    public void resetPageData(List<GoodsItem> dataList, BaggagePagerAdapter.OnBaggageItemClickListener onBaggageItemClickListener, int pageIndex, int selectedPosition) {
        this.onBaggageItemClickListener = onBaggageItemClickListener;
        this.pageIndex = pageIndex;
        this.selectedPosition = selectedPosition;

        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * A null expiry is ignored; otherwise it is written into the selected item when there is one,
     * and that row is rebound to show it.
     */
    public void updateSelectedItemBy(GoodsExpiryInfo newestExpiryInfo) {
        if (ObjectUtils.isNull(newestExpiryInfo)) {
            return;
        }

        GoodsItem selectedItem = getSelectedItem();
        if (ObjectUtils.allNotNull(selectedItem)) {
            selectedItem.setExpiryInfo(newestExpiryInfo);
        }
        notifyItemChanged(selectedPosition);
    }

    /**
     * Refreshes the previous row only when one was set and it differs from the new one, then
     * always refreshes the new row, which also covers re-selecting the same position.
     */
    public void updateSelectedPosition(int pageIndex, int positionInEach) {
        int oldPosition = this.selectedPosition;
        this.pageIndex = pageIndex;
        this.selectedPosition = positionInEach;

        if (oldPosition != -1 && oldPosition != positionInEach) {
            notifyItemChanged(oldPosition);
        }
        notifyItemChanged(selectedPosition);
    }

    /**
     * Chooses image and label per goods kind: noble image and title by code for kind 1, the
     * privilege helper for kinds 7 and 8, the backpack gift config image for kind 4, the item
     * image for kinds 2 and 12, a barrage drawable by barrage type for kind 5, a fixed heart for
     * kind 6 and only the name for kind 10. Count labels read "x 3" for a count of 3, and "x3" for
     * kind 5. A null item, a null goods id or another kind sets nothing.
     */
    private void setImageAndName(ItemViewHolder holder, GoodsItem item) {
        if (ObjectUtils.allNotNull(item)) {
            GoodsId goodsId = item.getGoodsId();
            if (ObjectUtils.allNotNull(goodsId)) {
                switch (goodsId.kind) {

                    case 1: {
                        ImageLoader2.setImageRes(holder.mItemIcon, NobleDataCenter.getNobleImage(goodsId.code));
                        TextViewUtils.setText(holder.mItemName, NobleDataCenter.getNobleTitle(goodsId.code));
                    }
                    break;

                    case 7:
                        setBaggagePrivilegeViews(false, holder, item);
                        break;

                    case 8:
                        setBaggagePrivilegeViews(true, holder, item);
                        break;


                    case 4: {
                        // Without a backpack gift config nothing is set for this row.
                        if (ObjectUtils.allNotNull(item.getBackPackGiftConfig())) {
                            ImageLoader3.load(item.getBackPackGiftConfig().image, holder.mItemIcon);
                            TextViewUtils.setText(holder.mItemName, "x " + item.getCount());
                        }
                    }
                    break;

                    case 2: {
                        ImageLoader3.load(item.getImageUrl(), holder.mItemIcon);
                        TextViewUtils.setText(holder.mItemName, item.getName());

                    }
                    break;

                    case 12: {
                        ImageLoader3.load(item.getImageUrl(), holder.mItemIcon);
                        TextViewUtils.setText(holder.mItemName, "x " + item.getCount());
                    }
                    break;

                    case 5: {

                        if (ObjectUtils.allNotNull(item.getBarrageConfig())) {
                            BackPackBarrageConfig config = item.getBarrageConfig();
                            // Barrage types other than normal and colorful set no icon but still
                            // get the count label.
                            if (config.getType() == BarrageType.kNormal.code) {
                                ImageLoader2.setImageRes(holder.mItemIcon, R.drawable.ic_normal_barrage);
                            } else if (config.getType() == BarrageType.kColorful.code) {
                                ImageLoader2.setImageRes(holder.mItemIcon, R.drawable.ic_color_barrage);
                            }
                            TextViewUtils.setText(holder.mItemName, "x" + item.getCount());
                        }
                    }
                    break;

                    case 6: {
                        ImageLoader2.setImageRes(holder.mItemIcon, R.drawable.live_baggage_heart);
                        TextViewUtils.setText(holder.mItemName, "x " + item.getCount());
                    }
                    break;

                    case 10: {
                        TextViewUtils.setText(holder.mItemName, item.getName());
                    }
                    break;

                }
            }
        }
    }

    /**
     * The image name is the url text after the last slash, e.g. "a/b/frame.png" gives "frame.png";
     * a url that is empty or has no slash leaves it empty.
     */
    private void setBaggagePrivilegeViews(boolean isGlobalFrame, ItemViewHolder holder, GoodsItem item) {

        TextViewUtils.setText(holder.mItemName, item.getName());
        String url = item.getImageUrl();
        String imageName = "";
        if (ObjectUtils.isNotEmpty(url)) {
            final int pos = url.lastIndexOf("/");
            if (pos >= 0) {
                imageName = url.substring(pos + 1);
            }
        }

        // Global frames hide the main icon as invisible, so it still holds its space, and draw
        // into the decoration view, which is only loaded when the inflated layout has one.
        if (isGlobalFrame) {
            ViewVisibleUtils.setVisibleInvisible(holder.mItemIcon, false);
            if (ObjectUtils.isNotNull(holder.avatarDecorationIV)) {
                //全局头像
                ImageLoader3.load(imageName, holder.avatarDecorationIV);
            }
        } else {
            ViewVisibleUtils.setVisibleInvisible(holder.mItemIcon, true);
            ImageLoader3.load(imageName, holder.mItemIcon);
        }
    }

    /**
     * Only a selected item of kind 4 or 5 whose config is present shows the formatted experience
     * value and returns early; every other case falls through to hiding the label as gone, which
     * also clears a label left on a recycled holder.
     */
    private void setExperienceText(ItemViewHolder holder, GoodsItem item, boolean isSelected) {
        if (isSelected && ObjectUtils.allNotNull(item)) {
            GoodsId goodsId = item.getGoodsId();
            if (ObjectUtils.allNotNull(goodsId)) {
                switch (goodsId.kind) {
                    case 4:
                    {
                        if (ObjectUtils.allNotNull(item.getBackPackGiftConfig())) {
                            String expString = FollowerCountFormatter.format(item.getBackPackGiftConfig().exp);
                            TextViewUtils.setText(holder.mItemExp, expString);
                            ViewVisibleUtils.setVisibleGone(holder.mItemExp, true);
                            return;
                        }
                        break;
                    }

                    case 5: {
                        if (ObjectUtils.allNotNull(item.getBarrageConfig())) {
                            String expString = FollowerCountFormatter.format(item.getBarrageConfig().getExp());
                            TextViewUtils.setText(holder.mItemExp, expString);
                            ViewVisibleUtils.setVisibleGone(holder.mItemExp, true);
                            return;
                        }
                        break;
                    }
                }
            }
        }
        ViewVisibleUtils.setVisibleGone(holder.mItemExp, false);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The tag carries the position to onclickListener, which casts it back to Integer.
        holder.itemView.setTag(position);

        boolean isSelected = position == selectedPosition && selectedPosition != -1;
        GoodsItem item = dataList.get(position);
        setExperienceText(holder, item, isSelected);
        setImageAndName(holder, item);
        ViewUtil.setSelected(holder.itemView, isSelected);
    }

    /**
     * Clicking the already-selected row does nothing. For a new row the item listener decides;
     * with no listener the result stays false and the selection never moves. When approved, the
     * old row (if any) and the new one are rebound.
     */
    private View.OnClickListener onclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();

            int oldPosition = selectedPosition;
            if (oldPosition != position) {
                GoodsItem newSelectedItem = dataList.get(position);
                boolean result = false;
                if (ObjectUtils.allNotNull(onBaggageItemClickListener)) {
                    result = onBaggageItemClickListener.onBaggageItemSelected(pageIndex, position, newSelectedItem);
                }

                if (result) {
                    selectedPosition = position;
                    if (oldPosition != -1) {
                        notifyItemChanged(oldPosition);
                    }
                    notifyItemChanged(position);
                }
            }
        }
    };

    /**
     * findViewById returns null for ids the inflated layout lacks, so some fields can be null
     * depending on the view type; avatarDecorationIV is null-checked before use.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        MicoImageView mItemIcon;
        MicoImageView avatarDecorationIV;
        TextView mItemName;
        TextView mItemExp;


        ItemViewHolder(View itemView) {
            super(itemView);

            mItemIcon = itemView.findViewById(R.id.iv_item_icon);
            mItemName = itemView.findViewById(R.id.tv_item_name);
            mItemExp = itemView.findViewById(R.id.tv_gift_exp);

            avatarDecorationIV = itemView.findViewById(R.id.id_avatar_decoration_iv);
        }
    }
}
