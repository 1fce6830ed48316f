/*
 * Animates a CropView's crop rectangle on each ValueAnimator frame and redraws the view. Each
 * frame adds the animated value times a per-edge delta to a fixed start rectangle.
 */
package app.crop.anim;

import android.animation.ValueAnimator;
import android.graphics.RectF;

import com.misatia.crop.cropviewlibrary.view.CropView;

public class CropRectUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    // 注册的CropView
    public final CropView cropView;

    public final RectF startRect;
    public final float deltaLeft, deltaTop, deltaRight, deltaBottom;

    public CropRectUpdateListener(CropView cropView, RectF rectF,
                                  float dLeft, float dTop, float dRight, float dBottom) {
        this.cropView = cropView;
        startRect = rectF;
        deltaLeft = dLeft;
        deltaTop = dTop;
        deltaRight = dRight;
        deltaBottom = dBottom;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast expects the animator to produce Float values, such as ValueAnimator.ofFloat(0,
        // 1); any other value type throws ClassCastException.
        final float cur = (float) valueAnimator.getAnimatedValue();
        // 按动画进度在起始矩形上叠加偏移
        final float left, top, right, bottom;
        // Example: with a start left of 10 and deltaLeft of 40, cur 0.5 gives left 30 and cur 1
        // gives 50.
        left = startRect.left + cur * deltaLeft;
        top = startRect.top + cur * deltaTop;
        right = startRect.right + cur * deltaRight;
        bottom = startRect.bottom + cur * deltaBottom;
        // A new RectF on each frame leaves startRect untouched, so every frame is computed from
        // the same origin.
        cropView.cropRect = new RectF(left, top, right, bottom);
        cropView.invalidate();
    }

}
