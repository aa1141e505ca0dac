/*
 * Declares a view model with no state or behaviour of its own.
 */
package technology.dubaileading.maccessteam.views.action.view_model

import androidx.lifecycle.ViewModel

class AttendanceMarkedSuccessfulViewModel : ViewModel() {
}
