package technology.dubaileading.maccessteam.views.employee_manager.model

/**
 * Reply holding an employee list plus message and status strings.
 */
data class EmployeesResponseModel(
    var data: List<Employees>? = null, var message: String? = null
    , var status: String? = null, var statuscode: String? = null
)
