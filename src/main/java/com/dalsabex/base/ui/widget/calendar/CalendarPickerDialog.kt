/*
 * Shows a bottom dialog listing months as two parallel lists, yearList and mothersList, where
 * index i pairs a year with a month. The lists are handed to CalendarAdapter under a
 * StickyHeaderLayoutManager. mIsCurrentToPast is checked before mIsCurrentToFuture, so it wins
 * when both are set; with neither set, the lists stay empty. Picking a day sends year, month and
 * day to the DateCallBack and then closes the dialog.
 */
package com.dalsabex.base.ui.widget.calendar

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.calendar.CalendarAdapter
import app.ui.callbacks.calendar.CalendarUtils
import com.dalsabex.base.ui.R
import com.dalsabex.base.ui.widget.stickyheaders.StickyHeaderLayoutManager

/**
 * 日历控件
 */
class CalendarPickerDialog(
    context: Context,
    private var mIsCurrentToFuture: Boolean = true,
    private var mIsCurrentToPast: Boolean = false,
    private var mIsPastToFuture: Boolean = false,
    private var mIsFutureToPast: Boolean = false,//未提供支持
    private var mIsIncludeToday: Boolean = false,
    private var mPastYear: Int = 2000,
    private var mPastMath: Int = 1,//1-12
    addFutureYear: Int = 10,
    private var mFutureMath: Int = 12,
    dateCallBack: DateCallBack
) : AlertDialog(context, R.style.bottom_dialog) {

    //  回传选择的数据
    interface DateCallBack {
        fun onDateSelected(year: Int, month: Int, day: Int)
    }

    /**
     * Last year listed in future mode: if the current year is Y and addFutureYear is 10, this is Y
     * + 10.
     */
    private var mFutureYear: Int = CalendarUtils.currentYear() + addFutureYear
    private val mMinMonth: Int = 1
    private val mMaxMonth: Int = 12
    internal var mDateCallBack: DateCallBack = dateCallBack

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.item_calendar_dialog)
        val rv = findViewById<RecyclerView>(R.id.recyclerView)
        // Tapping the view with id empty closes the dialog without a selection.
        findViewById<View>(R.id.empty)?.setOnClickListener { dismiss() }

        rv?.layoutManager = StickyHeaderLayoutManager()

        // Every add to one list is paired with an add to the other, so the indices stay aligned.
        val yearList = ArrayList<Int>()
        val mothersList = ArrayList<Int>()
        var year = CalendarUtils.currentYear()
        var month = CalendarUtils.currentMonth()
        // Past mode lists the current month back to January, then each earlier year from December
        // down to mPastMath, stopping at mPastYear. If the current month is 3, the current year
        // gives 3, 2, 1.
        if (mIsCurrentToPast) {
            if (month >= mMinMonth) {
                for (j in month downTo mMinMonth) {
                    yearList.add(year)
                    mothersList.add(j)
                }
            }
            year -= 1
            if (year >= mPastYear) {
                for (i in year downTo mPastYear) {
                    for (j1 in mMaxMonth downTo mPastMath) {
                        yearList.add(i)
                        mothersList.add(j1)
                    }
                }
            }
        } else if (mIsCurrentToFuture) {
            // Future mode runs from the current month to December, then covers full years before
            // mFutureYear, then mFutureYear up to mFutureMath. With month 11 and addFutureYear 2,
            // that is 2 + 12 + 12 = 26 entries.
            if (month <= mMaxMonth) {
                for (j in month..mMaxMonth) {
                    yearList.add(year)
                    mothersList.add(j)
                }
            }
            year += 1
            if (year < mFutureYear) {
                // until leaves mFutureYear out here, because it is added below with its own month
                // cap.
                for (i in year until mFutureYear) {
                    for (j1 in mMinMonth..mMaxMonth) {
                        yearList.add(i)
                        mothersList.add(j1)
                    }
                }
            }
            if (mMinMonth <= mFutureMath) {
                for (j1 in mMinMonth..mFutureMath) {
                    yearList.add(mFutureYear)
                    mothersList.add(j1)
                }
            }
        }

        val adapter =
            CalendarAdapter(
                context,
                yearList,
                mothersList,
                mIsIncludeToday,
                mIsCurrentToPast,
                mIsCurrentToFuture
            )
        rv?.adapter = adapter
        // Each pick is forwarded and then dismisses the dialog, so only one date is delivered per
        // showing.
        adapter.setDatePickCallback { year, month, day ->
            mDateCallBack.onDateSelected(year, month, day)
            dismiss()
        }
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.picker_view_slide_anim)
        // The light status bar flag exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
