/*
 * Lists the device families in order; no values are attached, so each one's only number is its
 * ordinal.
 */
package model;

/**
 * Family of a catalog BLE device (ServiceCatalog): one scan-filter set per family.
 */
public enum DeviceKind2 {
    TYPE_A,
    TYPE_B,
    TYPE_C,
    TYPE_D,
    TYPE_E,
    TYPE_H,
    TYPE_CASCADE,
    TYPE_SWITCH
}
