/*
 * Loads one stored preset, replaces its settings text with the new name and writes the row back.
 * Both database calls block the calling thread, so run() returns only after the upsert has
 * finished.
 */
package com.zennolia.projectx.manager;

import java.util.Objects;

import app.model.LightRecord;
import io.reactivex.rxjava3.functions.Action;

/**
 * Renames a stored rock light preset (ZalveVioPreset row presetIndex) to name; the preset's light
 * data stays as it was. Run by the save-preset screen when it edits an existing preset
 * (app.action.ViewClickDispatcher case 11).
 */
public final class UpdatePresetTask implements Action {
    public final int presetIndex;
    public final DeviceManager deviceManager;
    public final String name;

    public UpdatePresetTask(int presetIndex, DeviceManager deviceManager, String name) {
        this.presetIndex = presetIndex;
        this.deviceManager = deviceManager;
        this.name = name;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(name, "name is null");
        // blockingFirst waits for the first emitted row; a stream that ends without emitting one
        // makes it throw instead.
        LightRecord preset = (LightRecord) deviceManager.database.zalveVioDao().getPreset(presetIndex).blockingFirst();
        preset.settings = name;
        deviceManager.database.zalveVioDao().upsert(preset).blockingAwait();
    }
}
