/*
 * Wrapper that routes project storage calls to the database's projectsDao. Bulk saves go through
 * deleteAndInsert, so an empty list keeps the existing rows. row and selectedProject switch to the
 * IO dispatcher first, while the other calls run on the caller's context and rely on Room's
 * suspend handling.
 */
package technology.dubaileading.maccessteam.views.select_project.model

import androidx.lifecycle.LiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import technology.dubaileading.maccessteam.database.MAccessKioskDatabase

class ProjectsRepo(private val db: MAccessKioskDatabase) {

    suspend fun insert(result: Projects) {
        db.projectsDao.insert(result)
    }

    suspend fun insertList(result: List<Projects>){
        // This replaces the whole table rather than appending, unlike insert.
        db.projectsDao.deleteAndInsert(result)
    }

    suspend fun update(result: Projects) {
        db.projectsDao.update(result)
    }

    val liveData: LiveData<Projects>
        get() = db.projectsDao.liveData

    val listLiveData: LiveData<List<Projects>>
        get() = db.projectsDao.listLiveData

    suspend fun row(): Projects? {
        return withContext(Dispatchers.IO) {
            db.projectsDao.row()
        }
    }

    suspend fun selectedProject(isSelected: Boolean?): Projects? {
        return withContext(Dispatchers.IO) {
            db.projectsDao.selectedProject(isSelected)
        }
    }

    suspend fun getList(): List<Projects> {
            return db.projectsDao.getList()
    }

    suspend fun delete() {
        db.projectsDao.delete()
    }
}
