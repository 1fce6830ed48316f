/*
 * Places its drawable with a matrix so that, on the first global layout that finds a drawable, the
 * image is centred and scaled uniformly about the view's centre. The scale is 1 when the image
 * fits in one dimension and meets the view edge in the other; when one side overflows it fits that
 * side; when both overflow or both are smaller it takes the smaller ratio. After the matrix is
 * applied, the scale is rounded to three decimals and the scaled size goes to RealWHListener.
 * layoutPending makes this happen once; the layout listener is kept only while the view is
 * attached.
 */
package com.evmetec.vtools.ui.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class FixedImageView extends AppCompatImageView
    implements ViewTreeObserver.OnGlobalLayoutListener {

  /**
   * Stays true through layout passes with no drawable and turns false after the first pass that
   * finds one.
   */
  public boolean layoutPending = true;
  /**
   * post* calls compose onto this matrix, which is built only once because of layoutPending.
   */
  public Matrix imageMatrix = new Matrix();
  public float scale;

  public FixedImageView(Context context) {
    this(context, null);
  }

  public FixedImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FixedImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // MATRIX scale type makes setImageMatrix control where the drawable is drawn.
    setScaleType(ImageView.ScaleType.MATRIX);
  }

  @Override
  public void onAttachedToWindow() {
    getViewTreeObserver().addOnGlobalLayoutListener(this);
    super.onAttachedToWindow();
  }

  @SuppressLint("NewApi")
  @Override
  public void onDetachedFromWindow() {
    getViewTreeObserver().removeOnGlobalLayoutListener(this);
    super.onDetachedFromWindow();
  }

  @Override
  public void onGlobalLayout() {
    if (layoutPending) {
      int viewWidth = getWidth();
      int viewHeight = getHeight();
      Drawable drawable = getDrawable();
      if (drawable != null) {
        System.out.println("drawable: " + drawable);
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();

        System.out.println("dw: " + drawableWidth);
        System.out.println("dh: " + drawableHeight);
        System.out.println("width: " + viewWidth);
        System.out.println("height: " + viewHeight);
        // image居中显示
        float dx = viewWidth * 1.0f / 2 - drawableWidth * 1.0f / 2;
        float dy = viewHeight * 1.0f / 2 - drawableHeight * 1.0f / 2;

        // The int casts cut the offsets to whole pixels.
        imageMatrix.postTranslate((int) dx, (int) dy);
        // 只有一边超出时，按超出的一边缩放
        if (drawableWidth <= viewWidth && drawableHeight > viewHeight) {
          // 以高为准
          scale = viewHeight * 1.0f / drawableHeight;
        } else if (drawableWidth > viewWidth && drawableHeight <= viewHeight) {
          // 以宽为准
          scale = viewWidth * 1.0f / drawableWidth;
        } else {
          // Example: width equals the view's and height is smaller, so neither side overflows and
          // neither is strictly smaller; the scale stays 1.
          scale = 1.0f;
        }

        // 都大时，取较小的缩放比例，保证显示完全
        if (drawableWidth > viewWidth && drawableHeight > viewHeight) {

          scale = Math.min(viewWidth * 1.0f / drawableWidth, viewHeight * 1.0f / drawableHeight);
        }

        // 都小，以缩放比例小的,以scale为例，保证至少有一边最大化,即显示完全
        if (drawableWidth < viewWidth && drawableHeight < viewHeight) {
          // Example: 540x960 in 1080x1920 gives min(2.0, 2.0) = 2, so the image grows until one
          // side fills the view.
          scale = Math.min(viewWidth * 1.0f / drawableWidth, viewHeight * 1.0f / drawableHeight);
        }

        // 缩放以中心点进行
        System.out.println("scale: " + scale);
        // Scaling about the view centre keeps the already centred image centred; viewWidth / 2 is
        // integer division, so a width of 1081 gives 540.
        imageMatrix.postScale(scale, scale, viewWidth / 2, viewHeight / 2);
        setImageMatrix(imageMatrix);

        // 缩放比例保留三位小数，用于计算真实宽高
        float r = Math.round(scale * 1000);
        scale = r / 1000;

        if (realWHListener != null) {
          // Example: 540x960 at scale 2 reports 1080 by 1920.
          realWHListener.onSizeChanged(drawableWidth * scale, drawableHeight * scale);
        }

        layoutPending = false;
      }
    }
  }

  /**
   * The listener must be set before the first layout that has a drawable, because that callback
   * fires only once.
   */
  public void setRealWH(RealWHListener whListener) {
    this.realWHListener = whListener;
  }

  public RealWHListener realWHListener;

  public interface RealWHListener {
    void onSizeChanged(float realWidth, float realHeight);
  }
}
