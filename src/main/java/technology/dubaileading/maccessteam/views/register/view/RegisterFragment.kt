/*
 * Registers the kiosk. The view model gets the Android ID and the last known location, and the
 * submit button sends the registration. An "ok" answer stores the token, organisation id, device
 * name and logged-in flag, then starts the employees and projects fetches together. pendingSteps
 * counts the unfinished fetches and database inserts. When it falls back to 0, the progress is
 * hidden, this screen is popped and device settings opens with settingsScreenFrom 1. Every
 * callback checks that the fragment is still attached before touching the screen.
 */
package technology.dubaileading.maccessteam.views.register.view

import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.gson.GsonBuilder
import kotlinx.coroutines.launch
import retrofit2.Response
import technology.dubaileading.maccessteam.R
import technology.dubaileading.maccessteam.callbacks.RetrofitCallback
import technology.dubaileading.maccessteam.databinding.FragmentRegisterBinding
import technology.dubaileading.maccessteam.extensions.dismissProgress
import technology.dubaileading.maccessteam.extensions.getNavBuilder
import technology.dubaileading.maccessteam.extensions.setStatusBarTranslucent
import technology.dubaileading.maccessteam.extensions.showProgress
import technology.dubaileading.maccessteam.extensions.showToast
import technology.dubaileading.maccessteam.views.action.view.ActionsFragment
import technology.dubaileading.maccessteam.views.alert.view.SingleButtonAlertDialogFragment
import technology.dubaileading.maccessteam.views.employee_manager.model.EmployeesResponseModel
import technology.dubaileading.maccessteam.views.register.model.RegisterDeviceResponseModel
import technology.dubaileading.maccessteam.views.register.view_model.RegisterViewModel
import technology.dubaileading.maccessteam.views.select_project.model.ProjectsResponseModel

class RegisterFragment : Fragment() {

    lateinit var viewModel: RegisterViewModel
    private var binding: FragmentRegisterBinding? = null

