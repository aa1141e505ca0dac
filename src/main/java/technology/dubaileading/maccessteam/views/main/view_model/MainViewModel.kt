/*
 * Serves the kiosk's main screen. It pulls the employee and project lists, uploads attendance logs
 * as one multipart form and asks for the device log ids of the last 30 days, all through the
 * application's Retrofit service. Every request carries the kioskToken from the "applicationData"
 * preferences and hands the caller's callback to a RetrofitMainCallback, so results come back
 * through callbacks, not LiveData. errorText only reports the no-internet case for the two list
 * fetches. The caller stores fetched lists locally through insertEmployees and insertProjects,
 * which run on the IO dispatcher.
 */
package technology.dubaileading.maccessteam.views.main.view_model

import android.provider.Settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import okio.Buffer

import technology.dubaileading.maccessteam.R
import technology.dubaileading.maccessteam.application.MAccessKioskApplication
import technology.dubaileading.maccessteam.callbacks.RetrofitCallback
import technology.dubaileading.maccessteam.callbacks.RetrofitMainCallback
import technology.dubaileading.maccessteam.database.MAccessKioskDatabase
import technology.dubaileading.maccessteam.extensions.getGlobalContext
import technology.dubaileading.maccessteam.prefs.AppPreferences
import technology.dubaileading.maccessteam.utils.Utils
import technology.dubaileading.maccessteam.views.action.model.AttendanceLog
import technology.dubaileading.maccessteam.views.employee_manager.model.Employees
import technology.dubaileading.maccessteam.views.employee_manager.model.EmployeesRepo
import technology.dubaileading.maccessteam.views.employee_manager.model.EmployeesResponseModel
import technology.dubaileading.maccessteam.views.main.model.SyncAttendanceResponseModel
import technology.dubaileading.maccessteam.views.main.model.device_log_ids.DeviceLogIdsRequestModel
import technology.dubaileading.maccessteam.views.main.model.device_log_ids.DeviceLogIdsResponseModel
import technology.dubaileading.maccessteam.views.select_project.model.Projects
import technology.dubaileading.maccessteam.views.select_project.model.ProjectsRepo
import technology.dubaileading.maccessteam.views.select_project.model.ProjectsResponseModel

class MainViewModel : ViewModel() {

    /**
     * Holds a string resource id, not text; only employees and projects set it, and only when
     * offline.
     */
    var errorText = MutableLiveData<Int>()
    /**
     * Read once when the view model is built, then sent with every attendance row and with the
     * device log id request.
     */
    val deviceId = Settings.Secure.getString(getGlobalContext().contentResolver, Settings.Secure.ANDROID_ID)

    var appPreferences: AppPreferences

    var employeesRepo: EmployeesRepo? = null
    var projectsRepo: ProjectsRepo? = null

    init {
        // Each repository is given its own MAccessKioskDatabase instance.
        employeesRepo = EmployeesRepo(MAccessKioskDatabase(getGlobalContext()))
        projectsRepo = ProjectsRepo(MAccessKioskDatabase(getGlobalContext()))
    }

    init {
        // Every request here reads the kioskToken and orgId keys from this preferences file.
        appPreferences = AppPreferences.getInstance(getGlobalContext(), "applicationData")
    }

    fun employees(retrofitCallBack: RetrofitCallback<EmployeesResponseModel>) {
        // When offline the callback is never called, so the caller learns of the failure only by
        // observing errorText.
        if (!Utils.isNetworkConnected(getGlobalContext())) {
            errorText.value = R.string.no_internet
            return
        }
        // If retrofitService is null the safe call skips enqueue and no callback ever fires.
        MAccessKioskApplication.get(getGlobalContext()).retrofitService?.employees(appPreferences.getString("kioskToken"))?.enqueue(
            RetrofitMainCallback(retrofitCallBack)
        )
    }

    fun projects(retrofitCallBack: RetrofitCallback<ProjectsResponseModel>) {
        if (!Utils.isNetworkConnected(getGlobalContext())) {
            errorText.value = R.string.no_internet
            return
        }
        MAccessKioskApplication.get(getGlobalContext()).retrofitService?.projects(appPreferences.getString("kioskToken"))?.enqueue(
            RetrofitMainCallback(retrofitCallBack)
        )
    }

