package com.pelletro.mylibrary.Utils01;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

public class DefaultItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int width;
    private final int height;
    private final int[] excludeViewTypes;

    public DefaultItemDecoration(int color, int width, int height, int... excludeViewTypes) {
        paint.setColor(color);
        this.width = width;
        this.height = height;
        this.excludeViewTypes = excludeViewTypes;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int type = parent.getChildViewHolder(view).getItemViewType();
        return Arrays.stream(excludeViewTypes).noneMatch(excluded -> excluded == type);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasDivider(view, parent)) {
            outRect.set(0, 0, width, height);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layout = parent.getLayoutManager();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (hasDivider(child, parent)) {
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + width, child.getBottom() + height, paint);
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
            }
        }
    }
}
