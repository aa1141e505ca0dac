/*
 * Declares a ViewModel subclass with no fields or methods, so it holds no state.
 */
package technology.dubaileading.maccessteam.views.capture_picture.view_model

import androidx.lifecycle.ViewModel

class CapturePictureViewModel : ViewModel() {

}
