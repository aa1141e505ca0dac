package technology.dubaileading.maccessteam.camera

import android.Manifest
import android.os.Bundle
import android.widget.ImageView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import java.io.File
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubcamera.CameraStandIn
import technology.dubaileading.maccessteam.R
import technology.dubaileading.maccessteam.pump
import technology.dubaileading.maccessteam.pumpUntil
import technology.dubaileading.maccessteam.prefs.AppPreferences
import technology.dubaileading.maccessteam.views.capture_picture.view.CapturePictureFragment

/** The capture screen with the camera stand-in: the lens the setting names, auto and manual capture, blank frames. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = [CameraStandIn.LegacyCamera::class, CameraStandIn.Session::class,
    CameraStandIn.FrameImage::class, CameraStandIn.Texture::class, CameraStandIn.Faces::class])
class CapturePictureTest {
    private val context = RuntimeEnvironment.getApplication()
    private var controller: ActivityController<FragmentActivity>? = null
    private var result: Bundle? = null
    /**
     * A face centred in the 640 x 480 frame with radius 60, so the centre pixel of a saved copy of
     * the frame is skin.
     */
    private val face = CameraStandIn.faceFrame(CameraStandIn.WIDTH / 2, CameraStandIn.HEIGHT / 2, 60)

    @Before
    fun setUp() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        CameraStandIn.install(context)
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        // ProcessCameraProvider is a process-wide instance, so it is shut down here. The next
        // test's screen then starts CameraX afresh over the cameras its own install() adds.
        ProcessCameraProvider.getInstance(context).get().shutdownAsync().get(10, TimeUnit.SECONDS)
    }

    @Test
    fun autoFrontSavesThePhotoOfAFaceInTheFrame() {
        open(1)
        pumpUntil { CameraStandIn.showFrame(true, face); result != null }
        // The back lens is neither streaming nor previewing, so setting 1 used only the front one.
        assertFalse(CameraStandIn.showFrame(false, face))
        assertSaved()
    }

    @Test
    fun blankFramesSaveNothingThenAFaceIsTakenOnTheBackLens() {
        open(2)
        pumpUntil { CameraStandIn.showFrame(false, CameraStandIn.blankFrame()) }
        repeat(20) { CameraStandIn.showFrame(false, CameraStandIn.blankFrame()); pump() }
        assertNull(result)
        assertFalse(CapturePictureFragment.FaceInFrame.isInside)
        pumpUntil { CameraStandIn.showFrame(false, face); result != null }
        assertSaved()
    }

    @Test
    fun aViewMadeAgainStillTakesThePhoto() {
        val navHost = open(1)
        // Going to the admin menu and back destroys the capture screen's view and makes it again.
        // The photo must still be taken through the new view.
        navHost.navController.navigate(R.id.adminMenu)
        pump()
        navHost.navController.popBackStack()
        pumpUntil { CameraStandIn.showFrame(true, face); result != null }
        assertSaved()
    }

    @Test
    fun manualBackEnablesTheButtonAndATapSaves() {
        val navHost = open(4)
        val button = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
            .findViewById<ImageView>(R.id.captureImageView)
        pumpUntil { CameraStandIn.showFrame(false, CameraStandIn.blankFrame()) }
        assertFalse(button.isEnabled)
        pumpUntil { CameraStandIn.showFrame(false, face); button.isEnabled }
        // With setting 4 the front lens is idle, and nothing is saved before the tap even with a
        // face in view.
        assertFalse(CameraStandIn.showFrame(true, face))
        assertNull(result)
        button.performClick()
        pumpUntil { result != null }
        assertSaved()
    }

    private fun open(method: Int): NavHostFragment {
        AppPreferences.getInstance(context, "applicationData").saveInt("savedPictureCaptureMethod", method)
        val started = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller = started
        val activity = started.get()
        val navHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost)
            .setPrimaryNavigationFragment(navHost).commitNow()
        // The result is read from the nav host's child manager, where the screen posts it under
        // fragmentResult.
        navHost.childFragmentManager.setFragmentResultListener("fragmentResult", activity) { _, bundle -> result = bundle }
        val graph = navHost.navController.navInflater.inflate(R.navigation.navigation)
        graph.startDestination = R.id.capturePicture
        navHost.navController.setGraph(graph, bundleOf("mode" to method, "employeeUserId" to 7))
        pump()
        return navHost
    }

    private fun assertSaved() {
        val saved = result!!
        assertEquals(7, saved.getInt("employeeUserId"))
        assertTrue(saved.getInt("mode") in 1..4)
        val picture = ImageIO.read(File(saved.getString("imagePath")!!))
        // The skin colour 0xe0ac8c has red 224 and blue 140, a difference of 84, while the
        // background 0xd8dce0 has 216 and 224, a difference of -8. Over 40 at the centre means the
        // picture shows the centred face.
        val centre = picture.getRGB(picture.width / 2, picture.height / 2)
        assertTrue((centre shr 16 and 0xff) - (centre and 0xff) > 40) // the skin of the face in front of the camera
    }
}
