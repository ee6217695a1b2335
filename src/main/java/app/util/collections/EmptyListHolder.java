package app.util.collections;

import java.util.Collections;
import java.util.List;

/**
 * Holds the one shared, immutable empty list.
 */
public final class EmptyListHolder {
    public static final List<Object> INSTANCE = Collections.emptyList();

    private EmptyListHolder() {
    }
}
