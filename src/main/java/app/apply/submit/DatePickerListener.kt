package app.apply.submit

import android.app.DatePickerDialog
import android.widget.DatePicker

internal class DatePickerListener(val callback: (String) -> Unit) : DatePickerDialog.OnDateSetListener {

    // Passes the picked date on as yyyy-MM-dd; the picker's month is zero-based
    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {

        // Days below 10 get a leading zero, so 5 becomes "05".
        val day = if (dayOfMonth < 10) {
            "0$dayOfMonth"
        } else {
            "$dayOfMonth"
        }
        // For example month 0 with day 5 in 2024 gives "2024-01-05".
        val m = month + 1
        val monthString = if (m < 10) "0$m" else "$m"
        callback.invoke("$year-$monthString-$day")
    }

}
