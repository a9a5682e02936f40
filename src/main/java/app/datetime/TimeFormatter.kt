/*
 * Turns an epoch-millisecond timestamp into a short display label, with finer relative wording the
 * closer the instant is to the current clock. Both public formatters run the same ladder. A future
 * instant gets a full date, under one second a just-now label, under a minute seconds and under an
 * hour minutes. After that come calendar checks for today, yesterday and the day before, and
 * otherwise a dated form. The calendar checks use the default time zone through
 * Calendar.getInstance, and both ladders share isDaysBefore and padTwoDigits.
 */
package app.datetime

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeFormatter {
    @JvmStatic
    fun formatTime(mills: Long): String {
        // Positive when mills lies in the past; the thresholds below are tested in ascending
        // order, so the first one that holds picks the label.
        val difToNow = System.currentTimeMillis() - mills
        if (difToNow < 0) {
            return SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(mills))
        }
        if (difToNow < 1000) {
            return "刚刚"
        }
        if (difToNow < 60 * 1000) {
            // Integer division floors, so 59 999 ms elapsed yields 59 seconds.
            return String.format(Locale.getDefault(), "%d秒前", difToNow / 1000)
        }
        if (difToNow < 60 * 60 * 1000) {
            // Example: 90 000 ms elapsed fails the minute test and gives 90 000 / 60 000 = 1
            // minute.
            return String.format(Locale.getDefault(), "%d分钟前", difToNow / (60 * 1000))
        }

        val postTime = Date(mills)
        val nowCal = Calendar.getInstance()
        val postCal = Calendar.getInstance()
        postCal.timeInMillis = mills
        // Field-wise differences; "yesterday" and "the day before" are counted in calendar days,
        // so they also reach across a month or year boundary.
        val one = nowCal[Calendar.YEAR] - postCal[Calendar.YEAR]
        val two = nowCal[Calendar.MONTH] - postCal[Calendar.MONTH]
        val three = nowCal[Calendar.DAY_OF_MONTH] - postCal[Calendar.DAY_OF_MONTH]
        // All three differences are zero only on the same calendar date, so just the time of day
        // is shown.
        if (one == 0 && two == 0 && three == 0) {
            return SimpleDateFormat("a hh:mm").format(postTime)
        }
        if (isDaysBefore(nowCal, postCal, 1)) {
            // The hour is not padded but the minute is, so 7 h 5 min reads 7:05.
            return "昨天 " + postCal[Calendar.HOUR_OF_DAY] + ":" +
                    padTwoDigits(postCal[Calendar.MINUTE])
        }
        if (isDaysBefore(nowCal, postCal, 2)) {
            return "前天 " + postCal[Calendar.HOUR_OF_DAY] + ":" +
                    padTwoDigits(postCal[Calendar.MINUTE])
        }
        // Keeps the year from its third character on, so 2023 becomes 23.
        val small_year = postCal[Calendar.YEAR].toString().substring(2)

        // Calendar months are zero-based, hence the +1.
        val month = postCal[Calendar.MONTH] + 1
        val day = postCal[Calendar.DAY_OF_MONTH]
        val hour = postCal[Calendar.HOUR_OF_DAY]
        val minute = padTwoDigits(postCal[Calendar.MINUTE])
        // Same year shows month, day and time; an earlier year falls through to the short year and
        // date only.
        if (one == 0) {
            return "$month-$day $hour:$minute"
        }
        return "$small_year-$month-$day"
    }


    fun formatRelativeTime(mills: Long): String {
        val difToNow = System.currentTimeMillis() - mills
        if (difToNow < 0) {
            return SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(mills))
        }
        if (difToNow < 1000) {
            return "刚刚"
        }
        if (difToNow < 60 * 1000) {
            return String.format(Locale.getDefault(), "%d秒前", difToNow / 1000)
        }
        if (difToNow < 60 * 60 * 1000) {
            return String.format(Locale.getDefault(), "%d分钟前", difToNow / (60 * 1000))
        }

        val postTime = Date(mills)
        val nowCal = Calendar.getInstance()
        val postCal = Calendar.getInstance()
        postCal.timeInMillis = mills
        val one = nowCal[Calendar.YEAR] - postCal[Calendar.YEAR]
        val two = nowCal[Calendar.MONTH] - postCal[Calendar.MONTH]
        val three = nowCal[Calendar.DAY_OF_MONTH] - postCal[Calendar.DAY_OF_MONTH]
        if (one == 0 && two == 0 && three == 0) {
            return SimpleDateFormat("a hh:mm").format(postTime)
        }
        if (isDaysBefore(nowCal, postCal, 1)) {
            return "昨天 " + postCal[Calendar.HOUR_OF_DAY] + ":" + padTwoDigits(postCal[Calendar.MINUTE])
        }
        if (isDaysBefore(nowCal, postCal, 2)) {
            return "前天 " + postCal[Calendar.HOUR_OF_DAY] + ":" + padTwoDigits(postCal[Calendar.MINUTE])
        }
        val small_year = postCal[Calendar.YEAR].toString().substring(2)

        val month = postCal[Calendar.MONTH] + 1
        val day = postCal[Calendar.DAY_OF_MONTH]
        val hour = postCal[Calendar.HOUR_OF_DAY]
        val minute = padTwoDigits(postCal[Calendar.MINUTE])
        if (one == 0) {
            return "$month-$day $hour:$minute"
        }
        // Unlike formatTime, the earlier-year form here also keeps the time of day.
        return "$small_year-$month-$day $hour:$minute"
    }


    private fun isDaysBefore(nowCal: Calendar, postCal: Calendar, days: Int): Boolean {
        // Works on a clone so the caller's calendar is not shifted; add rolls across month and
        // year ends, so 1 March with days = 1 lands on the last day of February before year and
        // day-of-year are compared.
        val cal = nowCal.clone() as Calendar
        cal.add(Calendar.DAY_OF_MONTH, -days)
        return cal[Calendar.YEAR] == postCal[Calendar.YEAR] &&
                cal[Calendar.DAY_OF_YEAR] == postCal[Calendar.DAY_OF_YEAR]
    }

    /**
     * Zero-pads 0 to 9 to two characters (5 gives 05); negative and larger values come back
     * unchanged.
     */
    fun padTwoDigits(i: Int): String {
        return if (i < 0 || 9 < i) {
            i.toString()
        } else "0" + i

    }
}
