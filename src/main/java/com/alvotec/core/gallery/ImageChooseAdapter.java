/*
 * RecyclerView adapter for choosing images, built on BaseRecyclerAdapter, with a nested item
 * decoration that spaces grid cells. The decoration works on its own: from each child's adapter
 * position and the column count it sets the top, side and bottom offsets.
 */
package com.alvotec.core.gallery;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvotec.core.easy.BaseRecyclerAdapter;

/**
 * 图片选择Adapter
 *
 */

public class ImageChooseAdapter extends BaseRecyclerAdapter {

    private SpacesItemDecoration mSpacesItemDecoration;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int mLeftMargin;
        private int mRightMargin;
        private int mHorizontalDivider;
        private int mVerticalDivider;
        private int mColumnNum; //列数

        SpacesItemDecoration(int columnNum, int leftMargin, int rightMargin, int horizontalDivider, int
                verticalDivider) {
            mColumnNum = columnNum;
            mLeftMargin = leftMargin;
            mRightMargin = rightMargin;
            mHorizontalDivider = horizontalDivider;
            mVerticalDivider = verticalDivider;
        }

        /**
         * Only the first row gets a top gap. A single column gets both side margins, while in a
         * grid every cell outside the first column gets a left margin. Example with 3 columns:
         * position 4 gets top 0 and left mLeftMargin, and position 3 gets no left margin because 3
         * % 3 is 0. A column count of 0 throws ArithmeticException at the modulo.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position < mColumnNum) {
                outRect.top = mHorizontalDivider;
            } else {
                outRect.top = 0;
            }

            if (mColumnNum == 1) {
                outRect.left = mLeftMargin;
                outRect.right = mRightMargin;
            } else if (position % mColumnNum != 0) {
                outRect.left = mLeftMargin;
            }

            // Every item gets mVerticalDivider below it, whatever its row.
            outRect.bottom = mVerticalDivider;
        }
    }
}
