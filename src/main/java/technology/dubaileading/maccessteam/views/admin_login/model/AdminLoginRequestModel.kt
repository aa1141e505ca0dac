/*
 * Holds admin login credentials and checks that each one is non-empty, with the password also
 * meeting a minimum length.
 */
package technology.dubaileading.maccessteam.views.admin_login.model

data class AdminLoginRequestModel(
    var password: String? = null,
    var username: String? = null
) {
    fun isValidUserName(): Boolean {
        return ((username ?: "").length > 0)
    }

    /**
     * A null passwordLength makes !! throw.
     */
    fun isValidPassword(passwordLength: Int?): Boolean {
        return ((password ?: "").length > 0 && (password ?: "").length >= passwordLength!!)
    }
}
