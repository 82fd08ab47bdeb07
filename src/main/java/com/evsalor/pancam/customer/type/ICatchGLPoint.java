/*
 * Holds an immutable x, y pair of floats.
 */
package com.evsalor.pancam.customer.type;

/**
 * A point on the rendered view.
 */
public class ICatchGLPoint {
	private final float x;
	private final float y;

	public ICatchGLPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
