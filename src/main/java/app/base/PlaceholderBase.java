/*
 * Declares a final, empty subclass of BaseComponent that adds no members.
 */
package app.base;

import app.model2.BaseComponent;

public final class PlaceholderBase extends BaseComponent {
}