    /**
     * After a successful registration: the two fetches plus each database insert still running.
     * Device settings opens when it drops back to 0.
     */
    private var pendingSteps = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Opposite of the home screen, which turns the translucent status bar on.
        requireActivity().setStatusBarTranslucent(false)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register, container, false)
        viewModel = ViewModelProvider(this)[RegisterViewModel::class.java]
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = this
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // errorText carries a string resource id, resolved here into the toast text.
        viewModel.errorText.observe(viewLifecycleOwner) {
            requireContext().showToast(getString(it))
        }

        // progressDialog carries a visibility constant: VISIBLE shows the progress, and any other
        // value dismisses it.
        viewModel.progressDialog?.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == View.VISIBLE) {
                requireContext().showProgress()
            } else {
                requireContext().dismissProgress()
            }
        }

        // Stored on view creation, before any submit, so the registration request can carry it.
        viewModel.deviceId.value = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
        setLocation()

        binding?.submitMaterialButton?.setOnClickListener {
            viewModel.registerDevice(registerRetrofitCallback)
        }
    }

    private fun setLocation() {
        val location = ActionsFragment.lastKnownLocation(requireContext())
        // Without a location only a toast is shown; latitude and longitude keep whatever the view
        // model holds, and submitting is still allowed.
        if (location == null) {
            requireContext().showToast(getString(R.string.unableToFetchLocation))
        } else {
            viewModel.latitude.value = location.latitude
            viewModel.longitude.value = location.longitude
        }
    }

    /**
     * Worked case: a successful registration sets the count to 2. Each ok list answer adds 1 for
     * its insert and takes 1 off in onEverytime, so after both answers it stands at 2. Each
     * finished insert takes 1 more, reaching 0 after the second. A null, non-ok or failed list
     * answer only takes its 1 off, so settings still opens once the other list is done.
     */
    private fun stepDone() {
        // Decremented even while detached, so the count stays right; navigation happens only while
        // attached.
        pendingSteps--
        if (pendingSteps == 0 && activity != null && isAdded) {
            // Hidden here because the registration callback's onEverytime left the progress up
            // while steps were pending.
            viewModel.progressDialog?.value = View.GONE
            // Popping first drops registration from the back stack, so going back from device
            // settings does not return here.
            findNavController().popBackStack()
            findNavController().navigate(R.id.deviceSettings, bundleOf("settingsScreenFrom" to 1), getNavBuilder().build())
        }
    }

    private fun showAlert(message: String?) {
        SingleButtonAlertDialogFragment.newInstance(
            getString(R.string.error_title),
            message,
            getString(R.string.ok),
            0
        ).show(requireActivity().supportFragmentManager, "SingleButtonAlertDialogFragment")
    }

    private fun showUnauthorizedAlert() {
        // Differs from showAlert only in its fixed message and the last argument passed to
        // newInstance.
        SingleButtonAlertDialogFragment.newInstance(
            getString(R.string.error_title),
            getString(R.string.unauthorized),
            getString(R.string.ok),
            2
        ).show(requireActivity().supportFragmentManager, "SingleButtonAlertDialogFragment")
    }

    /**
     * Error handling shared by the three calls, as in AdminLoginFragment; answers that come after the screen has gone
     * are dropped.
     */
    private abstract inner class ScreenCallback<T>(private val type: Class<T>) : RetrofitCallback<T>() {
        /**
         * The error body is parsed with Gson into the same model as a success body, and its
         * message is shown; a missing body or unparsable JSON falls back to the generic
         * bad-request toast.
         */
        override fun onBadRequest(response: Response<T>) {
            if (activity != null && isAdded) {
                try {
                    val errorBody = GsonBuilder().create().fromJson(response.errorBody()!!.string(), type)
                    requireContext().showToast(errorMessage(errorBody))
                } catch (e: Exception) {
                    requireContext().showToast(getString(R.string.badRequestException))
                    e.printStackTrace()
                }
            }
        }

        /**
         * Picks the text to show out of a parsed error body.
         */
        abstract fun errorMessage(body: T): String?

        override fun onServerError(response: Response<*>) {
            if (activity != null && isAdded) requireContext().showToast(getString(R.string.serverError))
        }

        override fun onUnAuthorized() {
            if (activity != null && isAdded) showUnauthorizedAlert()
        }

        override fun onForbidden() {
            if (activity != null && isAdded) requireContext().showToast(getString(R.string.forbidden))
        }

        override fun onFailure(failure: String) {
            // Every failure is reported as lost connectivity, whatever its text.
            if (activity != null && isAdded) requireContext().showToast(getString(R.string.connectivityLost))
        }
    }

    private val registerRetrofitCallback = object : ScreenCallback<RegisterDeviceResponseModel>(RegisterDeviceResponseModel::class.java) {
        override fun onSuccessfulResponse(response: Response<RegisterDeviceResponseModel>) {
            if (activity != null && isAdded) {
                // An empty success body counts as an error and does not start the fetches.
                if (response.body() == null) {
                    showAlert(getString(R.string.somethingWentWrong))
                } else if (response.body()?.status == "ok") {
                    val appPreferences = viewModel.appPreferences
                    appPreferences.saveString("kioskToken", response.body()?.token)
                    // A missing organisation id is stored as 0.
                    appPreferences.saveInt("orgId", response.body()?.data?.organisation_id ?: 0)
                    appPreferences.saveString("deviceName", viewModel.deviceName.value)
                    appPreferences.saveBoolean("isLogged", true)
                    // Both lists are fetched into the database before device settings opens.
                    pendingSteps = 2
                    // The two requests run side by side and may answer in either order; the
                    // counter's total does not depend on which comes first.
                    viewModel.employees(employeesRetrofitCallback)
                    viewModel.projects(projectsRetrofitCallback)
                } else {
                    showAlert(response.body()?.message)
                }
            }
        }

        override fun errorMessage(body: RegisterDeviceResponseModel) = body.message

        // pendingSteps is still 0 after a null, non-ok or failed answer, so the progress is hidden
        // then; after "ok" it is left to stepDone.
        override fun onEverytime() {
            // Keeps the progress up while the employees and projects are still being fetched.
            if (activity != null && isAdded && pendingSteps == 0) {
                viewModel.progressDialog?.value = View.GONE
            }
        }
    }

    /**
     * The employees and projects answers: status "ok" stores the list, another shows the server's message; each
     * answer, and each insert, counts as a step towards device settings.
     */
    private fun <T> listCallback(type: Class<T>, status: (T) -> String?, message: (T) -> String?, store: suspend (T) -> Unit) =
        object : ScreenCallback<T>(type) {
            override fun onSuccessfulResponse(response: Response<T>) {
                if (activity != null && isAdded) {
                    val body = response.body()
                    if (body == null) {
                        showAlert(getString(R.string.somethingWentWrong))
                    } else if (status(body) == "ok") {
                        // Counted before the insert starts, so the count stays above 0 until store
                        // returns.
                        pendingSteps++
                        lifecycleScope.launch {
                            // A null data list stores nothing, but the step still completes.
                            store(body)
                            stepDone()
                        }
                    } else {
                        showAlert(message(body))
                    }
                }
            }

            override fun errorMessage(body: T) = message(body)

            // Runs for each answer whatever its outcome, taking off that answer's own step.
            override fun onEverytime() {
                if (activity != null && isAdded) {
                    stepDone()
                }
            }
        }

    /**
     * The employees and projects callbacks differ only in model type and in which view model
     * insert runs.
     */
    private val employeesRetrofitCallback = listCallback(EmployeesResponseModel::class.java, { it.status }, { it.message }) {
        it.data?.let { data -> viewModel.insertEmployees(data) }
    }

    private val projectsRetrofitCallback = listCallback(ProjectsResponseModel::class.java, { it.status }, { it.message }) {
        it.data?.let { data -> viewModel.insertProjects(data) }
    }
}
