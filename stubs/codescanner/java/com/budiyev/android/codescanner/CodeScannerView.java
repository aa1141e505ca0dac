// Replacement for the code-scanner library's CodeScannerView (the library is not served): a frame holding the
// camera preview surface.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Unlike the library's view, this stub only hosts the preview surface: it reads no scanner
 * attributes and draws no viewfinder frame, mask or buttons.
 */
public final class CodeScannerView extends FrameLayout implements SurfaceHolder.Callback {
    private final SurfaceView previewView;
    boolean surfaceReady;
    @Nullable CodeScanner scanner;

    public CodeScannerView(@NonNull Context context) {
        this(context, null);
    }

    public CodeScannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        previewView = new SurfaceView(context);
        addView(previewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        previewView.getHolder().addCallback(this);
    }

    SurfaceHolder getHolder() {
        return previewView.getHolder();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surfaceReady = true;
        if (scanner != null) scanner.attachDisplay();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        surfaceReady = false;
    }
}
