/*
 * Gson fills these fields by JSON key, so a make without a "model" key, or a model without
 * "years", is left with a null field.
 */
package com.zennolia.projectx.model;

import java.util.List;
import java.util.Map;

/**
 * One car make from car_maker_info: its models by name. The whole file is a JSON object of makes
 * by name, read with Gson, e.g. {"Jeep": {"model": {"Wrangler": {"years": ["2020", "2021"]}}}}.
 */
public final class CarMaker {
    public Map<String, Model> model;

    /** One model of a make: the model years offered for it. */
    public static final class Model {
        public List<String> years;
    }
}
