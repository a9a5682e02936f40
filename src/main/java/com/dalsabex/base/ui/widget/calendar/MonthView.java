/*
 * Draws one month as a grid of day cells, seven per row, and turns taps into a selected day on the
 * shared CalendarController. setup, then setYearMonth, fill days, the row count and the height.
 * onMeasure forces that height, and onDraw derives the cell width from the view width and paints
 * each cell's circles and text. Taps go from BaseView's touch tracking through getIndex to
 * onClick, which filters out invalid, disabled and dragged taps before storing the selection and
 * notifying the listener. Past and future modes grey out days on the wrong side of today within
 * today's month.
 */
package com.dalsabex.base.ui.widget.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.ui.callbacks.calendar.CalendarDay;
import app.ui.callbacks.calendar.CalendarUtils;

public class MonthView extends BaseView {

    public int year;//当前月历显示的年份
    public int month;//当前月历显示的月份

    public int weekCount;//当前月历的行数
    public int circleRadius;//绘制日期背景的圆半径
    public Paint backgroundPaint = new Paint();//绘制日期背景的画笔

    public int calendarHeight;//整个日历的高度

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(0xffdedede);

    }


    public void setYearMonth(int year, int month) {
        //通过年月来初始化日历

        this.year = year;
        this.month = month;

        // Uses itemHeight from the earlier setup call; the updateMetrics call that follows
        // re-reads it from the controller.
        calendarHeight = CalendarUtils.getCalendarHeight(year, month, itemHeight, controller.getWeekStart());

        updateMetrics();
        updateRowCount();

    }

    /**
     * 绘制选中的日期背景
     * @param canvas 画布
     * @param x 左上角x坐标
     * @param y 左上角y坐标
     */
    public void drawSelectedCircle(Canvas canvas,int x,int y) {
        canvas.drawCircle(x + itemWidth / 2, y + itemHeight / 2, circleRadius, circlePaint);//再绘制选中背景
    }

    //更新行数
    @SuppressLint("WrongConstant")
    public final void updateRowCount() {

        int firstIndex = CalendarUtils.getFirstIndex(year, month, controller.getWeekStart());
        int thisLength = CalendarUtils.getThisLength(year, month, controller.getWeekStart());
        int preLength = CalendarUtils.getPreLength(year, month);


        //计算日期数组
        days = CalendarUtils.getMonthDays(year, month, controller.getToday(), controller.getWeekStart());

        // Integer division drops any remainder: a sum of 42 gives 6 rows, and 40 gives 5.
        weekCount = (thisLength + preLength + firstIndex) / 7;

        // requestLayout makes onMeasure run again with the new weekCount and calendarHeight, and
        // invalidate redraws the new days.
        this.requestLayout();

        invalidate();

    }

    @Override
    public void onClick(View v) {
        if (!validClick) {
            return;
        }

        CalendarDay day = getIndex();
        if (day == null) {
            return;
        }
        if (!day.isValid()) {
            //无效区域，
            return;
        }

        // Days are compared by day number only. Because of the isInSelectedMonth guard, the today,
        // past and future checks here apply only to days in the same year and month as the
        // controller's today, and days in other months stay selectable.
        if (!controller.isTodaySelectable() && isInSelectedMonth(day) && day.getDay() == controller.getToday().getDay()) {
            //不能选择今天
            return;
        }

        if (controller.isFutureMode()) {
            if (isInSelectedMonth(day) && day.getDay() < controller.getToday().getDay()) {
                return;
            }
        } else if (controller.isPastMode()) {
            if (isInSelectedMonth(day) && day.getDay() > controller.getToday().getDay()) {
                return;
            }
        }

        // The index is stored even when no listener is set. The date string and the redraw happen
        // only when a listener exists, and drawDayCell needs both the index and the date to match
        // before it marks a cell as selected.
        controller.setSelectedIndex(days.indexOf(day));
        if (controller.daySelectListener != null) {
            controller.setSelectedDate(day.toString());
            controller.daySelectListener.onDaySelected(day, true);
            invalidateView();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (weekCount == 0) {
            return;
        }

        // Splits the width left after horizontal padding on both sides into seven: a 720 pixel
        // view with padding 10 gives 700 / 7 = 100. It is recomputed on every draw, and getIndex
        // uses the value from the latest draw.
        itemWidth = (getWidth() - 2 * controller.getHorizontalPadding()) / 7;
        updateLayoutSize();


        int len = weekCount * 7;
        int index = 0;
        // Cells are visited row by row, so index equals row * 7 + col, the same mapping getIndex
        // reverses.
        for (int i = 0; i < weekCount; i++) {
            for (int j = 0; j < 7; j++) {
                CalendarDay calendarDay = days.get(index);
                if (index >= len) {
                    return;
                }

                drawDayCell(canvas, calendarDay, i, j, index);

                index++;
            }
        }

    }

    @Override
    public void updateLayoutSize() {
        super.updateLayoutSize();

        // The integer division happens first: a smaller side of 100 gives 100 / 11 = 9, times 4 =
        // 36 pixels.
        circleRadius = Math.min(itemWidth, itemHeight) / 11 * 4;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Once rows are known, the height is fixed to calendarHeight whatever the parent allows.
        // Before setYearMonth, the parent's height spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, weekCount != 0 ? MeasureSpec.makeMeasureSpec(calendarHeight,MeasureSpec.EXACTLY) : heightMeasureSpec);
    }

    public CalendarDay getIndex() {
        int x = (int) touchDownX;
        int y = (int) touchDownY;
        // A tap past the seventh column is clamped to column 6. With 100 by 60 cells, x 250 and y
        // 130 give column 2, row 2 and position 16.
        int col = x / itemWidth;
        if (col >= 7) {
            col = 6;
        }

        int row = y / itemHeight;
        int position = row * 7 + col;



        // Positions past the end of days, such as taps below the last row, return null.
        if (position < 0 || position >= days.size()) {
            return null;
        }

        return days.get(position);
    }

    public final void drawDayCell(Canvas canvas, CalendarDay day, int row, int col, int index) {
        if (!day.isValid()) {
            //非有效范围
            return;
        }
        int startX = col * itemWidth + controller.getHorizontalPadding();
        int startY = row * itemHeight;

        // A cell counts as selected only when both its grid index and its date string match the
        // controller. A stored index from another month has a different date string, so it does
        // not highlight the same cell here.
        boolean isSelectedDay = (index == controller.getSelectedIndex() && controller.getSelectedDate().equals(day.toString()));

        // The drawing order sets the layering: today's grey circle first, then the selection
        // circle over it, then the text on top.
        if (day.isToday()) {
            drawBackgroundCircle(canvas, startX, startY);//先绘制背景
        }

        if (isSelectedDay) {
            drawSelectedCircle(canvas, startX, startY);
        }

        drawDayText(canvas, day, startX, startY, isSelectedDay);//最后绘制文字
    }

    public final void drawBackgroundCircle(Canvas canvas, int startX, int startY) {
        canvas.drawCircle(startX + itemWidth / 2, startY + itemHeight / 2, circleRadius, backgroundPaint);
    }

    /**
     * 绘制每个日期
     *
     * @param canvas         画布
     * @param calendarDay    日期
     * @param startX         左上角x坐标
     * @param startY         左上角y坐标
     * @param isSelectedDay  是否为选中的日期
     */
    public void drawDayText(Canvas canvas, CalendarDay calendarDay, int startX, int startY, boolean isSelectedDay) {
        int center = startX + itemWidth / 2;

        // Within today's month, holidays get holidayPaint only on the still-selectable side of
        // today, and today shows the label 今 instead of its number. Other days on the wrong side
        // of today for the active mode are greyed with otherPaint, even when selected.
        if (isInSelectedMonth(calendarDay)) {//当前月

            if (CalendarUtils.isHoliday(calendarDay) && controller.isFutureMode() && calendarDay.getDay() >= controller.getToday().getDay()) {
                //节假日
                canvas.drawText(
                        calendarDay.isToday() ? "今" : String.valueOf(calendarDay.getDay()),
                        center, startY + textBaseline,
                        isSelectedDay ? selectedPaint : holidayPaint);
            } else if (CalendarUtils.isHoliday(calendarDay) && controller.isPastMode() && calendarDay.getDay() <= controller.getToday().getDay()) {
                //节假日
                canvas.drawText(
                        calendarDay.isToday() ? "今" : String.valueOf(calendarDay.getDay()),
                        center, startY + textBaseline,
                        isSelectedDay ? selectedPaint : holidayPaint);
            } else if (calendarDay.isToday()) {
                canvas.drawText("今", center, startY + textBaseline, isSelectedDay ? selectedPaint : textPaint);
            } else {
                if (controller.isFutureMode()) {
                    if (calendarDay.getDay() > controller.getToday().getDay()) {
                        canvas.drawText(String.valueOf(calendarDay.getDay()), center, startY + textBaseline, isSelectedDay ? selectedPaint : textPaint);
                    } else {
                        canvas.drawText(String.valueOf(calendarDay.getDay()), center, startY + textBaseline, otherPaint);
                    }
                } else if (controller.isPastMode()) {
                    if (calendarDay.getDay() < controller.getToday().getDay()) {
                        canvas.drawText(String.valueOf(calendarDay.getDay()), center, startY + textBaseline, isSelectedDay ? selectedPaint : textPaint);
                    } else {
                        canvas.drawText(String.valueOf(calendarDay.getDay()), center, startY + textBaseline, otherPaint);
                    }
                } else {
                    canvas.drawText(String.valueOf(calendarDay.getDay()), center, startY + textBaseline, isSelectedDay ? selectedPaint : textPaint);
                }

            }

        } else {
            // Days outside today's month ignore past and future modes and use the holiday or
            // normal text paint.
            if (CalendarUtils.isHoliday(calendarDay)) {
                canvas.drawText(
                        String.valueOf(calendarDay.getDay()),
                        center, startY + textBaseline,
                        isSelectedDay ? selectedPaint : holidayPaint);
            } else {
                canvas.drawText(String.valueOf(calendarDay.getDay()), center, startY + textBaseline, isSelectedDay ? selectedPaint : textPaint);
            }
        }
    }

    /**
     * Compares against the controller's today, not against the year and month this view shows.
     */
    public final boolean isInSelectedMonth(CalendarDay day) {
        return day.getYear() == controller.getToday().getYear() && day.getMonth() == controller.getToday().getMonth();
    }

    /**
     * onClick reports each selection with isClick set to true.
     */
    public interface OnDaySelectListener {
        void onDaySelected(CalendarDay day, boolean isClick);
    }
}
