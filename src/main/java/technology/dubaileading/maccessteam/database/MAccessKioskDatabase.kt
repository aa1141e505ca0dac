/*
 * Defines the Room database holding attendance logs, projects and employees, and hands out one
 * shared instance through the companion's invoke operator, so callers write
 * MAccessKioskDatabase(context) and then read a DAO property.
 */
package technology.dubaileading.maccessteam.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import technology.dubaileading.maccessteam.views.action.model.AttendanceLog
import technology.dubaileading.maccessteam.views.action.model.AttendanceLogDao
import technology.dubaileading.maccessteam.views.employee_manager.model.Employees
import technology.dubaileading.maccessteam.views.employee_manager.model.EmployeesDao
import technology.dubaileading.maccessteam.views.select_project.model.Projects
import technology.dubaileading.maccessteam.views.select_project.model.ProjectsDao

@Database(entities = [AttendanceLog::class, Projects::class, Employees::class], version = 1, exportSchema = false)
abstract class MAccessKioskDatabase : RoomDatabase() {

    abstract val attendanceLogDao: AttendanceLogDao

    abstract val projectsDao: ProjectsDao

    abstract val employeesDao: EmployeesDao

    companion object {
        @Volatile
        private var instance: MAccessKioskDatabase? = null
        private val LOCK = Any()

        /**
         * Double-checked locking: once built, the first read returns without locking; the second
         * read inside synchronized stops two threads that both saw null from each building a
         * database.
         */
        operator fun invoke(context: Context) = instance ?: synchronized(LOCK) {
            instance ?: createDatabase(context).also { instance = it }
        }


        private fun createDatabase(context: Context): MAccessKioskDatabase {

            // The application context keeps the long-lived singleton from holding an activity;
            // with destructive fallback, a version change without a migration drops and recreates
            // the tables.
            return Room.databaseBuilder(
                context.applicationContext,
                MAccessKioskDatabase::class.java,
                "mAccessKiosk.db"
            ).fallbackToDestructiveMigration()
                .build()
        }
    }


}
