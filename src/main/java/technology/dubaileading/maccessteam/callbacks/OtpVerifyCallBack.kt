/*
 * Listener with three callbacks: one with no arguments and two that receive the entered code as a
 * String.
 */
package technology.dubaileading.maccessteam.callbacks

interface OtpVerifyCallBack {
    fun onAllDigitNotCompleted()

    fun confirmPinCallback(pin: String)

    fun createPinCallback(otp: String)
}
