/*
 * Shows the attendance actions for one employee and records the chosen action as an AttendanceLog.
 * A tap selects a row and starts its tick animation in ActionsAdapter. When the tick ends, the
 * fragment either opens the picture capture screen or stores the log at once, depending on the
 * saved picture method. A picture result returns through the fragment result listener and is
 * stored the same way. After the insert, a success dialog closes itself and pops back. The
 * companion's attendanceLog builds each record from the employee, the selected project, the last
 * known location and the current time.
 */
package technology.dubaileading.maccessteam.views.action.view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.launch
import technology.dubaileading.maccessteam.R
import technology.dubaileading.maccessteam.database.MAccessKioskDatabase
import technology.dubaileading.maccessteam.databinding.FragmentActionsBinding
import technology.dubaileading.maccessteam.extensions.getActions
import technology.dubaileading.maccessteam.extensions.getNavBuilder
import technology.dubaileading.maccessteam.extensions.setStatusBarTranslucent
import technology.dubaileading.maccessteam.prefs.AppPreferences
import technology.dubaileading.maccessteam.views.action.model.Actions
import technology.dubaileading.maccessteam.views.action.model.AttendanceLog
import technology.dubaileading.maccessteam.views.action.view_model.ActionsViewModel
import technology.dubaileading.maccessteam.views.employee_manager.model.Employees
import technology.dubaileading.maccessteam.views.employee_manager.model.EmployeesRepo
import technology.dubaileading.maccessteam.views.select_project.model.ProjectsRepo

class ActionsFragment : Fragment() {

    lateinit var viewModel: ActionsViewModel
    private var binding: FragmentActionsBinding? = null
    private lateinit var appPreferences: AppPreferences
    lateinit var actionsAdapter: ActionsAdapter
    /**
     * Id of the employee whose actions are shown; it is 0 when the argument is missing.
     */
    private var employeeUserId = 0

    /**
     * Mode of the tapped row; while set, further taps are ignored. The tick plays again when its
     * row is bound again, so tickHandled lets only the first end through.
     */
    private var selectedMode: Int? = null
    private var tickHandled = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        requireActivity().setStatusBarTranslucent(true)
        // The layout receives the view model and this fragment as lifecycle owner, so its LiveData
        // expressions update while the fragment is active.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_actions, container, false)
        viewModel = ViewModelProvider(this)[ActionsViewModel::class.java]
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = this
        // attendanceLog reads orgId from the same "applicationData" file.
        appPreferences = AppPreferences.getInstance(requireContext(), "applicationData")
        employeeUserId = arguments?.getInt("employeeUserId") ?: 0
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.backImageView?.setOnClickListener {
            findNavController().popBackStack()
        }

        lifecycleScope.launch {
            // A missing row gives null, which clears the name text.
            val employee: Employees? = EmployeesRepo(MAccessKioskDatabase(requireContext())).rowById(employeeUserId)
            binding?.nameTextView?.text = employee?.name
        }

        // A new view starts with no row selected, e.g. after the picture capture was left without
        // a picture.
        selectedMode = null
        tickHandled = false
        // A new adapter is built each time the view is created, so no earlier clicked position
        // carries over.
        setActionsAdapter()

