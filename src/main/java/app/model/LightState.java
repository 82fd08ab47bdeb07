/*
 * Holds everything about one light slot on a keypad: pairing state and icon, the paired device's
 * address, name and type, base colour and timing values, and three mode blocks. Each mode block
 * has a disabled flag, two channel triggers, effect, pattern, speed, brightness, white and amber
 * flags, and a colour. ledIndex picks which mode's trigger pair isOnForMode and isOffForMode read,
 * with a separate "off" pair for any other value. The constructor and reset() assign the same
 * defaults, so the two must be changed together.
 */
package app.model;

import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.model.GhostBoxIcon;

import java.util.Objects;

import lighting.LightMode;
import lighting.RgbColor;

import types.LedMode;
import types.PairState;

public final class LightState {
  public final String keypadId;
  public final String keypadAddress;
  public final int deviceId;

  /**
   * Built once in the constructor from keypadId and deviceId; reset() does not rebuild it.
   */
  public String key;

  public GhostBoxIcon icon;
  /**
   * The constructor never assigns ghostAddress, ghostName or ghostType, so they start null;
   * reset() sets them back to null.
   */
  public String ghostAddress;
  public String ghostName;
  public PairState pairState;

  public int brightness;
  /**
   * Starts at 1. Values 1 to 3 select a mode's triggers, and any other value selects the modeOff
   * pair.
   */
  public int ledIndex;
  /**
   * These are read by isOnForMode and isOffForMode only when ledIndex is outside 1 to 3.
   */
  public boolean modeOffChannel1Trigger;
  public boolean modeOffChannel2Trigger;
  public boolean visible;
  public boolean paired;
  public int red;
  public int green;
  public int blue;
  public int white;
  public int speed;
  public boolean strobe;
  public DeviceType ghostType;
  public int pulseTime;
  public int fadeTime;
  public int holdTime;
  public int maxRed;
  public int maxGreen;
  public int maxBlue;
  public boolean mode1Disabled;

  public boolean mode1Channel1Trigger;
  public boolean mode1Channel2Trigger;

  public LedMode effect;
  public LightMode pattern;
  public int speed1;
  public int brightness1;
  public boolean whiteMode1;
  public boolean amberMode1;
  public RgbColor color;

  /**
   * Mode 1 starts enabled; modes 2 and 3 start disabled.
   */
  public boolean mode2Disabled;
  public boolean mode2Channel1Trigger;
  public boolean mode2Channel2Trigger;
  public LedMode effect2;
  public LightMode pattern2;
  public int speed2;
  public int brightness2;
  public boolean whiteMode2;
  public boolean amberMode2;
  public RgbColor color2;

  public boolean mode3Disabled;
  public boolean mode3Channel1Trigger;
  public boolean mode3Channel2Trigger;
  public LedMode effect3;
  public LightMode pattern3;
  public int speed3;
  public int brightness3;
  public boolean whiteMode3;
  public boolean amberMode3;
  public RgbColor color3;

  /**
   * The defaults are assigned before the null checks. A null keypadId or keypadAddress throws
   * NullPointerException from requireNonNull.
   */
  public LightState(int deviceId, String keypadId, String keypadAddress) {
    icon = GhostBoxIcon.ICON_ADD_DEVICE;
    pairState = PairState.STATE_NOT_PAIR;
    brightness = 0;
    speed = 0;
    red = 130;
    green = 122;
    blue = 180;
    white = 116;
    strobe = false;
    pulseTime = 72;
    fadeTime = 20;
    holdTime = 40;
    maxRed = 255;
    maxGreen = 255;
    maxBlue = 255;
    paired = false;
    visible = true;
    ledIndex = 1;
    modeOffChannel1Trigger = true;
    modeOffChannel2Trigger = true;
    mode1Disabled = false;
    mode1Channel1Trigger = true;
    mode1Channel2Trigger = true;
    effect = LedMode.GLOW;
    pattern = LightMode.GLOW;
    speed1 = 0;
    brightness1 = 0;
    whiteMode1 = true;
    amberMode1 = false;
    color = RgbColor.COLOR_0;
    mode2Disabled = true;
    mode2Channel1Trigger = true;
    mode2Channel2Trigger = true;
    effect2 = LedMode.STROBE;
    pattern2 = LightMode.GLOW;
    speed2 = 1;
    brightness2 = 10;
    whiteMode2 = false;
    amberMode2 = true;
    color2 = RgbColor.COLOR_0;
    mode3Disabled = true;
    mode3Channel1Trigger = true;
    mode3Channel2Trigger = true;
    effect3 = LedMode.DIM;
    pattern3 = LightMode.PRISM_1;
    speed3 = 0;
    brightness3 = 1;
    whiteMode3 = false;
    amberMode3 = false;
    color3 = RgbColor.COLOR_0;

    Objects.requireNonNull(keypadId, "keypadId is null");
    Objects.requireNonNull(keypadAddress, "keypadAddress is null");

    // keypadId is a String, so '.' joins as text: "k" and 3 give "k.3".
    key = keypadId + '.' + deviceId;

    this.keypadId = keypadId;
    this.keypadAddress = keypadAddress;
    this.deviceId = deviceId;
  }

