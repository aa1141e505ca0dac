// Replacement for the code-scanner library's AutoFocusMode (the library is not served): the one mode the app uses.
package com.budiyev.android.codescanner;

public enum AutoFocusMode {
    /** Continuous picture focus where the camera offers it. */
    SAFE
}
