// Stand-in for datatransport's Priority (Firebase is not served).
package app.levels;
public enum DeliveryPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
