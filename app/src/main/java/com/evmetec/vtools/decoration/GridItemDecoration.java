/*
 * Declares a RecyclerView item decoration whose offset and draw-over callbacks have empty bodies,
 * so it leaves the offset rectangle untouched and draws nothing.
 */
package com.evmetec.vtools.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }
}
