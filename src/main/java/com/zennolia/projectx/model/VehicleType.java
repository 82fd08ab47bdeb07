/*
 * Defines six vehicle choices, each holding only a thumbnail drawable resource id.
 */
package com.zennolia.projectx.model;

import androidx.annotation.DrawableRes;

import com.zennolia.projectx.R;

public enum VehicleType {

  CAR1(R.drawable.ic_thumbnail_car1),
  CAR2(R.drawable.ic_thumbnail_car2),
  CAR3(R.drawable.ic_thumbnail_car3),
  CAR4(R.drawable.ic_thumbnail_car4),
  CAR5(R.drawable.ic_thumbnail_car5),
  CAR6(R.drawable.ic_thumbnail_car6),
  ;

  /**
   * Fixed per constant when the class loads; there is no getter, so code reads the field directly.
   */
  public final int thumbnailRes;

  VehicleType(@DrawableRes final int thumbnailRes) {
    this.thumbnailRes = thumbnailRes;
  }
}
