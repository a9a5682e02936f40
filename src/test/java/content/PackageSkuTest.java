/*
 * Exercises the package detail page and its spec dialog under Robolectric, with data served from
 * the StubServer store. open() resets process-wide singletons (the spec cache, the application
 * holder, the activity stack) before starting the page, because they outlive any single test.
 * comment() and file() scroll the outer list to a section, lay both it and the nested list inside
 * out at fixed sizes, and search the nested rows by text. Spec-dialog tests go through
 * openSpecDialog, which waits for the package and its specs and resets the fast-click guard before
 * tapping buy. dialog() lays the dialog out afresh on every read, so prices and enabled states
 * reflect the latest tap.
 */
package content;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hikvision.security.support.R;
import com.hikvision.security.support.mall.buy.confirmorder.PackageConfirmOrderActivity;
import com.hikvision.security.support.velvavo.packagedetail.PackageDetailActivity;
import com.hikvision.security.support.widget.FixTabIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.activity.ActivityStack;
import app.application.holder.ApplicationHolder;
import app.event.FastClickChecker;
import harness.Screen;
import mall.sku.cache.SkuSpecManager;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Buying a package (as VelvaVoNavigator.openPackageDetail opens it): the spec dialog prices each
 * pick, rules out combinations the package has not, and a priced combination goes on to the
 * package's order confirm page; the detail's comment box shows the package's comments, which take a like,
 * and its file section lists the package's files.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PackageSkuTest {
    /**
     * JUnit makes a new test instance for each method, so every test gets its own Screen.
     */
    private final Screen screen = new Screen();

    /** Lays the dialog out twice: the spec rows place their options when first measured. */
    private View dialog() {
        Dialog dialog = screen.dialog();
        View root = dialog.getWindow().getDecorView();
        for (int i = 0; i < 2; i++) {
            // The same fixed 1080 by 1600 size is used on both passes, so the second pass places
            // the options at the sizes measured on the first.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1600);
        }
        return root;
    }

    private String price() {
        // Each call goes through dialog() and lays it out again, so the price text reflects the
        // latest pick.
        return ((TextView) dialog().findViewById(R.id.skuPriceTv)).getText().toString();
    }

    private void open(int id) throws Exception {
        Application app = ContentTestSupport.prepare(true);
        // A new process: no spec groups cached from an earlier package.
        SkuSpecManager.INSTANCE.clear();
        // What the start's AppInitializer does: the application for dp sizes (the spec rows use
        // them) and the activity stack that the image pager takes its activity from.
        ApplicationHolder.init(app);
        // The stack is emptied before the lifecycle callbacks are registered, so it holds only the
        // activities of this test.
        ActivityStack.getInstance().stack.clear();
        app.registerActivityLifecycleCallbacks(ActivityStack.getInstance());
        Intent intent = new Intent(app, PackageDetailActivity.class);
        // The id extra selects the package; every test here opens package 601.
        intent.putExtra("id", id);
        screen.start(intent);
    }

    /** The row of the detail's comment box (its last section, scrolled to) that shows the text. */
    private View comment(String text) {
        RecyclerView list = screen.current().findViewById(R.id.recyclerView);
        // Scrolling to the last adapter position brings the comment section into the laid-out
        // window. With three sections, for example, that is position 2.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView inner = list.getChildAt(i).findViewById(R.id.rvComments);
            // Only a child that holds rvComments with an adapter attached is searched; every other
            // section is skipped.
            if (inner == null || inner.getAdapter() == null) continue;
            // The nested list is given 600 pixels of height, so only its rows within that height
            // can be found.
            inner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            inner.layout(0, 0, 1080, 600);
            for (int j = 0; j < inner.getChildCount(); j++) {
                TextView view = inner.getChildAt(j).findViewById(R.id.tvContent);
                if (view != null && text.contentEquals(view.getText())) return inner.getChildAt(j);
            }
        }
        return null;
    }

    @Test
    public void theDetailShowsThePackagesCommentsAndTheirLikes() throws Exception {
        StubServer.start();
        JsonObject comments = StubServer.store().object("content_comments");
        // The record sits under the key package:601 and starts with a likeCount of 2 and isThumbUp
        // 0.
        comments.add("package:601", JsonParser.parseString("[{\"id\":7601,\"content\":\"装好了，画面很清楚。\",\"nickname\":\"李工\",\"likenumInt\":2,\"likeCount\":2,\"isThumbUp\":0}]"));
        open(601);
        ContentTestSupport.await(() -> comment("装好了，画面很清楚。") != null);
        View row = comment("装好了，画面很清楚。");
        assertEquals("李工", ((TextView) row.findViewById(R.id.tvNickName)).getText().toString());
        row.findViewById(R.id.shineButton).performClick();
        // The test reads the same JsonObject in the store, so the change made by the like becomes
        // visible here.
        JsonObject stored = comments.getAsJsonArray("package:601").get(0).getAsJsonObject();
        // The count moving from 2 to 3 shows that the server updated this exact comment.
        ContentTestSupport.await(() -> stored.get("likeCount").getAsInt() == 3);
        assertEquals(3, stored.get("likeCount").getAsInt());
    }

    @Test
    public void aCommentFromThePackagesCommentListIsCountedOnItsDetail() throws Exception {
        open(601);
        // The detail page starts with a count of 0 before the comment is added.
        ContentTestSupport.await(() -> "0".contentEquals(((TextView) screen.current().findViewById(R.id.tvCommentsCount)).getText()));
        screen.current().findViewById(R.id.btnComments).performClick();
        screen.idle();
        screen.current().findViewById(R.id.tv_add_comments).performClick();
        screen.idle();
        ((EditText) screen.dialog().findViewById(R.id.editText)).setText("套装很实用。");
        screen.dialog().findViewById(R.id.btn_send).performClick();
        // The success toast confirms that the server accepted the comment before the detail page
        // is opened again.
        ContentTestSupport.await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // A new detail instance reads the count again. Seeing 1 proves the server both stored the
        // comment and counts it for package 601.
        screen.start(new Intent(screen.current(), PackageDetailActivity.class).putExtra("id", 601));
        ContentTestSupport.await(() -> "1".contentEquals(((TextView) screen.current().findViewById(R.id.tvCommentsCount)).getText()));
        assertEquals("1", ((TextView) screen.current().findViewById(R.id.tvCommentsCount)).getText().toString());
    }

    /** The row of the detail's file section (the package's third section, scrolled to) that names the file. */
    private View file(String name) {
        RecyclerView list = screen.current().findViewById(R.id.recyclerView);
        // Position 2 is the package's third section, which holds the file list.
        list.scrollToPosition(2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView inner = list.getChildAt(i).findViewById(R.id.rlvImgFiles);
            if (inner == null || inner.getAdapter() == null) continue;
            inner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            inner.layout(0, 0, 1080, 600);
            for (int j = 0; j < inner.getChildCount(); j++) {
                TextView view = inner.getChildAt(j).findViewById(R.id.tv_name);
                if (view != null && name.contentEquals(view.getText())) return inner.getChildAt(j);
            }
        }
        return null;
    }

    @Test
    public void theDetailListsThePackagesFiles() throws Exception {
        StubServer.start();
        // Only package 601 receives the files array. The fileSize string is expected to show as it
        // is in tv_size.
        for (JsonElement item : StubServer.store().list("content_packages")) {
            if (item.getAsJsonObject().get("id").getAsInt() == 601) {
                item.getAsJsonObject().add("files", JsonParser.parseString("[{\"origFileName\":\"安装手册.pdf\",\"fileSize\":\"2MB\",\"type\":1,\"fileUrl\":\"\"}]"));
            }
        }
        open(601);
        ContentTestSupport.await(() -> file("安装手册.pdf") != null);
        assertEquals("2MB", ((TextView) file("安装手册.pdf").findViewById(R.id.tv_size)).getText().toString());
    }

    @Test
    public void theTabRowsNameTheSectionsAndGreyTheMissingFiles() throws Exception {
        open(601);
        RecyclerView list = screen.current().findViewById(R.id.recyclerView);
        // More than one item means the head at position 0 and at least one section have been
        // bound.
        ContentTestSupport.await(() -> list.getAdapter().getItemCount() > 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The head row's own tab indicator, taken from the view holder at adapter position 0.
        ViewGroup head = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tabIndicator);
        // The page's own row over the list (shown once the head scrolls off) and the head's row.
        for (ViewGroup tabs : new ViewGroup[] {screen.current().findViewById(R.id.tabIndicator), head}) {
            StringBuilder titles = new StringBuilder();
            // Each tab's text is appended with a trailing space, so three tabs give three names,
            // each followed by one space.
            for (int i = 0; i < tabs.getChildCount(); i++) titles.append(((TextView) tabs.getChildAt(i)).getText()).append(' ');
            assertEquals("介绍 文件 评论 ", titles.toString());
            // Package 601 carries no files in this test, so the second tab, for files, must be
            // disabled in both rows.
            assertFalse(tabs.getChildAt(1).isEnabled());
        }
    }

    @Test
    public void aTappedTabOfTheHeadStaysSelected() throws Exception {
        open(601);
        RecyclerView list = screen.current().findViewById(R.id.recyclerView);
        ContentTestSupport.await(() -> list.getAdapter().getItemCount() > 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        FixTabIndicator head = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tabIndicator);
        // Child 2 is the third tab, and its index must still be selected after the looper idles.
        head.getChildAt(2).performClick();
        screen.idle();
        assertEquals(2, head.getSelectedPosition());
    }

    /** Opens package 601 and its spec dialog through the buy button, once the package and its specs have come. */
    private void openSpecDialog() throws Exception {
        open(601);
        View buy = screen.current().findViewById(R.id.btnBuy);
        // Specs cached by an earlier package page enable buying before the package and its specs come.
        ContentTestSupport.await(() -> buy.isEnabled() && screen.dialog() == null
                && !SkuSpecManager.INSTANCE.getAllSkuSubset().isEmpty());
        // The guard's static time survives between tests. Resetting it to 0 keeps the buy click
        // from being dropped as too soon after an earlier one.
        FastClickChecker.lastCallTime = 0;
        buy.performClick();
        screen.idle();
    }

    @Test
    public void theSpecDialogNamesThePackageAboveItsSpecsAndConfirmsBelowThem() throws Exception {
        openSpecDialog();
        View root = dialog();
        View list = root.findViewById(R.id.skuPickList);
        // Checks the vertical order: the name's bottom lies at or above the list's top, the
        // confirm button's top at or below the list's bottom, and the list has height.
        assertTrue(root.findViewById(R.id.tvPackageName).getBottom() <= list.getTop()
                && root.findViewById(R.id.btnConfirm).getTop() >= list.getBottom() && list.getHeight() > 0);
    }

    /** A spec group without options ahead of the others is left out, and the rest still price. */
    @Test
    public void aSpecGroupWithoutOptionsIsLeftOut() throws Exception {
        StubServer.start();
        JsonObject specs = StubServer.store().object("content_package_specs").getAsJsonObject("601");
        // A deep copy of the original groups is kept for restoring. The new array puts an
        // option-less group first and the original groups after it.
        JsonElement before = specs.get("packageFormatCombineDOs").deepCopy();
        JsonArray groups = JsonParser.parseString("[{\"id\":3,\"name\":\"颜色\",\"packageSpecsAttr\":[]}]").getAsJsonArray();
        groups.addAll(before.getAsJsonArray());
        specs.add("packageFormatCombineDOs", groups);
        try {
            openSpecDialog();
            screen.tap("八路");
            // With the empty group left out, picking an option in the remaining groups still shows
            // that combination's price.
            assertEquals("¥2999.00", price());
        } finally {
            specs.add("packageFormatCombineDOs", before);
        }
    }

    @Test
    public void anUnpricedPackageShowsNoPriceWhenItsSpecIsUnpicked() throws Exception {
        StubServer.start();
        for (JsonElement item : StubServer.store().list("content_packages")) {
            // Package 601's own price is set to 0. Tapping the same option twice picks it and then
            // unpicks it, leaving nothing priced to show.
            if (item.getAsJsonObject().get("id").getAsInt() == 601) item.getAsJsonObject().addProperty("price", 0);
        }
        openSpecDialog();
        screen.tap("八路");
        screen.tap("八路");
        assertEquals("暂无价格", price());
    }

    @Test
    public void theChosenSpecsArePriced() throws Exception {
        openSpecDialog();
        // Before any tap, the dialog shows the default price of ¥1999.00 and the package's name.
        assertEquals("¥1999.00", price());
        assertEquals("门店四路套装", ((TextView) dialog().findViewById(R.id.tvPackageName)).getText().toString());

        screen.tap("八路");
        assertEquals("¥2999.00", price());
        // After the first pick, the option whose combination the package lacks is disabled.
        // Confirm stays disabled until the second group also has a pick.
        assertFalse(screen.find("2T").isEnabled());
        assertFalse(dialog().findViewById(R.id.btnConfirm).isEnabled());
        screen.tap("1T");
        assertEquals("¥2999.00", price());
        assertTrue(dialog().findViewById(R.id.btnConfirm).isEnabled());

        // the priced combination goes on to the package's order confirm page
        dialog().findViewById(R.id.btnConfirm).performClick();
        // The lambda idles on each poll, because the start of the order page is posted to the
        // looper.
        ContentTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof PackageConfirmOrderActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof PackageConfirmOrderActivity);
        ContentTestSupport.await(() -> screen.text().contains("门店四路套装"));
        assertTrue(screen.text(), screen.text().contains("门店四路套装"));
        // The confirm page shows the picked options joined by a comma, together with the
        // combination's price.
        assertTrue(screen.text(), screen.text().contains("八路,1T") && screen.text().contains("2999.00"));
    }
}
