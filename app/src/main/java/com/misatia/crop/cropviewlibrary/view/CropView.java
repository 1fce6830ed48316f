/*
 * Keeps a crop box in view coordinates inside a centred area. The box is fitted again when layout
 * changes that area and when the crop mode changes. A press picks a corner or the box body, and
 * each move then shifts the box or drags that corner, both clamped to the area. onDraw shades the
 * area outside the box and outlines it. getCropData gives the box as offsets from the area's
 * corner, and getImageCropData gives it in bitmap pixels. Before the first layout the area is
 * empty, so the setters only store their values.
 */
package com.misatia.crop.cropviewlibrary.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.crop.anim.CropRectAnimatorListener;
import app.crop.anim.CropRectUpdateListener;
import app.crop.util.CropData;
import app.crop.util.DensityUtil;

/**
 * A crop box over the picture or video shown under it. The shown area is displayWidth x
 * displayHeight, centred in the view (the whole view while those are 0). The finger moves the box,
 * or resizes it by a corner; a crop mode other than FREE keeps the box at its ratio.
 */
public class CropView extends View {
    /**
     * Ratios are width over height, so RATIO_9_16 is a portrait box; FREE's 0 counts as no ratio
     * in every ratio > 0 check.
     */
    public enum CropModeEnum {
        FREE(0), SQUARE(1f), RATIO_9_16(9f / 16), RATIO_16_9(16f / 9), RATIO_4_3(4f / 3), RATIO_3_4(3f / 4);

        final float ratio;

        CropModeEnum(float ratio) {
            this.ratio = ratio;
        }
    }

