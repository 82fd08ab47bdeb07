/*
 * Parses the native layer's JSON recording report into two ints. There are no setters, so
 * fromString is the only way the fields get values; a plain constructor leaves both at 0.
 */
package com.evsalor.control.customer.type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Recording state of the camera as the native layer reports it (JSON).
 */
public class ICatchCamVideoRecordStatus {
    private int recordStatus;
    private int recordTime;

    public int getRecordStatus() {
        return recordStatus;
    }

    public int getRecordTime() {
        return recordTime;
    }

    /**
     * A missing key or malformed JSON logs the error and returns null.
     */
    public static ICatchCamVideoRecordStatus fromString(String str) {
        try {
            JSONObject json = new JSONObject(str);
            ICatchCamVideoRecordStatus status = new ICatchCamVideoRecordStatus();
            // getInt also accepts a number stored as a string or a double and truncates it, so
            // 12.7 becomes 12.
            status.recordStatus = json.getInt("recordStatus");
            status.recordTime = json.getInt("recordTime");
            return status;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
