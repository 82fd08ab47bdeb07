package com.evsalor.pancam.customer;

import com.evsalor.pancam.customer.type.ICatchGLEvent;

/**
 * Receives the pancam events it was added for.
 */
public interface ICatchIPancamListener {

	void eventNotify(ICatchGLEvent event);
}
