package technology.dubaileading.maccessteam

import org.junit.Assert.assertEquals
import org.junit.Test
import technology.dubaileading.maccessteam.extensions.chopped
import technology.dubaileading.maccessteam.extensions.md5
import technology.dubaileading.maccessteam.extensions.parseDate

/** Rules the jobs rest on: md5 of passwords, chopped sync pages, parseDate. */
class RulesTest {

    /** md5 gives the 32-digit hex digest and "" for null; chopped keeps a short last chunk; parseDate gives "" for a bad date. */
    @Test
    fun md5ChoppedAndParseDate() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", "abc".md5())
        assertEquals("", null.md5())
        assertEquals(listOf(listOf(0, 1), listOf(2, 3), listOf(4)), listOf(0, 1, 2, 3, 4).chopped(2))
        assertEquals("05-03-2024", parseDate("2024-03-05", "yyyy-MM-dd", "dd-MM-yyyy"))
        assertEquals("", parseDate("not a date", "yyyy-MM-dd", "dd-MM-yyyy"))
    }
}
