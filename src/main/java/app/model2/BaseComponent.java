package app.model2;

/**
 * Common base of the app's component classes; it holds no state of its own.
 */
public class BaseComponent {
}
