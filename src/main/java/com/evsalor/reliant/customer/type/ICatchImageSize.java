/*
 * An immutable width and height pair; the constructor accepts any ints, including zero or
 * negatives, without checking.
 */
package com.evsalor.reliant.customer.type;

/**
 * Width and height of a stream's picture.
 */
public class ICatchImageSize {
    private int imageW;
    private int imageH;

    public ICatchImageSize(int imageW, int imageH) {
        this.imageW = imageW;
        this.imageH = imageH;
    }

    public int getImageW() {
        return imageW;
    }

    public int getImageH() {
        return imageH;
    }
}
