/*
 * Fills the log table with numbered attendance logs, drives the unsynchronized-logs screen's sync
 * button, and checks what the server received and which rows remain locally. store() inserts the
 * logs, sync() opens the screen and starts the pass, and localIds() reads back what is left. The
 * last test instead checks the employees and projects fetched when a logged-in kiosk starts.
 */
package technology.dubaileading.maccessteam

import android.content.ContextWrapper
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.awt.image.BufferedImage
import java.io.File
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import technology.dubaileading.maccessteam.application.MAccessKioskApplication
import technology.dubaileading.maccessteam.views.action.model.AttendanceLog
import technology.dubaileading.maccessteam.views.main.view.MainActivity
import technology.dubaileading.maccessteam.views.select_project.model.Projects

/** Syncing the stored logs, and the refresh on start. */
class SyncTest : KioskTest() {

    /**
     * Log i gets deviceLogId log-i, so assertions can name logs by insertion index. date and face
     * vary single logs: face = { if (it == 27) path else null } gives only log-27 a picture.
     */
    private fun store(count: Int, date: (Int) -> String = { LocalDate.now().toString() }, face: (Int) -> String? = { null }) = db {
        repeat(count) {
            attendanceLogDao.insert(AttendanceLog(date = date(it), time = "08:00:00", name = "Aisha Rahman", employee_id = "EMP001",
                settings_project_id = 11, organisation_id = 7, mode = "check-in", deviceLogId = "log-$it", face_image = face(it)))
        }
    }

    private fun sync(activity: MainActivity) {
        nav(activity).navigate(R.id.unSynchronizedLogs)
        idle()
        tap(activity, R.id.startSyncCardView)
    }

    private fun localIds() = db { attendanceLogDao.getListByPage(100, 0) }.map { it.deviceLogId }.toSet()

    /** 30 logs (one with a face picture) are listed, sent over two pages, and then deleted locally. */
    @Test
    fun syncSendsEveryPageAndDeletesTheSyncedLogs() {
        val picture = File(context.cacheDir, "face.jpg")
        ImageIO.write(BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB), "jpg", picture)
        store(30, face = { if (it == 27) picture.path else null })
        registered()
        val activity = launch()
        nav(activity).navigate(R.id.unSynchronizedLogs)
        idle()
        assertEquals("Total unsynchronized logs: 30", view<TextView>(activity, R.id.unSynchronizedLogsCountTextView).text)
        assertEquals(30, view<RecyclerView>(activity, R.id.recyclerView).adapter!!.itemCount)
        tap(activity, R.id.startSyncCardView)
        idleUntil { localIds().isEmpty() }
        assertEquals(emptySet<String>(), localIds())
        val sent = server.logs().associateBy { it["device_log_id"].asString }
        assertEquals((0 until 30).map { "log-$it" }.toSet(), sent.keys)
        assertTrue(sent.values.all { it["organisation_id"].asInt == 7 && it["device_id"].asString == "test-device-1" })
        val size = sent.getValue("log-27")["face_image_size"].asLong
        // The sent size is non-zero yet differs from the file's length, which shows the picture
        // went out re-encoded rather than as the file's bytes; a log without a picture reports 0.
        assertTrue(size > 0 && size != picture.length())
        assertEquals(0L, sent.getValue("log-3")["face_image_size"].asLong)
        assertEquals(View.INVISIBLE, view<View>(activity, R.id.startSyncCardView).visibility)
    }

    /** Only the logs the server holds from the last 30 days are deleted; a refused page stays. */
    @Test
    fun logsTheServerDoesNotListStay() {
        // Log-0 is 40 days old, log-25 has a date written with slashes, and the rest are today.
        // The first page, log-0 to log-24, is sent and the server ends with 25 logs, so the second
        // page, log-25 and log-26, is refused whole and both stay. Log-0 is sent but stays, being
        // older than the 30 days.
        store(27, date = { when (it) { 0 -> LocalDate.now().minusDays(40).toString(); 25 -> "15/05/2024"; else -> LocalDate.now().toString() } })
        registered()
        val activity = launch()
        sync(activity)
        idleUntil { localIds().size == 3 }
        // Waits 500 ms more so a deletion arriving after the count reached 3 would still show in
        // the next check.
        idle(500)
        assertEquals(setOf("log-0", "log-25", "log-26"), localIds())
        assertEquals(25, server.logs().size)
    }

    /** Face pictures are compressed off the main thread. */
    @Test
    fun facePicturesAreCompressedOffTheMainThread() {
        val picture = File(context.cacheDir, "face.jpg")
        ImageIO.write(BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB), "jpg", picture)
        store(2, face = { picture.path })
        registered()
        val activity = launch()
        val readers = ConcurrentHashMap.newKeySet<Thread>()
        // The wrapper is set after launch(), so only getCacheDir calls made from here on are
        // recorded. The test takes those calls as the compression's; an empty set also fails,
        // since then that path was never reached.
        MAccessKioskApplication.appContext = object : ContextWrapper(context) {
            override fun getCacheDir(): File = super.getCacheDir().also { readers += Thread.currentThread() }
        }
        sync(activity)
        idleUntil { server.logs().size == 2 }
        assertEquals(2, server.logs().size)
        assertTrue(readers.isNotEmpty() && Looper.getMainLooper().thread !in readers)
    }

    /** A page whose face picture is gone fails as a lost request would, and the pass goes on. */
    @Test
    fun aPageThatCannotBeBuiltFailsAndThePassGoesOn() {
        // gone.jpg is never written, so the first page, log-0 to log-24, cannot be built. That
        // page stays local with the lost-connection toast, while the second page, log-25 and
        // log-26, reaches the server.
        store(27, face = { if (it == 0) File(context.cacheDir, "gone.jpg").path else null })
        registered()
        val activity = launch()
        sync(activity)
        idleUntil { localIds().size == 25 }
        assertEquals(setOf("log-25", "log-26"), server.logs().map { it["device_log_id"].asString }.toSet())
        assertEquals((0 until 25).map { "log-$it" }.toSet(), localIds())
        assertEquals(context.getString(R.string.connectivityLost), ShadowToast.getTextOfLatestToast())
    }

    /** A logged-in start fetches employees and projects and keeps the selected project; a fresh install fetches nothing. */
    @Test
    fun startRefreshesEmployeesAndProjects() {
        // Project 12 is stored selected and 99 is stored unselected. The expected map shows the
        // refresh replaces the list with projects 11 to 13 and keeps 12 selected.
        db { projectsDao.insertList(listOf(Projects(12, "PRJ-012", "Harbour Bridge", true), Projects(99, "OLD", "Old site", false))) }
        launch()
        assertEquals(0, db { employeesDao.getList() }.size)
        controller!!.pause().stop().destroy()
        registered()
        launch()
        idleUntil { db { employeesDao.getList().size == 3 && projectsDao.getList().size == 3 } }
        assertEquals(listOf("EMP001", "EMP002", "EMP003"), db { employeesDao.getList() }.map { it.employee_id })
        assertEquals(mapOf(11 to false, 12 to true, 13 to false), db { projectsDao.getList() }.associate { it.id to it.selected })
    }
}
