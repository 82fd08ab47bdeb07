/*
 * Holds three values fixed at construction and serializes them into one JSON object with the keys
 * type, param and port. Since toString is that serialization, printing the object yields the text
 * the native layer takes.
 */
package com.evsalor.pancam.core.feature;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Start parameters of a preview as the native layer takes them: the link kind (1 USB, 2 network),
 * the caller's stream parameter text and the port (554 for RTSP).
 */
public class ICatchGLDefaultStreamParam {
    private final int type;
    private final String param;
    private final int port;

    public ICatchGLDefaultStreamParam(int type, String param, int port) {
        this.type = type;
        this.param = param;
        this.port = port;
    }

    /**
     * A null param leaves out the "param" key, because putting a null value removes the entry.
     */
    public String toString() {
        try {
            JSONObject json = new JSONObject();
            json.put("type", type);
            json.put("param", param);
            json.put("port", port);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
