/*
 * Gson type token that captures Map<String, CarMaker> for generic parsing.
 */
package com.zennolia.projectx.ui.vehicle;

import com.zennolia.projectx.model.CarMaker;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class VehicleMakersType extends TypeToken<Map<String, CarMaker>> {
}
