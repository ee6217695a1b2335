package app.util.jvm;

import app.reflect.impl.ReflectDeclarations;
import app.util.reflect.ReflectClass;

public class ClassMapping {
    /**
     * The Java class behind a class reference.
     */
    public static <T> Class<T> toJavaClass(ReflectClass<T> reference) {
        return (Class<T>) ((ReflectDeclarations) reference).getJClass();
    }
}
