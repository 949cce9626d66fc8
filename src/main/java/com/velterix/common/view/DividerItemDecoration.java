/*
 * Reserves space after each qualifying child in getItemOffsets and paints the divider into that
 * space in onDraw. Both steps use hasDivider, so the space and the drawing always agree. One
 * Drawable instance is given new bounds and drawn once per visible child. Any orientation other
 * than LinearLayoutManager.VERTICAL is treated as horizontal.
 */
package com.velterix.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a drawable after each item of a linear list: below it for VERTICAL, to its right for
 * HORIZONTAL. With showLastDivider false the last item gets none.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int orientation;
    private final boolean showLastDivider;

    public DividerItemDecoration(Context context, int orientation, @DrawableRes int dividerRes) {
        this(context, orientation, dividerRes, true);
    }

    public DividerItemDecoration(Context context, int orientation, @DrawableRes int dividerRes, boolean showLastDivider) {
        this.divider = ContextCompat.getDrawable(context, dividerRes);
        this.orientation = orientation;
        this.showLastDivider = showLastDivider;
    }

    private boolean hasDivider(View child, RecyclerView parent, RecyclerView.State state) {
        // With 5 items and showLastDivider false, positions 0 to 3 get a divider and position 4
        // does not. A child with no adapter position reports -1, which is below the limit, so it
        // keeps its divider.
        return showLastDivider || parent.getChildAdapterPosition(child) < state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            // A drawable with no intrinsic size reports -1, so at least 1 pixel is reserved.
            // onDraw uses the same max, so the paint fills exactly the gap.
            outRect.set(0, 0, 0, Math.max(1, divider.getIntrinsicHeight()));
        } else {
            outRect.set(0, 0, Math.max(1, divider.getIntrinsicWidth()), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only children currently attached are visited, so items that are not laid out are not
        // drawn.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider starts below the child's bottom margin, where the offset was added,
                // and spans the list's width inside its padding.
                int top = child.getBottom() + lp.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + Math.max(1, divider.getIntrinsicHeight()));
            } else {
                // In horizontal mode the divider starts after the child's right margin and spans
                // the list's height inside its padding.
                int left = child.getRight() + lp.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(), left + Math.max(1, divider.getIntrinsicWidth()),
                        parent.getHeight() - parent.getPaddingBottom());
            }
            // It is drawn in onDraw, which runs before the items are drawn, so an item that
            // overlaps the divider paints over it.
            divider.draw(c);
        }
    }
}
