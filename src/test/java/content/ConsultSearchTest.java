/*
 * Drives the in-app search on Robolectric and checks what it finds. search() starts the search
 * input screen, types a keyword, taps the search trigger and waits until the results activity
 * shows its tabs; the tests then tap a tab and look up rows by title. articles(), row() and item()
 * find a RecyclerView inside the result activity's fragments, force a 1080×1920 measure and layout
 * so it creates its child views, and match a row by the text of a given TextView. The Screen field
 * holds the current activity between these calls, so search() has to run before any lookup.
 */
package content;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.security.support.R;
import com.hikvision.security.support.consult.articledetail.ConsultArticleDetailsActivity;
import com.hikvision.security.support.consult.home.ConsultSearchResultActivity;
import com.hikvision.security.support.consult.videodetail.ConsultVideoDetailActivity;
import com.hikvision.security.support.velvavo.searchinput.VelvaVoSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.consult.list.ConsultListFragment;
import app.consult.list.ConsultListFragment2;
import app.consult.list.ConsultListFragment3;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Searching the information (the search page as the information results open it): the matching
 * articles, and an article opened from them; the matching scene videos, and a video opened from them; the matching posters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsultSearchTest {
    /**
     * JUnit makes a new test instance for every test method, so this Screen and the activity it
     * follows are not shared between tests.
     */
    private final Screen screen = new Screen();

    /** The article list of the results (its first channel), laid out on a phone-sized screen. */
    private RecyclerView articles() {
        screen.frame();
        // Takes the first ConsultListFragment that already has a view and skips fragments without
        // one; the method returns null when none has a view, and callers treat that as "not there
        // yet".
        for (Fragment fragment : ((FragmentActivity) screen.current()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConsultListFragment && fragment.getView() != null) {
                RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
                // A RecyclerView creates its child views only during layout, so EXACTLY specs of
                // 1080×1920 pixels and a layout at (0,0) give it a fixed viewport; getChildCount()
                // then counts only the rows that fit in it, not the whole data set.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                return list;
            }
        }
        return null;
    }

    /**
     * Returns the laid-out article row whose tv_article_title equals the title, or null when there
     * is no list or no visible row matches; rows below the 1920-pixel viewport are not found.
     */
    private View row(String title) {
        RecyclerView list = articles();
        if (list == null) return null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(R.id.tv_article_title);
            // contentEquals compares the characters of the CharSequence directly, so a non-String
            // text such as a Spannable still matches.
            if (view != null && title.contentEquals(view.getText())) return list.getChildAt(i);
        }
        return null;
    }

    private void search(String keyword) throws Exception {
        Application app = ContentTestSupport.prepare(false);
        Intent intent = new Intent(app, VelvaVoSearchActivity.class);
        intent.putExtra("sp_search", "SHARE_PRE_CONSULT_HISTORY");
        screen.start(intent);
        ((EditText) screen.current().findViewById(R.id.etSearch)).setText(keyword);
        // The search starts from a click on tvTitleTip, and screen.idle() lets the start of the
        // results activity finish before the instanceof check.
        screen.current().findViewById(R.id.tvTitleTip).performClick();
        screen.idle();
        assertTrue(screen.current() instanceof ConsultSearchResultActivity);
        // The tabs come with the channels, by their own request.
        ContentTestSupport.await(() -> screen.text().contains("热门海报"));
    }

    /** The row that shows the title in a list of the results' pages of the type. */
    private View item(Class<? extends Fragment> type, int titleId, String title) {
        // Unlike articles(), this skips screen.frame() and looks through every fragment of the
        // given type, returning the first matching row found in any of them, or null.
        for (Fragment fragment : ((FragmentActivity) screen.current()).getSupportFragmentManager().getFragments()) {
            if (!type.isInstance(fragment) || fragment.getView() == null) continue;
            RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView view = list.getChildAt(i).findViewById(titleId);
                if (view != null && title.contentEquals(view.getText())) return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aSceneVideoFromTheResultsOpensItsDetail() throws Exception {
        search("gate");
        screen.tap("场景视频");
        // The list is filled asynchronously from the server, so the lookup is polled; await tries
        // up to 300 times, sleeping 50 ms and idling the main looper between tries.
        ContentTestSupport.await(() -> item(ConsultListFragment3.class, R.id.item_title, "Night view at the gate") != null);
        // The row is looked up again because await only reports that the condition became true and
        // does not hand back the view.
        item(ConsultListFragment3.class, R.id.item_title, "Night view at the gate").performClick();
        screen.idle();
        assertTrue(screen.current() instanceof ConsultVideoDetailActivity);
        TextView title = screen.current().findViewById(R.id.tv_video_title);
        // The detail title is set only after the detail has loaded, so it is polled before the
        // exact assertion.
        ContentTestSupport.await(() -> "Night view at the gate".contentEquals(title.getText()));
        assertEquals("Night view at the gate", title.getText().toString());
    }

    @Test
    public void theSceneVideoListKeepsItsRoomWhenTheWholeScreenIsLaidOut() throws Exception {
        search("gate");
        screen.tap("场景视频");
        ContentTestSupport.await(() -> item(ConsultListFragment3.class, R.id.item_title, "Night view at the gate") != null);
        // Lays out the whole screen, so the height check below uses the real layout rather than
        // the forced 1920-pixel one that item() applies.
        screen.frame();
        int checked = 0;
        for (Fragment fragment : ((FragmentActivity) screen.current()).getSupportFragmentManager().getFragments()) {
            // Only the ConsultListFragment3 whose arguments carry video_type "sceneVideo" is
            // checked; requiring the count to be exactly 1 fails both when that page is missing
            // and when it appears twice.
            if (fragment instanceof ConsultListFragment3 && "sceneVideo".equals(fragment.getArguments().getString("video_type"))) {
                assertTrue(fragment.getView().findViewById(R.id.recyclerView).getHeight() > 0);
                checked++;
            }
        }
        assertEquals(1, checked);
    }

    @Test
    public void thePosterTabListsTheMatchingPosters() throws Exception {
        search("gate");
        screen.tap("热门海报");
        ContentTestSupport.await(() -> item(ConsultListFragment2.class, R.id.tv_poster_title, "Gate safety poster") != null);
        View poster = item(ConsultListFragment2.class, R.id.tv_poster_title, "Gate safety poster");
        // screen.text() is the failure message, so a missing poster shows what the screen did
        // display.
        assertNotNull(screen.text(), poster);
        assertEquals("35浏览", ((TextView) poster.findViewById(R.id.tv_read_count)).getText().toString());
        // A poster whose title does not contain "gate" must not be among the visible rows.
        assertNull(item(ConsultListFragment2.class, R.id.tv_poster_title, "Office cabling poster"));
    }

    @Test
    public void aSearchListsTheMatchingArticlesAndOpensOne() throws Exception {
        // The article list is the results' first channel and is shown without tapping a tab.
        search("office");
        ContentTestSupport.await(() -> row("Cabling a small office") != null);
        assertNotNull(screen.text(), row("Cabling a small office"));
        // A title that lacks "office" must not be among the visible rows.
        assertNull(row("Choosing a camera for a shop front"));

        View row = row("Cabling a small office");
        row.performClick();
        screen.idle();
        // Clicking an article row has to land on the article detail activity before its title is
        // read.
        assertTrue(screen.current() instanceof ConsultArticleDetailsActivity);
        TextView title = screen.current().findViewById(R.id.tvTitle);
        ContentTestSupport.await(() -> "Cabling a small office".contentEquals(title.getText()));
        assertEquals("Cabling a small office", title.getText().toString());
    }
}
