/*
 * The contract for a camera link: both methods report success as a boolean or throw
 * IchTransportException.
 */
package com.evsalor.reliant.customer.transport;

import com.evsalor.reliant.customer.exception.IchTransportException;

/**
 * A link to a camera (network or USB). The session reads the link's fields by its type.
 */
public interface ICatchITransport {

    boolean prepareTransport() throws IchTransportException;

    boolean destroyTransport() throws IchTransportException;
}
