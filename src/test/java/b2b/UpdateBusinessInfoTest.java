/*
 * Drives the business-info editor through Robolectric against the stub server's stored b2bUser
 * object, using extras shaped like the profile page's contact-person edit. Each test starts the
 * activity with the Screen harness, types into the edit box and reads the counter text. The first
 * test submits, then checks that the stored linkman changed and that the page finished with
 * RESULT_OK. setUp snapshots b2bUser before each test and tearDown writes the snapshot back, so a
 * submitted change does not reach later tests.
 */
package b2b;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.hikvision.security.support.b2b.activity.UpdateBusinessInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing one field of the dealer's business info (the B2B profile opens it for the contact person): the count of what is typed, then the sent change. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateBusinessInfoTest {
    private final Screen screen = new Screen();
    private Application app;
    private JsonObject saved;

    @Before
    public void setUp() throws Exception {
        app = B2bTestSupport.prepare();
        // Deep copy, because a submit changes the stored object in place; a plain reference would
        // hold the changed values and restore nothing.
        saved = StubServer.store().object("b2bUser").deepCopy();
    }

    @After
    public void tearDown() {
        JsonObject user = StubServer.store().object("b2bUser");
        // Only keys present in the snapshot are written back, each overwriting whatever the test
        // left under it.
        for (String key : saved.keySet()) user.add(key, saved.get(key));
    }

    @Test
    public void theNewContactPersonIsSent() throws Exception {
        // the extras the profile page sends for its contact person
        Intent intent = new Intent(app, UpdateBusinessInfoActivity.class);
        intent.putExtra("userInfo", "联系人修改");
        intent.putExtra("content", "张工");
        intent.putExtra("userHint", "");
        intent.putExtra("wordCount", 20);
        intent.putExtra("key", "linkman");
        Activity editor = screen.start(intent);
        // The counter counts each of these characters as two: the two-character content shows 4 of
        // 20, and the four-character name typed below shows 8.
        assertTrue(screen.text(), screen.text().contains("4/20"));

        screen.type("modfify_introduction_edit", "李工程师");
        assertTrue(screen.text(), screen.text().contains("8/20"));
        screen.tap("submit_btn");
        // The store is read only after the editor is finishing, so the submitted value has been
        // sent by then.
        B2bTestSupport.await(() -> editor.isFinishing());

        assertEquals("李工程师", StubServer.store().object("b2bUser").get("linkman").getAsString());
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
    }
    @Test
    public void inputPastTheWordLimitIsCutBack() throws Exception {
        Intent intent = new Intent(app, UpdateBusinessInfoActivity.class);
        intent.putExtra("userInfo", "联系人修改");
        intent.putExtra("content", "张工");
        intent.putExtra("wordCount", 4);
        intent.putExtra("key", "linkman");
        screen.start(intent);
        android.widget.EditText edit = (android.widget.EditText) screen.find("modfify_introduction_edit");
        // With a limit of 4 and content that already counts 4, one more character goes past the
        // limit, so the text is cut back to the original and the counter stays at 4/4.
        edit.getText().append("A");
        screen.idle();
        assertEquals("张工", edit.getText().toString());
        assertTrue(screen.text(), screen.text().contains("4/4"));
    }
}
