/*
 * Wraps an Android Bitmap without copying it.
 */
package com.evsalor.pancam.customer.type;

import android.graphics.Bitmap;

/**
 * A picture to show, as an Android bitmap.
 */
public class ICatchGLImage {
	private final Bitmap picture;

	public ICatchGLImage(Bitmap picture) {
		this.picture = picture;
	}

	public Bitmap getPicture() {
		return picture;
	}
}
