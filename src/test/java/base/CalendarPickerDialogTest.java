/*
 * Opens the calendar picker dialog over a plain page, lays its window out by hand and checks that
 * the first month grid found in it has a real height. The picker's constructor arguments are
 * passed as they stand, and its date callback does nothing.
 */
package base;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dalsabex.base.ui.widget.calendar.CalendarPickerDialog;
import com.dalsabex.base.ui.widget.calendar.MonthView;
import com.hikvision.account.cancellation.CancellationEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.init.AppInitializer;
import harness.Screen;

import static org.junit.Assert.assertTrue;

/** The calendar picker (the package order's visit day): each month shows its grid of days. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CalendarPickerDialogTest {
    @Test
    public void eachMonthShowsItsDays() {
        AppInitializer.initFlag = 1;
        Screen screen = new Screen();
        screen.start(new Intent(RuntimeEnvironment.getApplication(), CancellationEntryActivity.class));
        new CalendarPickerDialog(screen.current(), true, false, false, false, false, 2000, 1, 3, 12, (y, m, d) -> { }).show();
        screen.idle();
        Dialog dialog = screen.dialog();
        View decor = dialog.getWindow().getDecorView();
        // The window is measured at exactly 1080 by 1920 and laid out to that size, so the grid's
        // height comes from this pass before its bounds are read.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        MonthView month = first(decor);
        assertTrue(month.getHeight() > 0 && month.getBottom() > month.getTop());
    }

    /**
     * Depth-first search over the view tree for the first MonthView; it returns null when there is
     * none, which would make the check above fail with a NullPointerException.
     */
    private static MonthView first(View view) {
        if (view instanceof MonthView) return (MonthView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MonthView found = first(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
