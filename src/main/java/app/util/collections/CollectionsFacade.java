package app.util.collections;

import java.util.Collections;
import java.util.List;

public class CollectionsFacade {
    /**
     * The shared empty list.
     */
    public static <T> List<T> emptyList() {
        return (List<T>) EmptyListHolder.INSTANCE;
    }

    /**
     * An immutable list of one element.
     */
    public static <T> List<T> singleElementList(T element) {
        return Collections.singletonList(element);
    }
}
