/*
 * Hosts the main screen: on every start of a logged-in session it fetches employees and projects
 * through MainViewModel and stores them locally, and on request it uploads locally stored
 * attendance logs page by page. Paging works as a loop: syncAttendance reads one page, uploads it,
 * and the upload callback's onEverytime advances the offset and calls syncAttendance again until a
 * page comes back empty. When that happens and rows still remain, the server is asked which device
 * log ids it holds, those rows are deleted locally, and the page offset and limit are reset. The
 * offset and limit fields carry the loop's state between calls, and other classes can register a
 * progress callback to show or hide a progress view around each request.
 */
package technology.dubaileading.maccessteam.views.main.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.launch
import retrofit2.Response
import technology.dubaileading.maccessteam.R
import technology.dubaileading.maccessteam.callbacks.RetrofitCallback
import technology.dubaileading.maccessteam.callbacks.SyncAttendanceCallBack
import technology.dubaileading.maccessteam.database.MAccessKioskDatabase
import technology.dubaileading.maccessteam.databinding.ActivityMainBinding
import technology.dubaileading.maccessteam.extensions.getGlobalContext
import technology.dubaileading.maccessteam.extensions.showToast
import technology.dubaileading.maccessteam.prefs.AppPreferences
import technology.dubaileading.maccessteam.utils.Utils
import technology.dubaileading.maccessteam.views.action.model.AttendanceLogRepo
import technology.dubaileading.maccessteam.views.alert.view.SingleButtonAlertDialogFragment
import technology.dubaileading.maccessteam.views.employee_manager.model.EmployeesResponseModel
import technology.dubaileading.maccessteam.views.main.model.SyncAttendanceResponseModel
import technology.dubaileading.maccessteam.views.main.model.device_log_ids.DeviceLogIdsResponseModel
import technology.dubaileading.maccessteam.views.main.view_model.MainViewModel
import technology.dubaileading.maccessteam.views.select_project.model.ProjectsRepo
import technology.dubaileading.maccessteam.views.select_project.model.ProjectsResponseModel

/**
 * Implements SyncAttendanceCallBack so other classes holding this activity through that interface
 * can start an attendance sync without knowing about the paging state kept here.
 */
class MainActivity : AppCompatActivity(), SyncAttendanceCallBack {

    lateinit var viewModel: MainViewModel
    private var binding: ActivityMainBinding? = null
    lateinit var appPreferences: AppPreferences
    /**
     * Row offset into the local attendance log table for the next page read; advanced by the page
     * limit after each upload and reset to 0 when a page comes back empty.
     */
    private var attendanceLogRoomPageOffset = 0
    /**
     * Page size for the next read; starts at 25 but is set to 2 after the first empty page, so
     * later sync rounds in the same activity instance read two rows at a time.
     */
    private var attendanceLogRoomPageLimit = 25

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        //viewModel
        viewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        binding?.viewModel = viewModel

        //setting lifecycle owner
        binding?.lifecycleOwner = this

