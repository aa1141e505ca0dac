/*
 * Wraps a nullable list of device log entries together with message, status and status code
 * strings.
 */
package technology.dubaileading.maccessteam.views.main.model.device_log_ids

data class DeviceLogIdsResponseModel(

	var data       : List<Data>? = null,
	var message    : String?     = null,
	var status     : String?     = null,
	var statuscode : String?     = null

)
