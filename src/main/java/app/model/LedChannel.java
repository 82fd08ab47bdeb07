/*
 * Settings for one LED of a device: channel number, selection, enabled and visible flags, and
 * colour. reset() restores the same values the constructor sets.
 */
package app.model;

import lighting.RgbColor;

public final class LedChannel {
  public final int deviceId;
  public final int ledIndex;
  public int channel;
  public boolean selected;
  public boolean enabled;
  public RgbColor color;
  public boolean visible;

  public LedChannel(int deviceId, int ledIndex) {
    this.selected = false;
    this.enabled = true;
    this.color = RgbColor.COLOR_32;
    this.visible = true;

    this.deviceId = deviceId;
    this.ledIndex = ledIndex;

    // The channel is one more than deviceId: deviceId 0 gives channel 1.
    this.channel = deviceId + 1;
  }

  /**
   * deviceId and ledIndex are final, so they survive a reset.
   */
  public void reset() {
    this.channel = this.deviceId + 1;

    this.selected = false;
    this.enabled = true;
    this.color = RgbColor.COLOR_32;
    this.visible = true;
  }
}
