/*
 * Wraps an input connection so that rich content committed by an input method, such as an image,
 * goes first to an ImeCallbackAdapter and reaches the wrapped connection only when the adapter
 * declines it.
 */
package app.ime;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final ImeCallbackAdapter editorHandler;

    public ContentInputConnection(InputConnection inputConnection, ImeCallbackAdapter imeCallbackAdapter) {
        // Passing false keeps the wrapped connection fixed for the lifetime of this wrapper.
        super(inputConnection, false);
        this.editorHandler = imeCallbackAdapter;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        InputContentInfoCompat inputContentFromInfo;
        if (inputContentInfo == null || Build.VERSION.SDK_INT < 25) {
            inputContentFromInfo = null;
        } else {
            inputContentFromInfo = InputContentInfoCompat.wrap(inputContentInfo);
        }
        // The wrapped connection's commitContent runs only when the adapter returns false, so
        // content the adapter hands off is never committed twice.
        return this.editorHandler.commitInputContent(inputContentFromInfo, flags, bundle) || super.commitContent(inputContentInfo, flags, bundle);
    }
}
