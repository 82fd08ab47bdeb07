/*
 * Holds one frame's bytes together with its frame size and presentation time. All three are set
 * through setters or constructors. frameSize is kept apart from the array length, and nothing
 * checks one against the other.
 */
package com.evsalor.reliant.customer.type;

public class ICatchFrameBuffer {
    private byte[] buffer;
    private int frameSize;
    private double presentationTime;

    public ICatchFrameBuffer(int size) {
        buffer = new byte[size];
    }

    /**
     * Stores the given array itself, so later writes to that array show through getBuffer.
     */
    public ICatchFrameBuffer(byte[] buf) {
        this.buffer = buf;
    }

    /**
     * Leaves buffer null until setBuffer is called.
     */
    public ICatchFrameBuffer() {
    }

    public byte[] getBuffer(){
        return this.buffer;
    }

    public int getFrameSize() {
        return this.frameSize;
    }

    public double getPresentationTime(){
        return presentationTime ;
    }

    public void setBuffer(byte[] buffer) {
        this.buffer = buffer;
    }

    public void setFrameSize(int frameSize) {
        this.frameSize = frameSize;
    }

    public void setPresentationTime(double time) {
        this.presentationTime = time;
    }


}
