/*
 * Implements five callback interfaces in one class, and kind picks the one a given instance
 * answers for. Kind 12 is createCamera, 1 the cursor read, 9 and 10 the error consumer, 11 the
 * option formatter, and 13 and 14 the on/off formatter. Methods outside an instance's kind throw
 * IllegalStateException, except apply, which checks no kind. An instance is therefore handed only
 * to the interface its kind stands for.
 */
package app.horizon.async;

import app.camera.task.CameraFactory;

import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.icatch.IcatchCamera;

/**
 * Lambda group (kind). Case 12: the camera factory of the rock light's group camera, which
 * speaks the iCatch protocol; it builds the camera at the Wi-Fi gateway's address. Other callers
 * add their cases. Case 1 (datatransport's SQLiteEventStore, Firebase is not served): reads the
 * transport contexts of a cursor (_id, backend_name, ...) into a list.
 * Cases 9 and 10 (camera layer, doOnError of SyncStateTask's poll and HisiliconCamera's mode
 * publishing): the failure is dropped (a stripped log call). Case 11: the HiSilicon video
 * resolution formatter, the camera's option text as it is. Cases 13 and 14: the iCatch flip
 * settings (54804, 65282), whose values are 0 and 1, shown as OFF / ON.
 */
public final class MapOperator implements CameraFactory, persistence.EventStore.Operation,
        io.reactivex.rxjava3.functions.Consumer<Throwable>,
        com.zennolia.projectx.camera.hisilicon.HisiliconSetting.ValueFormatter,
        com.zennolia.projectx.camera.icatch.IcatchSetting.ValueFormatter {
    public final int kind;

    public MapOperator(int kind) {
        this.kind = kind;
    }

    @Override
    public final CameraDevice createCamera(String macAddress, String rfInfo) {
        switch (kind) {
            case 12:
                // macAddress and rfInfo are passed unchanged to the iCatch camera.
                return new IcatchCamera(macAddress, rfInfo);
            default:
                throw new IllegalStateException("unknown MapOperator kind " + kind);
        }
    }

    @Override
    public Object apply(Object input) {
        android.database.Cursor cursor = (android.database.Cursor) input;
        java.util.ArrayList<transport.EventContext> contexts = new java.util.ArrayList<>();
        // moveToNext starts before the first row and returns false after the last, so an empty
        // cursor yields an empty list. Only column 1, backend_name, is read.
        while (cursor.moveToNext()) {
            contexts.add(new transport.EventContext(cursor.getString(1)));
        }
        return contexts;
    }

    @Override
    public final void accept(Throwable error) {
        // As a doOnError callback, this only observes; the error still travels downstream.
        if (kind != 9 && kind != 10) throw new IllegalStateException("unknown MapOperator kind " + kind);
    }

    @Override
    public final String format(android.content.Context context, String optionOrValue, boolean simplified) {
        if (kind != 11) throw new IllegalStateException("unknown MapOperator kind " + kind);
        // The simplified flag makes no difference, and the option text is returned exactly as
        // given.
        return optionOrValue;
    }

    @Override
    public final String format(android.content.Context context, Object value, boolean abbreviation) {
        if (kind != 13 && kind != 14) throw new IllegalStateException("unknown MapOperator kind " + kind);
        // Only an Integer 0 counts as off. Any other value, including null or a Long 0, shows ON,
        // and the equals call on a fixed Integer is safe with null.
        return context.getString(Integer.valueOf(0).equals(value) ? com.zennolia.projectx.R.string.label_off_upper : com.zennolia.projectx.R.string.label_on_upper);
    }
}
