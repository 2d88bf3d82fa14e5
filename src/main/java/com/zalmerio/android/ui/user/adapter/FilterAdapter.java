/*
 * Adapter for a row of filter previews. setData stores a source bitmap and parallel lists of
 * filters and names, and each bound row shows that bitmap rendered through its filter, with the
 * name below. One row is marked as selected at a time by tinting its name with the primary color
 * and showing its pressed overlay. A click first asks an OnFilterSelectListener and moves the mark
 * only if the listener returns true. Rows that fit in the first screen width slide in, staggered
 * by position, while later rows simply appear, and release drops the data and recycles the bitmap.
 */
package com.zalmerio.android.ui.user.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.ScreenUtils;
import com.zalmerio.android.ui.user.util.GPUImageFilterTools;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

  /**
   * Filters and names are read at the same index, so the two lists must line up; the item count
   * comes from filters alone.
   */
  private GPUImageFilterTools.FilterList filterData;

  private Bitmap sourceBitmap;

  /**
   * Highest position that has already animated, where -1 means none yet; once it is pushed past
   * the item count, no later bind animates.
   */
  private int lastAnimatedPosition = -1;
  private int itemWidth;
  /**
   * How many items fit across the screen, using integer division; for example, 1080 px / 200 px
   * gives 5.
   */
  private int columnCount;

  /**
   * Views of the currently selected row, remembered so a click can reset them without looking up
   * the old holder.
   */
  private TextView selectedNameTv;
  private ImageView selectedPressedIv;

  /**
   * Starts at 0, so the first filter is shown as selected before any click.
   */
  private int selectedPosition = 0;

  public void setFilterListener(OnFilterSelectListener listener) {
    this.filterListener = listener;
  }

  private OnFilterSelectListener filterListener;

  public void setData(Context context, Bitmap bitmap, GPUImageFilterTools.FilterList data) {
    this.sourceBitmap = bitmap;
    this.filterData = data;
    // itemWidth has to be set first, because the next line divides by it.
    itemWidth = context.getResources().getDimensionPixelSize(R.dimen.filter_item_image_size);
    columnCount = ScreenUtils.getScreenWidth(context) / itemWidth;
    // Reports every row as inserted at the front, which makes RecyclerView bind them and run the
    // entry animations.
    notifyItemRangeInserted(0, filterData.filters.size());
  }

  /**
   * Dropping filterData makes getItemCount return 0, and notifyDataSetChanged then empties the
   * list. The recycled bitmap is still referenced, so setData must supply a new bitmap before rows
   * are bound again.
   */
  public void release() {
    if (filterData != null) {
      filterData = null;
    }
    if (sourceBitmap != null) {
      sourceBitmap.recycle();
    }
    notifyDataSetChanged();
  }

  @Override public void onBindViewHolder(FilterViewHolder holder, int position) {
    bindFilterViewHolder(holder, position);
  }

  public GPUImageFilter getFilter(int position) {
    // Returns null both when no data is set and when the position is past the end of the list.
    if (filterData != null && filterData.filters.size() > position) {
      return filterData.filters.get(position);
    }
    return null;
  }

  public String getFilterName(int position) {
    if (filterData != null && filterData.names.size() > position) {
      return filterData.names.get(position);
    }
    return null;
  }

  @Override public int getItemCount() {
    return filterData != null ? filterData.filters.size() : 0;
  }

  @Override public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createFilterViewHolder(parent, viewType);
  }

  public FilterViewHolder createFilterViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crop_filter, parent, false);
    return new FilterViewHolder(itemView);
  }

  public void bindFilterViewHolder(FilterViewHolder viewHolder, int position) {
    animateItemIn(viewHolder.itemView, position);
    // Each bind renders a fresh preview through GPUImageFilterTools.applyFilter, and this adapter
    // keeps no cache of rendered previews.
    GPUImageFilter filter = filterData.filters.get(position);
    String name = filterData.names.get(position);
    viewHolder.mFilterIv.setImageBitmap(GPUImageFilterTools.applyFilter(sourceBitmap, filter));
    // Both branches set the color and the overlay because holders are reused: a recycled row that
    // once showed the selection must be reset to white with its overlay hidden.
    if (selectedPosition == position) {
      // Binding the selected position points the remembered views at this holder, so a later click
      // clears the right row.
      selectedNameTv = viewHolder.filterNameTv;
      selectedPressedIv = viewHolder.itemPressedIv;
      viewHolder.filterNameTv.setTextColor(viewHolder.itemView.getResources().getColor(R.color.primary));
      viewHolder.itemPressedIv.setVisibility(View.VISIBLE);
    } else {
      viewHolder.filterNameTv.setTextColor(viewHolder.itemView.getResources().getColor(android.R.color.white));
      viewHolder.itemPressedIv.setVisibility(View.INVISIBLE);
    }
    viewHolder.filterNameTv.setText(name);
  }

  private void animateItemIn(final View viewToAnimate, int position) {
    // Example with columnCount 5: positions 0 to 4 animate with start delays of 0, 100 and so on
    // up to 400 ms. At position 4 lastAnimatedPosition jumps past the item count, so no later
    // position animates.
    if (position > lastAnimatedPosition) {
      lastAnimatedPosition = position;
      // once the last visible column has animated, later items are not animated
      if (position == columnCount - 1) {
        lastAnimatedPosition = getItemCount() + 1;
      }
      // Slides the row in from one item width to the right, to its resting place, over 300 ms at
      // constant speed.
      ObjectAnimator animator = ObjectAnimator.ofFloat(viewToAnimate, "translationX", itemWidth, 0);
      animator.setDuration(300);
      animator.setInterpolator(new LinearInterpolator());
      animator.setStartDelay(position * 100);
      animator.addListener(new AnimatorListenerAdapter() {
        @Override public void onAnimationStart(Animator
            animation) {
          super.onAnimationStart(animation);
          // The row is shown when its delayed animation begins, so a staggered row is not seen at
          // rest before it slides in.
          viewToAnimate.setVisibility(View.VISIBLE);
        }
      });
      animator.start();
    } else {
      viewToAnimate.setVisibility(View.VISIBLE);
    }
  }

  class FilterViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.view_filter_item) ImageView mFilterIv;
    @BindView(R.id.view_gpu_item_pressed) ImageView itemPressedIv;
    @BindView(R.id.tv_filter_name) TextView filterNameTv;

    public FilterViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          NBSEventTraceEngine.onClickEventEnter(v, this);
          int position = getAdapterPosition();
          // Tapping the row that is already selected does nothing; every return path calls
          // onClickEventExit to pair with onClickEventEnter.
          if (selectedPosition == position) {
            NBSEventTraceEngine.onClickEventExit();
            return;
          }
          boolean apply = false;
          if (filterListener != null) {
            // The listener can veto the change: with no listener set, or if it returns false, the
            // selection stays where it is.
            apply = filterListener.onFilterSelect(position, getFilter(position), getFilterName(position));
          }
          if (!apply) {
            NBSEventTraceEngine.onClickEventExit();
            return;
          }
          selectedPosition = position;
          // The old row is reset before this one is marked; the null check covers a click before
          // any selected row has been bound.
          if (selectedNameTv != null && selectedPressedIv != null) {
            selectedNameTv.setTextColor(v.getResources().getColor(android.R.color.white));
            selectedPressedIv.setVisibility(View.INVISIBLE);
          }
          selectedNameTv = filterNameTv;
          selectedPressedIv = itemPressedIv;
          filterNameTv.setTextColor(v.getResources().getColor(R.color.primary));
          selectedPressedIv.setVisibility(View.VISIBLE);
          NBSEventTraceEngine.onClickEventExit();
        }
      });
    }

  }

  /**
   * Called before the selection changes; returning true accepts the filter and moves the
   * highlight, and false keeps the current one. index is the adapter position that was clicked.
   */
  public interface OnFilterSelectListener {
    boolean onFilterSelect(int index, GPUImageFilter filter, String name);
  }
}
