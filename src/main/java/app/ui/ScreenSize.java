/*
 * Process-wide holder of fixed screen metrics from which the view scalers are built. reset
 * installs a new instance and getInstance returns it. Without a prior reset, getInstance creates
 * one itself only inside the layout editor and throws otherwise. Both methods lock on the class.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class ScreenSize {

    public static ScreenSize instance;

    public final int height, density, width;

    /** density under the name the dialog scaler reads it by. */
    public final int densityDpi;

    /**
     * Every instance gets the same fixed values, and densityDpi always equals density.
     */
    public ScreenSize() {
        height = 1920;
        density = 420;
        densityDpi = density;
        width = 1080;
    }

    @NonNull
    public static ScreenSize getInstance(@NonNull Context context) {
        Objects.requireNonNull(context, "context is null");

        synchronized (ScreenSize.class) {
            ScreenSize screenSize = instance;
            if (screenSize == null) {
                // Outside the layout editor the instance has to be created through reset() beforehand
                if (new View(context).isInEditMode()) {
                    return instance = new ScreenSize();
                } else {
                    throw new IllegalStateException("Need use BaseApplication in AndroidManifest.xml");
                }
            } else {
                return screenSize;
            }
        }
    }

    public static void reset() {
        synchronized (ScreenSize.class) {
            instance = new ScreenSize();
        }
    }
}
