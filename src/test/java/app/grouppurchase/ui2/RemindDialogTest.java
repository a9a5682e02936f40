/*
 * Exercises the group purchase remind dialog without an activity: show builds it over the
 * application context with a count of 3 and a callback that collects every phone passed on. The
 * tests type into the input or call fillPhone, press the confirm, clear and cancel buttons, then
 * check the collected phones and whether the dialog is still showing.
 */
package app.grouppurchase.ui2;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.hikvision.grouppurchase.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The group purchase's "remind me" dialog: only a valid mobile number is passed on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemindDialogTest {
    private final List<String> phones = new ArrayList<>();

    private RemindDialog show() {
        // The callback is a Kotlin function type, so the lambda must return Unit.INSTANCE.
        RemindDialog dialog = new RemindDialog(RuntimeEnvironment.getApplication(), 3, phone -> {
            phones.add(phone);
            return kotlin.Unit.INSTANCE;
        });
        dialog.show();
        // Idling the main looper lets the dialog finish showing before views are looked up.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    private static void type(RemindDialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.et)).setText(text);
    }

    @Test
    public void validPhoneIsPassedOnAndClosesTheDialog() {
        RemindDialog dialog = show();
        // The description must mention the count 3 given when the dialog was built.
        assertTrue(((TextView) dialog.findViewById(R.id.tvDesc)).getText().toString().contains("3"));
        type(dialog, "13800000000");
        dialog.findViewById(R.id.tvSure).performClick();
        assertEquals(1, phones.size());
        assertEquals("13800000000", phones.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void invalidPhoneKeepsTheDialogOpen() {
        RemindDialog dialog = show();
        // An 11-digit number not starting with 1, then a 10-digit one starting with 1: both must
        // be refused and keep the dialog open.
        type(dialog, "23800000000");
        dialog.findViewById(R.id.tvSure).performClick();
        type(dialog, "1380000000");
        dialog.findViewById(R.id.tvSure).performClick();
        assertTrue(phones.isEmpty());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void clearButtonFollowsTheInput() {
        RemindDialog dialog = show();
        View delete = dialog.findViewById(R.id.tvDelete);
        assertEquals(View.INVISIBLE, delete.getVisibility());
        // Filling the input from code must show the clear button too, just like typing would.
        dialog.fillPhone("139");
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        assertEquals("", ((EditText) dialog.findViewById(R.id.et)).getText().toString());
        assertEquals(View.INVISIBLE, delete.getVisibility());
        dialog.findViewById(R.id.tvCancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(phones.isEmpty());
    }
}
