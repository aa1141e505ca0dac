/*
 * Drives MainActivity under Robolectric against the stub server that KioskTest starts. Each test
 * registers prefs, launches, and taps the settings icon to reach admin login. It then fills the
 * form's two fields and reads back the toast, the alert text or the navigation destination.
 * serverAnswersByCode frees the host port and puts a JDK HttpServer on it, so each status and body
 * can be scripted, then stops it to get a refused connection. Network loss is made through the
 * ConnectivityManager shadow and undone before the next submit, so later requests still reach a
 * server.
 */
package technology.dubaileading.maccessteam

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import technology.dubaileading.maccessteam.views.main.view.MainActivity

/** Admin login from home, the admin menu, and the server answers through the app's callers. */
class AdminTest : KioskTest() {

    /**
     * Registered prefs make the app start on home rather than register. The assertion guarantees
     * that every later submit acts on the admin login form.
     */
    private fun adminLogin(): MainActivity {
        registered()
        val a = launch()
        FormUi.tap(this, a, R.id.settingsImageView)
        assertEquals(R.id.adminLogin, screen(a))
        return a
    }

    /**
     * Pairs the screen's EditTexts, in layout order, with user then password. zip stops at two,
     * and a null leaves that field's earlier text in place. Returns the toast raised by the tap,
     * or null when none appeared.
     */
    private fun submit(a: MainActivity, user: String?, password: String?): String? {
        FormUi.fields(FormUi.root(a)).zip(listOf(user, password)).forEach { (f, v) -> if (v != null) f.setText(v) }
        return FormUi.tap(this, a, R.id.submitMaterialButton)
    }

    /** Empty fields, offline and a wrong password are refused; the seed admin opens the admin menu. */
    @Test
    fun adminLoginChecksAndOpensTheMenu() {
        val a = adminLogin()
        // Both fields are still empty from launch, so the user name check fails first. Next, only
        // the user is filled.
        assertEquals(context.getString(R.string.enterValidUserName), submit(a, null, null))
        assertEquals(context.getString(R.string.enterValidPassword), submit(a, "admin", null))
        // The active network is kept so it can be put back after the offline check. Without that,
        // every later submit would get the no-internet toast.
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val network = cm.activeNetworkInfo
        FormUi.offline(this)
        assertEquals(context.getString(R.string.no_internet), submit(a, "admin", "admin123"))
        shadowOf(cm).setActiveNetworkInfo(network)
        // The wrong password reaches the server. Its refusal arrives asynchronously as an alert
        // fragment, not a toast, hence the wait for the tag.
        submit(a, "admin", "wrong")
        idleUntil { a.supportFragmentManager.findFragmentByTag("SingleButtonAlertDialogFragment") != null }
        assertEquals("Invalid user name or password", FormUi.alertText(a))
        // Closing the alert with its OK row must leave the login screen in place.
        FormUi.alert(a).requireView().findViewById<View>(R.id.okLinearLayout).performClick()
        idle()
        assertEquals(R.id.adminLogin, screen(a))
        submit(a, "admin", "admin123")
        idleUntil { screen(a) == R.id.adminMenu }
        assertEquals(R.id.adminMenu, screen(a))
        // The latest Dialog, the progress shown during the call, must be hidden once the menu is
        // reached.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /** Each admin menu row opens its screen, and the back arrow returns home. */
    @Test
    fun adminMenuRowsNavigate() {
        val a = adminLogin()
        submit(a, "admin", "admin123")
        idleUntil { screen(a) == R.id.adminMenu }
        // Pairs each menu row with the destination it must open. Back must return to the menu
        // before the next row is tried.
        for ((row, target) in listOf(R.id.deviceSettingsLinearLayout to R.id.deviceSettings,
                R.id.employeeManagerLinearLayout to R.id.employeeManager, R.id.syncEmployeesLinearLayout to R.id.unSynchronizedLogs)) {
            FormUi.tap(this, a, row)
            assertEquals(target, screen(a))
            a.onBackPressedDispatcher.onBackPressed()
            idle(600)
            assertEquals(R.id.adminMenu, screen(a))
        }
        FormUi.tap(this, a, R.id.backImageView)
        assertEquals(R.id.home, screen(a))
    }

    /** 400 with and without a JSON body, 403, 500 and a refused connection, each ending the progress (onEverytime). */
    @Test
    fun serverAnswersByCode() {
        val a = adminLogin()
        // Stopping the stub server frees the port that BuildConfig.HOST points the app at, so the
        // JDK server below can bind it.
        server.stop()
        // Status and body for the next request. The handler reads this on every call, so
        // reassigning it scripts the answer.
        var answer = 0 to ""
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), URI(BuildConfig.HOST).port), 0)
        http.createContext("/") { ex ->
            ex.requestBody.readAllBytes()
            val body = answer.second.toByteArray()
            // A length of -1 tells HttpServer that no body follows, which the empty cases need.
            // Otherwise the exact byte count is sent.
            ex.sendResponseHeaders(answer.first, if (body.isEmpty()) -1 else body.size.toLong())
            ex.responseBody.write(body)
            ex.close()
        }
        http.start()
        try {
            // Each triple is status, body and expected toast. The 400 with a JSON message toasts
            // that message, while the bare 400, 403 and 500 toast the app's fixed strings.
            for ((code, body, toast) in listOf(Triple(400, """{"status":"error","message":"Missing field"}""", "Missing field"),
                    Triple(400, "", context.getString(R.string.badRequestException)),
                    Triple(403, "", context.getString(R.string.forbidden)), Triple(500, "", context.getString(R.string.serverError)))) {
                answer = code to body
                // The status and body form the assertion message, so a failing case names itself.
                assertEquals("$code $body", toast, submit(a, "admin", "admin123"))
                assertFalse(ShadowDialog.getLatestDialog().isShowing)
            }
        } finally {
            // In finally so the port is released even when an assertion fails.
            http.stop(0)
        }
        // With nothing listening, the connection is refused. The app toasts connectivityLost,
        // hides its progress and stays on login.
        assertEquals(context.getString(R.string.connectivityLost), submit(a, "admin", "admin123"))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(R.id.adminLogin, screen(a))
    }

    /** A 401 (the start's fetch with a revoked token) shows the unauthorized alert whose OK logs out. */
    @Test
    fun unauthorizedAlertLogsOut() {
        registered()
        // Emptying the server's token set revokes the token registered() just saved, so the fetch
        // at start is answered with 401.
        server.tokens().clear()
        val a = launch()
        idleUntil { a.supportFragmentManager.findFragmentByTag("SingleButtonAlertDialogFragment") != null }
        assertEquals(context.getString(R.string.unauthorized), FormUi.alertText(a))
        FormUi.alert(a).requireView().findViewById<View>(R.id.okLinearLayout).performClick()
        idle()
        assertFalse(prefs.getBoolean("isLogged"))
        assertEquals("", prefs.getString("kioskToken"))
        // OK must restart MainActivity with NEW_TASK and CLEAR_TASK combined, and finish the
        // current one.
        val next = shadowOf(a).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        assertTrue(a.isFinishing)
    }
}
