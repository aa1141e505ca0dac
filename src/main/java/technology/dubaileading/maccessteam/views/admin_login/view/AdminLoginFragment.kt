/*
 * Drives the admin sign-in screen. It inflates the data-bound layout and ties it to an
 * AdminLoginViewModel, and a tap on the submit button asks the view model to log in using a
 * callback held by the fragment. The fragment observes the view model's errorText and
 * progressDialog LiveData to show toasts and the progress indicator. The callback turns each
 * server outcome into navigation to the admin menu, an alert dialog or a toast, and it switches
 * the progress indicator off from onEverytime rather than leaving that to the view model.
 */
package technology.dubaileading.maccessteam.views.admin_login.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.gson.GsonBuilder
import retrofit2.Response
import technology.dubaileading.maccessteam.R
import technology.dubaileading.maccessteam.callbacks.RetrofitCallback
import technology.dubaileading.maccessteam.databinding.FragmentAdminLoginBinding
import technology.dubaileading.maccessteam.extensions.dismissProgress
import technology.dubaileading.maccessteam.extensions.getNavBuilder
import technology.dubaileading.maccessteam.extensions.setStatusBarTranslucent
import technology.dubaileading.maccessteam.extensions.showProgress
import technology.dubaileading.maccessteam.extensions.showToast
import technology.dubaileading.maccessteam.views.admin_login.model.AdminLoginResponseModel
import technology.dubaileading.maccessteam.views.admin_login.view_model.AdminLoginViewModel
import technology.dubaileading.maccessteam.views.alert.view.SingleButtonAlertDialogFragment

class AdminLoginFragment : Fragment() {

    lateinit var viewModel: AdminLoginViewModel
    private var binding: FragmentAdminLoginBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        requireActivity().setStatusBarTranslucent(false)
        // The binding is only assigned here, so binding!! on the next lines relies on this inflate
        // having run first.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_admin_login, container, false)
        // Scoped to this fragment through ViewModelProvider, so the typed fields and progress
        // state survive a configuration change.
        viewModel = ViewModelProvider(this)[AdminLoginViewModel::class.java]
        binding?.viewModel = viewModel
        // Without a lifecycle owner, LiveData used by the layout would not update the views.
        binding?.lifecycleOwner = this
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // errorText carries string resource ids, not text, so getString resolves them; for
        // example, R.string.no_internet is set when there is no network.
        viewModel.errorText.observe(viewLifecycleOwner) {
            requireContext().showToast(getString(it))
        }

        // progressDialog holds View visibility constants rather than a Boolean, so any value other
        // than View.VISIBLE dismisses the indicator.
        viewModel.progressDialog?.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == View.VISIBLE) {
                requireContext().showProgress()
            } else {
                requireContext().dismissProgress()
            }
        }

        binding?.submitMaterialButton?.setOnClickListener {
            viewModel.adminLogin(adminLoginRetrofitCallback)
        }
    }

    /**
     * The callback is created with the fragment, so every submit reuses this one object. Each
     * handler first checks activity and isAdded because the response can arrive after the fragment
     * is detached, when requireContext and getString would throw.
     */
    private val adminLoginRetrofitCallback = object : RetrofitCallback<AdminLoginResponseModel>() {
        override fun onSuccessfulResponse(response: Response<AdminLoginResponseModel>) {
            if (activity != null && isAdded) {
                // A successful HTTP response with no body still counts as a failure and shows the
                // generic error dialog.
                if (response.body() == null) {
                    val title = getString(R.string.error_title)
                    SingleButtonAlertDialogFragment.newInstance(
                        title,
                        getString(R.string.somethingWentWrong),
                        getString(R.string.ok),
                        0
                    ).show(requireActivity().supportFragmentManager, "SingleButtonAlertDialogFragment")
                } else {
                    // Only the exact status "ok" counts as a login; any other status shows the
                    // server's own message in the dialog.
                    if (response.body()?.status == "ok") {
                        // Popping the login screen before navigating means pressing back from the
                        // admin menu does not return here.
                        findNavController().popBackStack()
                        findNavController().navigate(R.id.adminMenu, null, getNavBuilder().build())
                    } else {
                        val title = getString(R.string.error_title)
                        SingleButtonAlertDialogFragment.newInstance(
                            title,
                            response.body()?.message,
                            getString(R.string.ok),
                            0
                        ).show(requireActivity().supportFragmentManager, "SingleButtonAlertDialogFragment")
                    }
                }
            }
        }

        override fun onBadRequest(response: Response<AdminLoginResponseModel>) {
            if (activity != null && isAdded) {
                val gson = GsonBuilder().create()
                try {
                    // The error body is parsed with the same response model. A missing body (via
                    // !!) or malformed JSON throws, and the catch turns that into the generic
                    // bad-request toast.
                    val errorBody: AdminLoginResponseModel = gson.fromJson(response.errorBody()!!.string(), AdminLoginResponseModel::class.java)
                    requireContext().showToast(errorBody.message)
                } catch (e: Exception) {
                    requireContext().showToast(getString(R.string.badRequestException))
                    e.printStackTrace()
                }
            }
        }

        override fun onServerError(response: Response<*>?) {
            if (activity != null && isAdded) {
                requireContext().showToast(getString(R.string.serverError))
            }
        }

        override fun onUnAuthorized() {
            if (activity != null && isAdded) {
                val title = getString(R.string.error_title)
                SingleButtonAlertDialogFragment.newInstance(
                    title,
                    getString(R.string.unauthorized),
                    getString(R.string.ok),
                    2
                ).show(requireActivity().supportFragmentManager, "SingleButtonAlertDialogFragment")
            }
        }

        override fun onForbidden() {
            if (activity != null && isAdded) {
                requireContext().showToast(getString(R.string.forbidden))
            }
        }

        override fun onFailure(failure: String) {
            if (activity != null && isAdded) {
                requireContext().showToast(getString(R.string.connectivityLost))
            }
        }

        override fun onEverytime() {
            if (activity != null && isAdded) {
                // Setting GONE makes the progressDialog observer in onViewCreated dismiss the
                // indicator that adminLogin raised before sending.
                viewModel.progressDialog?.value = View.GONE
            }
        }
    }
}
