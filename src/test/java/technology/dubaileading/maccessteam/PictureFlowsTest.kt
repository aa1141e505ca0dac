package technology.dubaileading.maccessteam

import android.Manifest
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubcamera.CameraStandIn
import technology.dubaileading.maccessteam.views.home.view.contact_less.view.InFragment
import technology.dubaileading.maccessteam.views.home.view.contact_less.view.OutFragment
import technology.dubaileading.maccessteam.views.main.view.MainActivity

/** Attendance with a picture taken by the camera stand-in: after an action row, and by code on the In and Out tabs. */
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = [CameraStandIn.LegacyCamera::class, CameraStandIn.Session::class,
    CameraStandIn.FrameImage::class, CameraStandIn.Texture::class, CameraStandIn.Faces::class])
class PictureFlowsTest : KioskTest() {

    @After
    fun stopCameras() {
        controller?.pause()?.stop()?.destroy()
        controller = null
        ProcessCameraProvider.getInstance(context).get().shutdownAsync().get(10, TimeUnit.SECONDS)
    }

    private fun contactLess(activity: MainActivity) = current(activity).childFragmentManager.findFragmentById(R.id.content_container)!!

    private fun tabs(activity: MainActivity) = contactLess(activity).requireView().findViewById<TabLayout>(R.id.tabLayout)

    private val face = CameraStandIn.faceFrame(CameraStandIn.WIDTH / 2, CameraStandIn.HEIGHT / 2, 60)

    private fun start(pin: Boolean, contactless: Boolean): MainActivity {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        CameraStandIn.install(context)
        registered(pin = pin, contactless = contactless, captureMethod = 1)
        val activity = launch()
        idleUntil { db { employeesDao.getList() }.size == 3 }
        return activity
    }

    /** With a capture method, the row's tick leads to the picture, the log keeps its path, then home. */
    @Test
    fun actionWithPictureStoresItsPath() {
        val activity = start(pin = true, contactless = false)
        typePin(activity, "2468")
        idleUntil { screen(activity) == R.id.actions }
        view<RecyclerView>(activity, R.id.actionsRecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        pumpUntil { idle(100); screen(activity) == R.id.capturePicture }
        pumpUntil { CameraStandIn.showFrame(true, face); db { attendanceLogDao.getCount() } == 1 }
        val log = db { attendanceLogDao.getList() }.single()
        assertEquals(listOf("out", "EMP003"), listOf(log.mode, log.employee_id))
        assertTrue(File(log.face_image!!).length() > 0)
        idle(1600)
        assertEquals(R.id.home, screen(activity))
    }

    /** An employee's code on the In tab, then on the Out tab, takes the picture and stores check-in, then check-out. */
    @Test
    fun inAndOutStoreTheLogsWithThePicture() {
        val activity = start(pin = false, contactless = true)
        for ((tab, mode) in listOf(0 to 1, 1 to 4)) {
            tabs(activity).getTabAt(tab)!!.select()
            // The code is shown once the chosen page has the camera, as a user shows it to the page on screen.
            val page = listOf(InFragment::class.java, OutFragment::class.java)[tab]
            pumpUntil { contactLess(activity).childFragmentManager.fragments.filter { it.isResumed }.map { it.javaClass } == listOf(page) }
            pumpUntil { CameraStandIn.showFrame(true, CameraStandIn.qrFrame("QR-EMP002")); screen(activity) == R.id.capturePicture }
            assertEquals(mode, nav(activity).currentBackStackEntry!!.arguments!!.getInt("mode"))
            pumpUntil { CameraStandIn.showFrame(true, face); db { attendanceLogDao.getCount() } == tab + 1 }
            pumpUntil { current(activity).childFragmentManager.findFragmentByTag("AttendanceMarkedSuccessfulDialogFragment") != null }
            assertEquals(R.id.home, screen(activity))
        }
        val logs = db { attendanceLogDao.getListByPage(10, 0) }
        assertEquals(listOf("check-in", "check-out"), logs.map { it.mode })
        assertTrue(logs.all { it.employee_id == "EMP002" && File(it.face_image!!).length() > 0 })
    }
}
