/*
 * Starts the storage calculator with a DeviceInfo in its extras, as the app does, and drives its
 * inputs through Screen. It works in two modes. The first turns a disk size and hours per day into
 * days, weeks and months of recording. The second, chosen with rb_cal_sapce, turns a count and a
 * period into the disk space needed. Each expected figure depends on the device's code_speed set
 * in setUp. Oversized inputs are expected to give 0 rather than an error.
 */
package support;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hikvision.security.support.bean.DeviceInfo;
import com.hikvision.security.support.common.Const;
import com.hikvision.security.support.ui.CalProcessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import harness.Screen;

import static org.junit.Assert.assertEquals;

/**
 * Storage calculator (a device of the video list, as the app opens it with its DeviceInfo): days
 * of recording from a disk size, and disk size from days.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalProcessTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceInfo device = new DeviceInfo();
        // The expected results in every test follow from this code_speed of "4096".
        device.code_speed = "4096";
        Bundle bundle = new Bundle();
        bundle.putSerializable(Const.BUNDLE_KEY_ADD_DEVICE_INFO, device);
        Intent intent = new Intent();
        // NEW_TASK is set because the intent is started from the application context, which is not
        // an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        intent.setClass(app, CalProcessActivity.class);
        screen.start(intent);
    }

    private String text(String id) {
        return ((TextView) screen.find(id)).getText().toString();
    }

    /**
     * setProgress fires the SeekBar's change listener. Idling then lets the text fields update
     * before they are read.
     */
    private void slide(String id, int hours) {
        ((SeekBar) screen.find(id)).setProgress(hours);
        screen.idle();
    }

    @Test
    public void twoTerabytesAtFullDayRecordingLastFortyFourDays() {
        screen.tap("rb_tb");
        screen.type("et_cal_way", "2");
        // With a size but no hours yet, the page shows 0 days.
        assertEquals("0", text("tv_day"));

        // At 24 hours, 2 TB gives 44 days, which is 6 whole weeks (44 / 7 = 6, remainder 2) and 1
        // month.
        slide("sb_cal_time", 24);
        assertEquals("24", text("et_cal_time"));
        assertEquals("44", text("tv_day"));
        assertEquals("6", text("tv_week"));
        assertEquals("1", text("tv_month"));

        screen.tap("rb_gb");
        // The same "2" read as GB gives 0 whole days.
        assertEquals("0", text("tv_day"));
    }

    @Test
    public void aSizeTooLongForANumberShowsNoDays() {
        slide("sb_cal_time", 24);
        // Eleven nines exceed the largest int, 2147483647. The page shows 0 days instead of
        // failing.
        screen.type("et_cal_way", "99999999999");
        assertEquals("0", text("tv_day"));
    }

    @Test
    public void aWeekOfFourUnitsNeedsTwoTerabytes() {
        screen.tap("rb_cal_sapce");
        screen.type("et_cal_type", "4");
        screen.tap("rb_week");
        // Until an hour count is set, the space needed is 0.
        assertEquals("0", text("tv_space_volume"));

        slide("sb_cal_space", 24);
        assertEquals("2", text("tv_space_volume"));
        // The unit label changes with the size: a week at 24 hours shows 2 TB, and a single day
        // shows 182 GB.
        assertEquals("TB", text("tv_cell_type"));

        screen.tap("rb_day");
        assertEquals("182", text("tv_space_volume"));
        assertEquals("GB", text("tv_cell_type"));
    }

    @Test
    public void aCountTooLongForANumberShowsNoSpace() {
        screen.tap("rb_cal_sapce");
        slide("sb_cal_space", 24);
        screen.type("et_cal_type", "99999999999");
        // A count beyond int range shows 0 space, just as a size beyond it shows 0 days.
        assertEquals("0", text("tv_space_volume"));
    }
}
