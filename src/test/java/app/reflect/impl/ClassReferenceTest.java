/*
 * Checks that ClassReference compares by class: two references to one class are equal and have
 * equal hash codes, while a reference to another class is unequal.
 */
package app.reflect.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ClassReferenceTest {
    @Test
    public void referencesToOneClassAreEqualAndNameIt() {
        ClassReference string = new ClassReference(String.class);
        assertEquals(string, new ClassReference(String.class));
        assertEquals(string.hashCode(), new ClassReference(String.class).hashCode());
        assertNotEquals(string, new ClassReference(Integer.class));
        // Class.toString gives "class java.lang.String", and startsWith lets the reference add
        // text after it.
        assertTrue(string.toString().startsWith("class java.lang.String"));
    }
}
