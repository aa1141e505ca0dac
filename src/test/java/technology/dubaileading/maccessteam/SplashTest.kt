/*
 * Launches MainActivity under different saved login and device settings and checks which screen
 * the splash hands over to. It also checks that a pause during the splash wait neither routes
 * early nor routes twice.
 */
package technology.dubaileading.maccessteam

import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import technology.dubaileading.maccessteam.views.main.view.MainActivity

/** The splash routes by the prefs. */
class SplashTest : KioskTest() {

    @Test
    fun freshInstallGoesToRegister() {
        assertEquals(R.id.register, screen(launch()))
    }

    /** Leaving and coming back within the 3 s routes once, 3 s after the return. */
    @Test
    fun aPauseDuringTheSplashRoutesOnceAfterTheResume() {
        // Trace: the test waits 2 s, pauses for 2 s and resumes. 2 s after the resume, 6 s after
        // the start, the splash still shows; 3.2 s after the resume it is the register screen, so
        // the 3 s wait starts again on resume.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(2000)
        controller!!.pause()
        idle(2000)
        controller!!.resume()
        idle(2000)
        assertEquals(R.id.splash, screen(controller!!.get()))
        idle(1200)
        assertEquals(R.id.register, screen(controller!!.get()))
    }

    @Test
    fun routesByLoginAndSettings() {
        registered(pin = false)
        val activity = launch()
        assertEquals(R.id.deviceSettings, screen(activity))
        assertEquals(1, nav(activity).currentBackStackEntry!!.arguments!!.getInt("settingsScreenFrom"))
        // Each launch's activity is destroyed and the controller cleared before the next setting,
        // so the next launch routes from a fresh start.
        controller!!.pause().stop().destroy()
        controller = null
        for (setting in listOf({ registered(pin = true) }, { registered(pin = false, qrType = 2) },
                { registered(pin = false, contactless = true) })) {
            setting()
            assertEquals(R.id.home, screen(launch()))
            controller!!.pause().stop().destroy()
            controller = null
        }
    }
}
