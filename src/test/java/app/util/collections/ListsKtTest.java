/*
 * Tests the ListsKt helpers. An empty result is always the one shared emptyList instance, a
 * one-element list comes back read-only, a longer list comes back as the same object, and a null
 * argument is refused with IllegalArgumentException.
 */
package app.util.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ListsKtTest {
    @Test
    public void emptyAndSmallListsShareTheirDedicatedForms() {
        assertSame(ListsKt.emptyList(), ListsKt.listOf());
        assertEquals(Arrays.asList("a", "b"), ListsKt.listOf("a", "b"));
        assertSame(ListsKt.emptyList(), ListsKt.asReadOnlyList(new ArrayList<String>()));
        // lastIndex is size minus one, so an empty list gives -1 and a two-element list gives 1.
        assertEquals(-1, ListsKt.lastIndex(new ArrayList<String>()));

        List<String> one = ListsKt.asReadOnlyList(new ArrayList<>(List.of("a")));
        assertEquals(List.of("a"), one);
        assertThrows(UnsupportedOperationException.class, () -> one.add("b"));

        List<String> two = new ArrayList<>(List.of("a", "b"));
        // A list of two or more elements is handed back as the same object rather than wrapped.
        assertSame(two, ListsKt.asReadOnlyList(two));
        assertEquals(1, ListsKt.lastIndex(two));
    }

    @Test
    public void aNullArgumentIsRefusedWithItsName() {
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class,
                () -> ListsKt.asReadOnlyList(null));
        // The exception message must name the refused parameter as "$receiver".
        assertTrue(refused.getMessage().contains("$receiver"));
        // The cast passes a null array itself, not an array that holds one null element.
        assertThrows(IllegalArgumentException.class, () -> ListsKt.listOf((Object[]) null));
    }
}
