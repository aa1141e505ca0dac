// Stand-in for the camera device on the Robolectric host (test scope): no camera exists here. install() adds a back
// ("0") and a front ("1") camera to Robolectric's legacy and camera2 camera shadows as a device reports them; the
// shadows below make the legacy preview and CameraX deliver the frame the host shows with showFrame(), answer
// captures with that frame as a picture, hand PreviewView's TextureView its surface, and let
// android.media.FaceDetector find a face in a frame from its pixels.
package stubcamera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.FaceDetector;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

public final class CameraStandIn {
    /** Size of the frames the helpers below paint. */
    public static final int WIDTH = 640;
    public static final int HEIGHT = 480;

    private static final Map<Boolean, Bitmap> frames = new ConcurrentHashMap<>();
    private static final Map<Boolean, Session> streaming = new ConcurrentHashMap<>();
    private static final Map<Integer, Camera> legacyCameras = new ConcurrentHashMap<>();
    private static final Map<ImageReader, Queue<Object[]>> posted = new ConcurrentHashMap<>();
    private static final AtomicLong frameNumbers = new AtomicLong();

    private CameraStandIn() {
    }

    /** Adds the back (legacy id 0, camera2 id "0") and front (1, "1") cameras; call before the app opens one. */
    public static void install(Context context) {
        frames.clear();
        streaming.clear();
        legacyCameras.clear();
        posted.clear();
        ShadowCameraManager cameraManager = Shadow.extract(context.getSystemService(CameraManager.class));
        for (boolean front : new boolean[] {false, true}) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
            ShadowCamera.addCameraInfo(front ? 1 : 0, info);
            CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
            ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
            shadow.set(CameraCharacteristics.LENS_FACING,
                    front ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK);
            shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 0);
            shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
                    CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY);
            shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                    new int[] {CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
            shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, WIDTH, HEIGHT));
            StreamConfigurationMapBuilder streams = StreamConfigurationMapBuilder.newBuilder();
            for (int halFormat : new int[] {0x23, 0x21, 0x22}) { // YCbCr_420_888, BLOB (JPEG), implementation defined
                streams.addOutputSize(halFormat, new Size(WIDTH, HEIGHT));
                streams.addOutputSize(halFormat, new Size(WIDTH / 2, HEIGHT / 2));
            }
            shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, streams.build());
            cameraManager.addCamera(front ? "1" : "0", characteristics);
        }
    }

    /**
     * Puts the frame in front of the front or back camera: it stays there for pictures and is delivered once now
     * as a preview frame to that camera if it is streaming (CameraX) or previewing (legacy). Tells whether it was.
     */
    public static boolean showFrame(boolean front, Bitmap frame) {
        frames.put(front, frame);
        boolean delivered = false;
        Camera camera = legacyCameras.get(front ? 1 : 0);
        ShadowCamera legacy = camera == null ? null : Shadow.extract(camera);
        if (legacy != null && legacy.isPreviewing() && !legacy.isReleased()) {
            Camera.Size size = camera.getParameters().getPreviewSize();
            legacy.invokePreviewCallback(nv21(pixels(frame, size.width, size.height), size.width, size.height));
            delivered = true;
        }
        Session session = streaming.get(front);
        if (session != null && session.repeating != null) {
            session.deliver(session.repeating, session.repeatingExecutor, session.repeatingCallback);
            delivered = true;
        }
        return delivered;
    }

    /** A light frame with a face: a skin-tone oval of radius r (pixels) around (cx, cy) with two dark eyes. */
    public static Bitmap faceFrame(int cx, int cy, int r) {
        int[] pixels = new int[WIDTH * HEIGHT];
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                double dx = (x - cx) / (double) r;
                double dy = (y - cy) / (1.25 * r);
                boolean eye = Math.hypot(Math.abs(x - cx) - 0.4 * r, y - cy + 0.2 * r) < 0.12 * r;
                pixels[y * WIDTH + x] = eye ? 0xff302020 : dx * dx + dy * dy <= 1 ? 0xffe0ac8c : 0xffd8dce0;
            }
        }
        return Bitmap.createBitmap(pixels, WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
    }

    /** A frame of one light colour: nothing in front of the camera. */
    public static Bitmap blankFrame() {
        int[] pixels = new int[WIDTH * HEIGHT];
        Arrays.fill(pixels, 0xffd8dce0);
        return Bitmap.createBitmap(pixels, WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
    }

    /** A white frame showing the QR code of text. */
    public static Bitmap qrFrame(String text) {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, HEIGHT - 80, HEIGHT - 80);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        int[] pixels = new int[WIDTH * HEIGHT];
        int left = (WIDTH - matrix.getWidth()) / 2;
        int top = (HEIGHT - matrix.getHeight()) / 2;
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                int mx = x - left;
                int my = y - top;
                boolean dark = mx >= 0 && my >= 0 && mx < matrix.getWidth() && my < matrix.getHeight() && matrix.get(mx, my);
                pixels[y * WIDTH + x] = dark ? 0xff000000 : 0xffffffff;
            }
        }
        return Bitmap.createBitmap(pixels, WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
    }

    /** The frame's ARGB pixels scaled (nearest) to width x height; a blank frame when none was shown. */
    static int[] pixels(Bitmap frame, int width, int height) {
        Bitmap source = frame != null ? frame : blankFrame();
        int sw = source.getWidth();
        int sh = source.getHeight();
        int[] all = new int[sw * sh];
        source.getPixels(all, 0, sw, 0, 0, sw, sh);
        int[] out = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) out[y * width + x] = all[(y * sh / height) * sw + x * sw / width];
        }
        return out;
    }

    private static int luma(int c) {
        return (77 * (c >> 16 & 0xff) + 150 * (c >> 8 & 0xff) + 29 * (c & 0xff)) >> 8;
    }

    private static int chromaU(int c) {
        return Math.max(0, Math.min(255, ((-43 * (c >> 16 & 0xff) - 85 * (c >> 8 & 0xff) + 128 * (c & 0xff)) >> 8) + 128));
    }

    private static int chromaV(int c) {
        return Math.max(0, Math.min(255, ((128 * (c >> 16 & 0xff) - 107 * (c >> 8 & 0xff) - 21 * (c & 0xff)) >> 8) + 128));
    }

    /** NV21 as the legacy camera delivers it: the luma plane, then interleaved V and U at half resolution. */
    static byte[] nv21(int[] argb, int width, int height) {
        byte[] out = new byte[width * height * 3 / 2];
        for (int i = 0; i < width * height; i++) out[i] = (byte) luma(argb[i]);
        for (int y = 0; y < height / 2; y++) {
            for (int x = 0; x < width / 2; x++) {
                int c = argb[(2 * y) * width + 2 * x];
                int at = width * height + y * width + 2 * x;
                out[at] = (byte) chromaV(c);
                out[at + 1] = (byte) chromaU(c);
            }
        }
        return out;
    }

    static Image.Plane[] yuvPlanes(int[] argb, int width, int height) {
        byte[] y = new byte[width * height];
        byte[] u = new byte[width / 2 * (height / 2)];
        byte[] v = new byte[u.length];
        for (int i = 0; i < y.length; i++) y[i] = (byte) luma(argb[i]);
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                int c = argb[(2 * row) * width + 2 * col];
                u[row * (width / 2) + col] = (byte) chromaU(c);
                v[row * (width / 2) + col] = (byte) chromaV(c);
            }
        }
        return new Image.Plane[] {new Plane(y, width, 1), new Plane(u, width / 2, 1), new Plane(v, width / 2, 1)};
    }

    static byte[] jpeg(int[] argb, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, width, height, argb, 0, width);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A plane of an image the stand-in delivers. */
    static final class Plane extends Image.Plane {
        private final ByteBuffer buffer;
        private final int rowStride;
        private final int pixelStride;

        Plane(byte[] bytes, int rowStride, int pixelStride) {
            this.buffer = ByteBuffer.wrap(bytes);
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
        }

        @Override
        public int getRowStride() { return rowStride; }

        @Override
        public int getPixelStride() { return pixelStride; }

        @Override
        public ByteBuffer getBuffer() { return buffer; }
    }

    /** The legacy camera: Robolectric's, remembering each opened camera so frames can be shown to it. */
    @Implements(Camera.class)
    public static class LegacyCamera extends ShadowCamera {
        @Implementation
        protected static Camera open(int cameraId) {
            Camera camera = ShadowCamera.open(cameraId);
            legacyCameras.put(cameraId, camera);
            return camera;
        }
    }

    /**
     * The camera2 capture session: keeps the repeating request so showFrame can stream one frame at a time, and
     * answers each capture at once with the frame in front of the camera, as a device does.
     */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
    public static class Session extends ShadowCameraCaptureSessionImpl {
        @RealObject private Object real;
        private final AtomicInteger sequences = new AtomicInteger();
        volatile CaptureRequest repeating;
        volatile Executor repeatingExecutor;
        volatile CameraCaptureSession.CaptureCallback repeatingCallback;

        private boolean front() {
            return "1".equals(((CameraCaptureSession) real).getDevice().getId());
        }

        @Implementation
        protected int setSingleRepeatingRequest(CaptureRequest request, Executor executor,
                CameraCaptureSession.CaptureCallback callback) {
            repeatingExecutor = executor;
            repeatingCallback = callback;
            repeating = request;
            streaming.put(front(), this);
            return sequences.incrementAndGet();
        }

        @Implementation
        protected int captureSingleRequest(CaptureRequest request, Executor executor,
                CameraCaptureSession.CaptureCallback callback) {
            return captureBurstRequests(List.of(request), executor, callback);
        }

        @Implementation
        protected int captureBurstRequests(List<CaptureRequest> requests, Executor executor,
                CameraCaptureSession.CaptureCallback callback) {
            int sequence = sequences.incrementAndGet();
            long last = 0;
            for (CaptureRequest request : requests) last = deliver(request, executor, callback);
            long lastFrame = last;
            executor.execute(() -> callback.onCaptureSequenceCompleted((CameraCaptureSession) real, sequence, lastFrame));
            return sequence;
        }

        @Implementation
        protected void stopRepeating() {
            repeating = null;
        }

        /**
         * Does nothing in this stub. On a device, abortCaptures discards the captures the session
         * has pending or in progress.
         */
        @Implementation
        protected void abortCaptures() {
        }

        @Implementation
        @Override
        protected void close() {
            repeating = null;
            streaming.remove(front(), this);
            super.close();
        }

        /** One frame for the request: an image of the shown frame to each ImageReader target, then the result. */
        long deliver(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            CameraCaptureSession session = (CameraCaptureSession) real;
            long frameNumber = frameNumbers.incrementAndGet();
            long timestamp = frameNumber * 33_000_000L;
            executor.execute(() -> callback.onCaptureStarted(session, request, timestamp, frameNumber));
            for (Surface target : request.getTargets()) {
                if (!target.getClass().getName().endsWith("ShadowImageReader$FakeSurface")) continue;
                ShadowImageReader readerShadow = ReflectionHelpers.getField(target, "this$0");
                ImageReader reader = ReflectionHelpers.getField(readerShadow, "imageReader");
                posted.computeIfAbsent(reader, r -> new ConcurrentLinkedQueue<>())
                        .add(new Object[] {timestamp, frames.get(front())});
                Canvas canvas = target.lockCanvas(null);
                target.unlockCanvasAndPost(canvas);
            }
            TotalCaptureResult result =
                    TotalCaptureResultBuilder.newBuilder().set(CaptureResult.SENSOR_TIMESTAMP, timestamp).build();
            ReflectionHelpers.setField(CaptureResult.class, result, "mRequest", request);
            ReflectionHelpers.setField(CaptureResult.class, result, "mFrameNumber", frameNumber);
            executor.execute(() -> callback.onCaptureCompleted(session, request, result));
            return frameNumber;
        }
    }

    /** An ImageReader image: the timestamp and the pixels of the frame posted for it, as YUV or JPEG planes. */
    @Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
    public static class FrameImage extends ShadowImageReader.ShadowSurfaceImage {
        @RealObject private Object real;
        private Bitmap frame;
        private Image.Plane[] planes;

        @Override
        public void setTimeStamp(long count) {
            ImageReader reader = ReflectionHelpers.getField(real, "this$0");
            Queue<Object[]> queue = posted.get(reader);
            Object[] next = queue == null ? null : queue.poll();
            ReflectionHelpers.setField(real, "mTimestamp", next == null ? count : (long) next[0]);
            frame = next == null ? null : (Bitmap) next[1];
            planes = null;
        }

        @Implementation
        protected Image.Plane[] getPlanes() {
            if (planes == null) {
                int width = getWidth();
                int height = getHeight();
                int[] argb = pixels(frame, width, height);
                if (getFormat() == android.graphics.ImageFormat.YUV_420_888) planes = yuvPlanes(argb, width, height);
                else if (getFormat() == android.graphics.ImageFormat.JPEG) planes = new Image.Plane[] {new Plane(jpeg(argb, width, height), 0, 0)};
                else planes = new Image.Plane[0];
            }
            return planes.clone();
        }
    }

    /** PreviewView's TextureView gets its SurfaceTexture once its listener is set, as when a device first draws it. */
    @Implements(TextureView.class)
    public static class Texture extends ShadowView {
        @RealObject private TextureView texture;

        @Implementation
        protected void setSurfaceTextureListener(TextureView.SurfaceTextureListener listener) {
            ReflectionHelpers.setField(TextureView.class, texture, "mListener", listener);
            if (listener == null) return;
            SurfaceTexture surfaceTexture = new SurfaceTexture(0);
            ReflectionHelpers.setField(TextureView.class, texture, "mSurface", surfaceTexture);
            new Handler(Looper.getMainLooper()).post(() -> listener.onSurfaceTextureAvailable(
                    surfaceTexture, Math.max(1, texture.getWidth()), Math.max(1, texture.getHeight())));
        }
    }

    /**
     * FaceDetector's native calls. The face is the compact blob of skin-tone pixels: its centre is the midpoint, its
     * width / 2.2 the eye distance; scattered or too few such pixels (a blank frame has none) are no face.
     */
    @Implements(FaceDetector.class)
    public static class Faces {
        private float[] face;

        @Implementation
        protected static void __staticInitializer__() {
            ReflectionHelpers.setStaticField(FaceDetector.class, "sInitialized", true);
        }

        @Implementation
        protected int fft_initialize(int width, int height, int maxFaces) {
            return 0;
        }

        /**
         * Finds at most one face, whatever maxFaces the FaceDetector was built with, and
         * fft_initialize ignores the width, height and limit. So findFaces reports 0 or 1 here,
         * while the platform detector can report up to maxFaces.
         */
        @Implementation
        protected int fft_detect(Bitmap bitmap) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] argb = new int[width * height];
            bitmap.getPixels(argb, 0, width, 0, 0, width, height);
            long sumX = 0;
            long sumY = 0;
            int count = 0;
            int minX = width;
            int maxX = -1;
            int minY = height;
            int maxY = -1;
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int c = argb[y * width + x];
                    int r = c >> 16 & 0xff;
                    int g = c >> 8 & 0xff;
                    int b = c & 0xff;
                    if (r > 95 && g > 40 && b > 20 && r - g > 15 && r > b && r - Math.min(g, b) > 15) {
                        count++;
                        sumX += x;
                        sumY += y;
                        minX = Math.min(minX, x);
                        maxX = Math.max(maxX, x);
                        minY = Math.min(minY, y);
                        maxY = Math.max(maxY, y);
                    }
                }
            }
            float fill = count == 0 ? 0 : count / (float) ((maxX - minX + 1) * (maxY - minY + 1));
            face = count < width * height / 200 || fill < 0.5f
                    ? null : new float[] {sumX / (float) count, sumY / (float) count, (maxX - minX + 1) / 2.2f, fill};
            return face == null ? 0 : 1;
        }

        /**
         * Ignores index and copies the one face the last fft_detect found.
         */
        @Implementation
        protected void fft_get_face(FaceDetector.Face result, int index) {
            ReflectionHelpers.setField(result, "mMidPointX", face[0]);
            ReflectionHelpers.setField(result, "mMidPointY", face[1]);
            ReflectionHelpers.setField(result, "mEyesDist", face[2]);
            ReflectionHelpers.setField(result, "mConfidence", face[3]);
        }
    }
}
