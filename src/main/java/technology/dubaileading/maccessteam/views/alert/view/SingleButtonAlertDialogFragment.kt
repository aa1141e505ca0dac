/*
 * Shows a one-button alert whose title, text, button label and action code are passed in the
 * fragment arguments built by newInstance. On OK, a listener set through setOnOkClickListener
 * takes priority and gets the action code. Without one, code 1 finishes the host activity, 2
 * clears stored preferences and restarts MainActivity in a fresh task, and anything else only
 * dismisses. The view model's error text and progress values are observed to show toasts and a
 * progress indicator. The listener is a plain field rather than an argument, so a dialog that the
 * system recreates has none and falls back to the action code.
 */
package technology.dubaileading.maccessteam.views.alert.view

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import technology.dubaileading.maccessteam.R
import technology.dubaileading.maccessteam.databinding.FragmentDialogSingleButtonAlertBinding
import technology.dubaileading.maccessteam.extensions.dismissProgress
import technology.dubaileading.maccessteam.extensions.showProgress
import technology.dubaileading.maccessteam.extensions.showToast
import technology.dubaileading.maccessteam.prefs.AppPreferences
import technology.dubaileading.maccessteam.views.alert.view_model.AlertDialogViewModel
import technology.dubaileading.maccessteam.views.main.view.MainActivity

class SingleButtonAlertDialogFragment : DialogFragment() {

    private var viewModel: AlertDialogViewModel? = null
    private var binding: FragmentDialogSingleButtonAlertBinding? = null

    private var title: String? = null
    private var content: String? = null
    private var okText: String? = null
    private var onOkClickListener: OnOkClickListener? = null
    private var actionType: Int? = null

    /**
     * The key passed back is the action code from the arguments, so one listener can tell apart
     * several uses of this dialog.
     */
    interface OnOkClickListener {
        fun onOkClick(key: Int?)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dialog_single_button_alert,
            container,
            false
        )

        viewModel = ViewModelProvider(this)[AlertDialogViewModel::class.java]
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = this

        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        title = arguments?.getString("title")
        content = arguments?.getString("content")
        okText = arguments?.getString("okText")
        // With no arguments actionType stays null, and with a missing key getInt gives 0, so
        // either way the OK button only dismisses.
        actionType = arguments?.getInt("actionType")

        binding?.titleTextView?.text = title
        binding?.contentTextView?.text = content
        binding?.okTextView?.text = okText

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Observing with viewLifecycleOwner stops these updates once the dialog's view is
        // destroyed.
        viewModel!!.errorText?.observe(viewLifecycleOwner) {
            requireContext().showToast(it)
        }

        viewModel!!.progressDialog?.observe(viewLifecycleOwner) {
            // Only View.VISIBLE shows the progress indicator; any other value dismisses it.
            when (it) {
                View.VISIBLE -> {
                    requireContext().showProgress()
                }
                else -> {
                    requireContext().dismissProgress()
                }
            }
        }

        binding?.okLinearLayout?.setOnClickListener {
            // When a listener is set, the dialog does not dismiss itself, so the listener has to
            // close it.
            if (onOkClickListener != null) {
                onOkClickListener?.onOkClick(actionType)
            } else {
                if (actionType == 1) {
                    activity?.finish()
                } else if (actionType == 2) {
                    logout()
                } else {
                    dismiss()
                }
            }
        }

        return binding?.root
    }

    companion object {
        /**
         * The values go into the arguments Bundle so that onCreateView can read them back,
         * including after the fragment is recreated.
         */
        fun newInstance(
            title: String, content: String?, okText: String?, actionType: Int
        ): SingleButtonAlertDialogFragment {
            val fragment = SingleButtonAlertDialogFragment()
            val args = Bundle()
            args.putString("title", title)
            args.putString("content", content)
            args.putString("okText", okText)
            args.putInt("actionType", actionType)
            fragment.arguments = args
            return fragment
        }
    }

    fun setOnOkClickListener(onOkClickListener: OnOkClickListener) {
        this.onOkClickListener = onOkClickListener
    }

    private fun logout() {
        // This clears everything stored under the "applicationData" preferences name.
        val appPreferences =
            AppPreferences.getInstance(requireActivity(), "applicationData")
        appPreferences.clearData()
        val intent = Intent(requireContext(), MainActivity::class.java)
        // FLAG_ACTIVITY_NEW_TASK together with FLAG_ACTIVITY_CLEAR_TASK removes every activity in
        // the task before MainActivity starts, so Back cannot return to the screens the user left.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        requireActivity().finish()
    }
}
