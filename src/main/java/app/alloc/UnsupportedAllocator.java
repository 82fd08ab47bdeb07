/*
 * Rejects every allocation by throwing UnsupportedOperationException naming the requested class.
 */
package app.alloc;

public final class UnsupportedAllocator extends Allocator {
	@Override
	public final <T> T allocate(Class<T> c) {
		throw new UnsupportedOperationException("Cannot allocate " + c);
	}
}
