/*
 * A single-method interface: get returns a value of type T.
 */
package functional;

/**
 * Supplies one value of type T.
 */
public interface Supplier<T extends Object> {

    T get();

}