    /**
     * Replaced by a new RectF on each fit or resize, but offset in place on a move.
     */
    public RectF cropRect = new RectF();
    /**
     * While true every touch is consumed and ignored; this class never sets it.
     */
    public boolean isAnimating;
    public int displayWidth;
    public int displayHeight;
    /**
     * Empty until the first layout; the setters check this to know whether they can fit the box
     * now.
     */
    private final RectF area = new RectF();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shade = new Paint();
    private final float touchSlop;
    private final float minSize;
    private CropModeEnum mode = CropModeEnum.FREE;
    private float initScale = 1f;
    private int corner = -1;
    private float lastX;
    private float lastY;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(DensityUtil.dpToPx(context, 2));
        border.setColor(0xFFFFFFFF);
        shade.setColor(0x88000000);
        // Half the side of the square hit zone round each corner, so a corner can be grabbed from
        // just outside the box; minSize is the least side a drag leaves.
        touchSlop = DensityUtil.dpToPx(context, 24);
        minSize = DensityUtil.dpToPx(context, 40);
    }

    /** The box starts at this share of the shown area, centred. */
    public void setInitScale(float scale) {
        // After layout this fits the box at once, discarding any move or resize, whatever the
        // mode.
        initScale = scale;
        if (!area.isEmpty()) cropRect = fitted(initScale);
        invalidate();
    }

    /** Changes the box to the mode's ratio (kept centred inside the area), animated. */
    public void setCropMode(CropModeEnum cropMode) {
        mode = cropMode;
        if (area.isEmpty()) return;
        // FREE keeps the current box, so the animation runs without moving it; other modes end at
        // 80% of the largest box of their ratio.
        RectF end = cropMode == CropModeEnum.FREE ? new RectF(cropRect) : fitted(0.8f);
        RectF start = new RectF(cropRect);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(200);
        // The update listener gets the start box and how far each edge travels; the end listener
        // gets the final box.
        animator.addUpdateListener(new CropRectUpdateListener(this, start,
                end.left - start.left, end.top - start.top, end.right - start.right, end.bottom - start.bottom));
        animator.addListener(new CropRectAnimatorListener(this, end));
        animator.start();
    }

    /** A box of the mode's ratio (the area's own for FREE), the given share of the area, centred. */
    private RectF fitted(float share) {
        float w = area.width();
        float h = area.height();
        // Example: a 1000 x 800 area in SQUARE mode gives 1000/800 = 1.25 > 1, so w becomes 800;
        // share 0.8 then makes a 640 x 640 box centred in the area.
        if (mode.ratio > 0) {
            if (w / h > mode.ratio) w = h * mode.ratio;
            else h = w / mode.ratio;
        }
        w *= share;
        h *= share;
        return new RectF(area.centerX() - w / 2, area.centerY() - h / 2, area.centerX() + w / 2, area.centerY() + h / 2);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Example: a 1080 x 1920 view showing 1080 x 608 gives the area (0, 656, 1080, 1264).
        float w = displayWidth > 0 ? Math.min(displayWidth, getWidth()) : getWidth();
        float h = displayHeight > 0 ? Math.min(displayHeight, getHeight()) : getHeight();
        RectF next = new RectF((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        // Refits only when the area really changed, so a relayout at the same size keeps the
        // user's box.
        if (!next.equals(area)) {
            area.set(next);
            cropRect = fitted(mode == CropModeEnum.FREE ? initScale : 0.8f);
        }
    }

    /** The box in pixels of the shown area. */
    public CropData getCropData() {
        CropData data = new CropData();
        data.x = Math.round(cropRect.left - area.left);
        data.y = Math.round(cropRect.top - area.top);
        data.cropWidth = Math.round(cropRect.width());
        data.cropHeight = Math.round(cropRect.height());
        data.width = area.width();
        data.height = area.height();
        data.scale = 1f;
        return data;
    }

    /** The box in pixels of the picture shown. */
    public CropData getImageCropData(Bitmap bitmap) {
        CropData data = getCropData();
        // One factor, taken from the widths, is used on both axes. Example: a 2160-wide bitmap
        // over a 1080-wide area gives scale 2, so x 100 becomes 200; the mins keep the offset
        // inside the bitmap and the size within what is left after it.
        float scale = bitmap.getWidth() / area.width();
        data.x = Math.min(Math.round(data.x * scale), bitmap.getWidth() - 1);
        data.y = Math.min(Math.round(data.y * scale), bitmap.getHeight() - 1);
        data.cropWidth = Math.min(Math.round(data.cropWidth * scale), bitmap.getWidth() - data.x);
        data.cropHeight = Math.min(Math.round(data.cropHeight * scale), bitmap.getHeight() - data.y);
        data.width = bitmap.getWidth();
        data.height = bitmap.getHeight();
        data.scale = scale;
        return data;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isAnimating) return true;
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                corner = cornerAt(x, y);
                // A press outside the box and every corner zone returns false, so this view gets
                // none of that gesture. Corners are tested first, so a press near a corner resizes
                // instead of moving.
                if (corner < 0 && !cropRect.contains(x, y)) return false;
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (corner < 0) moveBy(x - lastX, y - lastY);
                else resizeBy(corner, x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                // Up, cancel and any other action clear the corner.
                corner = -1;
                return true;
        }
    }

    /** 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left, -1 none. */
    private int cornerAt(float x, float y) {
        float[][] corners = {{cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
                {cropRect.right, cropRect.bottom}, {cropRect.left, cropRect.bottom}};
        for (int i = 0; i < 4; i++) {
            if (Math.abs(x - corners[i][0]) < touchSlop && Math.abs(y - corners[i][1]) < touchSlop) return i;
        }
        return -1;
    }

    /** Moves the box, kept inside the shown area. */
    void moveBy(float dx, float dy) {
        // Clamps the shift so no edge leaves the area. Example: with the box 10 px right of
        // area.left, dx -30 becomes -10.
        dx = Math.max(area.left - cropRect.left, Math.min(dx, area.right - cropRect.right));
        dy = Math.max(area.top - cropRect.top, Math.min(dy, area.bottom - cropRect.bottom));
        cropRect.offset(dx, dy);
    }

    /** Drags one corner; the opposite corner stays, the box keeps the mode's ratio and the area. */
    void resizeBy(int which, float dx, float dy) {
        RectF r = new RectF(cropRect);
        boolean left = which == 0 || which == 3;
        boolean top = which == 0 || which == 1;
        if (left) r.left = Math.max(area.left, Math.min(r.left + dx, r.right - minSize));
        else r.right = Math.min(area.right, Math.max(r.right + dx, r.left + minSize));
        if (top) r.top = Math.max(area.top, Math.min(r.top + dy, r.bottom - minSize));
        else r.bottom = Math.min(area.bottom, Math.max(r.bottom + dy, r.top + minSize));
        if (mode.ratio > 0) {
            // The height follows the new width, is capped by the room on the dragged side, and the
            // width is then recomputed from it. Example: in 16:9 with width 320, h is 180; if only
            // 100 px remain below r.top, h becomes 100 and w about 177.8.
            float h = r.width() / mode.ratio;
            if (top) h = Math.min(h, r.bottom - area.top);
            else h = Math.min(h, area.bottom - r.top);
            float w = h * mode.ratio;
            if (left) r.left = r.right - w;
            else r.right = r.left + w;
            if (top) r.top = r.bottom - h;
            else r.bottom = r.top + h;
        }
        cropRect = r;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Even-odd filling of the two rectangles leaves the box unfilled, so the shade covers only
        // the area around it.
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(area, Path.Direction.CW);
        outside.addRect(cropRect, Path.Direction.CW);
        canvas.drawPath(outside, shade);
        canvas.drawRect(cropRect, border);
    }
}
