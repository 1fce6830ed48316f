/*
 * Sets grid item insets for a RecyclerView whose adapter is a BaseSectionQuickAdapter, treating
 * each run of items between header rows as its own grid. getItemOffsets registers a data observer
 * on the first adapter it sees. cateHeaderRecord rebuilds the sections list of start and end
 * positions when the observer is attached and after every data change. For each non-header item,
 * getItemOffsets finds the item's section and converts the dp sizes to pixels once. It then picks
 * left and right insets by column, and top and bottom insets by whether the item sits in the
 * section's first or last row. Headers get no inset, and other layouts or adapters get the default
 * offsets.
 */
package com.evmetec.vtools.decoration;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持分组功能的设置分割线的类；
 * 适用类型：网格形
 */
public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Total of left plus right inset each cell gets, recomputed on every call from the span count
     * so every column gives up the same width; for example spanCount 3, hspacePx 10 and slpacePx
     * 16 give (20 + 32) / 3 = 17.
     */
    public int itemWidth;
    /**
     * Runs of data items between header rows, stored as inclusive data-list indices;
     * cateHeaderRecord rebuilds the list in full and getItemOffsets searches it.
     */
    public List<Section> sections = new ArrayList<>();

    public class Section {
        public int startPos = 0, endPos = 0;

        @Override
        public String toString() {
            return "Section{" + "startPos=" + startPos + ", endPos=" + endPos + '}';
        }
    }

    /**
     * Pixel sizes: hspacePx between columns, vspacePx above every row after a section's first,
     * slpacePx at the two outer edges, and gapPx above a section's first row and below its last.
     */
    public int hspacePx = -1, vspacePx = -1, gapPx, slpacePx;
    public float hspaceDp = 0, vspaceDp = 0, gapDp = 0, slpaceDp = 0;

    /**
     * Takes dp values in the order column gap, row gap, outer edge inset, section gap; they are
     * turned into pixels on the first getItemOffsets call, using the RecyclerView's display.
     */
    public GridSectionAverageGapItemDecoration(float hspaceDp, float vspaceDp, float slpace, float gapDp) {
        this.hspaceDp = hspaceDp;
        this.vspaceDp = vspaceDp;
        this.slpaceDp = slpace;
        this.gapDp = gapDp;
    }

    /* 分类type的header pos记录 */
    public final void cateHeaderRecord() {


        // Reads this.adapter, so it does nothing until getItemOffsets has assigned it. Example:
        // data [H, a, b, H, c] gives sections 1..2 and 4..4, because each header closes the
        // running section at i - 1 and opens a new one at i + 1, and the last open section is
        // added after the loop. Data [a, b, H, c] gives 0..1 and 3..3.
        final BaseSectionQuickAdapter adapter = (BaseSectionQuickAdapter) this.adapter;
        if (null == adapter) return;
        sections.clear();

        Section section = new Section();
        // Only the data list: header and footer views are not part of any section.
        int cnt = adapter.getData().size();
        for (int i = 0; i < cnt; i++) {

            SectionEntity sectionEntity = (SectionEntity) adapter.getItem(i);

            if (null != sectionEntity && sectionEntity.isHeader()) {
                // A header at index 0 has no items before it, so no empty section is added for it.
                if (i != 0) {
                    section.endPos = i - 1;
                    sections.add(section);
                }

                section = new Section();
                section.startPos = i + 1;
            } else {
                section.endPos = i;
            }
        }
        // With an empty data list this still adds a single section 0..0.
        if (!sections.contains(section)) {//避免最后还没走到header
            sections.add(section);
        }
    }

    public BaseSectionQuickAdapter adapter;

    /**
     * Every kind of change rebuilds all sections, because an insertion or removal shifts the
     * indices of every later section.
     */
    public RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override public void onChanged() {
            cateHeaderRecord();
        }

        @Override public void onItemRangeChanged(int positionStart, int itemCount) {
            cateHeaderRecord();
        }

        @Override public void onItemRangeInserted(int positionStart, int itemCount) {
            cateHeaderRecord();
        }

        @Override public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            cateHeaderRecord();
        }

        @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
            cateHeaderRecord();
        }

        @Override public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            cateHeaderRecord();
        }
    };

    @SuppressWarnings("DuplicateBranchesInSwitch")
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Anything other than a GridLayoutManager with a BaseSectionQuickAdapter gets the default
        // offsets.
        if (!(layoutManager instanceof GridLayoutManager) || !(parent.getAdapter() instanceof BaseSectionQuickAdapter)) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        BaseSectionQuickAdapter adapter = (BaseSectionQuickAdapter) parent.getAdapter();
        // On the first call, or after the RecyclerView's adapter is swapped, the observer moves to
        // the new adapter so that changes to the old one stop rebuilding sections. Sections are
        // built right away because the observer only reports later changes.
        if (this.adapter != adapter) {
            if (null != this.adapter) {
                this.adapter.unregisterAdapterDataObserver(dataObserver);
            }
            this.adapter = adapter;

            adapter.registerAdapterDataObserver(dataObserver);
            cateHeaderRecord();
        }

        int spanCount = gridLayoutManager.getSpanCount();                   //每行的item数

        // Subtracting the header view count turns the adapter position into a data-list index, the
        // same indexing used by sections.
        int pos = parent.getChildAdapterPosition(view) - this.adapter.getHeaderLayoutCount();
        SectionEntity sectionEntity = (SectionEntity) adapter.getItemOrNull(pos);
        if (null == sectionEntity) {
            // header
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (sectionEntity.isHeader()) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        Section currentSection = null;
        // Linear scan for the section whose inclusive range holds pos.
        for (Section section : sections) {
            if (pos >= section.startPos && pos <= section.endPos) {
                currentSection = section;
                break;
            }
        }
        // Pixel sizes are computed once, on the first call, from the display metrics; -1 marks
        // them as not yet computed. itemWidth follows the current span count.
        if (hspacePx < 0 || vspacePx < 0) {
            //没有值计算值
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Display display = parent.getDisplay();
            display.getMetrics(displayMetrics);
            hspacePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, hspaceDp, displayMetrics);
            vspacePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, vspaceDp, displayMetrics);
            slpacePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, slpaceDp, displayMetrics);
            gapPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gapDp, displayMetrics);
        }
        itemWidth = (hspacePx * (spanCount - 1) + 2 * slpacePx) / spanCount;
        outRect.top = vspacePx;
        outRect.bottom = 0;

        // ipos is 1-based within the section: the section's first item gives 1.
        int ipos = pos + 1 - currentSection.startPos;      //每组第item的位置

        // Column from ipos modulo spanCount: 1 is the left column, 0 the right column, anything
        // else a middle column; with spanCount 3, ipos 4, 5 and 6 give 1, 2 and 0.
        int glipos = ipos % spanCount;
        int c = glipos;
        switch (c) {
            // With itemWidth 17 and slpacePx 16, the left column gets left 16 and right 1, the
            // right column gets 1 and 16, and the middle column of three gets 9 and 8.
            case 1: {
                //第一个
                outRect.left = slpacePx;
                outRect.right = itemWidth - slpacePx;
                break;
            }
            case 0: {
                // 最后一个
                outRect.left = itemWidth - slpacePx;
                outRect.right = slpacePx;
                break;
            }
            default: {
                // Middle cells split the gap so neighbouring right and left insets add up to
                // hspacePx while each cell keeps itemWidth of total inset: column k (0-based)
                // starts k * (hspacePx - itemWidth) after the first one's slpacePx.
                outRect.left = slpacePx + (glipos - 1) * (hspacePx - itemWidth);
                outRect.right = itemWidth - (outRect.left);
                break;
            }
        }

        //首行设置上边距；  (设置上边距)
        if (ipos - spanCount <= 0) {  //前spanCount个
            // ipos <= spanCount marks the section's first row, whose top uses gapPx instead of
            // vspacePx.
            outRect.top = gapPx;
        }

        //设置最后一行的底边距； 需要特殊计算
        boolean isLast = false;
        int groupCnt = currentSection.endPos - currentSection.startPos + 1;
        // The last row holds groupCnt % spanCount items, or a full spanCount when that is 0. For
        // example, 7 items in 3 columns leave only item 7 in the last row, while 6 items put items
        // 4 to 6 there.
        c = groupCnt % spanCount;
        c = c != 0 ? c : spanCount;
        if (ipos > groupCnt - c) {
            isLast = true;
        }
        if (isLast) {
            // Only the last row gets a bottom inset; between rows the vertical spacing comes from
            // the next row's top.
            outRect.bottom = gapPx;
        }
    }
}
