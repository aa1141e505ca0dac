package technology.dubaileading.maccessteam.camerax

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.max
import kotlin.math.min

/**
 * Drawn over the camera preview: the frame the face must be in, and the face last found, mapped
 * from the analysed image onto this view the way the preview shows it (fill-center, mirrored for
 * the front lens).
 */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f
    }
    private val facePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3f
        color = Color.YELLOW
    }

    @Volatile
    private var faceRect: RectF? = null

    @Volatile
    private var faceInside = false

    constructor(context: Context) : this(context, null)

    /** A centred upright box, 0.7 of the shorter side wide and 1.3 times as tall. */
    private fun frameRect(): RectF {
        val frameWidth = min(width, height) * 0.7f
        val frameHeight = min(frameWidth * 1.3f, height * 0.9f)
        return RectF((width - frameWidth) / 2, (height - frameHeight) / 2,
            (width + frameWidth) / 2, (height + frameHeight) / 2)
    }

    /**
     * Maps the face box found in an upright image of imageWidth x imageHeight onto this view (null
     * clears it) and tells whether it lies inside the frame. Callable from any thread.
     */
    fun showFace(face: RectF?, imageWidth: Int, imageHeight: Int, mirrored: Boolean): Boolean {
        val viewWidth = width.toFloat()
        val scale = max(viewWidth / imageWidth, height.toFloat() / imageHeight)
        val dx = (viewWidth - imageWidth * scale) / 2
        val dy = (height - imageHeight * scale) / 2
        val mapped = face?.let {
            val left = it.left * scale + dx
            val right = it.right * scale + dx
            if (mirrored) RectF(viewWidth - right, it.top * scale + dy, viewWidth - left, it.bottom * scale + dy)
            else RectF(left, it.top * scale + dy, right, it.bottom * scale + dy)
        }
        faceRect = mapped
        faceInside = mapped != null && width > 0 && frameRect().contains(mapped)
        postInvalidate()
        return faceInside
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val frame = frameRect()
        framePaint.color = if (faceInside) Color.GREEN else Color.WHITE
        canvas.drawRoundRect(frame, frame.width() / 4, frame.width() / 4, framePaint)
        faceRect?.let { canvas.drawRect(it, facePaint) }
    }
}
