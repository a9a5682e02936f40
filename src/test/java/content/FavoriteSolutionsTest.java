package content;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.security.support.R;
import com.hikvision.security.support.favorites.index.FavoritesActivity;
import com.hikvision.security.support.favorites.repository.RepositoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Favourites' solution library (the index's fifth row): the collected solutions with their labels. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FavoriteSolutionsTest {
    private final Screen screen = new Screen();

    /** The row of the list that shows the text in the view with the given id. */
    private View row(int id, String text) {
        RecyclerView list = screen.current().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && text.contentEquals(view.getText())) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void theSolutionRowOpensTheCollectedSolutions() throws Exception {
        ContentTestSupport.prepare(true);
        int count = StubServer.store().object("content_favorites").getAsJsonArray("solutionLibrary").size();
        screen.start(new Intent(RuntimeEnvironment.getApplication(), FavoritesActivity.class));
        ContentTestSupport.await(() -> row(R.id.tvName, "方案库") != null
                && (count + "篇").contentEquals(((TextView) row(R.id.tvName, "方案库").findViewById(R.id.tvNumber)).getText()));
        row(R.id.tvName, "方案库").performClick();
        screen.idle();
        assertTrue(screen.current() instanceof RepositoryActivity);
        assertTrue(screen.text(), screen.text().contains("方案库"));
        ContentTestSupport.await(() -> row(R.id.tvProjectTitle, "Small warehouse") != null);
        View solution = row(R.id.tvProjectTitle, "Small warehouse");
        assertEquals("Eight cameras and one recorder", ((TextView) solution.findViewById(R.id.tvDesc)).getText().toString());
        assertEquals("精品", ((TextView) solution.findViewById(R.id.tvProjectLabel)).getText().toString());
        assertEquals("77浏览", ((TextView) solution.findViewById(R.id.tvHouseNeed)).getText().toString());
    }
}
