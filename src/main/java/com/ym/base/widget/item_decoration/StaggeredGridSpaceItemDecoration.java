/*
 * Converts the builder's dp values to pixels once, when the decoration is built. For each child it
 * reads the span index and full-span flag from StaggeredGridLayoutManager's layout params and sets
 * the left, top and right offsets; the bottom offset is always 0. A child without those params is
 * treated as column 0 and not full-span.
 */
package com.ym.base.widget.item_decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ym.base.tools.DensityUtil;

/**
 * Spacing for a staggered grid of `column` columns (all sizes in dp): `bounds` at the outer left
 * and right edges, `space` between columns, `top` above every item. Columns stay equally wide.
 */
public class StaggeredGridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int column;
    private final int bounds;
    private final int space;
    private final int top;

    private StaggeredGridSpaceItemDecoration(Builder builder) {
        // Clamped to at least 1 so the per-item division never divides by zero; a 0 or negative
        // builder value acts as a single column.
        column = Math.max(1, builder.column);
        bounds = DensityUtil.dp2Px(builder.bounds);
        space = DensityUtil.dp2Px(builder.space);
        top = DensityUtil.dp2Px(builder.top);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int index = 0;
        boolean fullSpan = false;
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // A negative span index is treated as column 0.
            index = Math.max(0, lp.getSpanIndex());
            fullSpan = lp.isFullSpan();
        }
        if (fullSpan) {
            outRect.set(bounds, top, bounds, 0);
            return;
        }
        // Each column gives up the same width: (2 * bounds + (column - 1) * space) / column.
        int perItem = (2 * bounds + (column - 1) * space) / column;
        // Each item's left and right offsets sum to perItem, and neighbouring columns' right and
        // left offsets sum to space. With 2 columns, bounds 10 px and space 8 px, perItem is 14:
        // column 0 gets left 10 and right 4, and column 1 gets left 10 + (8 - 14) = 4 and right
        // 10, leaving 4 + 4 = 8 between them.
        int left = bounds + index * (space - perItem);
        outRect.set(left, top, perItem - left, 0);
    }

    public static class Builder {
        private int column = 2;
        private int bounds;
        private int space;
        private int top;

        public Builder column(int column) {
            this.column = column;
            return this;
        }

        public Builder bounds(int dp) {
            this.bounds = dp;
            return this;
        }

        public Builder space(int dp) {
            this.space = dp;
            return this;
        }

        public Builder top(int dp) {
            this.top = dp;
            return this;
        }

        public StaggeredGridSpaceItemDecoration build() {
            return new StaggeredGridSpaceItemDecoration(this);
        }
    }
}
