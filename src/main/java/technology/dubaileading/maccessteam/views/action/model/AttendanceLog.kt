/*
 * Room entity for one attendance record stored on the device, kept in table attendance_logs.
 */
package technology.dubaileading.maccessteam.views.action.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room assign the next key on insert. The unique index on id repeats the primary
 * key's uniqueness. Every other column is nullable, and deviceLogId is the column that the DAO
 * deletes by.
 */
@Entity(tableName = "attendance_logs", indices = [Index(value = ["id"], unique = true)])
data class AttendanceLog(

    // sqlite id
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,

    var date: String? = null,
    var name: String? = null,
    var time: String? = null,
    var settings_project_id: Int? = null,
    var face_image: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var organisation_id: Int? = null,
    var mode: String? = null,
    var employee_id: String? = null,
    var deviceLogId: String? = null,
)
