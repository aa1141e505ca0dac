/*
 * Validates the admin credentials held in LiveData and, when they pass, sends a login request
 * through the application's Retrofit service. Problems found before sending are reported as string
 * resource ids in errorText for the screen to show. The progress flag is raised just before the
 * request is queued, and the caller's callback is left to lower it.
 */
package technology.dubaileading.maccessteam.views.admin_login.view_model

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import technology.dubaileading.maccessteam.R
import technology.dubaileading.maccessteam.application.MAccessKioskApplication
import technology.dubaileading.maccessteam.callbacks.RetrofitCallback
import technology.dubaileading.maccessteam.callbacks.RetrofitMainCallback
import technology.dubaileading.maccessteam.extensions.getGlobalContext
import technology.dubaileading.maccessteam.extensions.md5
import technology.dubaileading.maccessteam.utils.Utils
import technology.dubaileading.maccessteam.views.admin_login.model.AdminLoginRequestModel
import technology.dubaileading.maccessteam.views.admin_login.model.AdminLoginResponseModel

class AdminLoginViewModel: ViewModel() {

    /**
     * Holds View.VISIBLE or View.GONE and starts at GONE from the init block below.
     */
    var progressDialog: MutableLiveData<Int>? = MutableLiveData()
    var userName: MutableLiveData<String> = MutableLiveData()
    var password: MutableLiveData<String> = MutableLiveData()
    var errorText: MutableLiveData<Int> = MutableLiveData()

    init {
        progressDialog?.value = View.GONE
    }

    fun adminLogin(retrofitCallBack: RetrofitCallback<AdminLoginResponseModel>) {
        // Connectivity is checked before validation, so an offline user sees no_internet even when
        // the fields are empty.
        if (!Utils.isNetworkConnected(getGlobalContext())) {
            errorText.value = R.string.no_internet
        } else {
            val requestModel = AdminLoginRequestModel()
            requestModel.username = userName.value
            // the typed password is checked, then sent as an MD5 hash
            requestModel.password = password.value
            if (!requestModel.isValidUserName()) {
                errorText.value = R.string.enterValidUserName
            } else if (!requestModel.isValidPassword(3)) {
                errorText.value = R.string.enterValidPassword
            } else {
                // Only the request model gets the hash; password.value keeps what the user typed,
                // so a retry hashes the raw text again rather than a hash of a hash.
                requestModel.password = password.value.md5()
                progressDialog?.value = View.VISIBLE
                // The view's callback is wrapped in RetrofitMainCallback before the call is
                // queued, and that wrapper receives the Retrofit result.
                MAccessKioskApplication.get(getGlobalContext()).retrofitService
                    ?.adminLogin(requestModel)?.enqueue(RetrofitMainCallback(retrofitCallBack))
            }
        }
    }
}
