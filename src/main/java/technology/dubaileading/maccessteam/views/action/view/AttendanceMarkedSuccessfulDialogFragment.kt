/*
 * Shows an untitled dialog with a transparent window background and data binding to its view
 * model. After 1.5 seconds it calls the OK listener itself, so the user never has to tap to close
 * it.
 */
package technology.dubaileading.maccessteam.views.action.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import technology.dubaileading.maccessteam.R
import technology.dubaileading.maccessteam.databinding.FragmentDialogAttendanceMarkedSuccessfulBinding
import technology.dubaileading.maccessteam.views.action.view_model.AttendanceMarkedSuccessfulViewModel

class AttendanceMarkedSuccessfulDialogFragment : DialogFragment() {

    private var onOkClickListener: OnOkClickListener? = null
    lateinit var viewModel: AttendanceMarkedSuccessfulViewModel
    lateinit var binding: FragmentDialogAttendanceMarkedSuccessfulBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clearing the window background stops the default dialog frame from being drawn behind
        // the inflated layout.
        if (dialog != null && dialog!!.window != null)
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_attendance_marked_successful, container, false)
        viewModel = ViewModelProvider(this).get(AttendanceMarkedSuccessfulViewModel::class.java)
        binding.viewModel = viewModel
        // Setting the lifecycle owner lets LiveData used in the layout's binding expressions
        // update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is read when the 1500 ms delay runs out, so it must be set before then; if
        // none is set, nothing happens.
        Handler(Looper.getMainLooper()).postDelayed({
            if (onOkClickListener != null)
                onOkClickListener!!.onOkClick()
        }, 1500)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is created, which is why it is
        // called in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.Theme_Dialog)
    }

    fun setOnOkClickListener(onOkClickListener: OnOkClickListener) {
        this.onOkClickListener = onOkClickListener
    }

    interface OnOkClickListener {
        fun onOkClick()
    }

}
