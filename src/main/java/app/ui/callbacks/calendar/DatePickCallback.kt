/*
 * Forwards a date picked in the calendar adapter to the dialog's date callback, then closes the
 * dialog.
 */
package app.ui.callbacks.calendar

import com.dalsabex.base.ui.widget.calendar.CalendarPickerDialog

class DatePickCallback(private val dialog: CalendarPickerDialog) : CalendarAdapter.OnDateSelectedListener{
    override fun onDateSelected(year: Int, month: Int, day: Int) {
        dialog.mDateCallBack.onDateSelected(year, month, day)
        dialog.dismiss()
    }
}
