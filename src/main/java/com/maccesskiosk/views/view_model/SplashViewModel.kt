/*
 * ViewModel with no state or methods of its own.
 */
package com.maccesskiosk.views.view_model

import androidx.lifecycle.ViewModel

class SplashViewModel : ViewModel() {
}
