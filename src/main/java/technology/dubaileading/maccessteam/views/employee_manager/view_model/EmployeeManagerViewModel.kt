/*
 * Holds the state of the employee list screen and starts the calls that fill it. The init block
 * sets both visibility LiveData to GONE and creates the repository over the local database and the
 * preferences store before any method runs. Rows reach the screen through listLiveData from the
 * repository. employees() fetches the list from the server, and insertEmployees() stores a list
 * locally.
 */
package technology.dubaileading.maccessteam.views.employee_manager.view_model

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import technology.dubaileading.maccessteam.R
import technology.dubaileading.maccessteam.application.MAccessKioskApplication
import technology.dubaileading.maccessteam.callbacks.RetrofitCallback
import technology.dubaileading.maccessteam.callbacks.RetrofitMainCallback
import technology.dubaileading.maccessteam.database.MAccessKioskDatabase
import technology.dubaileading.maccessteam.extensions.getGlobalContext
import technology.dubaileading.maccessteam.prefs.AppPreferences
import technology.dubaileading.maccessteam.utils.Utils
import technology.dubaileading.maccessteam.views.employee_manager.model.Employees
import technology.dubaileading.maccessteam.views.employee_manager.model.EmployeesRepo
import technology.dubaileading.maccessteam.views.employee_manager.model.EmployeesResponseModel

class EmployeeManagerViewModel : ViewModel(){
    var progressBar:MutableLiveData<Int>?=null
    var noDataVisibility:MutableLiveData<Int>?=null
    var employeesRepo : EmployeesRepo?=null
    var errorText: MutableLiveData<Int> = MutableLiveData()
    var appPreferences: AppPreferences

    init {
        progressBar = MutableLiveData()
        progressBar?.value = View.GONE
        noDataVisibility = MutableLiveData()
        noDataVisibility?.value = View.GONE
        employeesRepo = EmployeesRepo(MAccessKioskDatabase(getGlobalContext()))
        appPreferences = AppPreferences.getInstance(getGlobalContext(),"applicationData")
    }

    /**
     * Asks the repository for its LiveData on every read, and is null only when employeesRepo is
     * null.
     */
    val listLiveData: LiveData<List<Employees>>?
        get() = employeesRepo?.getListLiveData()

    fun employees(retrofitCallBack: RetrofitCallback<EmployeesResponseModel>){
        // With no network, only the string resource id is posted to errorText and no request is
        // made. These value assignments must run on the main thread.
        if (!Utils.isNetworkConnected(getGlobalContext())){
            errorText.value = R.string.no_internet
        }else{
            progressBar?.value = View.VISIBLE
            // Sends the stored kiosk token and wraps the caller's callback in
            // RetrofitMainCallback; when retrofitService is null, nothing is enqueued.
            MAccessKioskApplication.get(getGlobalContext()).retrofitService?.employees(appPreferences.getString("kioskToken"))
                ?.enqueue(RetrofitMainCallback(retrofitCallBack))
        }
    }

    suspend fun insertEmployees(result: List<Employees>){
        // Suspends the caller until the insert finishes on the IO dispatcher.
        withContext(Dispatchers.IO){
            employeesRepo?.insertList(result)
        }
    }
}
