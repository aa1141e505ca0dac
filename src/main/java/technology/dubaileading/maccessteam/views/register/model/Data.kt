/*
 * Holds an organisation id and a project access string, both nullable.
 */
package technology.dubaileading.maccessteam.views.register.model

data class Data(

	var organisation_id 			 : Int?    = null,
	var project_access              : String? = null

)
