/*
 * Carries a device id, organisation id and a from/to date range; each field is nullable and
 * defaults to null.
 */
package technology.dubaileading.maccessteam.views.main.model.device_log_ids

data class DeviceLogIdsRequestModel(

		var device_id        : String? = null,
		var fromDate         : String? = null,
		var organisation_id  : Int?    = null,
		var toDate           : String? = null
)
