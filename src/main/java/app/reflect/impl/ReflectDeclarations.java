package app.reflect.impl;

/**
 * A declaration backed by a Java class.
 */
public interface ReflectDeclarations {
    Class<?> getJClass();
}
