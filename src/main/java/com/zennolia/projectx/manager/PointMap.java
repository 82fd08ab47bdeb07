/*
 * Holds points keyed by integer id. PointBuilder collects one PointF per id, and a repeated id
 * replaces the earlier point. PointMap keeps the map it is given as its own field.
 */
package com.zennolia.projectx.manager;

import android.graphics.PointF;

import java.util.HashMap;
import java.util.Map;

public final class PointMap {

    public final Map<Integer, PointF> points;

    public PointMap(HashMap data) {
        this.points = data;
    }

    public static final class PointBuilder {
        public final HashMap<Integer, PointF> points = new HashMap<>();

        public final void addPoint(float x, float y, int id) {
            points.put(id, new PointF(x, y));
        }
    }
}
