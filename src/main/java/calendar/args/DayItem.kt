/*
 * Gives each calendar cell a numeric key built from its month and index.
 */
package calendar.args

interface DayItem {
    val index: Int
    val monthIndex: Int
    /**
     * For example, month 3 and index 7 give key 307, which stays distinct only while index is
     * below 100.
     */
    val key get() = monthIndex * 100 + index
}
