/*
 * Gives callers one object for the list_employees table of MAccessKioskDatabase. Most calls pass
 * straight to the DAO, while the single-row lookups move onto Dispatchers.IO first.
 */
package technology.dubaileading.maccessteam.views.employee_manager.model

import androidx.lifecycle.LiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import technology.dubaileading.maccessteam.database.MAccessKioskDatabase

class EmployeesRepo(private val db: MAccessKioskDatabase) {

    suspend fun insert(result: Employees) = db.employeesDao.insert(result)

    /**
     * Goes through deleteAndInsert, so a non-empty list replaces every stored employee and a null
     * or empty list changes nothing.
     */
    suspend fun insertList(result: List<Employees>?) = db.employeesDao.deleteAndInsert(result)

    suspend fun update(result: Employees) = db.employeesDao.update(result)

    fun getLiveData(): LiveData<Employees> = db.employeesDao.getLiveData()

    fun getListLiveData(): LiveData<List<Employees>> = db.employeesDao.getListLiveData()

    /**
     * withContext suspends the caller until the query finishes on an IO thread, then returns its
     * row.
     */
    suspend fun row(): Employees = withContext(Dispatchers.IO) {
        return@withContext db.employeesDao.row()
    }

    suspend fun rowByPin(pin: String?): Employees = withContext(Dispatchers.IO) {
        return@withContext db.employeesDao.rowByPin(pin)
    }

    suspend fun rowByQRCode(qrCode: String?): Employees = withContext(Dispatchers.IO) {
        return@withContext db.employeesDao.rowByQRCode(qrCode)
    }

    suspend fun rowById(id: Int?): Employees = withContext(Dispatchers.IO) {
        return@withContext db.employeesDao.rowById(id)
    }

    suspend fun getList(): List<Employees> = db.employeesDao.getList()

    suspend fun delete() = db.employeesDao.delete()

}
