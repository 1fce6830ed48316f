package app.sdk.core.download.base.listener;

import java.util.List;

/** Receives a list of strings until it is cancelled. */
public interface StringListListener {
    void onStrings(List<String> strings);

    boolean isCancelled();
}
