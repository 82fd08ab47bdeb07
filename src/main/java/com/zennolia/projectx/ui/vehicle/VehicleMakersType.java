package com.zennolia.projectx.ui.vehicle;

import com.zennolia.projectx.model.CarMaker;

import java.util.Map;

import app.reflect.a_2;

/**
 * Subclass that fixes the type argument Map<String, CarMaker>. It has no body of its own.
 */
public final class VehicleMakersType extends a_2<Map<String, CarMaker>> {
}
