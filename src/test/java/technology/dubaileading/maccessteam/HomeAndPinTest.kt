/*
 * Checks the home screen built from prefs and Room rows seeded before launch. It also checks the
 * tab set that each mix of PIN, QR type and contactless yields, and the PIN pad that leads to the
 * actions screen. Settings are changed by calling registered again and then restart, so a fresh
 * home is built from the new prefs. Tests that read employees wait until three rows are stored
 * before typing, so a PIN has a row to match.
 */
package technology.dubaileading.maccessteam

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import technology.dubaileading.maccessteam.views.action.model.AttendanceLog
import technology.dubaileading.maccessteam.views.home.view.HomeFragment
import technology.dubaileading.maccessteam.views.home.view.contact_less.view.ContactLessFragment
import technology.dubaileading.maccessteam.views.home.view.pin.view.PinFragment
import technology.dubaileading.maccessteam.views.main.view.MainActivity
import technology.dubaileading.maccessteam.views.select_project.model.Projects

/** The home screen and attendance by PIN. */
class HomeAndPinTest : KioskTest() {

    /**
     * Reads each tab's label from nameTextView in its custom view. A tab without a custom view
     * fails the test through the !!.
     */
    private fun tabs(tabLayout: TabLayout) = (0 until tabLayout.tabCount)
        .map { tabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.nameTextView).text.toString() }

    /**
     * Takes the current activity through pause, stop and destroy before a new launch, so only one
     * MainActivity stays live. The null-safe chain does nothing if nothing was launched.
     */
    private fun restart(): MainActivity {
        controller?.pause()?.stop()?.destroy()
        return launch()
    }

    /** Device name, unsynced count, selected project; the settings icon and the project card. */
    @Test
    fun homeShowsTheDeviceAndLeadsToAdminLoginAndSelectProject() {
        registered()
        // Two logs with distinct deviceLogId values give the count of 2, and the selected project
        // 12 gives the project label.
        db {
            projectsDao.insert(Projects(12, "PRJ-012", "Harbour Bridge", true))
            repeat(2) { attendanceLogDao.insert(AttendanceLog(date = "2024-05-01", time = "08:00:00", mode = "check-in", deviceLogId = "d$it")) }
        }
        val activity = launch()
        assertEquals(R.id.home, screen(activity))
        assertEquals("Gate 1", view<TextView>(activity, R.id.deviceNameTextView).text)
        assertEquals("You have 2 unsynced logs", view<TextView>(activity, R.id.unSyncCountTextView).text)
        assertEquals("Harbour Bridge", view<TextView>(activity, R.id.selectedProjectTextView).text)
        tap(activity, R.id.settingsImageView)
        assertEquals(R.id.adminLogin, screen(activity))
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.home, screen(activity))
        tap(activity, R.id.selectProjectMaterialCardView)
        assertEquals(R.id.selectProject, screen(activity))
    }

    /** The tabs each setting gives; a refused camera moves the QR + PIN home to the PIN tab. */
    @Test
    fun tabsFollowTheSettings() {
        registered(pin = true)
        var activity = launch()
        // PIN alone, with qrType 0 and no contactless, gives a single tab.
        assertEquals(listOf("PIN No"), tabs(view(activity, R.id.tabLayout)))

        registered(pin = true, qrType = 1)
        activity = restart()
        val pager = view<ViewPager2>(activity, R.id.viewPager2)
        assertEquals(listOf("QR Code", "PIN No"), tabs(view(activity, R.id.tabLayout)))
        assertEquals(0, pager.currentItem)
        // With QR type 1 the home asks for the camera. A DENIED answer must move the pager from
        // the QR page at 0 to the PIN page at 1 and resume PinFragment.
        val request = shadowOf(activity).lastRequestedPermission!!
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions.single())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertEquals(1, pager.currentItem)
        assertTrue(current(activity).childFragmentManager.fragments.any { it is PinFragment && it.isResumed })

        // With contactless on, the In and Out tabs belong to ContactLessFragment in the home's
        // content container, and the home's own tab bar is GONE.
        registered(pin = true, qrType = 2, contactless = true)
        activity = restart()
        val home = current(activity) as HomeFragment
        val contactLess = home.childFragmentManager.findFragmentById(R.id.content_container) as ContactLessFragment
        assertEquals(listOf("In", "Out"), tabs(contactLess.requireView().findViewById(R.id.tabLayout)))
        assertEquals(View.GONE, home.requireView().findViewById<TabLayout>(R.id.tabLayout).visibility)
    }

    /** Backspace deletes a digit and clear the entry; a wrong PIN is refused and cleared; an employee's PIN opens actions. */
    @Test
    fun pinOpensActionsForTheEmployee() {
        registered()
        val activity = launch()
        // Waits until three employees are in the database before typing.
        idleUntil { db { employeesDao.getList() }.size == 3 }
        // Backspace after 5 and 6 leaves 5 in the first box and empties the second.
        typePin(activity, "56")
        tap(activity, R.id.t9_key_backspace)
        assertEquals(listOf("5", ""), listOf(R.id.pinOneEditText, R.id.pinTwoEditText).map { view<EditText>(activity, it).text.toString() })
        typePin(activity, "7")
        tap(activity, R.id.t9_key_clear)
        assertEquals("", view<EditText>(activity, R.id.pinHiddenEditText).text.toString())
        // Four digits that match nobody toast the failure and empty every box and the hidden
        // field.
        typePin(activity, "9999")
        assertEquals(context.getString(R.string.authenticationFailedInvalidPinEntered), ShadowToast.getTextOfLatestToast())
        for (id in listOf(R.id.pinOneEditText, R.id.pinFourEditText, R.id.pinHiddenEditText)) assertEquals("", view<EditText>(activity, id).text.toString())
        typePin(activity, "5678")
        idleUntil { screen(activity) == R.id.actions }
        assertEquals(R.id.actions, screen(activity))
        // The actions destination must receive, as employeeUserId, the id of the row whose PIN is
        // 5678.
        assertEquals(db { employeesDao.rowByPin("5678") }.id, nav(activity).currentBackStackEntry!!.arguments!!.getInt("employeeUserId"))
    }
}
