/*
 * Passes attendance log records to a repository backed by the kiosk database, switching to the IO
 * dispatcher so the insert runs off the caller's thread.
 */
package technology.dubaileading.maccessteam.views.action.view_model

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import technology.dubaileading.maccessteam.database.MAccessKioskDatabase
import technology.dubaileading.maccessteam.extensions.getGlobalContext
import technology.dubaileading.maccessteam.views.action.model.AttendanceLog
import technology.dubaileading.maccessteam.views.action.model.AttendanceLogRepo

class ActionsViewModel : ViewModel() {
    /**
     * Created along with the view model; if this is set to null, the safe call below skips the
     * insert.
     */
    var attendanceLogRepo: AttendanceLogRepo? = AttendanceLogRepo(MAccessKioskDatabase(getGlobalContext()))

    /**
     * Suspends until the insert finishes and returns what insert yields, or null when the repo is
     * null.
     */
    suspend fun insertActionLog(result: AttendanceLog) = withContext(Dispatchers.IO) {
        println("log insert result = $result")
        attendanceLogRepo?.insert(result)
    }
}
