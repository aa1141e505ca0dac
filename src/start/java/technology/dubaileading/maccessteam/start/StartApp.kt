package technology.dubaileading.maccessteam.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.net.URI
import java.nio.file.Path
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.KioskStubServer
import technology.dubaileading.maccessteam.BuildConfig
import technology.dubaileading.maccessteam.R
import technology.dubaileading.maccessteam.prefs.AppPreferences
import technology.dubaileading.maccessteam.views.main.view.MainActivity

/**
 * The start: does the host's part for the app. Starts the stub server of stubs/ on BuildConfig.HOST, lets
 * Robolectric create the application and MainActivity, runs the main looper past the splash and prints the screen
 * shown with its texts (and a PNG of it in target/). -Dstart.registered=true starts as a registered device with PIN
 * support on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // Retrofit calls back on the main thread, as on a device, only when it sees Android's VM.
        System.setProperty("java.vm.name", "Dalvik")
        val server = KioskStubServer(Path.of("../stubs/server/seed.json"))
        server.start(URI(BuildConfig.HOST).port)
        try {
            val context = ApplicationProvider.getApplicationContext<android.app.Application>()
            Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "kiosk-start-device")
            if (System.getProperty("start.registered") == "true") {
                server.tokens().add("start-token")
                val prefs = AppPreferences.getInstance(context, "applicationData")
                prefs.saveString("kioskToken", "start-token")
                prefs.saveString("deviceName", "Start kiosk")
                prefs.saveInt("orgId", 7)
                prefs.saveBoolean("isLogged", true)
                prefs.saveBoolean("isPinSupportEnabled", true)
            }
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            repeat(40) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(25)
            }
            val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
            val destination = host.navController.currentDestination!!
            println("Screen: " + activity.resources.getResourceEntryName(destination.id))
            val root = activity.window.decorView
            texts(root).forEach { println("  " + it) }
            try {
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                val png = File("target/screen.png")
                png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Saved " + png.absolutePath)
            } catch (e: Throwable) {
                println("No PNG: $e")
            }
        } finally {
            server.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString()).filter { it.isNotBlank() }
        else -> emptyList()
    }
}
