/*
 * A RecyclerView meant to host a CoverFlowLayoutManger. It forwards spacing and selection setup to
 * that manager, and it reorders child drawing so the centred item is drawn last and overlaps its
 * neighbours. The forwarding methods cast the layout manager, so one must be set first.
 */
package com.example.tmapp.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 画廊控件，配合 CoverFlowLayoutManger 使用；居中项最后绘制，盖在两侧项上面
 */
public class RecyclerCoverFlow extends RecyclerView {
    public RecyclerCoverFlow(Context context) {
        this(context, null);
    }

    public RecyclerCoverFlow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerCoverFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setChildrenDrawingOrderEnabled(true);
    }

    private CoverFlowLayoutManger getCoverFlowLayout() {
        return (CoverFlowLayoutManger) getLayoutManager();
    }

    public void setIntervalRatio(float intervalRatio) {
        getCoverFlowLayout().setIntervalRatio(intervalRatio);
    }

    public void setOnItemSelectedListener(CoverFlowLayoutManger.OnSelected l) {
        getCoverFlowLayout().setOnSelectedListener(l);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        int center = -1;
        // Finds which child holds the adapter position the layout manager reports as centred.
        int position = getCoverFlowLayout().getCenterPosition();
        for (int j = 0; j < childCount; j++) {
            if (getChildAdapterPosition(getChildAt(j)) == position) {
                center = j;
            }
        }
        // Children before the centre draw in order, and the order is unchanged if no child is
        // centred. For example, with 5 children and the centre at 2, draw steps 0 to 4 draw
        // children 0, 1, 4, 3, 2.
        if (center < 0 || i < center) {
            return i;
        }
        //中心右侧的项从远到近绘制，中心项最后
        return i == childCount - 1 ? center : childCount - 1 - (i - center);
    }
}
