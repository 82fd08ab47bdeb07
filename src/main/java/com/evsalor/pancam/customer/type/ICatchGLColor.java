/*
 * Holds an immutable colour, and the constructor does not check its range.
 */
package com.evsalor.pancam.customer.type;

/**
 * An ARGB colour, 0-255 per channel (the renderer's background).
 */
public class ICatchGLColor {
	/**
	 * Alpha 255 with r, g and b at 0, so fully opaque black in the constructor's a, r, g, b order.
	 */
	public static final ICatchGLColor BLACK = new ICatchGLColor(255, 0, 0, 0);

	private final int a;
	private final int r;
	private final int g;
	private final int b;

	public ICatchGLColor(int a, int r, int g, int b) {
		this.a = a;
		this.r = r;
		this.g = g;
		this.b = b;
	}

	public int getA() {
		return a;
	}

	public int getR() {
		return r;
	}

	public int getG() {
		return g;
	}

	public int getB() {
		return b;
	}
}
