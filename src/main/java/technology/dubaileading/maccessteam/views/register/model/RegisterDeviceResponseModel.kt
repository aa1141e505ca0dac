/*
 * Holds a registration reply: message, status, status code, a token and the organisation Data, all
 * nullable.
 */
package technology.dubaileading.maccessteam.views.register.model

data class RegisterDeviceResponseModel(

		var message    : String? = null,
		var status     : String? = null,
		var statuscode : String? = null,
		var token      : String? = null,
		var data       : Data?   = null
)
