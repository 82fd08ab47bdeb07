/*
 * Maps one input of type F to a result of type T.
 */
package functional;

public interface Function<F extends Object, T extends Object> {

    T apply(F input);

}
