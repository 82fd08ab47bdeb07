/*
 * Holds one device's identity, type, name, raw data bytes, enabled flag and a status that starts
 * at 0, with a text key built from deviceId and address.
 */
package app.model;

import com.zennolia.projectx.model.DeviceType;

import java.util.Objects;

public class DeviceInfo {
  public String key;

  public int deviceId;
  public String address;
  public DeviceType type;
  public String name;
  public byte[] data;
  public boolean enabled;
  public int status;

  public DeviceInfo(
      int deviceId,
      String address,
      DeviceType type,
      String name,
      byte[] data,
      boolean enabled) {
    Objects.requireNonNull(address, "address is null");
    Objects.requireNonNull(type, "type is null");
    Objects.requireNonNull(name, "name is null");

    // deviceId is an int, so + "." turns it into text: deviceId 7 and address "A1" give the key
    // "7.A1".
    key = deviceId + "." + address;

    this.deviceId = deviceId;
    this.address = address;
    this.type = type;
    this.name = name;
    this.data = data;
    this.enabled = enabled;
    this.status = 0;
  }

  /**
   * Leaves every field at its Java default, so key, address, type and name stay null until
   * assigned.
   */
  public DeviceInfo() {}
}
