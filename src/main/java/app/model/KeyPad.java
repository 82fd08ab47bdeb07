/*
 * Holds a keypad's id, address and mutable display settings: layout, backlight, RGBW colour,
 * brightness and its bounds, and a hidden flag. The constructor fills fixed starting values before
 * it checks the address.
 */
package app.model;

import com.zennolia.projectx.model.KeyPadLayoutType;

import java.util.Objects;

public final class KeyPad {
  public final String keypadId;
  public final String keypadAddress;

  public KeyPadLayoutType layout;
  public boolean backlightOn;
  public int colorR;
  public int colorG;
  public int colorB;
  public int colorW;
  public int brightness;
  public boolean hidden;
  public int maxBrightness;
  public int minBrightness;

  public KeyPad(String keypadId, String keypadAddress) {
    this.layout = KeyPadLayoutType.LAYOUT_8_BUTTONS;
    this.backlightOn = true;
    this.colorR = 120;
    this.colorG = 130;
    this.colorB = 122;
    this.colorW = 180;
    this.brightness = 116;
    this.hidden = false;
    // Brightness bounds start at 0 and 255, with brightness itself at 116.
    this.maxBrightness = 255;
    this.minBrightness = 0;

    // Only keypadAddress is checked, so keypadId may be null.
    Objects.requireNonNull(keypadAddress, "keypadAddress is null");

    this.keypadId = keypadId;
    this.keypadAddress = keypadAddress;
  }
}
