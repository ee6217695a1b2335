package app.util.collections;

import java.util.Arrays;
import java.util.List;

public class ArraysFacade {
    /**
     * A fixed-size list over the array.
     */
    public static <T> List<T> asList(T[] array) {
        return Arrays.asList(array);
    }
}
