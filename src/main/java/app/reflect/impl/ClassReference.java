/*
 * Wraps a Java Class as a ReflectClass, giving it equality, hashing and a text form. Equality and
 * the hash both go through ClassMapping.toJavaClass, so two references to the same Java class
 * compare equal and hash alike.
 */
package app.reflect.impl;

import app.util.jvm.ClassMapping;
import app.util.jvm.impl.Checks;
import app.util.reflect.ReflectClass;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClassReference implements ReflectDeclarations, ReflectClass<Object> {
    @NotNull
    private final Class<?> jClass;

    public ClassReference(@NotNull Class<?> cls) {
        Checks.checkParameterNotNull(cls, "jClass");
        this.jClass = cls;
    }

    @Override
    @NotNull
    public final Class<?> getJClass() {
        return this.jClass;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // Only another ClassReference can be equal; any other ReflectClass, or null, gives false
        // even if it maps to the same Java class.
        return (obj instanceof ClassReference) && Checks.areEqual(ClassMapping.toJavaClass(this), ClassMapping.toJavaClass((ReflectClass) obj));
    }

    @Override
    public final int hashCode() {
        return ClassMapping.toJavaClass(this).hashCode();
    }

    @Override
    @NotNull
    public final String toString() {
        // Appends a fixed note to the class's own text, for example "class java.lang.String
        // (Kotlin reflection is not available)".
        return getJClass().toString() + " (Kotlin reflection is not available)";
    }
}
