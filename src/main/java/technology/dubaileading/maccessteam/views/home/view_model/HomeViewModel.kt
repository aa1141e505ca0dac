/*
 * Exposes a device name read from the "applicationData" preferences under the "deviceName" key
 * (empty by default) and an attendance-log count from AttendanceLogRepo. It also inserts logs
 * through that repository on the IO dispatcher. Both LiveData getters go back to their source on
 * every read instead of caching, so an observer should keep the object it gets.
 */
package technology.dubaileading.maccessteam.views.home.view_model

import android.annotation.SuppressLint

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import technology.dubaileading.maccessteam.database.MAccessKioskDatabase
import technology.dubaileading.maccessteam.extensions.getGlobalContext
import technology.dubaileading.maccessteam.prefs.AppPreferences
import technology.dubaileading.maccessteam.prefs.SharedPreferenceLiveData
import technology.dubaileading.maccessteam.prefs.stringLiveData
import technology.dubaileading.maccessteam.views.action.model.AttendanceLog
import technology.dubaileading.maccessteam.views.action.model.AttendanceLogRepo

@SuppressLint("StaticFieldLeak")
class HomeViewModel : ViewModel() {

    private val appPreferences: AppPreferences = AppPreferences.getInstance(getGlobalContext(), "applicationData")

    val deviceNameLiveData: SharedPreferenceLiveData<String>
        get() = appPreferences.appSharedPrefs.stringLiveData("deviceName", "")

    var attendanceLogRepo: AttendanceLogRepo? = AttendanceLogRepo(MAccessKioskDatabase(getGlobalContext()))

    val countLiveData: LiveData<Int>?
        get() = attendanceLogRepo?.getCountLiveData()


    suspend fun insertActionLog(result: AttendanceLog){
        // Dispatchers.IO keeps the database insert off the caller's thread, and the caller resumes
        // once the insert returns. If the repo is null, nothing happens.
        withContext(Dispatchers.IO){
            attendanceLogRepo?.insert(result)
        }
    }


}
