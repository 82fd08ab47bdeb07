package com.evsalor.reliant.customer.transport;

import com.evsalor.reliant.customer.exception.IchTransportException;

import org.json.JSONException;
import org.json.JSONObject;

public class ICatchINETTransport implements ICatchITransport {
    private String ipAddress;
    private String localIpAddress;

    public ICatchINETTransport(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public ICatchINETTransport(String ipAddress, String localIpAddress) {
        this.ipAddress = ipAddress;
        this.localIpAddress = localIpAddress;
    }

    public String getIpAddress() {
        return this.ipAddress;
    }

    public String getLocalIpAddress() {
        return this.localIpAddress;
    }

    public boolean prepareTransport() throws IchTransportException {
        return true;
    }

    public boolean destroyTransport() throws IchTransportException {
        return true;
    }

    /**
     * "ipAddress" is required and getString throws when it is missing; a missing "localIpAddress"
     * is read as null. Any parse failure logs the stack trace and returns null.
     */
    public static ICatchINETTransport fromString (String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            String ipAddress =  jsonObject.getString("ipAddress");
            String localIpAddress = jsonObject.optString("localIpAddress", null);
            ICatchINETTransport tran = new ICatchINETTransport(ipAddress, localIpAddress);
            return tran;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * org.json drops a key whose value is null. A transport built with the one-argument
     * constructor is therefore written without "localIpAddress", and fromString reads it back
     * with a null local address.
     */
    public String toString () {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ipAddress", this.ipAddress);
            jsonObject.put("localIpAddress", this.localIpAddress);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
