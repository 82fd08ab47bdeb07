/*
 * A stateless bulk USB link whose prepare and destroy steps do nothing and always return true.
 */
package com.evsalor.reliant.customer.transport;

/**
 * USB video class link over bulk endpoints.
 */
public class ICatchUVCBulkTransport implements ICatchITransport {

    public boolean prepareTransport() {
        return true;
    }

    public boolean destroyTransport() {
        return true;
    }
}