    /**
     * Unlike the list fetches, this makes no connectivity check, so an offline device reaches the
     * callback through the request's own failure.
     */
    fun syncAttendance(retrofitCallBack: RetrofitCallback<SyncAttendanceResponseModel>, attendanceLogList: List<AttendanceLog>) {
        // A page that can't be built (a face image gone, a field missing) fails as a lost request
        // would, so the callback still moves the pass on.
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            retrofitCallBack.onFailure(e.message ?: e.toString())
            retrofitCallBack.onEverytime()
        }) {
            // Every async job below appends to this one shared builder, which is built only after
            // all jobs finish.
            val builder = MultipartBody.Builder()
            builder.setType(MultipartBody.FORM)
            builder.addFormDataPart("organisation_id", "" + appPreferences.getInt("orgId"))
            // Each row's keys carry its index, so two logs give data[0][mode] and data[1][mode];
            // rows can interleave in the body, because compress suspends, and still stay matched.
            attendanceLogList.indices.map {
                async {
                    println("async index i = $it")
                    builder.addFormDataPart("data[" + it + "][employee_id]", "" + attendanceLogList[it].employee_id)
                    // mode, date, time and deviceLogId must be non-null. Otherwise !! throws
                    // inside the job and the page is not sent.
                    builder.addFormDataPart("data[" + it + "][mode]", attendanceLogList[it].mode!!)
                    builder.addFormDataPart("data[" + it + "][lat_long]", "" + attendanceLogList[it].latitude + "," + attendanceLogList[it].longitude)
                    builder.addFormDataPart("data[" + it + "][date]", attendanceLogList[it].date!!)
                    builder.addFormDataPart("data[" + it + "][time]", attendanceLogList[it].time!!)
                    builder.addFormDataPart("data[" + it + "][device_id]", deviceId)
                    builder.addFormDataPart("data[" + it + "][device_log_id]", attendanceLogList[it].deviceLogId!!)
                    builder.addFormDataPart("data[" + it + "][settings_project_id]", "" + attendanceLogList[it].settings_project_id)
                    // A row with no image still gets a face_image part: an empty no_face.jpg in
                    // the cache dir, created once and reused.
                    if (attendanceLogList[it].face_image.isNullOrEmpty()) {
                        val noFaceFile = File(getGlobalContext().cacheDir.toString() + "/no_face.jpg")
                        if (!noFaceFile.exists()) {
                            try {
                                // If creation fails the trace is printed and the missing file is
                                // still passed to asRequestBody.
                                noFaceFile.createNewFile()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        val file = noFaceFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                        builder.addFormDataPart("data[" + it + "][face_image]", noFaceFile.name, file)
                    } else {
                        // Shrinks the stored image to a 200 by 200 resolution and a 2_097_152 byte
                        // limit before upload.
                        val compressedImageFile = Compressor.compress(
                            getGlobalContext(),
                            File(attendanceLogList[it].face_image!!))
                        {
                            resolution(200, 200)
                            size(2_097_152) // 2 MB
                        }
                        val file = compressedImageFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                        builder.addFormDataPart("data[" + it + "][face_image]", compressedImageFile.name, file)
                        println("attendanceLogList face_image = " + it + "--" + attendanceLogList[it].face_image + "--" + compressedImageFile.name + "--" + compressedImageFile.length())
                    }
                }
            }.forEach { it.await() }

            MAccessKioskApplication.get(getGlobalContext()).retrofitService
                ?.syncAttendance(appPreferences.getString("kioskToken"), builder.build())?.enqueue(RetrofitMainCallback(retrofitCallBack))
        }
    }

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8; on IOException it returns
     * the fixed text "did not work" instead of throwing.
     */
    private fun bodyToString(request: RequestBody): String {
        return try {
            val buffer = Buffer()
            request.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            "did not work"
        }
    }

    /**
     * Asks for log ids over a window from 30 days ago to today, both as dd-MM-yyyy. Like
     * syncAttendance, it makes no connectivity check.
     */
    fun deviceLogIds(retrofitCallBack: RetrofitCallback<DeviceLogIdsResponseModel>) {
        val startDateFormat by lazy { SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()) }
        val cal = Calendar.getInstance()
        // Calendar.add rolls the month and year as needed, so a date early in January gives a
        // start date in December of the year before.
        cal.add(Calendar.DAY_OF_YEAR, -30)
        val startDate = cal.time
        val currentDateFormat by lazy { SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()) }
        val deviceLogIdsRequestModel = DeviceLogIdsRequestModel().apply {
            device_id = deviceId
            fromDate = startDateFormat.format(startDate)
            toDate = currentDateFormat.format(Date())
            organisation_id = appPreferences.getInt("orgId")
        }
        // Prints the request as JSON to standard output before it is sent.
        println("deviceLogIdsRequestModel json = " + Gson().toJson(deviceLogIdsRequestModel))
        MAccessKioskApplication.get(getGlobalContext()).retrofitService
            ?.deviceLogsList(appPreferences.getString("kioskToken"), deviceLogIdsRequestModel)
            ?.enqueue(RetrofitMainCallback(retrofitCallBack))
    }

    /**
     * Returns the repository's result, or null when employeesRepo is null; the call runs off the
     * main thread.
     */
    suspend fun insertEmployees(result: List<Employees>) = withContext(Dispatchers.IO) { employeesRepo?.insertList(result) }
    suspend fun insertProjects(result: List<Projects>) = withContext(Dispatchers.IO) { projectsRepo?.insertList(result) }
}
