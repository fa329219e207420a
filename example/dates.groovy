// A caller of MapUtil, as a Groovy test script would call it for its test data.
import kronos.soapui.MapUtil

// getDate reads month/day/year text with slashes; the tests expect "3/5/2024" to give 5 March
// 2024, so this prints 2024-03-05.
println "getDate 03/05/2024:      " + MapUtil.getDate("03/05/2024").format("yyyy-MM-dd")
// Per the tests, the keyword forever resolves to 1 January 3000.
println "getDate forever:         " + MapUtil.getDate("forever").format("yyyy-MM-dd")
// The EEE pattern shows the weekday, which should read Fri. The tests expect firstfriday to fall
// one week after the current week's Friday.
println "getDate firstfriday:     " + MapUtil.getDate("firstfriday").format("EEE yyyy-MM-dd")
// Min and max hand back the caller's own string, unchanged, so "today" can print as the word
// itself.
println "getMinDateStr:           " + MapUtil.getMinDateStr("12/31/2024", "today", "01/15/2020")
println "getMaxDateStr:           " + MapUtil.getMaxDateStr("12/31/2024", "today", "forever")
println "formatDateStr ds:        " + MapUtil.formatDateStr("ds", "03/05/2024")
println "formatDateStr xmlapi:    " + MapUtil.formatDateStr("xmlapi", "03/05/2024")
// The count is inclusive. 2024 is a leap year, so the days are 27, 28 and 29 February plus 1
// March, which prints 4.
println "getDayNumber:            " + MapUtil.getDayNumber("02/27/2024", "03/01/2024")
println "createDelimitedString:   " + MapUtil.createDelimitedString(["a", "b", "c"] as String[], ",")
println "getParentPath:           " + MapUtil.getParentPath("a/b/c", "c")
println "getPathWithRoot:         " + MapUtil.getPathWithRoot("a", "b")
