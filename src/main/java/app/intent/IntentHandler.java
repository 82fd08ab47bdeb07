/*
 * A single-method callback for delivered intents; each implementation decides what to do with
 * every Intent it gets.
 */
package app.intent;

import android.content.Intent;

/**
 * Receives an intent delivered to a registered receiver or activity.
 */
public interface IntentHandler {
    void handle(Intent intent);
}
