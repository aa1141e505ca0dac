package technology.dubaileading.maccessteam

import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 1: the splash routes by the prefs. */
class SplashTest : KioskTest() {

    @Test
    fun freshInstallGoesToRegister() {
        assertEquals(R.id.register, screen(launch()))
    }

    @Test
    fun routesByLoginAndSettings() {
        registered(pin = false)
        val activity = launch()
        assertEquals(R.id.deviceSettings, screen(activity))
        assertEquals(1, nav(activity).currentBackStackEntry!!.arguments!!.getInt("settingsScreenFrom"))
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
