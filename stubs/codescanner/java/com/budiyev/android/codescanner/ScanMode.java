// Replacement for the code-scanner library's ScanMode (the library is not served): the one mode the app uses.
package com.budiyev.android.codescanner;

public enum ScanMode {
    /** Decode one code, then stop until startPreview is called again. */
    SINGLE
}
