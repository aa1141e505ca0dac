/*
 * Holds one device log entry with its id, date, time and Unix date-time, all as nullable strings.
 */
package technology.dubaileading.maccessteam.views.main.model.device_log_ids

data class Data(

		var date           : String? = null,
        var date_time_unix : String? = null,
		var device_log_id  : String? = null,
		var time           : String? = null
)
