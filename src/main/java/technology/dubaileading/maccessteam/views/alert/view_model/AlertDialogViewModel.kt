/*
 * Holds LiveData state for an alert dialog: a progress indicator visibility, set to View.GONE at
 * creation, and an error text left unset.
 */
package technology.dubaileading.maccessteam.views.alert.view_model

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class AlertDialogViewModel(application: Application):AndroidViewModel(application){
    var progressDialog: MutableLiveData<Int>? = MutableLiveData()
    var errorText: MutableLiveData<String>? = MutableLiveData()

    init {
        progressDialog?.value = View.GONE
    }
}
