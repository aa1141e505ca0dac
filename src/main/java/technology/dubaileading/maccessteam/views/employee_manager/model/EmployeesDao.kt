/*
 * Declares the Room access to list_employees: writes replace rows that clash on the key, reads
 * come as one-shot suspend calls or as LiveData that re-emits on table changes.
 */
package technology.dubaileading.maccessteam.views.employee_manager.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface EmployeesDao {

    /**
     * REPLACE means inserting an employee whose id already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(result: Employees)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(result: List<Employees>)

    // Replaces the whole table, but keeps the existing rows when the new list is empty
    @Transaction
    suspend fun deleteAndInsert(list: List<Employees>?){
        if (list.isNullOrEmpty()) return
        // Both steps run in one transaction, so a failed insert rolls the delete back.
        delete()
        insertList(list)
    }

    @Query("DELETE FROM list_employees")
    suspend fun delete()

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(result: Employees)

    /**
     * The highest id comes first, so this emits the row with the largest key.
     */
    @Query("SELECT * FROM list_employees ORDER BY id DESC LIMIT 1")
    fun getLiveData(): LiveData<Employees>

    @Query("SELECT * FROM list_employees ORDER BY name")
    suspend fun getList(): List<Employees>

    @Query("SELECT * FROM list_employees ORDER BY name")
    fun getListLiveData(): LiveData<List<Employees>>

    @Query("SELECT * FROM list_employees ORDER BY id DESC LIMIT 1")
    suspend fun row(): Employees

    /**
     * LIMIT 1 picks one row if several share a pin; a null pin matches nothing, since = never
     * matches NULL in SQL.
     */
    @Query("SELECT * FROM list_employees WHERE access_pin = :pin LIMIT 1")
    suspend fun rowByPin(pin: String?): Employees

    @Query("SELECT * FROM list_employees WHERE id = :id LIMIT 1")
    suspend fun rowById(id: Int?): Employees

    @Query("SELECT * FROM list_employees WHERE qrcode = :qrCode LIMIT 1")
    suspend fun rowByQRCode(qrCode: String?): Employees
}
