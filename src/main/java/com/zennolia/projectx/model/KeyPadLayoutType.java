/*
 * Three sizes a keypad layout can take: 8, 10 or 12 buttons.
 */
package com.zennolia.projectx.model;

/**
 * Number of buttons on the keypad.
 */
public enum KeyPadLayoutType {
    LAYOUT_8_BUTTONS,
    LAYOUT_10_BUTTONS,
    LAYOUT_12_BUTTONS
}
