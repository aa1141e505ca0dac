// Replacement for the code-scanner library's CodeScanner (the library is not served): opens the chosen
// android.hardware.Camera, decodes its preview frames with zxing on a decoder thread and hands each result to the
// decode callback there; in SINGLE mode it stops after one result until startPreview is called again.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Unlike the library's CodeScanner, this stub decodes every whole preview frame as it arrives,
 * with no cropping to a viewfinder frame and no rotation.
 */
public final class CodeScanner {
    public static final int CAMERA_BACK = -1;
    public static final int CAMERA_FRONT = -2;
    public static final List<BarcodeFormat> ALL_FORMATS =
            Collections.unmodifiableList(Arrays.asList(BarcodeFormat.values()));

    private final CodeScannerView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService decoder = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "CodeScanner decoder");
        thread.setDaemon(true);
        return thread;
    });
    private final MultiFormatReader reader = new MultiFormatReader();
    private final AtomicBoolean decoding = new AtomicBoolean();
    private int camera = CAMERA_BACK;
    private List<BarcodeFormat> formats = ALL_FORMATS;
    private AutoFocusMode autoFocusMode = AutoFocusMode.SAFE;
    private ScanMode scanMode = ScanMode.SINGLE;
    private boolean autoFocusEnabled = true;
    private boolean flashEnabled;
    @Nullable private volatile DecodeCallback decodeCallback;
    @Nullable private Camera device;
    private boolean displayAttached;
    private volatile boolean scanning;

    public CodeScanner(@NonNull Context context, @NonNull CodeScannerView view) {
        this.view = view;
        view.scanner = this;
    }

    public int getCamera() { return camera; }

    public void setCamera(int camera) { this.camera = camera; }

    @NonNull
    public List<BarcodeFormat> getFormats() { return formats; }

    public void setFormats(@NonNull List<BarcodeFormat> formats) { this.formats = formats; }

    @NonNull
    public AutoFocusMode getAutoFocusMode() { return autoFocusMode; }

    public void setAutoFocusMode(@NonNull AutoFocusMode autoFocusMode) { this.autoFocusMode = autoFocusMode; }

    @NonNull
    public ScanMode getScanMode() { return scanMode; }

    public void setScanMode(@NonNull ScanMode scanMode) { this.scanMode = scanMode; }

    public boolean isAutoFocusEnabled() { return autoFocusEnabled; }

    public void setAutoFocusEnabled(boolean autoFocusEnabled) { this.autoFocusEnabled = autoFocusEnabled; }

    public boolean isFlashEnabled() { return flashEnabled; }

    /**
     * This setter and setAutoFocusEnabled only store the value, which is read when startPreview
     * next opens the camera, whereas the library applies such a change to a running preview.
     */
    public void setFlashEnabled(boolean flashEnabled) { this.flashEnabled = flashEnabled; }

    @Nullable
    public DecodeCallback getDecodeCallback() { return decodeCallback; }

    public void setDecodeCallback(@Nullable DecodeCallback decodeCallback) { this.decodeCallback = decodeCallback; }

    /** Opens the camera if needed and (re)starts the preview and the decoding of its frames. */
    public void startPreview() {
        if (device == null) {
            int id = findCamera();
            if (id < 0) return;
            device = Camera.open(id);
            Camera.Parameters parameters = device.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // The autoFocusMode field is never read in this stub, and enabled focus is always
            // continuous picture, while the library's SAFE mode focuses on a timed interval
            // instead.
            if (autoFocusEnabled && focusModes != null
                    && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            List<String> flashModes = parameters.getSupportedFlashModes();
            String flash = flashEnabled ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            if (flashModes != null && flashModes.contains(flash)) parameters.setFlashMode(flash);
            device.setParameters(parameters);
            attachDisplay();
        }
        device.setPreviewCallback(this::onPreviewFrame);
        device.startPreview();
        scanning = true;
    }

    /** Stops the preview and releases the camera; startPreview opens it again. */
    public void releaseResources() {
        scanning = false;
        if (device != null) {
            device.setPreviewCallback(null);
            device.stopPreview();
            device.release();
            device = null;
            displayAttached = false;
        }
    }

    void attachDisplay() {
        if (device == null || displayAttached || !view.surfaceReady) return;
        try {
            device.setPreviewDisplay(view.getHolder());
            displayAttached = true;
        } catch (IOException e) {
            Log.w("CodeScanner", "Preview display not set", e);
        }
    }

    private int findCamera() {
        // Any value other than CAMERA_FRONT picks the first back-facing camera here, whereas the
        // library also accepts a specific camera id of 0 or above.
        int facing = camera == CAMERA_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) return i;
        }
        return -1;
    }

    private void onPreviewFrame(byte[] data, Camera source) {
        DecodeCallback callback = decodeCallback;
        if (!scanning || callback == null || data == null || !decoding.compareAndSet(false, true)) return;
        Camera.Size size = source.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        decoder.execute(() -> {
            try {
                Result result = decode(data, width, height);
                if (result == null || !scanning) return;
                scanning = false;
                mainHandler.post(() -> {
                    if (!scanning && device != null) device.stopPreview();
                });
                callback.onDecoded(result);
            } finally {
                decoding.set(false);
            }
        });
    }

    @Nullable
    private Result decode(byte[] data, int width, int height) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        PlanarYUVLuminanceSource source =
                new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
