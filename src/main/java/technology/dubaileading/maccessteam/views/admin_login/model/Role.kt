/*
 * Mutable role record; all fields are nullable and default to null.
 */
package technology.dubaileading.maccessteam.views.admin_login.model

/**
 * deleted_at and organisation_id are typed Any?, so they accept values of any type.
 */
data class Role(
    var created_at: String? = null,
    var deleted_at: Any? = null,
    var id: Int? = null,
    var is_default: Int? = null,
    var name: String? = null,
    var organisation_id: Any? = null,
    var status: String? = null,
    var updated_at: String? = null
)
