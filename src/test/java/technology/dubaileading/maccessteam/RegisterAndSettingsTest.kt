/*
 * FormUi gives the tests the navigation host's primary fragment: its EditTexts found depth-first,
 * taps that return the toast they caused, the single-button alert's text, and network loss through
 * the ConnectivityManager shadow. RegisterAndSettingsTest uses it to fill the register form and
 * check each validation message. It also confirms that a real registration reaches the stub server
 * and saves prefs and Room rows. The settings tests click checkboxes, radio buttons and the
 * contactless switch in a set order and assert what each click enables, clears or saves, so
 * reordering the clicks changes what is tested.
 */
package technology.dubaileading.maccessteam

import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import technology.dubaileading.maccessteam.database.MAccessKioskDatabase
import technology.dubaileading.maccessteam.views.employee_manager.model.EmployeesRepo
import technology.dubaileading.maccessteam.views.main.view.MainActivity
import technology.dubaileading.maccessteam.views.select_project.model.ProjectsRepo

/** The current screen's views, its text fields in order, a tap and its toast, the shown alert's text. */
object FormUi {
    /**
     * The current screen is the NavHostFragment's primary navigation fragment. Searching from its
     * root keeps lookups to that screen's views.
     */
    fun root(a: MainActivity): View = (a.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!.requireView()
    fun <T : View> on(a: MainActivity, id: Int): T = root(a).findViewById(id)
    /**
     * Depth-first walk. An EditText returns itself, a ViewGroup returns its children's fields in
     * child order, and any other view returns none. For example, the register form gives user,
     * password, device name.
     */
    fun fields(v: View): List<EditText> =
        if (v is EditText) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { fields(v.getChildAt(it)) } else emptyList()
    /**
     * Resets the toast shadow first, so the returned text comes from this tap, or is null when it
     * raised none. 600 ms of virtual time lets the click's work run.
     */
    fun tap(test: KioskTest, a: MainActivity, id: Int): String? {
        ShadowToast.reset()
        on<View>(a, id).performClick()
        test.idle(600)
        return ShadowToast.getTextOfLatestToast()
    }
    /**
     * The cast throws when no alert with that tag exists, so callers wait for the tag first.
     */
    fun alert(a: MainActivity): DialogFragment = a.supportFragmentManager.findFragmentByTag("SingleButtonAlertDialogFragment") as DialogFragment
    fun alertText(a: MainActivity): String = alert(a).requireView().findViewById<TextView>(R.id.contentTextView).text.toString()
    /**
     * Clears the active network on the shadow and asserts activeNetwork is null. It does not
     * restore the network; callers that need it again put it back themselves.
     */
    fun offline(test: KioskTest) {
        val cm = test.context.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(null)
        assertNull(cm.activeNetwork)
    }
}

/** Registering the device and the device settings screen. */
class RegisterAndSettingsTest : KioskTest() {

    /**
     * Fills any number of fields in layout order. A null skips a field, so its earlier text stays,
     * while an empty string clears it.
     */
    private fun type(a: MainActivity, vararg values: String?) =
        FormUi.fields(FormUi.root(a)).zip(values).forEach { (f, v) -> if (v != null) f.setText(v) }

    /** A registration records the device, saves the prefs, stores employees and projects, then opens settings (from=1). */
    @Test
    fun registerStoresTheDeviceAndOpensSettings() {
        // Without registered prefs the app starts on register.
        val a = launch()
        assertEquals(R.id.register, screen(a))
        // User, password and device name go to the three fields in that order.
        type(a, "admin", "admin123", "Lobby")
        FormUi.on<View>(a, R.id.submitMaterialButton).performClick()
        idleUntil { screen(a) == R.id.deviceSettings }
        assertEquals(R.id.deviceSettings, screen(a))
        assertEquals(1, nav(a).currentBackStackEntry!!.arguments!!.getInt("settingsScreenFrom"))
        // The server must hold one device with the ANDROID_ID set by KioskTest and the typed name,
        // and the token it issued must be the one saved.
        val device = server.devices().single()
        assertEquals("test-device-1", device["unique_id"].asString)
        assertEquals("Lobby", device["device_name"].asString)
        assertEquals(device["token"].asString, prefs.getString("kioskToken"))
        assertEquals(7, prefs.getInt("orgId"))
        assertEquals("Lobby", prefs.getString("deviceName"))
        assertTrue(prefs.getBoolean("isLogged"))
        // Reads the tables through the repositories to check that the seed's employees and
        // projects were stored.
        val db = MAccessKioskDatabase(context)
        runBlocking {
            assertEquals(listOf("EMP001", "EMP002", "EMP003"), EmployeesRepo(db).getList().mapNotNull { it.employee_id }.sorted())
            assertEquals(listOf(11, 12, 13), ProjectsRepo(db).getList().map { it.id }.sorted())
        }
    }

