/*
 * Covers the employee manager list, employee details and project selection, all fed by the stub
 * server's seed data. Tests change that data through server.employees() and server.projects()
 * before the screen fetches it. Rows are read by their nameTextView texts and waited on with
 * idleUntil, because the fetches finish on other threads. Project selection is checked both on
 * screen and in the projects table, where exactly one row must end up selected.
 */
package technology.dubaileading.maccessteam

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import technology.dubaileading.maccessteam.views.main.view.MainActivity

/** The employee manager, employee details and select project. */
class ListsTest : KioskTest() {

    /**
     * findViewById returns the first recyclerView in the activity, which on these screens is the
     * list.
     */
    private fun list(activity: MainActivity) = view<RecyclerView>(activity, R.id.recyclerView)

    /**
     * The no-data view is the parent of the text showing noDataFound on the current screen. The !!
     * fails the test if that text is absent.
     */
    private fun noData(activity: MainActivity) = withText(current(activity).requireView(), context.getString(R.string.noDataFound))!!.parent as View

    /**
     * Idles after setting the text, so the filter has run before rows are read.
     */
    private fun search(activity: MainActivity, text: String) {
        view<EditText>(activity, R.id.searchEditText).setText(text)
        idle()
    }

    /** Home settings -> admin login -> menu -> employee manager lists, searches and opens a row. */
    @Test
    fun employeeManagerListsSearchesAndOpensDetails() {
        registered()
        val activity = launch()
        tap(activity, R.id.settingsImageView)
        // The two login fields in layout order: user, then password.
        val fields = descendants(current(activity).requireView()).filterIsInstance<EditText>()
        fields[0].setText("admin")
        fields[1].setText("admin123")
        tap(activity, R.id.submitMaterialButton)
        idleUntil { screen(activity) == R.id.adminMenu }
        // Renames the second seed employee on the server after login. The list opened next must
        // show that server data.
        server.employees()[1].addProperty("name", "Omar Saleh")
        tap(activity, R.id.employeeManagerLinearLayout)
        val names = listOf("Aisha Rahman", "Omar Saleh", "Priya Nair")
        idleUntil { rows(list(activity), R.id.nameTextView) == names }
        assertEquals(names, rows(list(activity), R.id.nameTextView))
        assertEquals(View.GONE, noData(activity).visibility)
        // Each query must leave one row: 'omar' and 'emp001' differ in case from the data, and
        // '2022-07' is Priya Nair's join month.
        for ((query, name) in listOf("omar" to "Omar Saleh", "2022-07" to "Priya Nair", "foreman" to "Omar Saleh", "emp001" to "Aisha Rahman")) {
            search(activity, query)
            idleUntil { rows(list(activity), R.id.nameTextView) == listOf(name) }
            assertEquals(query, listOf(name), rows(list(activity), R.id.nameTextView))
        }
        // After the last query only Aisha Rahman remains, so the first child is her row, and her
        // id 1 must reach employeeDetails.
        list(activity).getChildAt(0).performClick()
        idle()
        assertEquals(R.id.employeeDetails, screen(activity))
        assertEquals(1, nav(activity).currentBackStackEntry!!.arguments!!.getInt("id"))
        assertEquals("Aisha Rahman", view<TextView>(activity, R.id.nameTextView).text)
    }

    /** An empty answer shows the no-data view. */
    @Test
    fun emptyAnswerShowsNoData() {
        registered()
        val activity = launch()
        // Clearing the server's list after launch makes the manager's fetch come back empty.
        // Navigating directly skips the admin login.
        server.employees().clear()
        nav(activity).navigate(R.id.employeeManager)
        idle()
        val noData = noData(activity)
        // The view is taken first and then waited on, because it may stay hidden until the empty
        // answer arrives.
        idleUntil { noData.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, noData.visibility)
    }

    /** The details of an active and an inactive employee; an unknown id toasts. */
    @Test
    fun employeeDetailsShowTheRow() {
        registered()
        val activity = launch()
        idleUntil { db { employeesDao.getList() }.size == 3 }
        // Employee 1 is active and employee 3 inactive, and the two use different status icons.
        for ((id, texts) in listOf(1 to listOf("Aisha Rahman", "EMP001", "Site Engineer", "DOJ: 2021-03-15", "Active"),
                3 to listOf("Priya Nair", "EMP003", "Safety Officer", "DOJ: 2022-07-20", "Inactive"))) {
            nav(activity).navigate(R.id.employeeDetails, bundleOf("id" to id))
            idle()
            assertEquals(texts, listOf(R.id.nameTextView, R.id.employeeIdTextView, R.id.designationTextView, R.id.dojTextView,
                R.id.statusTextView).map { view<TextView>(activity, it).text.toString() })
            // The status icon is the left compound drawable, and its source resource tells active
            // from inactive.
            val icon = view<TextView>(activity, R.id.statusTextView).compoundDrawables[0]
            assertEquals(if (id == 1) R.drawable.ic_status_active else R.drawable.ic_status_not_active, shadowOf(icon).createdFromResId)
        }
        // Id 99 matches no employee, so a toast must appear instead.
        nav(activity).navigate(R.id.employeeDetails, bundleOf("id" to 99))
        idle()
        assertEquals(context.getString(R.string.noEmployeeDetailsFound), ShadowToast.getTextOfLatestToast())
    }

    /** The fetched list keeps the stored selection, filters by title, and a tap selects only that project. */
    @Test
    fun selectProjectKeepsFiltersAndSelects() {
        registered()
        val activity = launch()
        idleUntil { db { projectsDao.getList() }.size == 3 }
        // Marks project 12 selected before the screen opens. The list fetched afterwards must keep
        // that flag.
        db { projectsDao.update(projectsDao.getList().first { it.id == 12 }.copy(selected = true)) }
        // The retitled first project must show up, so the rows come from the fetch while the
        // stored selection survives.
        server.projects()[0].addProperty("title", "Marina Tower II")
        tap(activity, R.id.selectProjectMaterialCardView)
        idleUntil { "Marina Tower II" in rows(list(activity), R.id.nameTextView) }
        assertEquals(listOf("Marina Tower II", "Harbour Bridge", "Desert Mall"), rows(list(activity), R.id.nameTextView))
        assertEquals(mapOf(11 to false, 12 to true, 13 to false), db { projectsDao.getList() }.associate { it.id to it.selected })
        // Upper-case MALL still finds Desert Mall, so the title filter ignores case.
        search(activity, "MALL")
        idleUntil { rows(list(activity), R.id.nameTextView) == listOf("Desert Mall") }
        assertEquals(listOf("Desert Mall"), rows(list(activity), R.id.nameTextView))
        list(activity).getChildAt(0).performClick()
        idleUntil { screen(activity) == R.id.home }
        // Choosing Desert Mall clears 12 and marks 13, so one row stays selected.
        assertEquals(mapOf(11 to false, 12 to false, 13 to true), db { projectsDao.getList() }.associate { it.id to it.selected })
        assertEquals("Desert Mall", view<TextView>(activity, R.id.selectedProjectTextView).text)
    }
}
