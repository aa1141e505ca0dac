/*
 * Exposes attendance log storage as suspend calls for writes and one-shot reads, and as LiveData
 * for observed reads, each forwarding to the attendance log DAO of the injected database.
 */
package technology.dubaileading.maccessteam.views.action.model

import androidx.lifecycle.LiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import technology.dubaileading.maccessteam.database.MAccessKioskDatabase

/**
 * Thin wrapper over the attendance log DAO; every call goes through db.attendanceLogDao.
 */
class AttendanceLogRepo constructor(private val db: MAccessKioskDatabase) {
    suspend fun insert(result: AttendanceLog) {
        db.attendanceLogDao.insert(result)
    }

    suspend fun insertList(result: List<AttendanceLog>) {
        // Forwards to the DAO's deleteAndInsert rather than insert, so list writes and single
        // writes go through different DAO methods.
        db.attendanceLogDao.deleteAndInsert(result)
    }

    suspend fun update(result: AttendanceLog) {
        db.attendanceLogDao.update(result)
    }

    fun getLiveData(): LiveData<AttendanceLog>? {
        return db.attendanceLogDao.getLiveData()
    }

    fun getListLiveData(): LiveData<List<AttendanceLog>>? {
        return db.attendanceLogDao.getListLiveData()
    }

    fun getCountLiveData(): LiveData<Int>? {
        return db.attendanceLogDao.getCountLiveData()
    }

    suspend fun row(): AttendanceLog? {
        // Only this read is moved onto the IO dispatcher here; every other suspend call runs in
        // whatever context its caller uses.
        return withContext(Dispatchers.IO) {
            db.attendanceLogDao.row()
        }
    }

    suspend fun getList(): List<AttendanceLog> {
        return db.attendanceLogDao.getList()
    }

    /**
     * limit and offset pass straight through without checks, so the page contents and order are
     * whatever the DAO query returns.
     */
    suspend fun getListByPage(limit: Int, offset: Int): List<AttendanceLog> {
        return db.attendanceLogDao.getListByPage(limit, offset)
    }

    suspend fun getCount(): Int {
        return db.attendanceLogDao.getCount()
    }

    suspend fun delete() {
        db.attendanceLogDao.delete()
    }

    suspend fun deleteByIds(deviceLogIds: ArrayList<String>) {
        db.attendanceLogDao.deleteByIds(deviceLogIds)
    }

    suspend fun deleteById(deviceLogId: String) {
        db.attendanceLogDao.deleteById(deviceLogId)
    }

}
