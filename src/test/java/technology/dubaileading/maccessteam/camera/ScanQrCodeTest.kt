package technology.dubaileading.maccessteam.camera

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
import stubcamera.CameraStandIn
import technology.dubaileading.maccessteam.R
import technology.dubaileading.maccessteam.pumpUntil
import technology.dubaileading.maccessteam.database.MAccessKioskDatabase
import technology.dubaileading.maccessteam.prefs.AppPreferences
import technology.dubaileading.maccessteam.views.employee_manager.model.Employees
import technology.dubaileading.maccessteam.views.employee_manager.model.EmployeesRepo
import technology.dubaileading.maccessteam.views.home.view.contact_less.view.InFragment
import technology.dubaileading.maccessteam.views.home.view.contact_less.view.OutFragment
import technology.dubaileading.maccessteam.views.home.view.qr_code.view.ScanQrCodeFragment

/** The home screen's scanners with the camera stand-in: an unknown code is refused, an employee's opens actions. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = [CameraStandIn.LegacyCamera::class])
class ScanQrCodeTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var activity: FragmentActivity
    /**
     * refuseThenAllow waits for a request that is not this same object, so each round answers a
     * new one and not the previous tab's.
     */
    private var answered: ShadowActivity.PermissionsRequest? = null

    @Test
    fun anUnknownCodeIsRefusedAndAnEmployeesCodeOpensActions() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        CameraStandIn.install(context)
        // Every frame below is shown only to the front camera, the one setting 1 is expected to
        // scan with.
        AppPreferences.getInstance(context, "applicationData").saveInt("savedQRCameraType", 1)
        val repo = EmployeesRepo(MAccessKioskDatabase(context))
        val employee = runBlocking {
            repo.insert(Employees(name = "Sara", employee_id = "E7", qrcode = "QR-E7"))
            // rowByQRCode gives the stored row, whose id the actions screen must receive as
            // employeeUserId.
            repo.rowByQRCode("QR-E7")
        }
        val navController = home().navController

        pumpUntil { CameraStandIn.showFrame(true, CameraStandIn.qrFrame("QR-UNKNOWN")) }
        pumpUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.authenticationFailedInvalidQRCode) }
        // showFrame runs on each pump for its side effect; only reaching actions ends the loop.
        pumpUntil { CameraStandIn.showFrame(true, CameraStandIn.qrFrame("QR-E7")); navController.currentDestination?.id == R.id.actions }
        assertEquals(employee.id, navController.currentBackStackEntry!!.arguments!!.getInt("employeeUserId"))
    }

    /** The QR tab, refused the camera and then allowed it: a tap on the scanner starts it. */
    @Test
    fun aCameraAllowedLaterStartsAtATapOnTheQrScanner() {
        CameraStandIn.install(context)
        AppPreferences.getInstance(context, "applicationData").saveInt("savedQRCameraType", 1)
        // This test grants no camera permission, so the QR page must ask for it, and
        // refuseThenAllow waits for that request.
        val page = refuseThenAllow(home().childFragmentManager.primaryNavigationFragment!!.childFragmentManager) { it is ScanQrCodeFragment }
        scansAfterATap(page)
    }

    /** Contactless In, then Out, each refused the camera and then allowed it: a tap on its scanner starts it. */
    @Test
    fun aCameraAllowedLaterStartsAtATapOnTheInAndOutScanners() {
        CameraStandIn.install(context)
        AppPreferences.getInstance(context, "applicationData").saveBoolean("isContactLessEnabled", true)
        val contactLess = home().childFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .findFragmentById(R.id.content_container)!!
        for ((tab, isPage) in listOf<Pair<Int, (Fragment) -> Boolean>>(0 to { it is InFragment }, 1 to { it is OutFragment })) {
            // The camera is denied again before each tab, so In and then Out each ask for it
            // themselves.
            shadowOf(context).denyPermissions(Manifest.permission.CAMERA)
            contactLess.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
            scansAfterATap(refuseThenAllow(contactLess.childFragmentManager, isPage))
        }
    }

    /** A FragmentActivity hosting the navigation graph from home; returns its nav host. */
    private fun home(): NavHostFragment {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup() creates the activity, so the screens' views inflate with
        // the app theme.
        controller.get().setTheme(R.style.AppTheme)
        activity = controller.setup().get()
        val navHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost)
            .setPrimaryNavigationFragment(navHost).commitNow()
        val navController = navHost.navController
        navController.graph = navController.navInflater.inflate(R.navigation.navigation).apply { startDestination = R.id.home }
        // Waits until the home screen's view exists, since the callers look up fragments and views
        // under it.
        pumpUntil { navHost.childFragmentManager.primaryNavigationFragment?.view != null }
        return navHost
    }

    /** Refuses the camera the shown page asks for, then allows it in the settings, as a user may; returns the page. */
    private fun refuseThenAllow(pages: FragmentManager, isPage: (Fragment) -> Boolean): Fragment {
        pumpUntil { shadowOf(activity).lastRequestedPermission.let { it != null && it !== answered } }
        // Only the shown page is resumed, so this picks it even when the other tab's page is also
        // in the manager.
        val page = pages.fragments.single { isPage(it) && it.isResumed }
        val request = shadowOf(activity).lastRequestedPermission!!
        answered = request
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // The denial must produce the permissionDenied toast before the camera is granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        pumpUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.permissionDenied) }
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        // Clears the toasts so a later toast check cannot match one shown before this point.
        ShadowToast.reset()
        return page
    }

    private fun scansAfterATap(page: Fragment) {
        page.requireView().findViewById<View>(R.id.scanner_view).performClick()
        pumpUntil {
            // An unknown code goes to the front camera until the invalid-code toast appears, which
            // proves the scanner runs. The showFrame result is unused, as only the toast ends the
            // loop.
            CameraStandIn.showFrame(true, CameraStandIn.qrFrame("QR-UNKNOWN"))
            ShadowToast.getTextOfLatestToast() == context.getString(R.string.authenticationFailedInvalidQRCode)
        }
        ShadowToast.reset()
    }
}
