package app.ui.callbacks.calendar

import android.content.Context
import android.util.TypedValue
import java.util.Calendar

/**
 * Date arithmetic of the month grids. Months run 1-12; a grid has 7 columns starting at weekStart
 * (java.util.Calendar day numbers).
 */
object CalendarUtils {

    @JvmStatic
    fun currentYear(): Int = Calendar.getInstance().get(Calendar.YEAR)

    @JvmStatic
    fun currentMonth(): Int = Calendar.getInstance().get(Calendar.MONTH) + 1

    @JvmStatic
    fun toPx(context: Context, dp: Int): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
    }

    private fun daysInMonth(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, 1)
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /**
     * Cells before the 1st of the month in its first row.
     */
    @JvmStatic
    fun getFirstIndex(year: Int, month: Int, weekStart: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, 1)
        return (calendar.get(Calendar.DAY_OF_WEEK) - weekStart + 7) % 7
    }

    /**
     * Days of the month plus the cells after its last day that fill the last row.
     */
    @JvmStatic
    fun getThisLength(year: Int, month: Int, weekStart: Int): Int {
        val days = daysInMonth(year, month)
        val used = getFirstIndex(year, month, weekStart) + days
        return days + (7 - used % 7) % 7
    }

    /**
     * Extra cells beyond the rows of the month; the grid shows only the month's own rows, so none.
     */
    @JvmStatic
    fun getPreLength(year: Int, month: Int): Int = 0

    @JvmStatic
    fun getCalendarHeight(year: Int, month: Int, itemHeight: Int, weekStart: Int): Int {
        val cells = getFirstIndex(year, month, weekStart) + getThisLength(year, month, weekStart) + getPreLength(year, month)
        return cells / 7 * itemHeight
    }

    /**
     * The cells of the month grid, row by row; cells of the neighbouring months are not valid.
     */
    @JvmStatic
    fun getMonthDays(year: Int, month: Int, today: CalendarDay, weekStart: Int): List<CalendarDay> {
        val days = ArrayList<CalendarDay>()
        val first = getFirstIndex(year, month, weekStart)
        val length = daysInMonth(year, month)
        val total = first + getThisLength(year, month, weekStart) + getPreLength(year, month)
        for (i in 0 until total) {
            val day = i - first + 1
            if (day in 1..length) {
                val isToday = year == today.year && month == today.month && day == today.day
                days.add(CalendarDay(year, month, day, true, isToday))
            } else {
                days.add(CalendarDay(year, month, 0, false, false))
            }
        }
        return days
    }

    /**
     * Saturdays and Sundays.
     */
    @JvmStatic
    fun isHoliday(day: CalendarDay): Boolean {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(day.year, day.month - 1, day.day)
        val weekDay = calendar.get(Calendar.DAY_OF_WEEK)
        return weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY
    }
}
