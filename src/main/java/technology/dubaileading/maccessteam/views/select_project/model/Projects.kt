/*
 * Room entity for one project row in tblProjects, keyed by id, with a nullable is_selected flag
 * marking the chosen project.
 */
package technology.dubaileading.maccessteam.views.select_project.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tblProjects")
data class Projects (
    @PrimaryKey
    var id: Int = 0,
    var project_code: String? = null,
    var title: String? = null,
    @ColumnInfo(name = "is_selected")
    var selected: Boolean? = false
)
