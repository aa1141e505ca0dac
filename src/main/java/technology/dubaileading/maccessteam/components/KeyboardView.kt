package technology.dubaileading.maccessteam.components

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.InputConnection
import android.widget.FrameLayout
import technology.dubaileading.maccessteam.R

open class KeyboardView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context,
  attrs, defStyleAttr), View.OnClickListener {
  private val keyValues = SparseArray<String>()
  private var inputConnection: InputConnection? = null

  constructor(context: Context) : this(context, null, 0)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  init {
    init()
  }

  private fun init() {
    inflate(context, R.layout.keyboard, this)
    initViews()
  }

  private fun initViews() {
    findViewById<View>(R.id.t9_key_0).setOnClickListener(this)
    findViewById<View>(R.id.t9_key_1).setOnClickListener(this)
    findViewById<View>(R.id.t9_key_2).setOnClickListener(this)
    findViewById<View>(R.id.t9_key_3).setOnClickListener(this)
    findViewById<View>(R.id.t9_key_4).setOnClickListener(this)
    findViewById<View>(R.id.t9_key_5).setOnClickListener(this)
    findViewById<View>(R.id.t9_key_6).setOnClickListener(this)
    findViewById<View>(R.id.t9_key_7).setOnClickListener(this)
    findViewById<View>(R.id.t9_key_8).setOnClickListener(this)
    findViewById<View>(R.id.t9_key_9).setOnClickListener(this)
    findViewById<View>(R.id.t9_key_clear).setOnClickListener(this)
    findViewById<View>(R.id.t9_key_backspace).setOnClickListener(this)
    keyValues.put(R.id.t9_key_0, "0")
    keyValues.put(R.id.t9_key_1, "1")
    keyValues.put(R.id.t9_key_2, "2")
    keyValues.put(R.id.t9_key_3, "3")
    keyValues.put(R.id.t9_key_4, "4")
    keyValues.put(R.id.t9_key_5, "5")
    keyValues.put(R.id.t9_key_6, "6")
    keyValues.put(R.id.t9_key_7, "7")
    keyValues.put(R.id.t9_key_8, "8")
    keyValues.put(R.id.t9_key_9, "9")
  }

  override fun onClick(v: View) {
    if (v.tag != null && "number_button".equals(v.tag)) {
      inputConnection!!.commitText(keyValues[v.id], 1)
      return
    }


    //backspace deletes one digit, clear the whole entry
    if (v.id == R.id.t9_key_backspace) {
      if (TextUtils.isEmpty(inputConnection?.getSelectedText(0))) {
        inputConnection!!.deleteSurroundingText(1, 0)
      } else {
        inputConnection!!.commitText("", 1)
      }
    } else if (v.id == R.id.t9_key_clear) {
      inputConnection!!.deleteSurroundingText(Int.MAX_VALUE, Int.MAX_VALUE)
    }
  }

  protected fun <T : View> `$`(id: Int): T = super.findViewById(id)

  open fun setInputConnection(ic: InputConnection) {
    inputConnection = ic
  }
}
