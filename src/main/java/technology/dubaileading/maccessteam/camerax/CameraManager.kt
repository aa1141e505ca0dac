/*
 * Runs CameraX for the capture screen. startCamera binds preview, frame analysis and still capture
 * to the lifecycle owner. takePhoto saves a JPEG and reports its path to the listener, and
 * stopCamera unbinds everything and shuts down the analysis thread. Each frame is analysed on one
 * background executor: it becomes an upright bitmap, the platform FaceDetector searches it for one
 * face, and the face box goes to the overlay, whose answer is posted to the main thread. takePhoto
 * does nothing until startCamera has created the capture use case.
 */
package technology.dubaileading.maccessteam.camerax

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import android.media.FaceDetector
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.util.concurrent.Executors
import technology.dubaileading.maccessteam.prefs.AppPreferences
import technology.dubaileading.maccessteam.views.capture_picture.view.CapturePictureFragment

/**
 * The capture screen's camera on the lens "savedPictureCaptureMethod" names (1 and 3 front, else
 * back): preview into the PreviewView, each analysed frame searched for a face whose place inside
 * the overlay's frame goes to CapturePictureFragment.FaceInFrame.isInside, and pictures saved as JPEG in
 * the app's files.
 */
class CameraManager(
    private val context: Context,
    private val finderView: PreviewView,
    private val lifecycleOwner: LifecycleOwner,
    private val graphicOverlay: GraphicOverlay
) {

    interface ImageSavedListener {
        fun imageSaved(imagePath: String?)
    }

    private var imageSavedListener: ImageSavedListener? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var imageCapture: ImageCapture? = null
    private var faceDetector: FaceDetector? = null
    /**
     * The width and height the current FaceDetector was built for. A FaceDetector only takes
     * bitmaps of its construction size, so analyze builds a new one when the frame size changes.
     */
    private var detectorSize = 0 to 0
    private val cameraExecutor = Executors.newSingleThreadExecutor()
    /**
     * Results are posted through this handler so FaceInFrame.isInside is written only on the main
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun setImageSavedListener(listener: ImageSavedListener) {
        imageSavedListener = listener
    }

    fun startCamera() {
        // Read once per startCamera call, so a change to the stored method takes effect on the
        // next start.
        val method = AppPreferences.getInstance(context, "applicationData").getInt("savedPictureCaptureMethod")
        val front = method == 1 || method == 3
        val providerFuture = ProcessCameraProvider.getInstance(context)
        // The listener runs on the main executor after the provider future completes, so binding
        // happens on the main thread.
        providerFuture.addListener({
            val provider = providerFuture.get()
            cameraProvider = provider
            val preview = Preview.Builder().build().also { it.setSurfaceProvider(finderView.surfaceProvider) }
            // KEEP_ONLY_LATEST drops frames that arrive while analyze is still busy, so a slow
            // face search never works through a backlog of old frames.
            val imageAnalysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
                .also { it.setAnalyzer(cameraExecutor) { image -> analyze(image, front) } }
            val capture = ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build()
            imageCapture = capture
            val cameraSelector = if (front) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
            try {
                // Unbinding first makes a repeated startCamera replace the earlier use cases
                // instead of binding a second set.
                provider.unbindAll()
                provider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageAnalysis, capture)
            } catch (e: Exception) {
                Log.e(TAG, "Use case binding failed", e)
            }
        }, ContextCompat.getMainExecutor(context))
    }

    fun takePhoto() {
        val capture = imageCapture ?: return
        // Naming by the current millisecond keeps successive pictures from overwriting one another
        // in filesDir.
        val photoFile = File(context.filesDir, "face_${System.currentTimeMillis()}.jpg")
        capture.takePicture(
            ImageCapture.OutputFileOptions.Builder(photoFile).build(),
            ContextCompat.getMainExecutor(context),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    imageSavedListener?.imageSaved(photoFile.absolutePath)
                }

                // On failure the listener is not called, so the caller receives no path.
                override fun onError(exception: ImageCaptureException) {
                    Log.e(TAG, "Photo capture failed", exception)
                }
            })
    }

    fun stopCamera() {
        cameraProvider?.unbindAll()
        cameraExecutor.shutdown()
    }

    private fun analyze(image: ImageProxy, front: Boolean) {
        // use closes the ImageProxy right after conversion, so CameraX can hand over the next
        // frame while detection works on the bitmap.
        val bitmap = image.use { uprightBitmap(it) }
        val size = bitmap.width to bitmap.height
        if (faceDetector == null || detectorSize != size) {
            // maxFaces is 1, so at most one face is reported per frame.
            faceDetector = FaceDetector(bitmap.width, bitmap.height, 1)
            detectorSize = size
        }
        val detector = faceDetector!!
        val faces = arrayOfNulls<FaceDetector.Face>(1)
        // The face box around the point between the eyes, in the proportions of a face.
        val faceBox = if (detector.findFaces(bitmap, faces) > 0) faces[0]?.let { face ->
            val mid = PointF()
            face.getMidPoint(mid)
            val eyes = face.eyesDistance()
            // The box spans 1.1 eye-distances on each side, 1.4 above and 1.6 below the midpoint.
            // With midpoint (100,120) and eyes 40 it is RectF(56, 64, 144, 184).
            RectF(mid.x - 1.1f * eyes, mid.y - 1.4f * eyes, mid.x + 1.1f * eyes, mid.y + 1.6f * eyes)
        } else null
        // Runs on the analysis thread, with a null box when no face was found; its Boolean result
        // is the value posted to the main thread.
        val inside = graphicOverlay.showFace(faceBox, bitmap.width, bitmap.height, front)
        mainHandler.post { CapturePictureFragment.FaceInFrame.isInside = inside }
    }

    /** The YUV_420_888 frame turned upright as an RGB_565 bitmap of even width, as FaceDetector needs. */
    private fun uprightBitmap(image: ImageProxy): Bitmap {
        val (yPlane, uPlane, vPlane) = image.planes
        val yBuffer = yPlane.buffer
        val uBuffer = uPlane.buffer
        val vBuffer = vPlane.buffer
        val width = image.width
        val height = image.height
        val rotation = image.imageInfo.rotationDegrees
        val turned = rotation == 90 || rotation == 270
        // and 1.inv() clears the lowest bit, rounding the width down to an even number. A 640x480
        // frame at rotation 90 gives outWidth 480 and outHeight 640, and an odd width of 481 would
        // become 480.
        val outWidth = (if (turned) height else width) and 1.inv()
        val outHeight = if (turned) width else height
        val pixels = IntArray(outWidth * outHeight)
        for (row in 0 until height) {
            for (col in 0 until width) {
                // Maps source (col,row) to upright (x,y). At 90 degrees row 0 lands in the
                // rightmost column, x = height-1; at 270 it lands in column 0.
                val x = when (rotation) { 90 -> height - 1 - row; 180 -> width - 1 - col; 270 -> row; else -> col }
                val y = when (rotation) { 90 -> col; 180 -> height - 1 - row; 270 -> width - 1 - col; else -> row }
                // Skips pixels that would fall in the column dropped by the even-width rounding.
                if (x >= outWidth) continue
                val luma = yBuffer.get(row * yPlane.rowStride + col * yPlane.pixelStride).toInt() and 0xff
                // U and V are subsampled 2x2, so one chroma sample serves four luma pixels, and
                // both are centred on 0 by subtracting 128. Using each plane's row and pixel
                // strides keeps padded rows and interleaved chroma reading the right bytes.
                val u = (uBuffer.get(row / 2 * uPlane.rowStride + col / 2 * uPlane.pixelStride).toInt() and 0xff) - 128
                val v = (vBuffer.get(row / 2 * vPlane.rowStride + col / 2 * vPlane.pixelStride).toInt() and 0xff) - 128
                // Full-range BT.601 conversion, with each channel clamped to 0..255 so overshoot
                // does not wrap.
                pixels[y * outWidth + x] = Color.rgb(
                    (luma + 1.402f * v).toInt().coerceIn(0, 255),
                    (luma - 0.344f * u - 0.714f * v).toInt().coerceIn(0, 255),
                    (luma + 1.772f * u).toInt().coerceIn(0, 255))
            }
        }
        // createBitmap packs the ARGB ints into RGB_565, dropping low colour bits, which face
        // detection does not need.
        return Bitmap.createBitmap(pixels, outWidth, outHeight, Bitmap.Config.RGB_565)
    }

    companion object {
        private const val TAG = "CameraManager"
    }
}
