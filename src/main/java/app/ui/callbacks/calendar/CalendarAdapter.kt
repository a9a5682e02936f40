/*
 * Lists months in a RecyclerView, one row per index into the paired year and month lists, each row
 * a centred title above a MonthView. Every MonthView shares one CalendarController built from
 * today's date, the three mode flags and two dp sizes converted to pixels. The init block
 * registers the adapter as that controller's day listener. A selection redraws every row and then
 * forwards year, month and day to the callback, if one was set.
 */
package app.ui.callbacks.calendar

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsabex.base.ui.widget.calendar.MonthView

/**
 * One row per month of the given year and month lists: the month's title above its day grid.
 * A picked day is reported through the date callback.
 */
class CalendarAdapter(
    private val context: Context,
    private val years: List<Int>,
    private val months: List<Int>,
    includeToday: Boolean,
    pastMode: Boolean,
    futureMode: Boolean
) : RecyclerView.Adapter<CalendarAdapter.MonthHolder>(), MonthView.OnDaySelectListener {

    fun interface OnDateSelectedListener {
        fun onDateSelected(year: Int, month: Int, day: Int)
    }

    /**
     * Today's cell is built as valid and marked as today. 48 dp becomes the row height and 15 dp
     * the padding; at a density of 3 these are 144 and 45 pixels.
     */
    private val controller = CalendarController(
        CalendarDay(CalendarUtils.currentYear(), CalendarUtils.currentMonth(),
            java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH), true, true),
        includeToday,
        pastMode,
        futureMode,
        CalendarUtils.toPx(context, 48).toInt(),
        CalendarUtils.toPx(context, 15).toInt()
    )

    private var datePickCallback: OnDateSelectedListener? = null

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the controller
     * already exists here.
     */
    init {
        controller.daySelectListener = this
    }

    fun setDatePickCallback(callback: OnDateSelectedListener) {
        datePickCallback = callback
    }

    /**
     * Every row is rebound so that a highlight in another month can clear too. isClick is ignored,
     * and a null callback only skips the report.
     */
    override fun onDaySelected(day: CalendarDay, isClick: Boolean) {
        notifyDataSetChanged()
        datePickCallback?.onDateSelected(day.year, day.month, day.day)
    }

    /**
     * Only years is counted, so months must be at least as long or onBindViewHolder throws
     * IndexOutOfBoundsException.
     */
    override fun getItemCount() = years.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val title = TextView(context)
        title.gravity = Gravity.CENTER
        // The same pixel value pads all four sides of the title.
        val padding = controller.horizontalPadding
        title.setPadding(padding, padding, padding, padding)
        val monthView = MonthView(context)
        monthView.setup(controller)
        layout.addView(title, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        layout.addView(monthView, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return MonthHolder(layout, title, monthView)
    }

    override fun onBindViewHolder(holder: MonthHolder, position: Int) {
        // For example, years[0]=2030 and months[0]=3 give the title 2030年3月.
        holder.title.text = "${years[position]}年${months[position]}月"
        holder.monthView.setYearMonth(years[position], months[position])
    }

    class MonthHolder(view: LinearLayout, val title: TextView, val monthView: MonthView) :
        RecyclerView.ViewHolder(view)
}
