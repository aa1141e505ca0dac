/*
 * Plain holder for one tab's id, title text and drawable resource id.
 */
package technology.dubaileading.maccessteam.views.home.model

data class AuthorizationTypesModel(
    var title:String?=null,
    var image:Int?=null,
    var id:Int?=null

)
