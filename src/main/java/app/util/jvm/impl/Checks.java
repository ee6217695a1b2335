package app.util.jvm.impl;

/**
 * Parameter and equality checks for the Kotlin-style helpers.
 */
public class Checks {
    /**
     * Refuses a null value with an exception that names the parameter.
     */
    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
