package app.model;

import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.model.GhostBoxIcon;

import java.util.Objects;

import lighting.LightMode;
import lighting.RgbColor;

import types.LedMode;
import types.PairState;

/**
 * key is fixed at construction. keypadId, keypadAddress and deviceId are final, and reset() leaves
 * all of them as they are.
 */
public final class LightState {
  public final String keypadId;
  public final String keypadAddress;
  public final int deviceId;

  public String key;

  public GhostBoxIcon icon;
  public String ghostAddress;
  public String ghostName;
  public PairState pairState;

  public int brightness;
  public int ledIndex;
  public boolean enabledA;
  public boolean enabledB;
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
  public boolean locked;

  public boolean enabledC;
  public boolean enabledD;

  public LedMode effect;
  public LightMode pattern;
  public int phase;
  public int offset;
  public boolean flagI;
  public boolean flagJ;
  public RgbColor color;

  public boolean activeL;
  public boolean activeM;
  public boolean activeN;
  public LedMode effect2;
  public LightMode pattern2;
  public int count;
  public int countMax;
  public boolean flagS;
  public boolean flagT;
  public RgbColor color2;

  public boolean flagV;
  public boolean flagW;
  public boolean flagX;
  public LedMode effect3;
  public LightMode pattern3;
  public int step;
  public int repeat;
  public boolean flagC;
  public boolean flagD;
  public RgbColor color3;

  /**
   * These defaults must match reset(). reset() also clears ghostAddress, ghostName and ghostType,
   * which start null here.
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
    enabledA = true;
    enabledB = true;
    locked = false;
    enabledC = true;
    enabledD = true;
    effect = LedMode.GLOW;
    pattern = LightMode.GLOW;
    phase = 0;
    offset = 0;
    flagI = true;
    flagJ = false;
    color = RgbColor.COLOR_0;
    activeL = true;
    activeM = true;
    activeN = true;
    effect2 = LedMode.STROBE;
    pattern2 = LightMode.GLOW;
    count = 1;
    countMax = 10;
    flagS = false;
    flagT = true;
    color2 = RgbColor.COLOR_0;
    flagV = true;
    flagW = true;
    flagX = true;
    effect3 = LedMode.DIM;
    pattern3 = LightMode.PRISM_1;
    step = 0;
    repeat = 1;
    flagC = false;
    flagD = false;
    color3 = RgbColor.COLOR_0;

    Objects.requireNonNull(keypadId, "keypadId is null");
    Objects.requireNonNull(keypadAddress, "keypadAddress is null");

    // keypadId is a String, so '.' is appended as text and not added as a number: "kp" and 2 give
    // "kp.2".
    key = keypadId + '.' + deviceId;

    this.keypadId = keypadId;
    this.keypadAddress = keypadAddress;
    this.deviceId = deviceId;
  }

  /**
   * ledIndex 1, 2 and 3 read enabledC, activeM and flagW; any other value falls back to enabledA.
   */
  public boolean isOnForMode() {
    if (ledIndex == 1) {
      return enabledC;
    }
    if (ledIndex == 2) {
      return activeM;
    }
    if (ledIndex == 3) {
      return flagW;
    }
    return enabledA;
  }

  /**
   * Mirrors isOnForMode: ledIndex 1, 2 and 3 read enabledD, activeN and flagX; any other value
   * reads enabledB.
   */
  public boolean isOffForMode() {
    if (ledIndex == 1) {
      return enabledD;
    }
    if (ledIndex == 2) {
      return activeN;
    }
    if (ledIndex == 3) {
      return flagX;
    }
    return enabledB;
  }

  /**
   * Restores the constructor defaults, so keep both lists in step when adding fields.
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
    enabledA = true;
    enabledB = true;
    locked = false;
    enabledC = true;
    enabledD = true;
    effect = LedMode.GLOW;
    pattern = LightMode.GLOW;
    phase = 0;
    offset = 0;
    flagI = true;
    flagJ = false;
    color = RgbColor.COLOR_0;
    activeL = true;
    activeM = true;
    activeN = true;
    effect2 = LedMode.STROBE;
    pattern2 = LightMode.GLOW;
    count = 1;
    countMax = 10;
    flagS = false;
    flagT = true;
    color2 = RgbColor.COLOR_0;
    flagV = true;
    flagW = true;
    flagX = true;
    effect3 = LedMode.DIM;
    pattern3 = LightMode.PRISM_1;
    step = 0;
    repeat = 1;
    flagC = false;
    flagD = false;
    color3 = RgbColor.COLOR_0;
  }
}
