/*
 * Counts down from a number of seconds on the main thread and exposes the days, hours, minutes and
 * seconds left as two-digit data binding properties. The constructor splits the seconds into the
 * four total counters and schedules the first tick one second later. Each run of mRunnable lowers
 * the counters, borrowing from the next larger unit, notifies the units that changed and reposts
 * itself. When the seconds run out it posts a CountdownEvent carrying mPosition and mStart to
 * AreaSelectPublisher. cancel removes the pending tick.
 */
package com.hikvision.security.support.b2b.bean;

import android.content.Context;
import android.os.Handler;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import lib.event.publish.AreaSelectPublisher;

public class CountdownBean extends BaseObservable {
    public String  day;
    public String  hour;
    public String  minute;
    public String  second;
    public Context mContext;
    public int     mPosition;
    public boolean mStart;
    /**
     * Remaining time as counters: after construction hours stay below 24 and minutes and seconds
     * below 60, and each tick keeps these ranges by turning a -1 into the unit's maximum.
     */
    public int     totalDay;
    public int     totalHour;
    public int     totalMinute;
    public int     totalSecond;
    public Handler mHandler;

    /**
     * Splits second by repeated division: 90061 gives 1 day (86400), the remainder 3661 gives 1
     * hour, 61 gives 1 minute, leaving 1 second. Zero or negative input leaves every counter at 0,
     * so the first tick ends the countdown.
     */
    public CountdownBean(int second, Context context, int pos, boolean start) {
        this.mContext = context;
        this.mPosition = pos;
        this.mStart = start;
        int[] unit = {24 * 60 * 60, 60 * 60, 60, 1};
        if (second >= unit[0]) {
            long days = second / unit[0];
            second -= (unit[0] * days);
            totalDay = (int) days;
        }
        if (second >= unit[1]) {
            long hours = second / unit[1];
            second -= (unit[1] * hours);
            totalHour = (int) hours;
        }

        if (second >= unit[2]) {
            long mins = second / unit[2];
            second -= (unit[2] * mins);
            totalMinute = (int) mins;
        }

        if (second >= unit[3]) {
            long secs = second / unit[3];
            totalSecond = (int) secs;
        }
        // The handler uses the context's main looper, so every tick runs on the main thread;
        // mRunnable is already assigned here because field initializers run before the constructor
        // body.
        mHandler = new Handler(mContext.getMainLooper());
        mHandler.postDelayed(mRunnable, 1000l);
    }

    // Ticks once a second; when the time is up, posts a CountdownEvent and stops.
    public Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Decrements first; a -1 means the seconds must borrow. The branch is picked by the
            // largest unit above zero before this tick, so borrowing reaches only that unit: 1d 0h
            // 0m 0s becomes 0d 23h 59m 59s in one tick.
            totalSecond--;
            if (totalDay > 0) {
                if (totalSecond == -1) {
                    totalSecond = 59;
                    totalMinute--;
                    setMinute(totalMinute + "");
                }
                if (totalMinute == -1) {
                    totalMinute = 59;
                    totalHour--;
                    setHour(totalHour + "");
                }
                if (totalHour == -1) {
                    totalHour = 23;
                    totalDay--;
                    setDay(totalDay + "");
                }
            } else {
                if (totalHour > 0) {
                    if (totalSecond == -1) {
                        totalSecond = 59;
                        totalMinute--;
                        setMinute(totalMinute + "");
                    }
                    if (totalMinute == -1) {
                        totalMinute = 59;
                        totalHour--;
                        setHour(totalHour + "");
                    }
                } else {
                    // With days, hours and minutes all 0 no borrow happens, so a -1 reaches the
                    // end check below.
                    if (totalMinute > 0) {
                        if (totalSecond == -1) {
                            totalSecond = 59;
                            totalMinute--;
                            setMinute(totalMinute + "");
                        }
                    }
                }
            }
            // Starting from 2 seconds the display shows 01, then 00, and only the third tick posts
            // the event.
            if (totalSecond > -1) {
                setSecond(totalSecond + "");
                mHandler.postDelayed(this, 1000l);
            } else {
                // Reset to 0 so a later getSecond gives "00" rather than a negative value; mStart
                // only decides the end flag in the event.
                totalSecond = 0;
                if (mStart) {
                    AreaSelectPublisher.getInstance().post(new CountdownEvent(mPosition, true));
                } else {
                    AreaSelectPublisher.getInstance().post(new CountdownEvent(mPosition, false));
                }
                // Clears anything still queued on this bean's handler; the tick is not reposted on
                // this path, so the countdown stays stopped.
                mHandler.removeCallbacksAndMessages(null);
            }
        }
    };

    /**
     * Stops the countdown without posting a CountdownEvent, then drops the handler; the tick must
     * not run after this, since it posts through mHandler.
     */
    public void cancel() {
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @Bindable
    public String getDay() {
        // Pads single digits with a zero: 5 gives "05", 12 gives "12". Each getter rebuilds its
        // string from the counter, so a value given to a setter is kept only until the next read.
        if (totalDay > 9) {
            day = totalDay + "";
        } else {
            day = "0" + totalDay;
        }
        return day;
    }

    @Bindable
    public String getHour() {
        if (totalHour > 9) {
            hour = totalHour + "";
        } else {
            hour = "0" + totalHour;
        }
        return hour;
    }

    @Bindable
    public String getMinute() {
        if (totalMinute > 9) {
            minute = totalMinute + "";
        } else {
            minute = "0" + totalMinute;
        }
        return minute;
    }

    @Bindable
    public String getSecond() {
        if (totalSecond > 9) {
            second = totalSecond + "";
        } else {
            second = "0" + totalSecond;
        }
        return second;
    }

    /**
     * True while at least three minutes are left: 0d 0h 3m 0s gives true, 0d 0h 2m 59s gives
     * false, and any nonzero day or hour gives true.
     */
    public boolean isLargeThreeMinutes() {
        return totalDay != 0 || totalHour != 0 || totalMinute > 2;
    }

    // The numbers below are the generated data binding ids of the properties.
    public void setDay(String day) {
        this.day = day;
        notifyPropertyChanged(39);
    }

    public void setHour(String hour) {
        this.hour = hour;
        notifyPropertyChanged(67);
    }

    public void setMinute(String minute) {
        this.minute = minute;
        notifyPropertyChanged(82);
    }

    public void setSecond(String second) {
        this.second = second;
        notifyPropertyChanged(32);
    }

}
