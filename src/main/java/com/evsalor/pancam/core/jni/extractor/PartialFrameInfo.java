/*
 * Immutable pair filled by DataTypeUtil.toPartialFrameInfo. For the reply "4096,1.5", frameSize is
 * 4096 and presentationTime is 1.5; neither value is range-checked.
 */
package com.evsalor.pancam.core.jni.extractor;

/**
 * Size and presentation time of a frame the native side wrote into a caller's buffer.
 */
public class PartialFrameInfo {
    private final int frameSize;
    private final double presentationTime;

    public PartialFrameInfo(int frameSize, double presentationTime) {
        this.frameSize = frameSize;
        this.presentationTime = presentationTime;
    }

    public int getFrameSize() {
        return frameSize;
    }

    public double getPresentationTime() {
        return presentationTime;
    }
}
