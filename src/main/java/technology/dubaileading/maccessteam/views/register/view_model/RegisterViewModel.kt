/*
 * Registers this kiosk device with the server and loads employee and project lists into the local
 * database. The UI fills the form LiveData fields, then calls registerDevice, which checks the
 * network, validates the fields and sends the request through the application's Retrofit service.
 * employees and projects fetch lists using the kiosk token stored in preferences. The lists they
 * return can then be saved through insertEmployees and insertProjects, which move the database
 * writes off the main thread.
 */
package technology.dubaileading.maccessteam.views.register.view_model

import android.view.View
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
import technology.dubaileading.maccessteam.extensions.md5
import technology.dubaileading.maccessteam.prefs.AppPreferences
import technology.dubaileading.maccessteam.utils.Utils
import technology.dubaileading.maccessteam.views.employee_manager.model.Employees
import technology.dubaileading.maccessteam.views.employee_manager.model.EmployeesRepo
import technology.dubaileading.maccessteam.views.employee_manager.model.EmployeesResponseModel
import technology.dubaileading.maccessteam.views.register.model.RegisterDeviceRequestModel
import technology.dubaileading.maccessteam.views.register.model.RegisterDeviceResponseModel
import technology.dubaileading.maccessteam.views.select_project.model.Projects
import technology.dubaileading.maccessteam.views.select_project.model.ProjectsRepo
import technology.dubaileading.maccessteam.views.select_project.model.ProjectsResponseModel

class RegisterViewModel : ViewModel() {

	/**
	 * Holds a View visibility constant: GONE at start, and VISIBLE when the register request is
	 * sent.
	 */
	var progressDialog: MutableLiveData<Int>? = MutableLiveData()
	var userName = MutableLiveData<String>()
	var password = MutableLiveData<String>()
	var deviceName = MutableLiveData<String>()
	var latitude = MutableLiveData<Double>()
	var longitude = MutableLiveData<Double>()
	var deviceId = MutableLiveData<String>()
	/**
	 * Holds a string resource id, not text, so the UI must resolve it before showing it.
	 */
	var errorText: MutableLiveData<Int> = MutableLiveData()
	var employeesRepo: EmployeesRepo? = null
	var projectsRepo: ProjectsRepo? = null
	var appPreferences: AppPreferences

	init {
		progressDialog?.value = View.GONE
		// Each repository gets its own MAccessKioskDatabase instance built from the global
		// context.
		employeesRepo = EmployeesRepo(MAccessKioskDatabase(getGlobalContext()))
		projectsRepo = ProjectsRepo(MAccessKioskDatabase(getGlobalContext()))
		// The "applicationData" preferences supply the kioskToken read by employees and projects.
		appPreferences = AppPreferences.getInstance(
			getGlobalContext(),
			"applicationData"
		)
	}

	fun registerDevice(retrofitCallBack: RetrofitCallback<RegisterDeviceResponseModel>) {
		// When offline, only errorText is set and the callback is never invoked.
		if (!Utils.isNetworkConnected(getGlobalContext())) {
			errorText.value = R.string.no_internet
		} else {
			var requestModel = RegisterDeviceRequestModel()
			requestModel.username = userName.value
			// the typed password is checked, then sent as an MD5 hash
			requestModel.password = password.value
			requestModel.unique_id = deviceId.value
			requestModel.device_name = deviceName.value
			requestModel.location = "N/A"
			// With latitude 25.2 and longitude 55.3 this gives "25.2, 55.3", and with unset values
			// it gives "null, null".
			requestModel.lat_long = latitude.value.toString() + ", " + longitude.value.toString()

			// The checks run in order, and the first failure sets its message and sends nothing.
			if (!requestModel.isValidUserName()) {
				errorText.value = R.string.enterValidUserName
			} else if (!requestModel.isValidPassword(3)) {
				errorText.value = R.string.enterValidPassword
			} else if (!requestModel.isValidDeviceName()) {
				errorText.value = R.string.enterValidDeviceName
			} else {
				// The hash replaces the typed value only after validation, so the validators see
				// the plain password.
				requestModel.password = password.value.md5()
				progressDialog?.value = View.VISIBLE
				// If retrofitService is null, the safe calls skip the request and the callback
				// never fires.
				MAccessKioskApplication[getGlobalContext()]
						.retrofitService
						?.registerDevice(requestModel)
						?.enqueue(RetrofitMainCallback(retrofitCallBack))
			}
		}
	}

	/**
	 * The request carries the kioskToken from preferences.
	 */
	fun employees(retrofitCallBack: RetrofitCallback<EmployeesResponseModel>) {
		if (!Utils.isNetworkConnected(getGlobalContext())) {
			errorText.value = R.string.no_internet
		} else {
			MAccessKioskApplication[getGlobalContext()].
					retrofitService
					?.employees(appPreferences.getString("kioskToken"))
					?.enqueue(RetrofitMainCallback(retrofitCallBack))
		}
	}

	fun projects(retrofitCallBack: RetrofitCallback<ProjectsResponseModel>) {
		if (!Utils.isNetworkConnected(getGlobalContext())) {
			errorText.value = R.string.no_internet
		} else {
			MAccessKioskApplication[getGlobalContext()].
					retrofitService
					?.projects(appPreferences.getString("kioskToken"))
					?.enqueue(RetrofitMainCallback(retrofitCallBack))
		}
	}

	/**
	 * The insert runs on the IO dispatcher and returns insertList's result, or null if the
	 * repository is null.
	 */
	suspend fun insertEmployees(result: List<Employees>) = withContext(Dispatchers.IO) {
		employeesRepo?.insertList(result)
	}

	suspend fun insertProjects(result: List<Projects>) = withContext(Dispatchers.IO) {
		projectsRepo?.insertList(result)
	}

}
