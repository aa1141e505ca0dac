/*
 * Keeps one LiveData visibility value, created in init and set to View.GONE, which the fragment's
 * binding can read through its viewModel variable.
 */
package technology.dubaileading.maccessteam.views.employee_details.view_model

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class EmployeeDetailsViewModel  : ViewModel() {

    var progressDialog: MutableLiveData<Int>?

    init {
        progressDialog = MutableLiveData()
        progressDialog?.value = View.GONE
    }
}
