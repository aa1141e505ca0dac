/*
 * Maps one employee to a row of the Room table list_employees.
 */
package technology.dubaileading.maccessteam.views.employee_manager.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "list_employees")
data class Employees(
    var access_pin: String? = null,
    var designation: String? = null,
    var employee_id: String? = null,
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var status: String? = null,
    var name: String? = null,
    var doj: String? = null,
    var qrcode: String? = null
)
