package app.ui.callbacks.calendar

/**
 * One cell of a month grid. Cells of the neighbouring months are not valid and are not drawn.
 */
class CalendarDay(
    val year: Int,
    val month: Int,
    val day: Int,
    val isValid: Boolean,
    val isToday: Boolean
) {
    override fun equals(other: Any?): Boolean {
        return other is CalendarDay && other.year == year && other.month == month && other.day == day
                && other.isValid == isValid
    }

    override fun hashCode(): Int {
        return (year * 100 + month) * 100 + day
    }

    /**
     * The date as yyyy-MM-dd, e.g. 2030-03-07.
     */
    override fun toString(): String {
        return String.format("%04d-%02d-%02d", year, month, day)
    }
}