  /**
   * ledIndex 1, 2 and 3 read mode1Channel1Trigger, mode2Channel1Trigger and mode3Channel1Trigger;
   * any other value falls back to modeOffChannel1Trigger.
   */
  public boolean isOnForMode() {
    if (ledIndex == 1) {
      return mode1Channel1Trigger;
    }
    if (ledIndex == 2) {
      return mode2Channel1Trigger;
    }
    if (ledIndex == 3) {
      return mode3Channel1Trigger;
    }
    // Reached for ledIndex 0, 4 or any other value outside 1 to 3.
    return modeOffChannel1Trigger;
  }

  /**
   * Mirrors isOnForMode: ledIndex 1, 2 and 3 read mode1Channel2Trigger, mode2Channel2Trigger and
   * mode3Channel2Trigger; any other value reads modeOffChannel2Trigger.
   */
  public boolean isOffForMode() {
    if (ledIndex == 1) {
      return mode1Channel2Trigger;
    }
    if (ledIndex == 2) {
      return mode2Channel2Trigger;
    }
    if (ledIndex == 3) {
      return mode3Channel2Trigger;
    }
    return modeOffChannel2Trigger;
  }

  /**
   * Restores every default the constructor assigns and clears the paired device's address, name
   * and type. keypadId, keypadAddress, deviceId and key are left as they are.
   */
  public void reset() {
    ghostAddress = null;
    icon = GhostBoxIcon.ICON_ADD_DEVICE;
    ghostName = null;
    pairState = PairState.STATE_NOT_PAIR;
    brightness = 0;
    speed = 0;
    red = 130;
    green = 122;
    blue = 180;
    white = 116;
    strobe = false;
    pulseTime = 72;
    fadeTime = 20;
    holdTime = 40;
    maxRed = 255;
    maxGreen = 255;
    maxBlue = 255;
    paired = false;
    visible = true;
    ledIndex = 1;
    ghostType = null;
    modeOffChannel1Trigger = true;
    modeOffChannel2Trigger = true;
    mode1Disabled = false;
    mode1Channel1Trigger = true;
    mode1Channel2Trigger = true;
    effect = LedMode.GLOW;
    pattern = LightMode.GLOW;
    speed1 = 0;
    brightness1 = 0;
    whiteMode1 = true;
    amberMode1 = false;
    color = RgbColor.COLOR_0;
    mode2Disabled = true;
    mode2Channel1Trigger = true;
    mode2Channel2Trigger = true;
    effect2 = LedMode.STROBE;
    pattern2 = LightMode.GLOW;
    speed2 = 1;
    brightness2 = 10;
    whiteMode2 = false;
    amberMode2 = true;
    color2 = RgbColor.COLOR_0;
    mode3Disabled = true;
    mode3Channel1Trigger = true;
    mode3Channel2Trigger = true;
    effect3 = LedMode.DIM;
    pattern3 = LightMode.PRISM_1;
    speed3 = 0;
    brightness3 = 1;
    whiteMode3 = false;
    amberMode3 = false;
    color3 = RgbColor.COLOR_0;
  }
}
