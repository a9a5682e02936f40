package app.ui.callbacks.calendar

import com.dalsabex.base.ui.widget.calendar.MonthView

/**
 * Settings and selection shared by the month views of one calendar.
 */
class CalendarController(
    val today: CalendarDay,
    val isTodaySelectable: Boolean,
    val isPastMode: Boolean,
    val isFutureMode: Boolean,
    val itemHeight: Int,
    val horizontalPadding: Int
) {
    /**
     * First day of the week, as java.util.Calendar numbers it (Sunday is 1).
     */
    val weekStart: Int = java.util.Calendar.SUNDAY

    var selectedIndex: Int = -1

    var selectedDate: String = ""

    @JvmField
    var daySelectListener: MonthView.OnDaySelectListener? = null
}
