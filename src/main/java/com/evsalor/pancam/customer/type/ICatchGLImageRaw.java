/*
 * Describes raw pixels by format, width and height.
 */
package com.evsalor.pancam.customer.type;

/**
 * A picture to show as raw pixels of the given format and size.
 */
public class ICatchGLImageRaw {
	private final int format;
	private final int imageW;
	private final int imageH;
	/**
	 * The caller's array is kept as is, and getBuffer returns that same array, so changes to it
	 * are shared.
	 */
	private final byte[] buffer;

	public ICatchGLImageRaw(int format, int imageW, int imageH, byte[] buffer) {
		this.format = format;
		this.imageW = imageW;
		this.imageH = imageH;
		this.buffer = buffer;
	}

	public int getFormat() {
		return format;
	}

	public int getImageW() {
		return imageW;
	}

	public int getImageH() {
		return imageH;
	}

	public byte[] getBuffer() {
		return buffer;
	}
}
