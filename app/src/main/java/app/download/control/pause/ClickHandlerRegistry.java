/*
 * Holds one shared list of click handlers; the copy-on-write list lets handlers be added while
 * others iterate over a snapshot.
 */
package app.download.control.pause;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The click handlers, asked in order. */
public class ClickHandlerRegistry {
    private static final ClickHandlerRegistry INSTANCE = new ClickHandlerRegistry();
    public final List<ClickHandler> handlers = new CopyOnWriteArrayList<>();

    public static ClickHandlerRegistry getInstance() {
        return INSTANCE;
    }
}
