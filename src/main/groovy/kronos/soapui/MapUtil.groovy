/*
 * Static helpers for test data that turn date strings into dates and back, and build
 * slash-separated paths. Every date method routes its input through getDate, which reads
 * MM/dd/yyyy text or keywords relative to the current week, so the min, max, formatting and
 * day-count methods accept either form. The path helpers join a root to a sub-path or strip a
 * trailing location and slash. No state is shared between calls.
 */
package kronos.soapui

import java.text.DateFormat
import java.text.SimpleDateFormat

class MapUtil {

    /**
     * With an empty path getPathWithRoot returns the root "aa" unchanged, and getParentPath("aa",
     * "aa") strips the whole string, printing an empty line.
     */
    static void main(String... args) {
        String pathWithRoot = getPathWithRoot("aa", "")
        println pathWithRoot

        String parentPath = getParentPath("aa", "aa")
        println parentPath

        println "done"
    }

    //get earliest
    static String getMinDateStr(String... dateStrings) {
        Date[] dates = new Date[dateStrings.length]
        Date minDate = null
        int minDateIndex = 0

        // The first parsed date seeds the minimum, and the strict comparison keeps the earliest
        // index on ties; the caller's original string is returned, so a keyword like "today" comes
        // back as given. With no arguments the loop is skipped and indexing element 0 throws.
        for (int i = 0; i<dates.length; ++i) {
            dates[i] = getDate(dateStrings[i])
            if (i == 0) {
                minDate = dates[i]
            }
            else {
                if (dates[i] < minDate) {
                    minDate = dates[i]
                    minDateIndex = i
                }
            }
        }
        return dateStrings[minDateIndex]
    }

    //get latest
    static String getMaxDateStr(String... dateStrings) {
        Date[] dates = new Date[dateStrings.length]
        Date maxDate = null
        int maxDateIndex = 0

        // Same scan as getMinDateStr with the comparison reversed; ties keep the first string.
        for (int i = 0; i<dates.length; ++i) {
            dates[i] = getDate(dateStrings[i])

            if (i == 0) {
                maxDate = dates[i]
            }
            else {
                if (dates[i] > maxDate) {
                    maxDate = dates[i]
                    maxDateIndex = i
                }
            }
        }
        return dateStrings[maxDateIndex]
    }

    /**
     * Only "ds" changes the pattern; "xmlapi" and any other type give M/d/yyyy, so "03/05/2024"
     * becomes "3/5/2024", or "2024-03-05" with "ds".
     */
    static String formatDateStr(String formatType, String dateString) {
        Date date = getDate(dateString)
        DateFormat df = new SimpleDateFormat("M/d/yyyy")
        if (formatType.equals("xmlapi")) {
            df = new SimpleDateFormat("M/d/yyyy")
        }
        else if (formatType.equals("ds")) {
            df = new SimpleDateFormat("yyyy-MM-dd")
        }
        return df.format(date)

    }

    static int getDayNumber(String referenceDateStr, String targetDateStr) {
        Date referenceDate = getDate(referenceDateStr)
        Date targetDate = getDate(targetDateStr)

        // Date subtraction counts calendar days, whatever the time of day or a daylight-saving
        // change; adding 1 makes the count inclusive, so the same date gives 1 and the next day
        // gives 2.
        return (targetDate - referenceDate) + 1
    }

    // Parses "MM/dd/yyyy" dates or keywords relative to the current week
    static Date getDate(String dateString) {
        // Any string with a slash is parsed as MM/dd/yyyy; the lenient parser also accepts
        // single-digit months and days.
        if (dateString.contains("/")) {
            DateFormat df = new SimpleDateFormat("MM/dd/yyyy")
            return df.parse(dateString)
        }

        Date retDate = null

        switch (dateString.toLowerCase()) {
            case "today":
                retDate = new Date()
                break
            case "currentsunday":
                // Calendar.SUNDAY is 1 and DAY_OF_WEEK runs 1 to 7, so the offset steps back to
                // this week's Sunday; on a Wednesday (4) it is 1-4+0 = -3 days. Each later case
                // adds one more day, and the "first" cases add 7 to reach next week. The current
                // time of day is kept.
                retDate = new Date() + (Calendar.SUNDAY - Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 0)
                break
            case "currentmonday":
                retDate = new Date() + (Calendar.SUNDAY - Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 1)
                break
            case "currenttuesday":
                retDate = new Date() + (Calendar.SUNDAY - Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 2)
                break
            case "currentwednesday":
                retDate = new Date() + (Calendar.SUNDAY - Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 3)
                break
            case "currentthursday":
                retDate = new Date() + (Calendar.SUNDAY - Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 4)
                break
            case "currentfriday":
                retDate = new Date() + (Calendar.SUNDAY - Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5)
                break
            case "currentsaturday":
                retDate = new Date() + (Calendar.SUNDAY - Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 6)
                break
            case "firstsunday":
                retDate = new Date() + (Calendar.SUNDAY - Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 7)
                break
            case "firstmonday":
                retDate = new Date() + (Calendar.SUNDAY - Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 8)
                break
            case "firsttuesday":
                retDate = new Date() + (Calendar.SUNDAY - Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 9)
                break
            case "firstwednesday":
                retDate = new Date() + (Calendar.SUNDAY - Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 10)
                break
            case "firstthursday":
                retDate = new Date() + (Calendar.SUNDAY - Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 11)
                break
            case "firstfriday":
                retDate = new Date() + (Calendar.SUNDAY - Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 12)
                break
            case "firstsaturday":
                retDate = new Date() + (Calendar.SUNDAY - Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 13)
                break
            // An unmatched keyword falls through every case and null is returned.
            case "forever":
                DateFormat df = new SimpleDateFormat("MM/dd/yyyy")
                retDate = df.parse("1/1/3000")
                break
        }

        return retDate
    }

    /**
     * An empty array yields an empty string; the delimiter only goes between items.
     */
    static String createDelimitedString(String[] items, String delimiter) {
        StringBuffer strBuf = new StringBuffer()
        for (int i=0; i<items.length; i++) {
            if (i>0) {
                strBuf.append(delimiter)
            }
            strBuf.append(items[i])
        }
        return strBuf.toString()
    }

    /**
     * For "a/b/c" and "c" the suffix is cut to "a/b/", then one trailing slash is dropped, giving
     * "a/b". If the location is not a suffix only the slash trim applies.
     */
    static String getParentPath(String path, String location) {
        String newstr = path
        if (newstr.endsWith(location)) {
            newstr = newstr.substring(0, newstr.length() - location.length())
        }

        if (newstr.endsWith("/")) {
            newstr = newstr.substring(0, newstr.length() - 1)
        }

        return newstr
    }

    /**
     * Joins with exactly one added slash and no de-duplication, so root "a/" and path "b" give
     * "a//b".
     */
    static String getPathWithRoot(String root, String path) {
        String newstr = root
        if (!path.equals(""))
            newstr = root + "/" + path

        return newstr
    }
}
