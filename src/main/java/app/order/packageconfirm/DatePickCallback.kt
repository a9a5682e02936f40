/*
 * When a calendar date is picked, it stores the date on the activity as the appointment date. It
 * then opens the time picker, so the date is set before a time is chosen.
 */
package app.order.packageconfirm

import com.dalsabex.base.ui.widget.calendar.CalendarPickerDialog
import com.hikvision.security.support.mall.buy.confirmorder.PackageConfirmOrderActivity

class DatePickCallback(private val activity: PackageConfirmOrderActivity) : CalendarPickerDialog.DateCallBack {
    override fun onDateSelected(year: Int, month: Int, day: Int) {
        activity.setAppointmentDate(year, month, day)
        activity.showTimePicker()
    }
}
