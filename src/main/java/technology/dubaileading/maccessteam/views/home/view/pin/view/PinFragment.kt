/*
 * Lets a user type a pin on an on-screen keypad and, when the pin matches a stored employee, opens
 * the next screen with that employee's id. onCreateView inflates the layout, passes this fragment
 * to the pin view as its callback, and routes the keypad's input into the pin view's hidden text
 * field. A confirmed pin arrives through confirmPinCallback, which clears the fields and then
 * looks the pin up in the local database. A miss shows a toast and leaves the user on this screen.
 */
package technology.dubaileading.maccessteam.views.home.view.pin.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import technology.dubaileading.maccessteam.R
import technology.dubaileading.maccessteam.callbacks.OtpVerifyCallBack
import technology.dubaileading.maccessteam.database.MAccessKioskDatabase
import technology.dubaileading.maccessteam.databinding.FragmentPinBinding
import technology.dubaileading.maccessteam.extensions.getNavBuilder
import technology.dubaileading.maccessteam.extensions.showToast
import technology.dubaileading.maccessteam.prefs.AppPreferences
import technology.dubaileading.maccessteam.views.employee_manager.model.EmployeesRepo
import technology.dubaileading.maccessteam.views.home.view.pin.view_model.PinViewModel

class PinFragment : Fragment(), OtpVerifyCallBack {

    private var binding: FragmentPinBinding? = null
    lateinit var viewModel: PinViewModel
    private lateinit var appPreferences: AppPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_pin, container, false)
        viewModel = ViewModelProvider(this).get(PinViewModel::class.java)
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = this
        binding?.pinView?.setContext(this,1)
        val hiddenInputView = binding?.pinView?.pinHiddenEditText
        // The keypad types through the hidden edit text's input connection, so key presses land in
        // the pin view's field. The !! throws if the binding or the pin view is missing.
        val inputConnection = hiddenInputView?.onCreateInputConnection(EditorInfo())!!
        binding?.keyboardView?.setInputConnection(inputConnection)

        appPreferences = AppPreferences.getInstance(requireContext(),"applicationData")

        return binding!!.root
    }

    override fun onAllDigitNotCompleted() {

    }

    override fun confirmPinCallback(pin: String) {
        // The fields are cleared before the lookup, so the next attempt starts empty whether or
        // not the pin matched.
        binding?.pinView?.resetFields()
        authenticatePin(pin)
    }

    override fun createPinCallback(otp: String) {

    }

    /**
     * Runs in lifecycleScope, so the lookup is cancelled if the fragment is destroyed. A null row
     * counts as a failed login. A match navigates to R.id.actions with the row id under
     * "employeeUserId".
     */
    private fun authenticatePin(pin: String) {
        lifecycleScope.launch {
            val database = MAccessKioskDatabase(requireContext())
            val repo = EmployeesRepo(database)
            val row = repo.rowByPin(pin)
            if (row == null) {
                requireContext().showToast(getString(R.string.authenticationFailedInvalidPinEntered))
            } else {
                val bundle = bundleOf("employeeUserId" to row.id)
                val options = getNavBuilder().build()
                findNavController().navigate(R.id.actions,bundle,options)
            }
        }
    }
}
