/*
 * Tests the member type picker against StubServer's b2bEnterpriseTypes list. setUp copies the list
 * and tearDown restores it in place, so one test emptying it does not carry over to the next. open
 * builds the intent the form would and waits for either a type name or the empty text. One test
 * checks the marks and the result a tap returns; the other checks the empty state.
 */
package b2b;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.hikvision.security.support.b2b.register.customersort.CustomerSortActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Member type picker of the B2B application form: the server's types, the earlier choice marked, a tap returns one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomerSortTest {
    private final Screen screen = new Screen();
    private Application app;
    private JsonArray saved;

    @Before
    public void setUp() throws Exception {
        app = B2bTestSupport.prepare();
        // deepCopy keeps the original entries separate from any edits made to the live list during
        // the test.
        saved = StubServer.store().list("b2bEnterpriseTypes").deepCopy();
    }

    @After
    public void tearDown() {
        // Restores the list in place from the copy taken in setUp: it is first emptied one entry
        // at a time, then refilled.
        JsonArray types = StubServer.store().list("b2bEnterpriseTypes");
        while (types.size() > 0) types.remove(0);
        types.addAll(saved);
    }

    /** Opens the picker as the application form does, with the type chosen before if any. */
    private Activity open(Integer chosen) throws Exception {
        Intent intent = new Intent(app, CustomerSortActivity.class);
        // With no earlier choice the extra is left out entirely rather than sent with a default
        // value.
        if (chosen != null) intent.putExtra("choosed_type", chosen);
        screen.start(intent);
        // Waits for either outcome: a listed type name once the types load, or the empty text when
        // none come back.
        B2bTestSupport.await(() -> screen.text().contains("终端用户") || screen.text().contains("暂无会员类型"));
        return screen.current();
    }

    @Test
    public void theEarlierChoiceIsMarkedAndATapReturnsTheNewOne() throws Exception {
        // Type 2 is passed as the earlier choice; the 经销商 row is then expected to show its ivOk
        // mark and the 终端用户 row to hide it.
        Activity picker = open(2);
        // The mark sits in the label's parent row, so the lookup goes up one level before
        // findViewById.
        View dealerRow = (View) screen.find("经销商").getParent();
        assertEquals(View.VISIBLE, dealerRow.findViewById(com.hikvision.security.support.R.id.ivOk).getVisibility());
        View endUserRow = (View) screen.find("终端用户").getParent();
        assertEquals(View.INVISIBLE, endUserRow.findViewById(com.hikvision.security.support.R.id.ivOk).getVisibility());

        // Tapping a type finishes the picker with RESULT_OK and returns its id, name and
        // description as extras; for 终端用户 these are expected to be 3, its name and 自用采购.
        screen.tap("终端用户");
        ShadowActivity shadow = shadowOf(picker);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(3, result.getIntExtra("customer_sort_type", -1));
        assertEquals("终端用户", result.getStringExtra("customer_sort_name"));
        assertEquals("自用采购", result.getStringExtra("customer_sort_desc"));
    }

    @Test
    public void noTypesFromTheServerShowsTheEmptyText() throws Exception {
        JsonArray types = StubServer.store().list("b2bEnterpriseTypes");
        while (types.size() > 0) types.remove(0);
        Activity picker = open(null);
        assertTrue(screen.text(), screen.text().contains("暂无会员类型"));
        // With no types the picker stays open instead of returning an empty result.
        assertTrue(!picker.isFinishing());
    }
}
