/*
 * Lays out a horizontal RecyclerView as a cover flow driven by one scroll offset. Item i sits at i
 * × interval pixels along a virtual track, and the item whose track position is nearest the offset
 * is centred. fill() rebuilds the visible children from scratch on each layout and scroll, and
 * scales, fades or greys each one by its distance from the centre. When scrolling stops, it
 * smooth-scrolls to the nearest item and, once aligned, reports that item through OnSelected.
 * Snapping needs the RecyclerView that onAttachedToWindow stores.
 */
package com.example.tmapp.view;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * 画廊式横向布局：选中项居中，两侧项按间隔比例重叠排列，停止滑动后自动对齐到最近一项
 */
public class CoverFlowLayoutManger extends RecyclerView.LayoutManager {
    private boolean isFlat;//true: 两侧不缩小
    private boolean isGreyItem;//两侧变灰
    private boolean isAlphaItem;//两侧半透明
    private float intervalRatio;//相邻两项间距 = 项宽 * intervalRatio
    /**
     * Position along the track in pixels, from 0 to offsetOf(last item). Item i is centred when
     * offset equals offsetOf(i).
     */
    private int offset;//总滑动距离
    private int itemWidth;
    /**
     * Stays -1 until the first layout selects the centred item. After that, it is only updated
     * when a scroll settles.
     */
    private int selected = -1;
    private RecyclerView recyclerView;
    private OnSelected onSelected;

    public CoverFlowLayoutManger(boolean isFlat, boolean isGreyItem, boolean isAlphaItem, float intervalRatio) {
        this.isFlat = isFlat;
        this.isGreyItem = isGreyItem;
        this.isAlphaItem = isAlphaItem;
        this.intervalRatio = intervalRatio;
    }

    public void setIntervalRatio(float intervalRatio) {
        this.intervalRatio = intervalRatio;
        requestLayout();
    }

    public void setOnSelectedListener(OnSelected onSelected) {
        this.onSelected = onSelected;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        // Only the first item is measured here, so all items are spaced by that one width.
        detachAndScrapAttachedViews(recycler);
        View first = recycler.getViewForPosition(0);
        addView(first);
        measureChildWithMargins(first, 0, 0);
        itemWidth = getDecoratedMeasuredWidth(first);
        // Clamps the offset in case the item count shrank or the width changed, so the centre
        // stays inside the list.
        offset = Math.min(offset, offsetOf(getItemCount() - 1));
        fill(recycler);
        if (selected < 0) {
            select();
        }
    }

    private float interval() {
        // At least one pixel, so the divisions by the interval never divide by zero. For example,
        // a width of 300 and a ratio of 0.5 give 150.
        return Math.max(1f, itemWidth * intervalRatio);
    }

    private int offsetOf(int position) {
        // For example, an interval of 150 gives position 3 an offset of 450.
        return Math.round(position * interval());
    }

    /**
     * 当前居中的位置
     */
    public int getCenterPosition() {
        // Rounds to the nearest item and clamps to valid positions. For example, offset 500 and
        // interval 150 give round(3.33), which is 3.
        return Math.max(0, Math.min(getItemCount() - 1, Math.round(offset / interval())));
    }

    private void fill(RecyclerView.Recycler recycler) {
        // Every child is scrapped and added again on each pass, so the child order follows adapter
        // order from from to to.
        detachAndScrapAttachedViews(recycler);
        float iv = interval();
        float cx = getWidth() / 2f;
        // Picks the items whose track position lies within half the view width of the offset, plus
        // one more on each side. For example, with cx 540, offset 450 and interval 150, from is
        // max(0, floor(-0.6) - 1) = 0 and to is ceil(6.6) + 1 = 8, capped at the last item.
        int from = Math.max(0, (int) Math.floor((offset - cx) / iv) - 1);
        int to = Math.min(getItemCount() - 1, (int) Math.ceil((offset + cx) / iv) + 1);
        for (int i = from; i <= to; i++) {
            View v = recycler.getViewForPosition(i);
            addView(v);
            measureChildWithMargins(v, 0, 0);
            int w = getDecoratedMeasuredWidth(v);
            int h = getDecoratedMeasuredHeight(v);
            // Centres the item, then shifts it by its track distance from the offset; the centred
            // item gets no shift.
            int left = Math.round(cx - w / 2f + i * iv - offset);
            int top = (getHeight() - h) / 2;
            layoutDecoratedWithMargins(v, left, top, left + w, top + h);
            // For example, half an interval from the centre gives frac 0.5, a scale of 0.9 and an
            // alpha of 0.75.
            float frac = Math.min(1f, Math.abs(i * iv - offset) / iv);//离中心的距离(0~1)
            float scale = isFlat ? 1f : 1f - 0.2f * frac;
            v.setScaleX(scale);
            v.setScaleY(scale);
            v.setAlpha(isAlphaItem ? 1f - 0.5f * frac : 1f);
            if (isGreyItem) {
                ColorMatrix cm = new ColorMatrix();
                // A saturation of 1 - frac keeps the centred item in full colour, and items one
                // interval or more away are fully grey.
                cm.setSaturation(1f - frac);
                Paint paint = new Paint();
                paint.setColorFilter(new ColorMatrixColorFilter(cm));
                v.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            }
        }
        // Scraps that were not added again, meaning items now out of range, go back to the
        // recycler. The list is copied because recycling changes it.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            return 0;
        }
        // Clamps to the two ends of the track and returns only the distance actually moved, so
        // RecyclerView can tell it has reached an end.
        int target = Math.max(0, Math.min(offsetOf(getItemCount() - 1), offset + dx));
        int consumed = target - offset;
        offset = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        // Jumps without animation; onLayoutChildren clamps the offset.
        offset = offsetOf(position);
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Scrolls by the pixel gap; the snap in onScrollStateChanged then selects the item.
        recyclerView.smoothScrollBy(offsetOf(position) - offset, 0);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || getItemCount() == 0) {
            return;
        }
        // A gap starts a smooth scroll, and that scroll's own idle event then arrives with dx 0
        // and selects. With no attached view, it selects without aligning.
        int dx = offsetOf(getCenterPosition()) - offset;
        if (dx != 0 && recyclerView != null) {
            recyclerView.smoothScrollBy(dx, 0);//对齐到最近一项
        } else {
            select();
        }
    }

    private void select() {
        selected = getCenterPosition();
        if (onSelected != null) {
            onSelected.onItemSelected(selected, isAlphaItem);
        }
    }

    public interface OnSelected {
        /**
         * @param position      选中位置
         * @param isTransparent 两侧项是否半透明
         */
        void onItemSelected(int position, boolean isTransparent);
    }
}
