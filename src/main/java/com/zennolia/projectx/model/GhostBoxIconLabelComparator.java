/*
 * Sorts GhostBoxIcon constants by label text read through the held Context.
 */
package com.zennolia.projectx.model;

import android.content.Context;

import java.util.Comparator;

public final class GhostBoxIconLabelComparator implements Comparator<GhostBoxIcon> {

  public final Context context;

  public GhostBoxIconLabelComparator(final Context context) {
    this.context = context;
  }

  @Override
  public final int compare(final GhostBoxIcon o1, final GhostBoxIcon o2) {
    return context.getString(o1.labelRes).compareTo(context.getString(o2.labelRes));
  }
}
