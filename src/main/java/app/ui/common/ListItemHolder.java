/*
 * Holds an item's text and an empty-typed listener in two mutable fields, with no behavior of its
 * own.
 */
package app.ui.common;

public final class ListItemHolder {
    public String text;
    public ItemListener listener;

    public interface ItemListener { }
}
