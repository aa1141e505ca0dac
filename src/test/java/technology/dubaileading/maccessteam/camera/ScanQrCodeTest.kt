package technology.dubaileading.maccessteam.camera

import android.Manifest
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubcamera.CameraStandIn
import technology.dubaileading.maccessteam.R
import technology.dubaileading.maccessteam.database.MAccessKioskDatabase
import technology.dubaileading.maccessteam.prefs.AppPreferences
import technology.dubaileading.maccessteam.views.employee_manager.model.Employees
import technology.dubaileading.maccessteam.views.employee_manager.model.EmployeesRepo

/** The home screen's QR tab with the camera stand-in: an unknown code is refused, an employee's opens actions. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = [CameraStandIn.LegacyCamera::class])
class ScanQrCodeTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun anUnknownCodeIsRefusedAndAnEmployeesCodeOpensActions() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        CameraStandIn.install(context)
        AppPreferences.getInstance(context, "applicationData").saveInt("savedQRCameraType", 1)
        val repo = EmployeesRepo(MAccessKioskDatabase(context))
        val employee = runBlocking {
            repo.insert(Employees(name = "Sara", employee_id = "E7", qrcode = "QR-E7"))
            repo.rowByQRCode("QR-E7")
        }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val navHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost)
            .setPrimaryNavigationFragment(navHost).commitNow()
        val navController = navHost.navController
        navController.graph = navController.navInflater.inflate(R.navigation.navigation).apply { startDestination = R.id.home }

        pumpUntil { CameraStandIn.showFrame(true, CameraStandIn.qrFrame("QR-UNKNOWN")) }
        pumpUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.authenticationFailedInvalidQRCode) }
        pumpUntil { CameraStandIn.showFrame(true, CameraStandIn.qrFrame("QR-E7")); navController.currentDestination?.id == R.id.actions }
        assertEquals(employee.id, navController.currentBackStackEntry!!.arguments!!.getInt("employeeUserId"))
    }

    private fun pumpUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
