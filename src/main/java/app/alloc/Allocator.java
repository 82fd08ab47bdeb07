/*
 * Base for strategies that create an object without running a constructor. checkClass is the
 * shared guard that rejects types no strategy could instantiate.
 */
package app.alloc;

import java.lang.reflect.Modifier;

/**
 * Creates instances of a class without calling any of its constructors.
 */
public abstract class Allocator {

    /**
     * Implementations may fail in any way, so callers must handle a checked Exception.
     */
    public abstract <T> T allocate(Class<T> c) throws Exception;

    /**
     * Interfaces and abstract classes cannot be instantiated at all, so they are refused up front.
     */
    public static void checkClass(Class<?> c) {
        int modifiers = c.getModifiers();
        // Interfaces also carry the abstract modifier, so the interface test has to come first for
        // its more specific message to be reachable.
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + c.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + c.getName());
        }
    }
}
