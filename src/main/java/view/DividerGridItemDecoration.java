/*
 * Spaces the items of a grid RecyclerView with fixed pixel offsets. Every item gets 10 px below
 * it. Every item except those in the last column also gets 10 px on its right. Column position is
 * derived from the item's adapter position and the GridLayoutManager span count.
 */
package view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerGridItemDecoration extends RecyclerView.ItemDecoration{
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    public DividerGridItemDecoration(Context context){
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        a.recycle();
    }

    private int getSpanCount2(RecyclerView parent){
        // -1 marks a layout manager that is not a grid; isLastColumn rejects that case before
        // using the count.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if(layoutManager instanceof GridLayoutManager){
            spanCount = ((GridLayoutManager)layoutManager).getSpanCount();
        }
        return spanCount;
    }
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        super.getItemOffsets(outRect, itemPosition, parent);
        int spanCount = getSpanCount2(parent);
        // With 3 spans, positions 2, 5 and 8 get only a bottom gap, while the rest get a right and
        // bottom gap.
        if (isLastColumn(parent, itemPosition, spanCount)) {//最右边
            outRect.set(0, 0, 0, 10);
        } else {
            outRect.set(0, 0, 10, 10);//item偏移量

        }
    }

    /**
     *
     * @param parent RecyclerView
     * @param pos      Item的位置
     */
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Assumes each item spans exactly one column; with wider items the computed column
            // drifts from the real one.
            if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边
                return true;
            }
        }
        return false;
    }

}
