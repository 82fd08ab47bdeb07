/*
 * Holds a stored lighting record for one device id and address: a version, a settings string, and
 * map and list data kept as JSON text.
 */
package app.model;

import java.util.Objects;

public final class LightRecord {
  public final String zalveVioId;
  public final String zalveVioAddress;

  public int version;
  public String settings;
  public String mapJson;
  public String listJson;

  public LightRecord(String zalveVioId, String zalveVioAddress) {
    this.settings = "";
    // mapJson and listJson start as an empty JSON object and an empty JSON array.
    this.mapJson = "{}";
    this.listJson = "[]";

    Objects.requireNonNull(zalveVioId, "zalveVioId is null");
    Objects.requireNonNull(zalveVioAddress, "zalveVioAddress is null");

    this.zalveVioId = zalveVioId;
    this.zalveVioAddress = zalveVioAddress;
  }
}
