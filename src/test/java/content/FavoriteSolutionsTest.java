/*
 * Checks the solution row of the favourites screen against the solutionLibrary array in
 * StubServer's content_favorites store. The first test expects the row's count to match that
 * array's size, opens RepositoryActivity from the row, and reads a stored solution's description,
 * label and view count. The second test opens a solution's detail through an ARouter path,
 * collects it, waits until the store holds two solutions, and then finds it in the favourites
 * list. Before navigating, that test restarts Koin and registers the route bundles, and it stops
 * Koin in finally.
 */
package content;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hikvision.security.support.R;
import com.hikvision.security.support.favorites.index.FavoritesActivity;
import com.hikvision.security.support.favorites.repository.RepositoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.alibaba.android.arouter.launcher.ARouter;

import org.koin.core.context.GlobalContextExtKt;

import app.di.ProgramModules;
import app.init.AppInitializer;
import harness.Screen;
import stubs.server.StubServer;

import static content.ContentTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Favourites' solution library (the index's fifth row): the collected solutions with their labels. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FavoriteSolutionsTest {
    private final Screen screen = new Screen();

    @Test
    public void theSolutionRowOpensTheCollectedSolutions() throws Exception {
        ContentTestSupport.prepare(true);
        // The expected count is read from the store at run time rather than written into the test;
        // with one stored solution, for example, the row must read "1篇".
        int count = StubServer.store().object("content_favorites").getAsJsonArray("solutionLibrary").size();
        screen.start(new Intent(RuntimeEnvironment.getApplication(), FavoritesActivity.class));
        // The row and its count both come from the server, so the wait covers both, and row() is
        // called again inside because the row view can change between polls.
        ContentTestSupport.await(() -> row(screen, R.id.tvName, "方案库") != null
                && (count + "篇").contentEquals(((TextView) row(screen, R.id.tvName, "方案库").findViewById(R.id.tvNumber)).getText()));
        row(screen, R.id.tvName, "方案库").performClick();
        screen.idle();
        assertTrue(screen.current() instanceof RepositoryActivity);
        assertTrue(screen.text(), screen.text().contains("方案库"));
        ContentTestSupport.await(() -> row(screen, R.id.tvProjectTitle, "Small warehouse") != null);
        View solution = row(screen, R.id.tvProjectTitle, "Small warehouse");
        assertEquals("Eight cameras and one recorder", ((TextView) solution.findViewById(R.id.tvDesc)).getText().toString());
        assertEquals("精品", ((TextView) solution.findViewById(R.id.tvProjectLabel)).getText().toString());
        assertEquals("77浏览", ((TextView) solution.findViewById(R.id.tvHouseNeed)).getText().toString());
    }

    /** A solution collected on its detail (/quaviNix/QuaviNixDetailActivity) shows among the favourite solutions. */
    @Test
    public void aSolutionCollectedOnItsDetailShowsInTheFavourites() throws Exception {
        Application app = ContentTestSupport.prepare(true);
        // Koin keeps one global context and starting it again while it runs throws, so any running
        // context is stopped before initKoin.
        GlobalContextExtKt.stopKoin();
        AppInitializer.INSTANCE.initKoin(app);
        AppInitializer.INSTANCE.registerRouteBundles(ProgramModules.getModules());
        try {
            // ContentTestSupport.open navigates with the Application as context and then idles the
            // screen, so the detail activity is current on the next line.
            ContentTestSupport.open(screen, ARouter.getInstance().build("/quaviNix/QuaviNixDetailActivity").withInt("contentId", 312));
            ContentTestSupport.await(() -> "停车场出入口".contentEquals(((TextView) screen.current().findViewById(R.id.tvTitle)).getText()));
            screen.current().findViewById(R.id.ivCollect).performClick();
            // Waiting for a size of 2 relies on the store holding one solution before; it confirms
            // that the collect request reached the server before the favourites are reopened.
            ContentTestSupport.await(() -> StubServer.store().object("content_favorites").getAsJsonArray("solutionLibrary").size() == 2);

            screen.start(new Intent(RuntimeEnvironment.getApplication(), FavoritesActivity.class));
            ContentTestSupport.await(() -> row(screen, R.id.tvName, "方案库") != null);
            row(screen, R.id.tvName, "方案库").performClick();
            screen.idle();
            ContentTestSupport.await(() -> row(screen, R.id.tvProjectTitle, "停车场出入口") != null);
            assertEquals("35浏览", ((TextView) row(screen, R.id.tvProjectTitle, "停车场出入口").findViewById(R.id.tvHouseNeed)).getText().toString());
        } finally {
            // Stopping Koin in finally keeps the context started here from carrying over into
            // later tests in the same JVM.
            GlobalContextExtKt.stopKoin();
        }
    }
}
