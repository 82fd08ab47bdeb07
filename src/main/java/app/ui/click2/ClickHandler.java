/*
 * Declares one no-argument callback that a forwarding click adapter invokes.
 */
package app.ui.click2;

/**
 * A click the shared ImeCallbackAdapter forwards (its onClick() calls handleClick() on its target).
 */
public interface ClickHandler {
    void handleClick();
}
