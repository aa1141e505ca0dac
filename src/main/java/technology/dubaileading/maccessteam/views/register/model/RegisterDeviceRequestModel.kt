/*
 * Holds device registration fields as nullable strings and checks them: username and device name
 * must be non-empty, and the password must be non-empty and at least a given length.
 */
package technology.dubaileading.maccessteam.views.register.model

data class RegisterDeviceRequestModel(

	var device_name : String? = null,
	var lat_long    : String? = null,
	var location    : String? = null,
	var password    : String? = null,
	var unique_id   : String? = null,
	var username    : String? = null
) {
	fun isValidUserName(): Boolean {
		if (username != null) {
			if (username!!.length > 0) {
				return true;
			}
		}
		return false
	}
	/**
	 * With passwordLength 6, a 5-character password returns false and a 6-character one returns
	 * true; a null passwordLength throws only when the password is non-empty.
	 */
	fun isValidPassword(passwordLength: Int?): Boolean {
		if (password != null) {
			if (password!!.length > 0) {
				if (password!!.length >= passwordLength!!) {
					return true;
				}
			}
		}
		return false
	}
	fun isValidDeviceName(): Boolean {
		if (device_name != null) {
			if (device_name!!.length > 0) {
				return true;
			}
		}
		return false
	}
}
