package technology.dubaileading.maccessteam.components

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import technology.dubaileading.maccessteam.R
import technology.dubaileading.maccessteam.callbacks.OtpVerifyCallBack

/**
 * Four pin boxes fed by a hidden edit text (KeyboardView types into it); a full pin goes to the
 * OtpVerifyCallBack set with setContext.
 */
class PinView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
  val pinHiddenEditText: EditText
  private val pinEditTexts: List<EditText>
  private val pinBackground: Int
  private var otpVerifyCallBack: OtpVerifyCallBack? = null
  private var mode = 0

  constructor(context: Context) : this(context, null)

  init {
    inflate(context, R.layout.component_otp_view, this)
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PinView)
    pinBackground = typedArray.getResourceId(R.styleable.PinView_pinBackground, R.drawable.pin_background)
    typedArray.recycle()
    pinEditTexts = listOf<EditText>(findViewById(R.id.pinOneEditText), findViewById(R.id.pinTwoEditText),
      findViewById(R.id.pinThreeEditText), findViewById(R.id.pinFourEditText))
    pinHiddenEditText = findViewById(R.id.pinHiddenEditText)
    pinHiddenEditText.doAfterTextChanged { showPin(it.toString()) }
    showPin("")
  }

  /**
   * Mode 1 confirms the pin (confirmPinCallback); any other mode creates one (createPinCallback).
   */
  fun setContext(otpVerifyCallBack: OtpVerifyCallBack, mode: Int) {
    this.otpVerifyCallBack = otpVerifyCallBack
    this.mode = mode
  }

  fun resetFields() {
    pinHiddenEditText.setText("")
  }

  private fun showPin(pin: String) {
    // Each box shows its digit; the box the next digit goes into gets the focused look.
    pinEditTexts.forEachIndexed { index, editText ->
      editText.setText(pin.getOrNull(index)?.toString() ?: "")
      editText.setBackgroundResource(if (index == pin.length) R.drawable.pin_focused else pinBackground)
    }
    when {
      pin.length < pinEditTexts.size -> otpVerifyCallBack?.onAllDigitNotCompleted()
      mode == 1 -> otpVerifyCallBack?.confirmPinCallback(pin)
      else -> otpVerifyCallBack?.createPinCallback(pin)
    }
  }
}
