/*
 * Holds the state of the project picker screen as LiveData: visibility ints for a progress bar and
 * an empty-data message, an error string resource id, and the project list from the local database
 * through ProjectsRepo. projects checks the network connection, shows the progress bar and queues
 * a request authorised with the token stored under "kioskToken". The reply goes to the caller's
 * callback through RetrofitMainCallback. insertProjects writes a list through the repository on
 * the IO dispatcher.
 */
package technology.dubaileading.maccessteam.views.select_project.view_model

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import technology.dubaileading.maccessteam.application.MAccessKioskApplication
import technology.dubaileading.maccessteam.callbacks.RetrofitCallback
import technology.dubaileading.maccessteam.callbacks.RetrofitMainCallback
import technology.dubaileading.maccessteam.database.MAccessKioskDatabase
import technology.dubaileading.maccessteam.extensions.getGlobalContext
import technology.dubaileading.maccessteam.prefs.AppPreferences
import technology.dubaileading.maccessteam.utils.Utils
import technology.dubaileading.maccessteam.views.select_project.model.Projects
import technology.dubaileading.maccessteam.views.select_project.model.ProjectsRepo
import technology.dubaileading.maccessteam.views.select_project.model.ProjectsResponseModel

class SelectProjectViewModel() : ViewModel() {
    var projectsRepo: ProjectsRepo? =
        ProjectsRepo(MAccessKioskDatabase(getGlobalContext()))
    var progressBar: MutableLiveData<Int>? = MutableLiveData<Int>()
    /**
     * Holds a string resource id, not text; projects sets it to no_internet when there is no
     * connection.
     */
    var errorText = MutableLiveData<Int>()
    var noDataVisibility: MutableLiveData<Int>? = MutableLiveData<Int>()
    var appPreferences: AppPreferences = AppPreferences.getInstance(getGlobalContext(),"applicationData")

    init {
        progressBar?.value = View.GONE
        noDataVisibility?.value = View.GONE
    }

    /**
     * The getter reads the repository's LiveData on every access; it is null only while
     * projectsRepo is null.
     */
    val listLiveData: LiveData<List<Projects>>?
        get() = projectsRepo?.listLiveData



    fun projects(retrofitCallBack: RetrofitCallback<ProjectsResponseModel>) {
        if (!Utils.isNetworkConnected(getGlobalContext())) {
            errorText.value = technology.dubaileading.maccessteam.R.string.no_internet
            return
        }
        // This method never sets the progress bar back to GONE.
        progressBar?.value = View.VISIBLE
        val retrofitService =
            MAccessKioskApplication[getGlobalContext()].retrofitService
        retrofitService?.projects(appPreferences.getString("kioskToken"))
            ?.enqueue(RetrofitMainCallback(retrofitCallBack))
    }

    suspend fun insertProjects(result: List<Projects>) {
        // withContext suspends the caller until the insert finishes and runs the database write
        // off the main thread.
        withContext(Dispatchers.IO) {
            projectsRepo?.insertList(result)
        }
    }



}
