package app.crop.util;

import android.content.Context;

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

}
