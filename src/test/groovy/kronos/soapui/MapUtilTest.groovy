/*
 * JUnit 4 tests pin down MapUtil's date parsing, comparison and formatting helpers and its string
 * and path helpers. Each test calls the static methods and compares the results with fixed values
 * or with values worked out from the current clock. Tests that change global state, System.out or
 * the default time zone, save it first and restore it in finally. The daysBetween helper turns
 * millisecond gaps into whole days.
 */
package kronos.soapui

import org.junit.Test

import static org.junit.Assert.assertEquals
import static org.junit.Assert.assertNull
import static org.junit.Assert.assertThrows

class MapUtilTest {

    /**
     * This is the length of a nominal 24-hour day, 86,400,000 ms.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L

    @Test
    void mainPrintsDemo() {
        PrintStream out = System.out
        ByteArrayOutputStream buf = new ByteArrayOutputStream()
        System.out = new PrintStream(buf, true)
        try {
            MapUtil.main()
        } finally {
            System.out = out
        }
        // The demo main must print exactly these three lines, the middle one blank.
        assertEquals(["aa", "", "done"], buf.toString().readLines())
    }

    @Test
    void minAndMaxReturnTheCallersString() {
        assertEquals("01/15/2020", MapUtil.getMinDateStr("today", "01/15/2020", "forever"))
        assertEquals("today", MapUtil.getMaxDateStr("01/15/2020", "today"))
        // The two dates are equal but spelled differently. Both min and max then return the first
        // argument.
        assertEquals("1/2/2020", MapUtil.getMinDateStr("1/2/2020", "01/02/2020"))
        assertEquals("1/2/2020", MapUtil.getMaxDateStr("1/2/2020", "01/02/2020"))
        // With no arguments, both methods throw instead of returning null.
        assertThrows(ArrayIndexOutOfBoundsException) { MapUtil.getMinDateStr() }
        assertThrows(ArrayIndexOutOfBoundsException) { MapUtil.getMaxDateStr() }
    }

    @Test
    void formatDateStrPicksPatternByType() {
        assertEquals("2024-03-05", MapUtil.formatDateStr("ds", "03/05/2024"))
        assertEquals("3/5/2024", MapUtil.formatDateStr("xmlapi", "03/05/2024"))
        // Any unknown type falls back to the unpadded xmlapi pattern.
        assertEquals("3/5/2024", MapUtil.formatDateStr("other", "03/05/2024"))
    }

    @Test
    void dayNumberIsInclusive() {
        assertEquals(1, MapUtil.getDayNumber("03/05/2024", "03/05/2024"))
        assertEquals(2, MapUtil.getDayNumber("01/31/2024", "02/01/2024"))
        // In Groovy, Date + int adds whole days.
        String twoDaysOn = (new Date() + 2).format("MM/dd/yyyy")
        assertEquals(3, MapUtil.getDayNumber("today", twoDaysOn))
        TimeZone zone = TimeZone.default
        // This range spans the daylight-saving start in this zone. It must still count 7, 8, 9 and
        // 10, which is 4.
        TimeZone.default = TimeZone.getTimeZone("America/New_York")
        try {
            assertEquals(4, MapUtil.getDayNumber("03/07/2026", "03/10/2026"))
        } finally {
            TimeZone.default = zone
        }
    }

    @Test
    void getDateParsesSlashTextAndKeywords() {
        assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 5).time, MapUtil.getDate("3/5/2024"))
        // The keyword match ignores case.
        assertEquals(new GregorianCalendar(3000, Calendar.JANUARY, 1).time, MapUtil.getDate("Forever"))
        assertNull(MapUtil.getDate("someday"))

        Date now = new Date()
        assertEquals(0, daysBetween(now, MapUtil.getDate("TODAY")))
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        ["sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"].eachWithIndex { String day, int i ->
            int offset = Calendar.SUNDAY + i - today
            [current: offset, first: offset + 7].each { String prefix, int days ->
                Date date = MapUtil.getDate(prefix + day)
                Calendar cal = Calendar.getInstance()
                cal.time = date
                // The message names the failing keyword.
                assertEquals(prefix + day, Calendar.SUNDAY + i, cal.get(Calendar.DAY_OF_WEEK))
                assertEquals(prefix + day, days, daysBetween(now, date))
            }
        }
    }

    @Test
    void createDelimitedStringPutsDelimiterBetweenItems() {
        assertEquals("a;b;c", MapUtil.createDelimitedString(["a", "b", "c"] as String[], ";"))
        // An empty array gives an empty string.
        assertEquals("", MapUtil.createDelimitedString(new String[0], ";"))
    }

    @Test
    void getParentPathCutsSuffixThenOneSlash() {
        assertEquals("a/b", MapUtil.getParentPath("a/b/c", "c"))
        // When the suffix does not match, a trailing slash is still cut.
        assertEquals("a/b", MapUtil.getParentPath("a/b/", "x"))
        assertEquals("a/b/c", MapUtil.getParentPath("a/b/c", "x"))
    }

    @Test
    void getPathWithRootAddsOneSlash() {
        // An existing slash on the root is not collapsed.
        assertEquals("a//b", MapUtil.getPathWithRoot("a/", "b"))
        // An empty path adds no slash.
        assertEquals("a", MapUtil.getPathWithRoot("a", ""))
    }

    private static long daysBetween(Date from, Date to) {
        // The result is rounded rather than floored, so 23- or 25-hour days and clock lag still
        // count as whole days. For example, 47 hours / 24 ≈ 1.96, which rounds to 2.
        Math.round((to.time - from.time) / (double) DAY)
    }
}
