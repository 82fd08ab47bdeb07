/*
 * A stateless SCSI link whose prepare and destroy steps do nothing and always return true.
 */
package com.evsalor.reliant.customer.transport;

/**
 * USB mass-storage (SCSI) link.
 */
public class ICatchUsbScsiTransport implements ICatchITransport {

    public boolean prepareTransport() {
        return true;
    }

    public boolean destroyTransport() {
        return true;
    }
}