        // The picture taken by CapturePictureFragment comes back here when this view starts again.
        parentFragmentManager.setFragmentResultListener("fragmentResult", viewLifecycleOwner) { _, result ->
            storeLog(result.getInt("employeeUserId"), result.getInt("mode"), result.getString("imagePath"))
        }
    }

    private fun setActionsAdapter() {
        actionsAdapter = ActionsAdapter(requireContext(), requireContext().getActions())
        binding?.actionsRecyclerView?.adapter = actionsAdapter
        actionsAdapter.setOnItemClickListener(object : ActionsAdapter.OnItemClickListener {
            override fun onItemClick(bean: Actions, position: Int) {
                // The first tap wins, and taps on any row are ignored until a new view resets
                // selectedMode.
                if (selectedMode == null) {
                    selectedMode = bean.mode
                    actionsAdapter.updateClickedPosition(position)
                }
            }
        })
        actionsAdapter.setOnTickAnimationCompletedListener(object : ActionsAdapter.OnTickAnimationCompletedListener {
            override fun onTickAnimationCompleted() {
                // Returns when the tick was already handled, no row is selected, or the fragment
                // is detached, since the paths below need an attached fragment.
                if (tickHandled || selectedMode == null || activity == null || !isAdded) return
                tickHandled = true
                // Methods 1 to 4 take a picture first; the log is stored when it comes back.
                if (appPreferences.getInt("savedPictureCaptureMethod") in 1..4) {
                    // mode and employeeUserId go to the capture screen, and the result listener
                    // reads them back together with imagePath.
                    val bundle = bundleOf("mode" to selectedMode, "employeeUserId" to employeeUserId)
                    findNavController().navigate(R.id.capturePicture, bundle, getNavBuilder().build())
                } else {
                    // selectedMode is non-null here because the guard above returns otherwise;
                    // this log is stored without an image.
                    storeLog(employeeUserId, selectedMode!!, null)
                }
            }
        })
    }

    /**
     * Takes the ids as parameters rather than from the fields, so a result from the capture screen
     * is stored with the values it carried.
     */
    private fun storeLog(employeeUserId: Int, mode: Int, imagePath: String?) {
        lifecycleScope.launch {
            // insertActionLog is called before the dialog is shown, so leaving while the dialog is
            // open skips only the pop.
            viewModel.insertActionLog(attendanceLog(requireContext(), employeeUserId, mode, imagePath))
            // Runs in lifecycleScope, so the coroutine is cancelled if the fragment is destroyed
            // first.
            showAttendanceMarkedSuccessful(this@ActionsFragment) {
                findNavController().popBackStack()
            }
        }
    }

    companion object {

        /**
         * Shows the success dialog; when it closes itself (after 1.5 s) it is dismissed and onOk
         * runs, unless the screen has gone meanwhile.
         */
        fun showAttendanceMarkedSuccessful(fragment: Fragment, onOk: () -> Unit) {
            // When the fragment is detached, nothing is shown and onOk never runs.
            if (fragment.activity == null || !fragment.isAdded) return
            val dialog = AttendanceMarkedSuccessfulDialogFragment()
            dialog.setOnOkClickListener(object : AttendanceMarkedSuccessfulDialogFragment.OnOkClickListener {
                override fun onOkClick() {
                    // The isAdded checks keep dismiss and onOk from running on a dialog or
                    // fragment that is already gone.
                    if (dialog.isAdded) dialog.dismiss()
                    if (fragment.activity != null && fragment.isAdded) onOk()
                }
            })
            dialog.show(fragment.childFragmentManager, "AttendanceMarkedSuccessfulDialogFragment")
        }

        /**
         * Newest last known location of the enabled providers, or null without a location
         * permission or a fix.
         */
        fun lastKnownLocation(context: Context): Location? {
            // Returns null only when both fine and coarse permission are denied; either one is
            // enough to continue.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
            ) return null
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return try {
                // getProviders(true) lists only enabled providers. Providers without a fix are
                // dropped, and the newest fix by time wins; the result is null when none is left.
                // For example, a GPS fix 10 s old beats a network fix 2 min old.
                locationManager.getProviders(true).mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            } catch (e: SecurityException) {
                null
            }
        }

        /**
         * The log of one action as UnSynchronizedLogsAdapter and the sync read it: mode 1
         * "check-in", 2 "out" (break out), 3 "in" (break in), 4 "check-out".
         */
        suspend fun attendanceLog(context: Context, employeeUserId: Int, mode: Int, imagePath: String?): AttendanceLog {
            val database = MAccessKioskDatabase(context)
            // A missing employee or project row leaves name, employee_id or settings_project_id
            // null in the log.
            val employee: Employees? = EmployeesRepo(database).rowById(employeeUserId)
            val project = ProjectsRepo(database).selectedProject(true)
            val location = lastKnownLocation(context)
            // Date and time are formatted from this one instant, so they cannot fall on different
            // days around midnight.
            val now = Date()
            return AttendanceLog(
                date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(now),
                time = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(now),
                name = employee?.name,
                employee_id = employee?.employee_id,
                settings_project_id = project?.id,
                organisation_id = AppPreferences.getInstance(context, "applicationData").getInt("orgId"),
                latitude = location?.latitude,
                longitude = location?.longitude,
                face_image = imagePath,
                mode = when (mode) {
                    // The number is the tapped row's Actions.mode, and any value other than 1 to 4
                    // gives a null mode.
                    1 -> "check-in"
                    2 -> "out"
                    3 -> "in"
                    4 -> "check-out"
                    else -> null
                },
                deviceLogId = UUID.randomUUID().toString()
            )
        }
    }
}
