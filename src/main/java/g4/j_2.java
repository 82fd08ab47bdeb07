/*
 * Two callbacks chosen by kind: test accepts every value, and apply reads a cursor's first column
 * as blobs to the end and joins the parts into one byte array.
 */
package g4;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Capture-free lambda group of the app shrunk into this package: (kind). Kind 16: accepts every
 * error, so a failed banner load ends quietly (BannerManager.fetchBanners).
 */
public final class j_2 implements Predicate, app.horizon.async.q_2.a_2<android.database.Cursor, Object> {

    public final int kind;

    public j_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 16:
            // Kind 16 and every other kind return true.
            default:
                return true;
        }
    }

    /**
     * Kind 3 (datatransport's event store, Firebase is not served): the payload rows of an event
     * joined in order into one byte array.
     */
    @Override
    public Object apply(android.database.Cursor cursor) {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        // Reads from the cursor's current position onward; example: rows [1, 2] and [3] give [1,
        // 2, 3], and an empty cursor gives an empty array.
        while (cursor.moveToNext()) {
            byte[] part = cursor.getBlob(0);
            bytes.write(part, 0, part.length);
        }
        return bytes.toByteArray();
    }
}
