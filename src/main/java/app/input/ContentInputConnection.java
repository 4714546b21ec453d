/*
 * Wraps an input connection so that rich content committed by the keyboard goes to a handler
 * first. When the handler declines it, the content falls back to the wrapped connection.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentInputConnection extends InputConnectionWrapper {

    public final OnCommitContentListener handler;

    public ContentInputConnection(InputConnection target, OnCommitContentListener handler) {
        super(target, false);
        this.handler = handler;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        InputContentInfoCompat payload = null;
        // Below API 25, or with no content, the handler receives null instead of a wrapped info.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            payload = InputContentInfoCompat.wrap(inputContentInfo);
        }

        // A true result consumes the content. A false result passes the original info on to the
        // wrapped connection.
        if (handler.onCommitContent(payload, flags, opts)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
