/*
 * Holds the horizontal and vertical pixel density as floats.
 */
package com.evsalor.pancam.customer.type;

/**
 * Pixel density of the display, per axis.
 */
public class ICatchGLDisplayPPI {
	private final float xdpi;
	private final float ydpi;

	public ICatchGLDisplayPPI(float xdpi, float ydpi) {
		this.xdpi = xdpi;
		this.ydpi = ydpi;
	}

	public float getXdpi() {
		return xdpi;
	}

	public float getYdpi() {
		return ydpi;
	}
}
