package content;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hikvision.security.support.R;
import com.hikvision.security.support.consult.articledetail.ConsultArticleDetailsActivity;
import com.hikvision.security.support.consult.home.ConsultSearchResultActivity;
import com.hikvision.security.support.velvavo.searchinput.VelvaVoSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Searching the information (the search page as the information results open it): the matching
 * articles, and an article opened from them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsultSearchTest {
    private final Screen screen = new Screen();

    /** Lays the screen out and finds the shown view with the given id and text. */
    private View shown(int id, String text) {
        View decor = screen.current().getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return find(decor, id, text);
    }

    private static View find(View view, int id, String text) {
        if (view.getId() == id && view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aSearchListsTheMatchingArticlesAndOpensOne() throws Exception {
        Application app = ContentTestSupport.prepare(false);
        Intent intent = new Intent(app, VelvaVoSearchActivity.class);
        intent.putExtra("sp_search", "SHARE_PRE_CONSULT_HISTORY");
        screen.start(intent);
        ((EditText) screen.current().findViewById(R.id.etSearch)).setText("office");
        screen.current().findViewById(R.id.tvTitleTip).performClick();
        screen.idle();
        assertTrue(screen.current() instanceof ConsultSearchResultActivity);
        ContentTestSupport.await(() -> shown(R.id.tv_article_title, "Cabling a small office") != null);
        assertNotNull(shown(R.id.tv_article_title, "Cabling a small office"));
        assertNull(shown(R.id.tv_article_title, "Choosing a camera for a shop front"));

        View row = shown(R.id.tv_article_title, "Cabling a small office");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        screen.idle();
        assertTrue(screen.current() instanceof ConsultArticleDetailsActivity);
        TextView title = screen.current().findViewById(R.id.tvTitle);
        ContentTestSupport.await(() -> "Cabling a small office".contentEquals(title.getText()));
        assertEquals("Cabling a small office", title.getText().toString());
    }
}