        //displays errors to user through toasts
        viewModel.errorText.observe(this, Observer {
            // errorText carries a string resource id, not text, so it is resolved with getString
            // before being shown.
            showToast(getString(it))
        })
    }

    override fun onStart() {
        super.onStart()

        //appPreferences
        appPreferences = AppPreferences.getInstance(this@MainActivity, "applicationData")

        //fetching employees and projects
        if (appPreferences.getBoolean("isLogged")) {
            // Both requests run on every onStart, so returning to this screen refreshes employees
            // and projects each time; their results are handled asynchronously by the callbacks
            // declared below.
            viewModel.employees(employeesRetrofitCallback)
            viewModel.projects(projectsRetrofitCallback)
        }
    }

    /**
     * Lets another class show and hide its own progress view around the sync requests made here;
     * showProgress is called before each request and hideProgress from the callbacks' onEverytime.
     */
    interface SyncAttendanceProgressCallback {
        fun showProgress()
        fun hideProgress()
    }

    private var syncAttendanceProgressCallback: SyncAttendanceProgressCallback? = null

    /**
     * Passing null unregisters the listener; the safe calls below then skip progress updates.
     */
    fun setSyncAttendanceProgressCallback(syncAttendanceProgressCallback: SyncAttendanceProgressCallback?) {
        this.syncAttendanceProgressCallback = syncAttendanceProgressCallback
    }

    /**
     * overriding the function of SyncAttendanceCallBack interface
     * so that whenever it is called
     * we can access it in other classes
     */
    override fun syncAttendance() {
        syncAttendanceByPage()
    }

    /**
     * function to set the room page offset and limit values
     * and to send the responsible retrofit callbacks
     * to the sync attendance api
     */
    private fun syncAttendanceByPage() {
        // Runs in lifecycleScope, so the database reads and the launch of the upload are cancelled
        // if the activity is destroyed.
        lifecycleScope.launch {
            val attendanceRepo = AttendanceLogRepo(
                MAccessKioskDatabase(
                    getGlobalContext()
                )
            )
            // Arguments are passed as limit then offset; with offset 50 and limit 25 this reads
            // rows 50 to 74, or fewer if the table is shorter.
            val attendanceLogsList = attendanceRepo.getListByPage(
                attendanceLogRoomPageLimit, attendanceLogRoomPageOffset
            )
            val attendanceLogsListString = Gson().toJson(attendanceLogsList)
            println("attendance log list = $attendanceLogsListString")

            // A non-empty page is uploaded; without a network connection the loop stops here and
            // keeps the current offset, so the next syncAttendance call resumes from the same
            // page.
            if (attendanceLogsList.isNotEmpty()) {
                if (!Utils.isNetworkConnected(getGlobalContext())) {
                    //if there are any errors, we access the live data errorText and set its value
                    viewModel.errorText.value = R.string.no_internet
                    return@launch
                }

                syncAttendanceProgressCallback?.showProgress()
                // The upload result is handled by syncAttendanceRetrofitCallback, whose
                // onEverytime advances the offset and calls back into this method.
                viewModel.syncAttendance(syncAttendanceRetrofitCallback, attendanceLogsList)
            } else {
                // An empty page means every row past the current offset has already been sent; if
                // any rows remain in the table, the device log id request lets the server report
                // which of them it holds so they can be deleted.
                val attendanceCount = attendanceRepo.getCount()
                if (attendanceCount > 0) {
                    if (Utils.isNetworkConnected(getGlobalContext())) {
                        syncAttendanceProgressCallback?.showProgress()
                        viewModel.deviceLogIds(deviceLogIdsRetrofitCallback)
                    }
                }
                // The reset happens whether or not the device log id request was sent. Example: 60
                // rows with limit 25 read pages at offsets 0, 25 and 50 (10 rows), then offset 75
                // returns nothing, the count is 60, so ids are requested and the next round starts
                // at offset 0 with limit 2.
                attendanceLogRoomPageOffset = 0
                attendanceLogRoomPageLimit = 2
            }
        }
    }

    /**
     * retrofit callbacks
     */
    //employees
    private val employeesRetrofitCallback = object : RetrofitCallback<EmployeesResponseModel>() {
        // A null body shows a generic error dialog; a non-"ok" status shows the server's own
        // message in the dialog.
        override fun onSuccessfulResponse(response: Response<EmployeesResponseModel>) {
            if (response.body() == null) {
                SingleButtonAlertDialogFragment.newInstance(
                    getString(R.string.error_title),
                    getString(R.string.somethingWentWrong),
                    getString(R.string.ok),
                    0
                ).show(
                    supportFragmentManager,
                    "SingleButtonAlertDialogFragment"
                )
            } else {
                if (response.body()?.status == "ok") {
                    lifecycleScope.launch {
                        // Insertion is launched in lifecycleScope because insertEmployees is
                        // called inside a coroutine there.
                        viewModel.insertEmployees(response.body()?.data!!)
                    }
                } else {
                    SingleButtonAlertDialogFragment.newInstance(
                        getString(R.string.error_title),
                        response.body()?.message,
                        getString(R.string.ok),
                        0
                    ).show(
                        supportFragmentManager,
                        "SingleButtonAlertDialogFragment"
                    )
                }
            }
        }

        // Bad-request bodies are parsed as the same response model to read its message; a missing
        // error body or unparsable JSON throws and falls back to a generic toast.
        override fun onBadRequest(response: Response<EmployeesResponseModel>) {
            val gson = GsonBuilder().create()
            try {
                val errorResponseModel =
                    gson.fromJson(
                        response.errorBody()!!.string(),
                        EmployeesResponseModel::class.java
                    )
                showToast(errorResponseModel.message)
            } catch (e: Exception) {
                showToast(getString(R.string.badRequestException))
                e.printStackTrace()
            }
        }

        override fun onServerError(response: Response<*>) {
            showToast(getString(R.string.serverError))
        }

        // Unlike the other error dialogs, this one passes 2 rather than 0 as the last argument to
        // the dialog factory.
        override fun onUnAuthorized() {
            SingleButtonAlertDialogFragment.newInstance(
                getString(R.string.error_title), getString(R.string.unauthorized),
                getString(R.string.ok),
                2
            ).show(
                supportFragmentManager,
                "SingleButtonAlertDialogFragment"
            )
        }

        override fun onForbidden() {
            showToast(getString(R.string.forbidden))
        }

        override fun onFailure(failure: String) {
            showToast(getString(R.string.connectivityLost))
        }

        override fun onEverytime() {

        }
    }

    //projects
    private val projectsRetrofitCallback = object : RetrofitCallback<ProjectsResponseModel>() {
        // The projects callback follows the same error pattern as the employees one, except that a
        // body with status code 403 is ignored without an alert.
        override fun onSuccessfulResponse(response: Response<ProjectsResponseModel>) {
            println("projects api response = ${Gson().toJson(response.body())}")
            if (response.body() == null) {
                SingleButtonAlertDialogFragment.newInstance(
                    getString(R.string.error_title),
                    getString(R.string.somethingWentWrong),
                    getString(R.string.ok),
                    0
                ).show(
                    supportFragmentManager,
                    "SingleButtonAlertDialogFragment"
                )
            } else {
                if (response.body()?.status == "ok") {
                    // A null or empty project list leaves the stored projects untouched.
                    if (!response.body()?.data.isNullOrEmpty()) {
                        lifecycleScope.launch {
                            //get selected project from local database
                            val projectsRepo = ProjectsRepo(
                                MAccessKioskDatabase(
                                    this@MainActivity
                                )
                            )
                            // The locally selected project is read before the new list is stored
                            // so the selection survives the refresh. Example: if project 7 is
                            // selected locally and the server sends ids 3, 7 and 9, project 7 is
                            // marked selected and the others keep the selected value the server
                            // sent.
                            val selectedProjectFromDB = projectsRepo.selectedProject(true)

                            //loop new projects list
                            for (project in response.body()?.data!!) {
                                //check with the selected project from the local database
                                if (selectedProjectFromDB != null && project.id == selectedProjectFromDB.id) {
                                    //set selected to true
                                    project.selected = true
                                }
                            }
                            // The modified list is stored through the view model.
                            viewModel.insertProjects(response.body()?.data!!)
                        }
                    }
                } else if (response.body()?.statuscode == 403) {
                    //no alert is shown for status code 403
                } else {
                    SingleButtonAlertDialogFragment.newInstance(
                        getString(R.string.error_title),
                        response.body()?.message,
                        getString(R.string.ok),
                        0
                    ).show(
                        supportFragmentManager,
                        "SingleButtonAlertDialogFragment"
                    )
                }
            }
        }

        override fun onBadRequest(response: Response<ProjectsResponseModel>) {
            val gson = GsonBuilder().create()
            try {
                val errorResponseModel =
                    gson.fromJson(
                        response.errorBody()!!.string(),
                        ProjectsResponseModel::class.java
                    )
                showToast(errorResponseModel.message)
            } catch (e: Exception) {
                showToast(getString(R.string.badRequestException))
                e.printStackTrace()
            }
        }

        override fun onServerError(response: Response<*>) {
            showToast(getString(R.string.serverError))
        }

        override fun onUnAuthorized() {
            SingleButtonAlertDialogFragment.newInstance(
                getString(R.string.error_title), getString(R.string.unauthorized),
                getString(R.string.ok),
                2
            ).show(
                supportFragmentManager,
                "SingleButtonAlertDialogFragment"
            )
        }

        override fun onForbidden() {
            showToast(getString(R.string.forbidden))
        }

        override fun onFailure(failure: String) {
            showToast(getString(R.string.connectivityLost))
        }

        override fun onEverytime() {

        }
    }

    //sync attendance
    private val syncAttendanceRetrofitCallback =
        object : RetrofitCallback<SyncAttendanceResponseModel>() {
            // An "ok" status needs no action here; the next page is started from onEverytime, not
            // from this method.
            override fun onSuccessfulResponse(response: Response<SyncAttendanceResponseModel>) {
                println("sync attendance response = ${Gson().toJson(response.body())}")
                if (response.body() == null) {
                    SingleButtonAlertDialogFragment.newInstance(
                        getString(R.string.error_title),
                        getString(R.string.somethingWentWrong),
                        getString(R.string.ok),
                        0
                    ).show(
                        supportFragmentManager,
                        "SingleButtonAlertDialogFragment"
                    )
                } else {
                    if (response.body()?.status == "ok") {

                    } else {
                        SingleButtonAlertDialogFragment.newInstance(
                            getString(R.string.error_title),
                            response.body()?.message,
                            getString(R.string.ok),
                            0
                        ).show(
                            supportFragmentManager,
                            "SingleButtonAlertDialogFragment"
                        )
                    }
                }
            }

            override fun onBadRequest(response: Response<SyncAttendanceResponseModel>) {
                val gson = GsonBuilder().create()
                try {
                    val errorResponseModel =
                        gson.fromJson(
                            response.errorBody()!!.string(),
                            SyncAttendanceResponseModel::class.java
                        )
                    showToast(errorResponseModel.message)
                } catch (e: Exception) {
                    showToast(getString(R.string.badRequestException))
                    e.printStackTrace()
                }
            }

            override fun onServerError(response: Response<*>) {
                showToast(getString(R.string.serverError))
            }

            override fun onUnAuthorized() {
                SingleButtonAlertDialogFragment.newInstance(
                    getString(R.string.error_title), getString(R.string.unauthorized),
                    getString(R.string.ok),
                    2
                ).show(
                    supportFragmentManager,
                    "SingleButtonAlertDialogFragment"
                )
            }

            override fun onForbidden() {
                showToast(getString(R.string.forbidden))
            }

            override fun onFailure(failure: String) {
                showToast(getString(R.string.connectivityLost))
            }

            // Drives the paging loop: hides progress, moves the offset forward by one page (0, 25,
            // 50 with limit 25), then reads the next page. The loop ends when a page comes back
            // empty or the network check fails.
            override fun onEverytime() {
                syncAttendanceProgressCallback?.hideProgress()
                attendanceLogRoomPageOffset += attendanceLogRoomPageLimit
                syncAttendance()
            }
        }

    /**
     * Handles the server's list of device log ids that follows an empty page; each id is used to
     * delete the matching local attendance row.
     */
    private val deviceLogIdsRetrofitCallback =
        object : RetrofitCallback<DeviceLogIdsResponseModel>() {
            override fun onSuccessfulResponse(response: Response<DeviceLogIdsResponseModel>) {
                println("device logs list = ${Gson().toJson(response.body()?.data)}")
                if (response.body() == null) {
                    SingleButtonAlertDialogFragment.newInstance(
                        getString(R.string.error_title),
                        getString(R.string.somethingWentWrong),
                        getString(R.string.ok),
                        0
                    ).show(
                        supportFragmentManager,
                        "SingleButtonAlertDialogFragment"
                    )
                } else {
                    if (response.body()?.status == "ok") {
                        if (!response.body()?.data.isNullOrEmpty()) {
                            lifecycleScope.launch {
                                // Entries with a null device_log_id are skipped; a new repository
                                // is built for each deletion.
                                for (deviceLog in response.body()?.data!!) {
                                    deviceLog.device_log_id?.let { id ->
                                        val attendanceRepo = AttendanceLogRepo(
                                            MAccessKioskDatabase(
                                                getGlobalContext()
                                            )
                                        )
                                        attendanceRepo.deleteById(id)
                                    }
                                }
                            }
                        }
                    } else {
                        SingleButtonAlertDialogFragment.newInstance(
                            getString(R.string.error_title),
                            response.body()?.message,
                            getString(R.string.ok),
                            0
                        ).show(
                            supportFragmentManager,
                            "SingleButtonAlertDialogFragment"
                        )
                    }
                }
            }

            override fun onBadRequest(response: Response<DeviceLogIdsResponseModel>) {
                val gson = GsonBuilder().create()
                try {
                    val errorResponseModel =
                        gson.fromJson(
                            response.errorBody()!!.string(),
                            DeviceLogIdsResponseModel::class.java
                        )
                    showToast(errorResponseModel.message)
                } catch (e: Exception) {
                    showToast(getString(R.string.badRequestException))
                    e.printStackTrace()
                }
            }

            override fun onServerError(response: Response<*>) {
                showToast(getString(R.string.serverError))
            }

            override fun onUnAuthorized() {
                SingleButtonAlertDialogFragment.newInstance(
                    getString(R.string.error_title), getString(R.string.unauthorized),
                    getString(R.string.ok),
                    2
                ).show(
                    supportFragmentManager,
                    "SingleButtonAlertDialogFragment"
                )
            }

            override fun onForbidden() {
                showToast(getString(R.string.forbidden))
            }

            override fun onFailure(failure: String) {
                showToast(getString(R.string.connectivityLost))
            }

            // Only hides progress; unlike the upload callback it does not start another sync
            // round, so the reset offset and limit wait for the next syncAttendance call.
            override fun onEverytime() {
                syncAttendanceProgressCallback?.hideProgress()
            }
        }
}
