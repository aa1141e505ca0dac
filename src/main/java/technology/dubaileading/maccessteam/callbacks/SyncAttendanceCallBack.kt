/*
 * Listener with one callback, syncAttendance, that takes no arguments.
 */
package technology.dubaileading.maccessteam.callbacks

interface SyncAttendanceCallBack {
    fun syncAttendance()
}
