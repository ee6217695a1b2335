package app.util.reflect;

/**
 * A reference to a class.
 */
public interface ReflectClass<T> {
}
