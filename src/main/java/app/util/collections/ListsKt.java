/*
 * Static list helpers that keep empty and tiny lists shared or specialised. emptyList hands out
 * one shared instance, listOf wraps a non-empty varargs array, and asReadOnlyList narrows a list
 * by its size.
 */
package app.util.collections;

import app.util.jvm.impl.Checks;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ListsKt extends CollectionsBase {
    @NotNull
    public static final <T> List<T> emptyList() {
        // The one shared instance serves every element type through an unchecked cast.
        return (List) EmptyListHolder.INSTANCE;
    }

    @NotNull
    public static final <T> List<T> listOf(@NotNull T... elements) {
        Checks.checkParameterNotNull(elements, "elements");
        if (elements.length > 0) {
            // A non-empty array is wrapped by ArraysFacade.asList; zero arguments fall through to
            // the shared empty list instead.
            return ArraysFacade.asList(elements);
        }
        return CollectionsFacade.emptyList();
    }

    public static final <T> int lastIndex(@NotNull List<? extends T> list) {
        Checks.checkParameterNotNull(list, "$receiver");
        // Gives -1 for an empty list; a list of size 3 gives 2.
        return list.size() - 1;
    }

    @NotNull
    public static final <T> List<T> asReadOnlyList(@NotNull List<? extends T> list) {
        Checks.checkParameterNotNull(list, "$receiver");
        // Size 0 maps to the shared empty list and size 1 to a single-element list holding get(0);
        // two or more elements return the same list instance, only retyped.
        switch (list.size()) {
            case 0:
                return CollectionsFacade.emptyList();
            case 1:
                return CollectionsFacade.singleElementList(list.get(0));
            default:
                return (List<T>) list;
        }
    }
}
