/*
 * Carries the admin login reply, with user Data, a token, status, code and message, all nullable
 * and null by default.
 */
package technology.dubaileading.maccessteam.views.admin_login.model

data class AdminLoginResponseModel(
    var data: Data? = null,
    var message: String? = null,
    var status: String? = null,
    var statuscode: String? = null,
    var token: String? = null
)
