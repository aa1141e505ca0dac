/*
 * These tests drive a registered kiosk from the PIN to the actions list. They click an action row
 * and check the attendance log stored in the database, using the launch, idle, db and screen
 * helpers of KioskTest. Row positions decide the mode: row 3 stores "check-out", and rows 0 to 2
 * store "check-in", "out" and "in".
 */
package technology.dubaileading.maccessteam

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import technology.dubaileading.maccessteam.views.action.view.ActionsAdapter
import technology.dubaileading.maccessteam.views.main.view.MainActivity
import technology.dubaileading.maccessteam.views.select_project.model.Projects

/** Marking an action after the PIN stores the attendance log. */
class ActionsTest : KioskTest() {

    /**
     * Returns once the success dialog is found among the current fragment's children, before the
     * screen goes back home.
     */
    private fun mark(activity: MainActivity, pin: String, row: Int) {
        typePin(activity, pin)
        idleUntil { screen(activity) == R.id.actions }
        val list = view<RecyclerView>(activity, R.id.actionsRecyclerView)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idleUntil { current(activity).childFragmentManager.findFragmentByTag("AttendanceMarkedSuccessfulDialogFragment") != null }
    }

    /** Check-out without a picture stores the log, shows the success dialog and returns home after 1.5 s. */
    @Test
    fun checkOutStoresTheLogAndReturnsHome() {
        // captureMethod 0 takes no picture, so face_image stays null.
        registered(captureMethod = 0)
        // A selected project is inserted so the log carries settings_project_id 13.
        db { projectsDao.insert(Projects(13, "PRJ-013", "Desert Mall", true)) }
        val activity = launch()
        // Waits until the three employees are in the table, since the log's name and employee id
        // come from there.
        idleUntil { db { employeesDao.getList() }.size == 3 }
        mark(activity, "1234", 3)
        val dialog = current(activity).childFragmentManager.findFragmentByTag("AttendanceMarkedSuccessfulDialogFragment") as DialogFragment
        assertTrue(dialog.dialog!!.isShowing)
        val log = db { attendanceLogDao.getList() }.single()
        assertEquals("check-out", log.mode)
        assertTrue(log.date!!.matches(Regex("\\d{4}-\\d{2}-\\d{2}")) && log.time!!.matches(Regex("\\d{2}:\\d{2}:\\d{2}")))
        assertEquals(listOf("Aisha Rahman", "EMP001"), listOf(log.name, log.employee_id))
        assertEquals(listOf(13, 7), listOf(log.settings_project_id, log.organisation_id))
        assertTrue(log.deviceLogId!!.isNotEmpty())
        assertNull(log.face_image)
        // After 1000 ms the screen is still actions, and after 1700 ms it is home, bracketing the
        // 1.5 s return.
        idle(1000)
        assertEquals(R.id.actions, screen(activity))
        idle(700)
        assertEquals(R.id.home, screen(activity))
    }

    /** The chosen row bound again still ends its tick once. */
    @Test
    fun aRowBoundAgainEndsItsTickOnce() {
        registered(captureMethod = 0)
        val activity = launch()
        idleUntil { db { employeesDao.getList() }.size == 3 }
        typePin(activity, "1234")
        idleUntil { screen(activity) == R.id.actions }
        val list = view<RecyclerView>(activity, R.id.actionsRecyclerView)
        val adapter = list.adapter as ActionsAdapter
        var ends = 0
        adapter.setOnTickAnimationCompletedListener(object : ActionsAdapter.OnTickAnimationCompletedListener {
            override fun onTickAnimationCompleted() { ends++ }
        })
        // Row 1 is selected twice, with the rows laid out again after each, yet its tick must end
        // only once.
        repeat(2) { adapter.updateClickedPosition(1); rows(list, R.id.titleImageView) }
        idleUntil { ends > 0 }
        // The extra idle gives time for a second completion to arrive, if one were pending.
        idle(1000)
        assertEquals(1, ends)
    }

    /** Each of the other rows stores its own mode under a new deviceLogId. */
    @Test
    fun eachRowStoresItsMode() {
        registered(captureMethod = 0)
        val activity = launch()
        idleUntil { db { employeesDao.getList() }.size == 3 }
        for (row in 0..2) {
            mark(activity, "5678", row)
            idleUntil { screen(activity) == R.id.home }
        }
        // A page of ten from offset 0 holds all three logs, in the order they were marked.
        val logs = db { attendanceLogDao.getListByPage(10, 0) }
        assertEquals(listOf("check-in", "out", "in"), logs.map { it.mode })
        // Each marking gets its own deviceLogId.
        assertEquals(3, logs.map { it.deviceLogId }.toSet().size)
    }
}
