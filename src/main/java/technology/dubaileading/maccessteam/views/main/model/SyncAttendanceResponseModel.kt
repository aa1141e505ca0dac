/*
 * Wraps an attendance sync reply: a nullable Data list plus message and status strings.
 */
package technology.dubaileading.maccessteam.views.main.model

data class SyncAttendanceResponseModel(
    var data: List<Data>? = null,
    var message: String? = null,
    var status: String? = null,
    var statuscode: String? = null
)
