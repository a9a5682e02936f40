/*
 * Opens the poster detail page with records placed in the StubServer store under image:0, the key
 * for poster 0. The first test checks that a like on a comment updates that comment's record in
 * the store. The second serves a small bitmap from the store's media files and follows the picture
 * into its full view. Both tests wait for the title text before reading anything else, because the
 * page fills in after it starts.
 */
package content;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.security.support.R;
import com.hikvision.security.support.consult.posterdetail.ConsultPosterDetailActivity;
import com.hikvision.security.support.consult.posterdetail.PosterImageViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A poster opened as the poster lists open it: a like on one of its comments counts for that comment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PosterDetailTest {
    private final Screen screen = new Screen();

    @Test
    public void aLikeOnACommentCountsForThePostersComment() throws Exception {
        Application app = ContentTestSupport.prepare(true);
        // The page reads its id under a hidden (empty) key, so it asks for poster 0 whatever the row sends.
        JsonObject poster = new JsonObject();
        poster.addProperty("id", 0);
        poster.addProperty("title", "Loading bay poster");
        poster.addProperty("publishDate", 1709251200000L);
        poster.addProperty("commentsQuantity", 1);
        poster.addProperty("picUrl", "");
        // The page is expected to show this record's title, which the await below waits for.
        StubServer.store().object("content_details").add("image:0", poster);
        JsonObject comment = new JsonObject();
        comment.addProperty("id", 7351);
        comment.addProperty("content", "装卸区也该装一台。");
        comment.addProperty("nickname", "赵工");
        comment.addProperty("likenumInt", 0);
        JsonArray comments = new JsonArray();
        comments.add(comment);
        // The comment's record starts with likenumInt 0 and no isThumbUp field, which the checks
        // after the like rely on.
        StubServer.store().object("content_comments").add("image:0", comments);

        Intent intent = new Intent(app, ConsultPosterDetailActivity.class);
        intent.putExtra("id", 451);
        screen.start(intent);
        TextView title = screen.current().findViewById(R.id.tv_consult_title);
        ContentTestSupport.await(() -> "Loading bay poster".contentEquals(title.getText()));
        RecyclerView list = screen.current().findViewById(R.id.rv_comments);
        // The comment list is laid out at a fixed size so that its first row exists as a child
        // view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("装卸区也该装一台。", ((TextView) list.getChildAt(0).findViewById(R.id.tvContent)).getText().toString());

        list.getChildAt(0).findViewById(R.id.shineButton).performClick();
        // The record gains an isThumbUp field only once the server has handled the like. The count
        // is then expected to have gone from 0 to 1.
        ContentTestSupport.await(() -> comment.has("isThumbUp"));
        assertEquals(1, comment.get("likenumInt").getAsInt());
    }

    @Test
    public void thePosterOpensItsPictureWithItsSize() throws Exception {
        Application app = ContentTestSupport.prepare(true);
        JsonObject file = new JsonObject();
        // The path matches the one appended to the server address in picUrl below, so the request
        // for the picture finds this file.
        file.addProperty("path", "/media/poster-0/bay.png");
        // a one-pixel bitmap (BMP), whose bytes the stand-in serves as they are
        file.addProperty("content", new String(new char[] {'B', 'M', 58, 0, 0, 0, 0, 0, 0, 0, 54, 0, 0, 0, 40, 0, 0, 0,
                1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 24, 0, 0, 0, 0, 0, 4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 64, 64, 64, 0}));
        StubServer.store().list("mediaFiles").add(file);
        JsonObject poster = new JsonObject();
        poster.addProperty("id", 0);
        poster.addProperty("title", "Loading bay poster");
        // The picture address is the base address that StubServer.start() returns, followed by the
        // media file's path.
        poster.addProperty("picUrl", StubServer.start() + "/media/poster-0/bay.png");
        StubServer.store().object("content_details").add("image:0", poster);
        // An empty comment array gives the page a comment reply with no rows.
        StubServer.store().object("content_comments").add("image:0", new JsonArray());

        Intent intent = new Intent(app, ConsultPosterDetailActivity.class);
        intent.putExtra("id", 451);
        screen.start(intent);
        TextView title = screen.current().findViewById(R.id.tv_consult_title);
        ContentTestSupport.await(() -> "Loading bay poster".contentEquals(title.getText()));
        // the picture's tiles are set up (its reader read the orientation with the old support ExifInterface, absent before)
        SubsamplingScaleImageView picture = screen.current().findViewById(R.id.ivPoster);
        // The source width is 0 until the picture has been decoded. A one-pixel bitmap must report
        // a width of exactly 1.
        ContentTestSupport.await(() -> picture.getSWidth() > 0);
        assertEquals(1, picture.getSWidth());
        // Tapping the decoded picture opens the full image view, which must become the current
        // activity once the looper idles.
        picture.performClick();
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof PosterImageViewActivity);
        TextView size = screen.current().findViewById(R.id.tvImageFileSize);
        // The size text is filled after the full view starts, so the test waits for any text
        // before checking its prefix.
        ContentTestSupport.await(() -> size.getText().length() > 0);
        // the size itself is written with a hidden (empty) format
        assertTrue(size.getText().toString(), size.getText().toString().startsWith("图片大小（"));
        // The download button must be visible once the full view shows the picture.
        assertEquals(View.VISIBLE, screen.current().findViewById(R.id.ivDownload).getVisibility());
    }
}
