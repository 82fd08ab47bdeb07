/*
 * Holds one banner entry (id, type, url, link and an optional local file) and compares entries by
 * value over all five fields. Its JSON text comes from the toString inherited from GsonObject.
 */
package com.zennolia.projectx.model;

import java.io.File;
import java.util.Objects;

public class BannerItem extends GsonObject {
  public String id;
  public String type;
  public String url;
  public String link;
  public File localFile;

  @Override
  public final boolean equals(final Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    final BannerItem bannerItem = (BannerItem) object;
    // Returns false as soon as any field differs. Objects.equals treats two nulls as equal, and
    // localFile is compared with File.equals, which compares paths.
    return !Objects.equals(this.id, bannerItem.id)
        || !Objects.equals(this.type, bannerItem.type)
        || !Objects.equals(this.url, bannerItem.url)
        || !Objects.equals(this.link, bannerItem.link)
        || !Objects.equals(this.localFile, bannerItem.localFile) ? false : true;
  }

  /**
   * Hashes the same five fields that equals compares, so equal items share a hash code.
   */
  @Override
  public final int hashCode() {
    return Objects.hash(this.id, this.type, this.url, this.link, this.localFile);
  }
}
