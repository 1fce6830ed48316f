/*
 * Plain holder for crop results: integer position and crop size, float width, height and scale,
 * with toString printing every field.
 */
package app.crop.util;

public class CropData {

    public int x;
    public int y;
    /**
     * toString labels cropHeight as h and cropWidth as w.
     */
    public int cropHeight;//截图高度
    public int cropWidth;//截图宽度
    public float width;
    public float height;
    public float scale;

    @Override
    public String toString() {
        return "CropData{" +
                "x=" + x +
                ", y=" + y +
                ", h=" + cropHeight +
                ", w=" + cropWidth +
                ", width=" + width +
                ", height=" + height +
                ", scale=" + scale +
                '}';
    }

}
