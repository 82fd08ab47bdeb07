/*
 * Immutable record of a headlight's id, address and optional label; only the id and address are
 * required non-null.
 */
package app.model;

import java.util.Objects;

public final class HeadLight {
  public final String headLightId;
  public final String headLightAddress;
  public final String label;

  public HeadLight(String headLightId, String headLightAddress, String label) {
    Objects.requireNonNull(headLightId, "headLightId is null");
    Objects.requireNonNull(headLightAddress, "headLightAddress is null");

    this.headLightId = headLightId;
    this.headLightAddress = headLightAddress;
    // label is not checked and may be null.
    this.label = label;
  }
}
