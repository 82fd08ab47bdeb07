/*
 * CoreEventListener calls this with each native event packed into one ICatchCamEvent.
 */
package com.evsalor.control.customer;

import com.evsalor.control.customer.type.ICatchCamEvent;

/**
 * Receives the camera events it was added for.
 */
public interface ICatchCameraListener {

    void eventNotify(ICatchCamEvent event);
}
