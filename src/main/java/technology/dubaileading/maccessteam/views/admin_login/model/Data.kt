/*
 * Describes the user in the login reply: ids, username, role and profile details, all nullable and
 * defaulting to null.
 */
package technology.dubaileading.maccessteam.views.admin_login.model

data class Data(
    var id: Int? = null,
    var profile_details: ProfileDetails? = null,
    var role: Role? = null,
    var role_id: Int? = null,
    var status_id: Int? = null,
    var username: String? = null
)
