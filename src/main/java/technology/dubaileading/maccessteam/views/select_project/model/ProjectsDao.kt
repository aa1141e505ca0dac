/*
 * Room data access for the tblProjects table: suspend calls read and write rows, while the
 * LiveData properties emit fresh results whenever the table changes. deleteAndInsert clears the
 * table before the bulk insert, so the stored rows match the latest non-empty list.
 */
package technology.dubaileading.maccessteam.views.select_project.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ProjectsDao {

    /**
     * A project whose id already exists overwrites the stored row instead of raising a conflict
     * error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(result: Projects)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(result: List<Projects>)

    // Replaces all stored projects; a null or empty list leaves the table untouched.
    suspend fun deleteAndInsert(result: List<Projects>?){
        if (result.isNullOrEmpty())
        {
            return
        }
        else {
            delete()
            insertList(result)

        }
    }
    @Update
    suspend fun update(result: Projects)

    @get:Query("SELECT * from tblProjects LIMIT 1")
    val liveData: LiveData<Projects>

    @get:Query("SELECT * from tblProjects")
    val listLiveData: LiveData<List<Projects>>

    @Query("SELECT * from tblProjects LIMIT 1")
    suspend fun row(): Projects

    /**
     * Returns the first row whose is_selected equals the argument, so passing true finds the
     * chosen project.
     */
    @Query("SELECT * from tblProjects WHERE is_selected=:isSelected LIMIT 1")
    suspend fun selectedProject(isSelected: Boolean?): Projects

    @Query("SELECT * from tblProjects")
    suspend fun getList(): List<Projects>

    @Query("DELETE from tblProjects")
    suspend fun delete()

}