    /** Empty fields, a password under 3 characters, a wrong password (the server's message in the alert) and offline register nothing. */
    @Test
    fun registerFormChecks() {
        val a = launch()
        // The untouched password is empty, and the two-character one next gets the same message.
        type(a, "admin", null, "Lobby")
        assertEquals(context.getString(R.string.enterValidPassword), FormUi.tap(this, a, R.id.submitMaterialButton))
        type(a, "admin", "ab", "Lobby")
        assertEquals(context.getString(R.string.enterValidPassword), FormUi.tap(this, a, R.id.submitMaterialButton))
        // Empty strings clear a field while the others hold valid values, so each check sees one
        // invalid value.
        type(a, "", "admin123", "Lobby")
        assertEquals(context.getString(R.string.enterValidUserName), FormUi.tap(this, a, R.id.submitMaterialButton))
        type(a, "admin", "admin123", "")
        assertEquals(context.getString(R.string.enterValidDeviceName), FormUi.tap(this, a, R.id.submitMaterialButton))
        // The wrong password reaches the server, and its message comes back in an alert, not a
        // toast.
        type(a, "admin", "wrong", "Lobby")
        FormUi.tap(this, a, R.id.submitMaterialButton)
        idleUntil { a.supportFragmentManager.findFragmentByTag("SingleButtonAlertDialogFragment") != null }
        assertEquals("Invalid user name or password", FormUi.alertText(a))
        FormUi.alert(a).dismiss()
        FormUi.offline(this)
        type(a, "admin", "admin123", "Lobby")
        assertEquals(context.getString(R.string.no_internet), FormUi.tap(this, a, R.id.submitMaterialButton))
        // No device, no login flag and still on register: none of the refused attempts registered
        // anything.
        assertTrue(server.devices().isEmpty())
        assertFalse(prefs.getBoolean("isLogged"))
        assertEquals(R.id.register, screen(a))
    }

