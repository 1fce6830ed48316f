package downloader.ipc.bridge;

import com.ss.android.socialbase.downloader.b.h_2;

/** A listener kind from its number across the binder (its ordinal). */
public final class TypeMapper {
    public static h_2 toTaskType(int type) {
        // Must be an ordinal of h_2; out of range throws ArrayIndexOutOfBoundsException.
        return h_2.values()[type];
    }
}
