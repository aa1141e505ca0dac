/*
 * Mutable profile record; every field is nullable and defaults to null, so any field may be
 * absent.
 */
package technology.dubaileading.maccessteam.views.admin_login.model

/**
 * Equality and copy cover all twelve fields, including the nested organisation.
 */
data class ProfileDetails(
    var address: String? = null,
    var created_at: String? = null,
    var deleted_at: Any? = null,
    var email: String? = null,
    var id: Int? = null,
    var name: String? = null,
    var organisation: Organisation? = null,
    var organisation_id: Int? = null,
    var phone: String? = null,
    var photo: String? = null,
    var updated_at: String? = null,
    var user_id: Int? = null
)
