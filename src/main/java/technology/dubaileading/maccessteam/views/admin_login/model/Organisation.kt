/*
 * Pairs an organisation id with an integer project_access value, both nullable.
 */
package technology.dubaileading.maccessteam.views.admin_login.model

data class Organisation(
    var id: Int? = null,
    var project_access: Int? = null
)
