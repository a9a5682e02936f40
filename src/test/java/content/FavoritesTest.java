package content;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.security.support.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.support.nav.Navigator;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The favourites index (Navigator.openFavorites): a count a module from the server, a row opens its list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FavoritesTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        Screen.resetRouter();
        ContentTestSupport.prepare(true);
        // The tools bar of the mine page opens it with its own screen as the context.
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openFavorites(mine);
        screen.idle();
    }

    /** The index rows as laid out on screen. */
    private RecyclerView rows() {
        RecyclerView list = screen.current().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private TextView count(int row) {
        return rows().getChildAt(row).findViewById(R.id.tvNumber);
    }

    private boolean loaded() {
        return rows().getChildCount() == 5 && "2篇".contentEquals(count(2).getText());
    }

    @Test
    public void showsTheCountsOfEachModule() throws Exception {
        ContentTestSupport.await(this::loaded);
        assertEquals("1篇", count(0).getText().toString());
        assertEquals(View.INVISIBLE, count(1).getVisibility());
        assertEquals("2篇", count(2).getText().toString());
        assertEquals("1个视频", count(3).getText().toString());
        assertEquals("1篇", count(4).getText().toString());
    }

    @Test
    public void theArticlesRowOpensTheFavouriteArticles() throws Exception {
        ContentTestSupport.await(this::loaded);
        screen.tap("资讯文章");
        ContentTestSupport.await(() -> rows() != null && screen.text().contains("Access control in office buildings"));
        assertTrue(screen.text(), screen.text().contains("Choosing a camera for a shop front"));
    }
}