    /** The exclusions from a fresh setup (from=1); submit saves QR back, PIN, manual back and goes home. */
    @Test
    fun settingsExclusionsAndSubmitFromSetupGoHome() {
        // With PIN off and no other option set, the app opens device settings as a fresh setup.
        registered(pin = false)
        val a = launch()
        assertEquals(R.id.deviceSettings, screen(a))
        val c = { id: Int -> FormUi.on<CompoundButton>(a, id) }
        val submit = FormUi.on<View>(a, R.id.submitMaterialButton)
        // From setup the back arrow is invisible, and submit and the camera and capture radio
        // buttons start disabled.
        assertEquals(View.INVISIBLE, FormUi.on<View>(a, R.id.backImageView).visibility)
        assertFalse(submit.isEnabled || c(R.id.frontCameraRadioButton).isEnabled || c(R.id.autoPictureCaptureFrontRadioButton).isEnabled)
        c(R.id.pictureCaptureMethodCheckBox).performClick()
        assertTrue(c(R.id.autoPictureCaptureFrontRadioButton).isEnabled)
        c(R.id.autoPictureCaptureFrontRadioButton).performClick()
        // Choosing a capture method alone does not enable submit.
        assertFalse(submit.isEnabled)
        c(R.id.manualPictureCaptureBackRadioButton).performClick()
        // Manual back unchecks auto front, so the capture choices exclude each other across both
        // groups.
        assertFalse(c(R.id.autoPictureCaptureFrontRadioButton).isChecked)
        c(R.id.qrSupportCheckBox).performClick()
        assertTrue(c(R.id.frontCameraRadioButton).isEnabled)
        c(R.id.frontCameraRadioButton).performClick()
        // Ticking QR and choosing a camera enables submit.
        assertTrue(submit.isEnabled)
        c(R.id.backCameraRadioButton).performClick()
        assertFalse(c(R.id.frontCameraRadioButton).isChecked)
        c(R.id.pinSupportCheckBox).performClick()
        c(R.id.contactlessSwitch).performClick()
        val back = c(R.id.backCameraRadioButton)
        // PIN on, then contactless, clears QR, PIN and the camera choice and disables the camera
        // buttons, yet submit stays enabled.
        assertFalse(c(R.id.qrSupportCheckBox).isChecked || c(R.id.pinSupportCheckBox).isChecked || back.isChecked || back.isEnabled)
        assertTrue(submit.isEnabled)
        c(R.id.pinSupportCheckBox).performClick()
        // Turning PIN back on switches contactless off.
        assertFalse(c(R.id.contactlessSwitch).isChecked)
        c(R.id.qrSupportCheckBox).performClick()
        c(R.id.backCameraRadioButton).performClick()
        submit.performClick()
        idle(600)
        // Back camera saves QR type 2, and manual back saves capture method 4.
        assertEquals(2, prefs.getInt("savedQRCameraType"))
        assertTrue(prefs.getBoolean("isPinSupportEnabled"))
        assertEquals(4, prefs.getInt("savedPictureCaptureMethod"))
        assertFalse(prefs.getBoolean("isContactLessEnabled"))
        assertEquals(R.id.home, screen(a))
    }

    /** Opened from the admin menu, stored settings are restored; contactless clears QR and PIN, forces method 1; submit goes back. */
    @Test
    fun settingsRestoredThenContactlessSavedAndBack() {
        // Capture method 3 must come back as manual front checked.
        registered(pin = true, captureMethod = 3)
        val a = launch()
        // QR type 1 is saved after launch but before settings open, and must be restored as front
        // camera.
        prefs.saveInt("savedQRCameraType", 1)
        // Navigating straight to the admin menu skips login. Settings opened from there show the
        // back arrow.
        nav(a).navigate(R.id.adminMenu)
        idle(600)
        FormUi.tap(this, a, R.id.deviceSettingsLinearLayout)
        val c = { id: Int -> FormUi.on<CompoundButton>(a, id) }
        assertEquals(View.VISIBLE, FormUi.on<View>(a, R.id.backImageView).visibility)
        for (id in listOf(R.id.qrSupportCheckBox, R.id.frontCameraRadioButton, R.id.pinSupportCheckBox,
                R.id.pictureCaptureMethodCheckBox, R.id.manualPictureCaptureFrontRadioButton)) assertTrue(c(id).isChecked)
        assertTrue(FormUi.on<View>(a, R.id.submitMaterialButton).isEnabled)
        c(R.id.pictureCaptureMethodCheckBox).performClick()
        // Unticking the capture method unchecks and disables its radio buttons.
        assertFalse(c(R.id.manualPictureCaptureFrontRadioButton).isChecked || c(R.id.manualPictureCaptureFrontRadioButton).isEnabled)
        c(R.id.contactlessSwitch).performClick()
        assertFalse(c(R.id.qrSupportCheckBox).isChecked || c(R.id.frontCameraRadioButton).isChecked || c(R.id.pinSupportCheckBox).isChecked)
        FormUi.on<View>(a, R.id.submitMaterialButton).performClick()
        idle(600)
        assertEquals(0, prefs.getInt("savedQRCameraType"))
        assertFalse(prefs.getBoolean("isPinSupportEnabled"))
        // Contactless saved QR type 0 and PIN off, and capture method 1 even though the capture
        // checkbox was unticked.
        assertEquals(1, prefs.getInt("savedPictureCaptureMethod"))
        assertTrue(prefs.getBoolean("isContactLessEnabled"))
        assertEquals(R.id.adminMenu, screen(a))
    }
}
