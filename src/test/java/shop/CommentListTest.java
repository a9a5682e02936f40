/*
 * Opens the review list of product 1001 before each test and checks what the server's three
 * comments produce on screen. The label tags join a label and its count, such as the all tag
 * reading 3. Tapping a tag narrows the list, and the tapped tag looks different from the all tag.
 * A picture in the first comment opens the picture screen. Counts are read from the list's
 * adapter, and the texts from the laid-out rows.
 */
package shop;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.product.comment.CommentListActivity;
import com.hikvision.product.commentpicture.CommentPictureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.recycler.adapter.BaseRecyclerAdapter;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Reviews of a product (/product/CommentListActivity): counts on the label tags, filtering by tag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommentListTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        Screen.resetRouter();
        ShopTestSupport.prepare();
        // The product id is passed as a String extra.
        ShopTestSupport.open(screen, "/product/CommentListActivity", "id", "1001");
    }

    private BaseRecyclerAdapter<?> comments() {
        RecyclerView list = screen.current().findViewById(com.hikvision.product.R.id.recyclerView);
        // Assumes the current screen has the list; the cast needs the project's
        // BaseRecyclerAdapter, which gives getDataCount.
        return (BaseRecyclerAdapter<?>) list.getAdapter();
    }

    @Test
    public void showsTheCountsAndAllComments() throws Exception {
        assertTrue(screen.current() instanceof CommentListActivity);
        // The comments and the tag counts are separate results, so each one is awaited on its own.
        ShopTestSupport.await(() -> comments().getDataCount() == 3);
        assertEquals(3, comments().getDataCount());
        ShopTestSupport.await(() -> screen.text().contains("差评1"));
        assertTrue(screen.text(), screen.text().contains("全部3"));
        assertTrue(screen.text().contains("有图1"));
        assertTrue(screen.text().contains("好评1"));
    }

    @Test
    public void aTagShowsOnlyItsComments() throws Exception {
        ShopTestSupport.await(() -> screen.text().contains("差评1"));
        // The tag's text includes its count, so the tap names the label together with its number.
        screen.tap("差评1");
        ShopTestSupport.await(() -> comments().getDataCount() == 1);
        assertEquals(1, comments().getDataCount());
        RecyclerView list = screen.current().findViewById(com.hikvision.product.R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // After filtering, the only row is child 0, and its message text is checked.
        TextView message = list.getChildAt(0).findViewById(com.hikvision.product.R.id.tvMessage);
        assertEquals("此用户没有填写评价。", message.getText().toString());
    }

    @Test
    public void theTappedTagStandsOutFromTheOthers() throws Exception {
        ShopTestSupport.await(() -> screen.text().contains("差评1"));
        screen.tap("差评1");
        android.view.View bad = screen.find("差评1");
        assertTrue(bad.isSelected());
        // getCurrent picks the drawable each state list now shows, and assertNotSame compares the
        // constant states by reference, so the tapped tag must show a different drawable from the
        // all tag.
        org.junit.Assert.assertNotSame(screen.find("全部3").getBackground().getCurrent().getConstantState(),
                bad.getBackground().getCurrent().getConstantState());
    }

    @Test
    public void aPictureOpensTheCommentPictures() throws Exception {
        ShopTestSupport.await(() -> comments().getDataCount() == 3);
        RecyclerView list = screen.current().findViewById(com.hikvision.product.R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The pictures are a nested list inside the row, which needs its own layout at 1080x400
        // before its first child exists to be clicked.
        RecyclerView pictures = list.getChildAt(0).findViewById(com.hikvision.product.R.id.rvEvaluateItem);
        pictures.measure(0, 0);
        pictures.layout(0, 0, 1080, 400);
        pictures.getChildAt(0).performClick();
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof CommentPictureActivity);
        // 1/1 means the preview holds the single picture of that comment.
        assertTrue(screen.text(), screen.text().contains("1/1"));
        assertTrue(screen.text().contains("画面清晰，安装方便"));
    }
}
