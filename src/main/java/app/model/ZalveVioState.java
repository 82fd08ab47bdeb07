/*
 * Holds the live state of one controller: its status and name, two rates, mode, flashing, timeout,
 * and a pattern block with primary and alternate pattern, speed and duration, colour and playback
 * flags. It also owns four LedChannel objects indexed 0 to 3. getLed maps an index to its channel,
 * and the selection and enable queries scan all four through it. copyFrom copies the pattern block
 * and each channel's flags from another state, index by index.
 */
package app.model;

import java.util.Objects;

import lighting.LightMode;
import lighting.RgbColor;

import types.ControllerState;

public final class ZalveVioState {
  public final String zalveVioId;
  public final String zalveVioAddress;
  public final int deviceId;

  public String key;

  public boolean autoOn;
  public boolean autoOff;

  public ControllerState state;
  public String name;
  public float rateA;
  public float rateB;
  public int mode;
  public boolean flashing;
  public int timeout;

  /**
   * Built by the constructor with the same deviceId, so all four channels start on channel
   * deviceId + 1.
   */
  public LedChannel led0;
  public LedChannel led1;
  public LedChannel led2;
  public LedChannel led3;

  /**
   * Together with a non-null altPattern, locked makes isAnyLedSelected return true without
   * checking the channels.
   */
  public boolean locked;
  public boolean masterEnable;
  public LightMode pattern;
  public int speed;
  public int duration;
  public LightMode altPattern;
  public int altSpeed;
  public int altDuration;
  public RgbColor color;
  public boolean reverse;
  public boolean loop;
  public boolean sync;

  public ZalveVioState(int deviceId, String zalveVioId, String zalveVioAddress) {
    this.autoOn = true;
    this.autoOff = false;
    this.state = ControllerState.STATE_PREPARING;
    this.rateA = 0;
    this.rateB = 0;
    this.mode = 0;
    this.flashing = false;
    this.timeout = 0;
    this.locked = false;
    this.masterEnable = true;
    this.pattern = LightMode.GLOW;
    this.speed = 1;
    this.duration = 10;
    // Starts null. isAnyLedSelected treats any non-null value as a selection.
    this.altPattern = null;
    this.altSpeed = 1;
    this.altDuration = 10;
    this.color = RgbColor.COLOR_32;
    this.reverse = false;
    this.loop = false;
    this.sync = false;

    Objects.requireNonNull(zalveVioId, "zalveVioId is null");
    Objects.requireNonNull(zalveVioAddress, "zalveVioAddress is null");

    // zalveVioId is a String, so '.' joins as text: "r" and 5 give "r.5".
    key = zalveVioId + '.' + deviceId;

    this.zalveVioId = zalveVioId;
    this.zalveVioAddress = zalveVioAddress;
    this.deviceId = deviceId;

    this.led0 = new LedChannel(deviceId, 0);
    this.led1 = new LedChannel(deviceId, 1);
    this.led2 = new LedChannel(deviceId, 2);
    this.led3 = new LedChannel(deviceId, 3);
  }

  /**
   * Indices outside 0 to 3 throw IllegalArgumentException. The scanning loops stay in that range.
   */
  public LedChannel getLed(int ledIndex) {
    switch (ledIndex) {
      case 0:
        return led0;
      case 1:
        return led1;
      case 2:
        return led2;
      case 3:
        return led3;
      default:
        throw new IllegalArgumentException("unknown ledIndex");
    }
  }

  /**
   * Returns the lowest-indexed selected channel: if led1 and led3 are selected, led1 is returned.
   * isAnyLedSelected can return true because of locked or altPattern while no channel is selected,
   * and this method still throws then.
   */
  public LedChannel getSelectedLed() {
    for (int i = 0; i < 4; i++) {
      LedChannel led = getLed(i);
      if (led.selected) {
        return led;
      }
    }
    throw new IllegalStateException("no any led selected");
  }

  public boolean isAnyLedSelected() {
    // Example: locked is false, altPattern is null and only led2 is selected, so the loop returns
    // true at i = 2.
    if (locked || altPattern != null) {
      return true;
    } else {
      for (int i = 0; i < 4; i++) {
        LedChannel led = getLed(i);
        if (led.selected) {
          return true;
        }
      }
      return false;
    }
  }

  /**
   * Always false when masterEnable is false, whatever the channels hold.
   */
  public boolean hasEnabledLed() {
    if (!masterEnable) {
      return false;
    }
    for (int i = 0; i < 4; i++) {
      LedChannel led = getLed(i);
      if (led.enabled) {
        return true;
      }
    }
    return false;
  }

  /**
   * Copies masterEnable and the pattern block, then copies selected, enabled, color and visible
   * per index. The ids, key, state, name, rates, mode, flashing, timeout, locked, autoOn and
   * autoOff, and each channel's number, are kept.
   */
  public void copyFrom(ZalveVioState state) {
    this.masterEnable = state.masterEnable;
    this.pattern = state.pattern;
    this.speed = state.speed;
    this.duration = state.duration;
    this.altPattern = state.altPattern;
    this.altSpeed = state.altSpeed;
    this.altDuration = state.altDuration;
    this.color = state.color;
    this.reverse = state.reverse;
    this.loop = state.loop;
    this.sync = state.sync;

    for (int i = 0; i < 4; i++) {
      LedChannel led1 = getLed(i);
      LedChannel led2 = state.getLed(i);

      led1.selected = led2.selected;
      led1.enabled = led2.enabled;
      led1.color = led2.color;
      led1.visible = led2.visible;
    }
  }
}
