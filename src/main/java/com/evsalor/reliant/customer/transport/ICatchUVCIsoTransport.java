package com.evsalor.reliant.customer.transport;

/**
 * USB video class link (isochronous), addressed by vendor id, product id and the opened device's
 * file descriptor.
 */
public class ICatchUVCIsoTransport implements ICatchITransport {
    /**
     * The three ids are set once in the constructor and have no setters, so they never change
     * afterwards.
     */
    private int vendorID;
    private int productID;
    /**
     * This class only stores the descriptor; it never opens or closes it.
     */
    private int fileDescriptor;

    public ICatchUVCIsoTransport(int vendorID, int productID, int fileDescriptor) {
        this.vendorID = vendorID;
        this.productID = productID;
        this.fileDescriptor = fileDescriptor;
    }

    public int getVendorID() {
        return vendorID;
    }

    public int getProductID() {
        return productID;
    }

    public int getFileDescriptor() {
        return fileDescriptor;
    }

    /**
     * Nothing is set up here; true is always returned, and the stored ids are not checked.
     */
    public boolean prepareTransport() {
        return true;
    }

    public boolean destroyTransport() {
        return true;
    }
}
