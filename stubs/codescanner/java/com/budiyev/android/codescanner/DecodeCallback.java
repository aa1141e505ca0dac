// Replacement for the code-scanner library's DecodeCallback (the library is not served).
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

import com.google.zxing.Result;

public interface DecodeCallback {
    /** Called on the decoder thread with the decoded code. */
    void onDecoded(@NonNull Result result);
}
