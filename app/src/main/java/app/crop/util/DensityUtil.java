package app.crop.util;

import android.content.Context;
import android.content.res.Resources;

public final class DensityUtil {

    /**
     * dp转px
     *
     * @param context context
     * @param dpVal   dp value
     * @return px
     */
    public static int dpToPx(Context context, float dpVal) {
        // Adding 0.5 before truncating rounds to nearest, so 3dp at density 1.5 gives 4.5, which
        // becomes 5px.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** dp转px with the screen's density, for callers without a Context. */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

}
