/*
 * Checks the class, then allocates by reflectively calling the static method with the class and
 * Object.class.
 */
package app.alloc;

import java.lang.reflect.Method;

public final class MethodAllocator extends Allocator {
	public final Method method;

	public MethodAllocator(Method method) {
		this.method = method;
	}

	@Override
	public final <T> T allocate(Class<T> c) throws Exception {
		checkClass(c);
		return (T) method.invoke(null, new Object[] { c, Object.class });
	}
}
