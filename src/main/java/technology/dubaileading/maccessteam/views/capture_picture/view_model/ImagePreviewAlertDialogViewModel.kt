/*
 * Holds two observable LiveData values for a bound view: a visibility code that starts hidden, and
 * an error string left unset.
 */
package technology.dubaileading.maccessteam.views.capture_picture.view_model

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class ImagePreviewAlertDialogViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds a View visibility constant, which is set to View.GONE in init.
     */
    var progressDialog: MutableLiveData<Int>? = MutableLiveData()
    var errorText : MutableLiveData<String>? = MutableLiveData()
    init {
        progressDialog?.value = View.GONE
    }
}
