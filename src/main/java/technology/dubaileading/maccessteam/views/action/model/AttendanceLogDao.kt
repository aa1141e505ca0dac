/*
 * Reads and writes attendance_logs through Room, always ordering by id ascending, so the oldest
 * rows come first. Insert and update ignore conflicts, and deleteAndInsert replaces the whole
 * table inside one transaction.
 */
package technology.dubaileading.maccessteam.views.action.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface AttendanceLogDao {

    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT * FROM attendance_logs ORDER BY id ASC LIMIT 1")
    suspend fun row(): AttendanceLog?

    @Query("SELECT * FROM attendance_logs ORDER BY id ASC LIMIT 1")
    fun getLiveData(): LiveData<AttendanceLog>

    /**
     * Always returns at most the first 10 rows, never a later page.
     */
    @Query("SELECT * FROM attendance_logs ORDER BY id ASC LIMIT 10")
    suspend fun getList(): List<AttendanceLog>

    /**
     * For example, limit 10 and offset 20 returns the 21st to 30th rows in id order.
     */
    @Query("SELECT * FROM attendance_logs ORDER BY id ASC limit :limit offset :offset")
    suspend fun getListByPage(limit: Int, offset: Int): List<AttendanceLog>

    @Query("SELECT * FROM attendance_logs ORDER BY id ASC")
    fun getListLiveData(): LiveData<List<AttendanceLog>>

    @Query("SELECT COUNT(id) FROM attendance_logs")
    fun getCountLiveData(): LiveData<Int>

    @Query("SELECT COUNT(id) FROM attendance_logs")
    suspend fun getCount(): Int

    /**
     * A row with id 0 gets a new key. A row carrying an id that already exists is skipped without
     * an error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(result: AttendanceLog)

    /**
     * Matches on the primary key, so a row whose id is not stored changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun update(result: AttendanceLog)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertList(result: List<AttendanceLog>)

    @Transaction
    suspend fun deleteAndInsert(result: List<AttendanceLog>?) {
        // A null or empty list returns before the delete, so the existing rows stay.
        if(result.isNullOrEmpty()) return
        // Under @Transaction the delete and the insert commit together or not at all.
        delete()
        insertList(result)
    }

    @Query("DELETE FROM attendance_logs")
    suspend fun delete()
    @Query("DELETE FROM attendance_logs where deviceLogId = :deviceLogId")
    suspend fun deleteById(deviceLogId: String)

    /**
     * An empty list matches no rows and deletes nothing.
     */
    @Query("DELETE FROM attendance_logs where deviceLogId IN (:deviceLogIds)")
    suspend fun deleteByIds(deviceLogIds: ArrayList<String>)

}
