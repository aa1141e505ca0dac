/*
 * Holds LiveData for the admin menu layout, and progressDialog starts as View.GONE so a bound
 * progress indicator begins hidden.
 */
package technology.dubaileading.maccessteam.views.admin_menu.view_model

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AdminMenuViewModel() : ViewModel() {

    var progressDialog: MutableLiveData<Int>? = MutableLiveData<Int>()

    var userName = MutableLiveData<String>()
    var password = MutableLiveData<String>()

    init {
        progressDialog?.value = View.GONE
    }
}
