/*
 * Starts SelectionPackageActivity signed out, checks the two listed packages and their price
 * texts, then opens one package's detail and waits until buying is enabled. list measures and lays
 * out the page's RecyclerView at 1080 by 1920 before each lookup. row finds a row by its title,
 * and text reads a TextView's string from that row.
 */
package content;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.security.support.R;
import com.hikvision.security.support.velvavo.packagedetail.PackageDetailActivity;
import com.hikvision.security.support.velvavo.selectionpackage.SelectionPackageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.activity.ActivityStack;
import app.event.FastClickChecker;
import app.recycler.adapter.BaseRecyclerAdapter;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Selected packages (as VelvaVoNavigator.openSelectionPackage opens them): the list with prices,
 * and a package's detail opened from it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectionPackageTest {
    private final Screen screen = new Screen();

    private RecyclerView list() {
        RecyclerView list = screen.current().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private View row(String title) {
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(R.id.tvTitle);
            if (view != null && title.contentEquals(view.getText())) return list.getChildAt(i);
        }
        // Returns null while the list is not loaded, so it can be polled in an await.
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aPackageFromTheListOpensItsDetail() throws Exception {
        Application app = ContentTestSupport.prepare(false);
        // The app's start registers the activity stack that the navigator takes its top activity from.
        ActivityStack.getInstance().stack.clear();
        app.registerActivityLifecycleCallbacks(ActivityStack.getInstance());
        screen.start(new Intent(app, SelectionPackageActivity.class));
        ContentTestSupport.await(() -> row("家庭两路套装") != null);
        assertEquals(2, ((BaseRecyclerAdapter<?>) list().getAdapter()).getDataCount());
        assertEquals("¥ 1999.00", text(row("门店四路套装"), R.id.tvPrice));
        // One package has a price and the other shows a fixed no-price text instead of a number.
        assertEquals("暂无价格", text(row("家庭两路套装"), R.id.tvPrice));

        // lastCallTime is reset to 0 before the tap, so the click is not taken as a repeat.
        FastClickChecker.lastCallTime = 0;
        row("门店四路套装").performClick();
        screen.idle();
        assertTrue(screen.current() instanceof PackageDetailActivity);
        View buy = screen.current().findViewById(R.id.btnBuy);
        // Specs cached by an earlier package page enable buying before the package comes.
        ContentTestSupport.await(() -> buy.isEnabled() && screen.dialog() == null);
        // This package's comment count shows 0.
        assertEquals("0", ((TextView) screen.current().findViewById(R.id.tvCommentsCount)).getText().toString());
        assertTrue(buy.isEnabled());
    }
}
