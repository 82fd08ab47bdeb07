/*
 * Carries the settings of one video stream: stream number and type, MIME-style type string, codec,
 * size, bitrate, frame rate, duration, input-size limit and two codec-specific data blocks.
 * toString writes ten scalar fields as a JSON object, and fromString reads the same ten keys back.
 * The csd arrays and their sizes are left out of that JSON, so after a round trip they are null
 * and 0 and must be set again with setCsd_0 and setCsd_1.
 */
package com.evsalor.reliant.customer.type;

import org.json.JSONException;
import org.json.JSONObject;

public class ICatchVideoFormat {
    public static final int DEFAULT_VIDEO_STREAM_NO = 0;
    private int streamNo;
    private int streamType;

    private String mineType;
    private int codec;
    private int videoW;
    private int videoH;
    private int bitrate;
    private int frameRate;
    private int durationUs;
    private int maxInputSize;
    /**
     * Each csd array is paired with the size field below it; the two are only set together,
     * through setCsd_0 or setCsd_1.
     */
    private byte[] csd_0;
    private byte[] csd_1;
    private int csd_0_size;
    private int csd_1_size;

    /**
     * Only codec, width, height and frame rate are set here; every other int stays 0 and mineType
     * and the csd arrays stay null.
     */
    public ICatchVideoFormat(int codec, int w, int h, int fps) {
        this.codec = codec;
        this.videoW = w;
        this.videoH = h;
        this.frameRate = fps;
    }

    public ICatchVideoFormat() {

    }

    public int getBitrate() {
        return bitrate;
    }

    public int getCodec() {
        return codec;
    }

    public byte[] getCsd_0() {
        return csd_0;
    }

    public int getCsd_0_size() {
        return csd_0_size;
    }

    public byte[] getCsd_1() {
        return csd_1;
    }

    public int getCsd_1_size() {
        return csd_1_size;
    }

    public int getDurationUs() {
        return durationUs;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getMaxInputSize() {
        return maxInputSize;
    }

    public String getMineType() {
        return mineType;
    }

    public int getStreamNo() {
        return streamNo;
    }

    public int getStreamType() {
        return streamType;
    }

    public int getVideoH() {
        return videoH;
    }

    public int getVideoW() {
        return videoW;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setCodec(int codec) {
        this.codec = codec;
    }

    /**
     * The size is stored as given and is not checked against csd_0.length, so it may describe only
     * part of the array.
     */
    public void setCsd_0(byte[] csd_0, int csd_0_size) {
        this.csd_0 = csd_0;
        this.csd_0_size = csd_0_size;
    }

    public void setCsd_1(byte[] csd_1, int csd_1_size) {
        this.csd_1 = csd_1;
        this.csd_1_size = csd_1_size;
    }

    public void setDurationUs(int durationUs) {
        this.durationUs = durationUs;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setMaxInputSize(int maxInputSize) {
        this.maxInputSize = maxInputSize;
    }

    public void setMineType(String mineType) {
        this.mineType = mineType;
    }

    public void setStreamNo(int streamNo) {
        this.streamNo = streamNo;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public void setVideoH(int videoH) {
        this.videoH = videoH;
    }

    public void setVideoW(int videoW) {
        this.videoW = videoW;
    }

    /**
     * All ten keys are required. getString and getInt throw JSONException when a key is missing or
     * cannot be read as that type, and the catch then logs the trace and returns null.
     */
    public static ICatchVideoFormat fromString (String str) {
        ICatchVideoFormat info = null;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(str);
            int streamNo =  jsonObject.getInt("streamNo");
            int streamType =  jsonObject.getInt("streamType");
            String mineType = jsonObject.getString("mineType");
            int codec =  jsonObject.getInt("codec");
            int videoW =  jsonObject.getInt("videoW");
            int videoH =  jsonObject.getInt("videoH");
            int bitrate = jsonObject.getInt("bitrate");
            int frameRate = jsonObject.getInt("frameRate");
            int durationUs =  jsonObject.getInt("durationUs");
            int maxInputSize =  jsonObject.getInt("maxInputSize");
            // The object is built only after every key has been read, so a failed parse never
            // yields a partly filled format.
            info = new ICatchVideoFormat();
            info.setStreamNo(streamNo);
            info.setStreamType(streamType);
            info.setMineType(mineType);
            info.setCodec(codec);
            info.setVideoW(videoW);
            info.setVideoH(videoH);
            info.setBitrate(bitrate);
            info.setFrameRate(frameRate);
            info.setDurationUs(durationUs);
            info.setMaxInputSize(maxInputSize);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Writes the same ten keys that fromString reads. The csd arrays and sizes are left out.
     */
    public String toString () {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("streamNo", this.streamNo);
            jsonObject.put("streamType", this.streamType);
            // A null mineType is written as "none/none" because org.json drops a key whose value
            // is null, and fromString's getString would then throw. A format with no MIME type
            // therefore reads back with "none/none" rather than null.
            jsonObject.put("mineType", this.mineType == null ? "none/none" : this.mineType);
            jsonObject.put("codec", this.codec);
            jsonObject.put("videoW", this.videoW);
            jsonObject.put("videoH", this.videoH);
            jsonObject.put("bitrate", this.bitrate);
            jsonObject.put("frameRate", this.frameRate);
            jsonObject.put("durationUs", this.durationUs);
            jsonObject.put("maxInputSize", this.maxInputSize);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
