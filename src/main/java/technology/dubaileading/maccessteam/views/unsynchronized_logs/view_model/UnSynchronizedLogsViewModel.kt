/*
 * Exposes unsynchronized attendance logs and their count to a screen, reading both through an
 * AttendanceLogRepo built at construction, plus a visibility flag for an empty-state view.
 */
package technology.dubaileading.maccessteam.views.unsynchronized_logs.view_model

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import technology.dubaileading.maccessteam.database.MAccessKioskDatabase
import technology.dubaileading.maccessteam.extensions.getGlobalContext
import technology.dubaileading.maccessteam.views.action.model.AttendanceLog
import technology.dubaileading.maccessteam.views.action.model.AttendanceLogRepo

class UnSynchronizedLogsViewModel : ViewModel() {
    /**
     * Starts hidden; no code here changes it.
     */
    var noDataVisibility = MutableLiveData(View.GONE)

    var attendanceLogRepo: AttendanceLogRepo? = null

    init {
        attendanceLogRepo = AttendanceLogRepo(MAccessKioskDatabase(getGlobalContext()))
    }

    /**
     * A custom getter, so the repository is asked again on every read instead of caching one
     * instance.
     */
    val listLiveData: LiveData<List<AttendanceLog>>? get() = attendanceLogRepo?.getListLiveData()

    val countLiveData: LiveData<Int>? get() = attendanceLogRepo?.getCountLiveData()
}
