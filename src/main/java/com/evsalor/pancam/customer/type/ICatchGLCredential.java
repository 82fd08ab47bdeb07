/*
 * Holds a username and password and serializes them as a two-field JSON object.
 */
package com.evsalor.pancam.customer.type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Account used to create a publishing channel; toString gives the JSON form passed to the native
 * layer.
 */
public class ICatchGLCredential {
	private final String username;
	private final String password;

	public ICatchGLCredential(String username, String password) {
		this.username = username;
		this.password = password;
	}

	/**
	 * Returns null when a JSONException occurs. With org.json, a null field is dropped from the
	 * output rather than written.
	 */
	public String toString() {
		try {
			JSONObject json = new JSONObject();
			json.put("username", username);
			json.put("password", password);
			return json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
