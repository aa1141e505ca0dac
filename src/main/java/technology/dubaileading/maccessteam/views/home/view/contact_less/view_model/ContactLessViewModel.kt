/*
 * ViewModel subclass that holds no state and defines no methods.
 */
package technology.dubaileading.maccessteam.views.home.view.contact_less.view_model

import androidx.lifecycle.ViewModel

class ContactLessViewModel : ViewModel() {

}
