/*
 * Describes one vehicle: type, display name, make, model, colour, an image Uri, a sort order and
 * an id.
 */
package app.model;

import android.net.Uri;

import com.zennolia.projectx.model.VehicleType;

import java.util.Objects;

public final class VehicleProfile {
  public VehicleType vehicleType;
  public String name;
  public String make;
  public String model;
  public String color;
  public int sortOrder;
  public Uri imageUri;
  /**
   * Not set by the constructor, so it stays 0 until assigned.
   */
  public int id;

  public VehicleProfile(
      Uri imageUri,
      VehicleType vehicleType,
      String name,
      String make,
      String model,
      String color) {
    // Only vehicleType and name must be non-null. imageUri, make, model and color may be null, and
    // sortOrder starts at 0.
    Objects.requireNonNull(vehicleType, "type is null");
    Objects.requireNonNull(name, "name is null");

    this.imageUri = imageUri;
    this.vehicleType = vehicleType;
    this.name = name;
    this.make = make;
    this.model = model;
    this.color = color;
    this.sortOrder = 0;
  }
}
