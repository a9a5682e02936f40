/*
 * Opens product 2001's detail page and, once the price has loaded, calls the picture bridge
 * registered on the description's WebView, as the page's script would. The bridge opens the
 * preview at the tapped picture. Moving the pager then updates the position label. The database
 * holder's instance is set to null before the page opens and again at the end.
 */
package shop;

import android.app.Application;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.hikvision.product.detail.PreviewPicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A picture of a product's description opens the picture preview (PreviewPicActivity) at that picture. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreviewPicTest {
    private final Screen screen = new Screen();

    @Test
    public void aDescriptionPictureOpensThePreviewAtIt() throws Exception {
        Screen.resetRouter();
        ShopTestSupport.prepare();
        com.hikvision.data.db.AppDataBase.Companion.setInstance(null);
        ShopTestSupport.open(screen, "/product/ProductDetailYunActivity", "ids", "2001");
        ShopTestSupport.await(() -> screen.text().contains("¥299.00"));
        // What the page's script calls when a picture is tapped: the bridge the description registered.
        WebView description = screen.current().findViewById(com.hikvision.product.R.id.webView);
        // Robolectric's WebView shadow returns the object registered under this name with
        // addJavascriptInterface.
        Object bridge = shadowOf(description).getJavascriptInterface("imageListener");
        String[] pictures = {"https://img.example/d1.jpg", "https://img.example/d2.jpg", "https://img.example/d3.jpg"};
        // Called by reflection, with the bridge's class found at run time. Passing the second of
        // three pictures, index 1, should open the preview at 2/3.
        bridge.getClass().getMethod("openImage", String.class, String[].class).invoke(bridge, pictures[1], pictures);
        screen.idle();

        assertTrue(screen.text(), screen.current() instanceof PreviewPicActivity);
        TextView number = screen.current().findViewById(com.hikvision.product.R.id.tvSlideNum);
        assertEquals("2/3", number.getText().toString());
        ViewPager pager = screen.current().findViewById(com.hikvision.product.R.id.viewPager);
        // Moving to index 2 of 3 gives the label 3/3.
        pager.setCurrentItem(2);
        screen.idle();
        assertEquals("3/3", number.getText().toString());
        com.hikvision.data.db.AppDataBase.Companion.setInstance(null);
    }
}
