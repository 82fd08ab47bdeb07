/*
 * A selected index that starts at 0 and a pending value that starts at -1.
 */
package app.model;

public final class Selection {
  public int index;
  public int pending;

  public Selection() {
    index = 0;
    pending = -1;
  }
}
