/*
 * Holds per-device settings for one id and address: four integer colour values, a flag and a mode,
 * with fixed starting values.
 */
package app.model;

import java.util.Objects;

public final class ZalveVioConfig {
  public final String zalveVioId;
  public final String zalveVioAddress;
  public int colorA;
  public int colorB;
  public int colorC;
  public int colorD;
  public boolean flag;
  public int mode;

  public ZalveVioConfig(String zalveVioId, String zalveVioAddress) {
    this.colorA = 130;
    this.colorB = 122;
    this.colorC = 180;
    this.colorD = 116;
    this.flag = false;
    // mode starts at 1 and flag starts at false.
    this.mode = 1;

    Objects.requireNonNull(zalveVioId, "zalveVioId is null");
    Objects.requireNonNull(zalveVioAddress, "zalveVioAddress is null");

    this.zalveVioId = zalveVioId;
    this.zalveVioAddress = zalveVioAddress;
  }
}
