/*
 * Builds a calendar picker dialog by delegating to the activity's createCalendarDialog. A new
 * dialog is created on every invoke and nothing is cached here.
 */
package app.order.packageconfirm

import com.dalsabex.base.ui.widget.calendar.CalendarPickerDialog
import com.hikvision.security.support.mall.buy.confirmorder.PackageConfirmOrderActivity

internal class CalendarDialogLazy(private val activity: PackageConfirmOrderActivity) : Function0<CalendarPickerDialog> {

    override fun invoke(): CalendarPickerDialog {
        return activity.createCalendarDialog()
    }
}
