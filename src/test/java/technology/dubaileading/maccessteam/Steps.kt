package technology.dubaileading.maccessteam

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import technology.dubaileading.maccessteam.database.MAccessKioskDatabase
import technology.dubaileading.maccessteam.views.main.view.MainActivity

/** Steps a user takes and reads shared by the screen tests. */
fun <T> KioskTest.db(block: suspend MAccessKioskDatabase.() -> T): T = runBlocking { MAccessKioskDatabase(context).block() }

fun KioskTest.tap(activity: MainActivity, id: Int) {
    view<View>(activity, id).performClick()
    idle()
}

private val keys = listOf(R.id.t9_key_0, R.id.t9_key_1, R.id.t9_key_2, R.id.t9_key_3, R.id.t9_key_4, R.id.t9_key_5,
    R.id.t9_key_6, R.id.t9_key_7, R.id.t9_key_8, R.id.t9_key_9)

/** Types the digits on the PIN screen's keyboard. */
fun KioskTest.typePin(activity: MainActivity, pin: String) = pin.forEach { tap(activity, keys[it - '0']) }

/** The screen (fragment) the nav host shows. */
fun current(activity: MainActivity): Fragment =
    (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

/** The texts of the given view in each shown row of the list. */
fun rows(list: RecyclerView, textId: Int): List<String> {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 4000)
    return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(textId).text.toString() }
}

/** The views under root, root first. */
fun descendants(root: View): List<View> =
    listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { descendants(root.getChildAt(it)) } else emptyList()

/** The first view under root showing the given text. */
fun withText(root: View, text: String): View? = descendants(root).firstOrNull { it is TextView && it.text.toString() == text }

/** Runs what the main looper holds and gives the camera threads a moment. */
fun pump() {
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(20)
}

/** Pumps until the condition holds; fails after 20 s of real time. */
fun pumpUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        pump()
    }
}
