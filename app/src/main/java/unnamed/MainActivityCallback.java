/*
 * Result callback that, for kind 0 or 1, casts the result to a List and calls
 * MainActivity.initMdid on the held activity. Both kinds behave the same.
 */
package unnamed;

import com.evmetec.vtools.ui.MainActivity;

import java.util.List;

import lib.util.callback.ResultCallback;

public final class MainActivityCallback<T> implements ResultCallback {
    public final int kind;
    public final Object activity;

    public MainActivityCallback(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object object) {
        int n = this.kind;
        if (n != 0) {
            // Any kind other than 0 or 1 throws a NullPointerException.
            if (n != 1) throw null;
            object = (List)object;
            MainActivity.initMdid((MainActivity)this.activity);
            return;
        }
        object = (List)object;
        MainActivity.initMdid((MainActivity)this.activity);
    }
}
