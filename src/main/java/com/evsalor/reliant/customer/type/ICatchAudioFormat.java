/*
 * Holds the five integer properties of one audio track. Instances are built only through
 * fromString, because the class declares no constructor of its own and the fields have no setters.
 * Every field is read from a flat JSON object whose keys match the field names.
 */
package com.evsalor.reliant.customer.type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Audio track of a stream. fromString reads the JSON form that crosses the native boundary.
 */
public class ICatchAudioFormat {
    private int streamNo;
    private int codec;
    private int frequency;
    private int sampleBits;
    /**
     * Like the other fields, this stays 0 on an instance made with the implicit constructor.
     */
    private int nChannels;

    public int getStreamNo() {
        return streamNo;
    }

    public int getCodec() {
        return codec;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getSampleBits() {
        return sampleBits;
    }

    public int getNChannels() {
        return nChannels;
    }

    /**
     * A missing key or malformed JSON logs the error and returns null.
     */
    public static ICatchAudioFormat fromString(String str) {
        // Every key is required: getInt throws JSONException when a key is absent or not numeric,
        // so one bad field discards the whole object.
        try {
            JSONObject json = new JSONObject(str);
            ICatchAudioFormat format = new ICatchAudioFormat();
            // Example: {"streamNo":1,"codec":2,"frequency":48000,"sampleBits":16,"nChannels":2}
            // yields a format whose getters return exactly these numbers.
            format.streamNo = json.getInt("streamNo");
            format.codec = json.getInt("codec");
            format.frequency = json.getInt("frequency");
            format.sampleBits = json.getInt("sampleBits");
            format.nChannels = json.getInt("nChannels");
            return format;
        } catch (JSONException e) {
            // The trace goes to standard error, and the caller sees only the null return.
            e.printStackTrace();
        }
        return null;
    }
}
