/*
 * Holds screen state as LiveData: a visibility value that uses View constants and starts at GONE,
 * plus an Int error value.
 */
package technology.dubaileading.maccessteam.views.home.view.qr_code.view_model

import android.app.Application
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class ScanQrCodeViewModel(application: Application): AndroidViewModel(application) {


    var progressDialog: MutableLiveData<Int>? = MutableLiveData<Int>()

    var errorText = MutableLiveData<Int>()

    init {
        progressDialog?.value = View.GONE
    }

}
