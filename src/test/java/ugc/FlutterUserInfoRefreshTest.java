/*
 * Checks that a Flutter page's update_user_info call makes the app read the signed-in user again
 * from StubServer, so a later user_info call returns the edited profile. setUp starts the app,
 * initialises FlutterBoost, opens a Flutter screen, finds this phone's account record in the
 * StubServer store, adds a token for it and signs in. tearDown puts the nickname back and removes
 * the token, so the shared store is left as it was found. call plays the Dart side: it encodes a
 * method call, hands it to the engine's Dart executor and pumps the loopers until the single reply
 * arrives.
 */
package ugc;

import android.app.Application;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import app.account.AccountManager;
import app.activity.ActivityStack;
import app.flutter.boost.FlutterBoostInitializer;
import harness.Screen;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;
import stubs.server.StubServer;
import support.SettingsSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * A Flutter page that has changed the user's profile asks the native side ("hik_native",
 * update_user_info) to read the user again from the server; the user the page then gets
 * (user_info) is the server's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FlutterUserInfoRefreshTest {
    /**
     * Used twice: setUp finds the account by its plain-text phone, and the added token maps to
     * this value.
     */
    private static final String PHONE = "13800000000";
    private final Screen screen = new Screen();
    /**
     * A live reference into the StubServer store, so editing it changes what the server answers;
     * tearDown depends on this to restore the nickname.
     */
    private JsonObject account;
    /**
     * The nickname as found before the test, which tearDown writes back.
     */
    private String nickName;

    @Before
    public void setUp() throws Exception {
        // Cleared first so that screens left on the stack by earlier tests are not taken as the
        // current one.
        ActivityStack.getInstance().stack.clear();
        Application app = SettingsSupport.start();
        // FlutterBoost must be initialised before a BoostFlutterActivity is built here and before
        // call reaches FlutterBoost's engine provider.
        FlutterBoostInitializer.INSTANCE.init(app);
        screen.start(BoostFlutterActivity.withNewEngine().url("userInfo").build(app));
        // Every account is checked. If none matches, account stays null and the next line throws;
        // if several match, the last one wins.
        for (JsonElement e : StubServer.store().list("accounts")) {
            if (PHONE.equals(e.getAsJsonObject().get("phonePlainText").getAsString())) account = e.getAsJsonObject();
        }
        nickName = account.get("nickName").getAsString();
        // The token the stand-in issued at this user's login.
        JsonObject issued = StubServer.store().object("account");
        // The tokens map is created on first use only, so earlier entries are kept.
        if (!issued.has("tokens")) issued.add("tokens", new JsonObject());
        // The entry is keyed by the token string, with the phone as its value.
        issued.getAsJsonObject("tokens").addProperty("test-token", PHONE);
        // Signing in comes after the token entry exists.
        SettingsSupport.signIn(PHONE);
    }

    @After
    public void tearDown() {
        account.addProperty("nickName", nickName);
        // Only this test's token is removed; any other entries in the tokens map stay.
        StubServer.store().object("account").getAsJsonObject("tokens").remove("test-token");
        SettingsSupport.stop();
        ActivityStack.getInstance().stack.clear();
    }

    /**
     * Sends the method with null arguments on the "hik_native" channel and returns the decoded
     * result. decodeEnvelope throws if the native side answers with an error envelope.
     */
    private Object call(String method) {
        List<Object> answers = new ArrayList<>();
        FlutterBoost.instance().engineProvider().getDartExecutor().handleMessageFromDart("hik_native",
                StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall(method, null)), reply -> {
                    ByteBuffer answer = reply;
                    // The reply buffer can arrive with its position at the end of the written
                    // bytes. Rewinding lets decodeEnvelope read from the start.
                    answer.rewind();
                    answers.add(StandardMethodCodec.INSTANCE.decodeEnvelope(answer));
                });
        // The handler and its reply may be posted to the main looper, so both loopers are drained
        // before the answers are counted.
        ShadowLooper.idleMainLooper();
        screen.idle();
        // Exactly one reply is required. Zero means the handler never answered, and the method
        // name is the assertion message.
        assertEquals(method, 1, answers.size());
        return answers.get(0);
    }

    @Test
    public void theProfileSavedOnTheServerIsReadAgain() throws Exception {
        // The Flutter page saved a new nickname on the server.
        account.addProperty("nickName", "安防小陈");

        // The reply is not used; the refresh runs asynchronously, so the test polls AccountManager
        // until it holds the new nickname.
        call("update_user_info");
        SettingsSupport.await(() -> AccountManager.INSTANCE.getUserInfo() != null
                && "安防小陈".equals(AccountManager.INSTANCE.getUserInfo().getNickName()));

        // user_info answers with a JSON string, which is parsed below.
        Object user = call("user_info");
        assertNotNull(user);
        JSONObject json = new JSONObject((String) user);
        assertEquals("安防小陈", json.getString("nickName"));
        // The phone reaches the page masked: the first three and last four digits are kept and the
        // middle four become stars.
        assertEquals("138****0000", json.getString("phone"));
    }
}
