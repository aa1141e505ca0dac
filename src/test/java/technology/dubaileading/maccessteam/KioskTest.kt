package technology.dubaileading.maccessteam

import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import java.net.URI
import java.nio.file.Path
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.KioskStubServer
import technology.dubaileading.maccessteam.database.MAccessKioskDatabase
import technology.dubaileading.maccessteam.prefs.AppPreferences
import technology.dubaileading.maccessteam.views.main.view.MainActivity

/** Base of the app's tests: the stub server on BuildConfig.HOST, the device's ANDROID_ID, and the app's own start. */
@RunWith(RobolectricTestRunner::class)
abstract class KioskTest {
    lateinit var server: KioskStubServer
    val context: Application get() = ApplicationProvider.getApplicationContext()
    val prefs: AppPreferences get() = AppPreferences.getInstance(context, "applicationData")
    var controller: ActivityController<MainActivity>? = null

    companion object {
        // Retrofit calls back on the main thread, as on a device, only when it sees Android's VM.
        init { System.setProperty("java.vm.name", "Dalvik") }
    }

    @Before
    fun startServer() {
        server = KioskStubServer(Path.of("../stubs/server/seed.json"))
        server.start(URI(BuildConfig.HOST).port)
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "test-device-1")
    }

    @After
    fun stopServer() {
        controller?.pause()?.stop()?.destroy()
        server.stop()
        MAccessKioskDatabase::class.java.getDeclaredField("instance").let {
            it.isAccessible = true
            (it.get(null) as MAccessKioskDatabase?)?.close()
            it.set(null, null)
        }
    }

    /** Prefs of a device registered with the stub server, with the given settings. */
    fun registered(pin: Boolean = true, qrType: Int = 0, contactless: Boolean = false, captureMethod: Int = 0) {
        val token = "token-" + System.nanoTime()
        server.tokens().add(token)
        prefs.saveString("kioskToken", token)
        prefs.saveString("deviceName", "Gate 1")
        prefs.saveInt("orgId", 7)
        prefs.saveBoolean("isLogged", true)
        prefs.saveBoolean("isPinSupportEnabled", pin)
        prefs.saveInt("savedQRCameraType", qrType)
        prefs.saveBoolean("isContactLessEnabled", contactless)
        prefs.saveInt("savedPictureCaptureMethod", captureMethod)
    }

    /** Starts MainActivity and runs past the splash. */
    fun launch(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(3200)
        return controller!!.get()
    }

    /** Runs the main looper for ms of virtual time while the server and database threads work. */
    fun idle(ms: Long = 300) {
        var left = ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(left, 100)))
            Thread.sleep(20)
            left -= 100
        } while (left > 0)
    }

    /** Idles until the condition holds (20 s of real time at most). */
    fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) idle(100)
        idle(100)
    }

    fun nav(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController

    fun screen(activity: MainActivity): Int = nav(activity).currentDestination!!.id

    fun <T : View> view(activity: MainActivity, id: Int): T = activity.findViewById(id)
}
