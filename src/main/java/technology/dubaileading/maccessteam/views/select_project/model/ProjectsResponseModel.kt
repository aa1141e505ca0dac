/*
 * Reply shape carrying a project list with a message, status and code.
 */
package technology.dubaileading.maccessteam.views.select_project.model

data class ProjectsResponseModel(
    var data: List<Projects>? = null,
    var message: String? = null,
    var status: String? = null,
    var statuscode: Int? = null
)
