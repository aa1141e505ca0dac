/*
 * Holds one attendance record in which every field is nullable and defaults to null, so a payload
 * can fill any subset of fields.
 */
package technology.dubaileading.maccessteam.views.main.model

/**
 * Only entry_id is typed Any?, so its runtime type must be checked before it is used.
 */
data class Data(
    var address: String? = null,
    var created_at: String? = null,
    var date: String? = null,
    var date_time_unix: String? = null,
    var device_id: String? = null,
    var device_log_id: String? = null,
    var employee_profile_id: Int? = null,
    var entry_id: Any? = null,
    var face_image: String? = null,
    var id: Int? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var mode: String? = null,
    var organisation_id: Int? = null,
    var settings_project_id: String? = null,
    var shift_id: Int? = null,
    var sources: String? = null,
    var status: String? = null,
    var time: String? = null,
    var updated_at: String? = null
)
