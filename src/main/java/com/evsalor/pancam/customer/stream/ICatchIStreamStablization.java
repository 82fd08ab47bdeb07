/*
 * Declares toggles for stabilization of a rendered stream; both need GL to be initialized.
 */
package com.evsalor.pancam.customer.stream;

import com.evsalor.pancam.customer.exception.IchGLNotInitedException;

/**
 * Image stabilization of a rendered stream.
 */
public interface ICatchIStreamStablization {

	boolean enableStablization() throws IchGLNotInitedException;

	boolean disableStablization() throws IchGLNotInitedException;
}
