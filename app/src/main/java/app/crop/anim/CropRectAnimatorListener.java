/*
 * Brackets a crop rectangle animation on a CropView. It marks the view as animating when the
 * animation starts. When it ends, it sets the crop rectangle to the target, redraws and clears the
 * flag.
 */
package app.crop.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.RectF;

import com.misatia.crop.cropviewlibrary.view.CropView;

public class CropRectAnimatorListener extends AnimatorListenerAdapter {
    
    public final CropView cropView;
    
    public final RectF endRect;
    
    public CropRectAnimatorListener(CropView cropView, RectF rectF) {
        super();
        this.cropView = cropView;
        endRect = rectF;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // The view keeps this same RectF object, so later changes to endRect also show in the
        // view.
        cropView.cropRect = endRect;
        cropView.invalidate();
        cropView.isAnimating = false;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        cropView.isAnimating = true;
    }
}
