/*
 * ViewModel with no state, set as the pin layout's binding variable.
 */
package technology.dubaileading.maccessteam.views.home.view.pin.view_model

import androidx.lifecycle.ViewModel

class PinViewModel : ViewModel() {
}
