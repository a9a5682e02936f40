package points;

import android.content.Intent;
import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import com.hikvision.matchlist.history.detaill.HistoryMatchListDetailActivity;
import com.hikvision.security.support.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import app.account.AccountHolder;
import harness.Screen;
import stubs.server.StubServer;
import user.login.LoginState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A shared match-list link (page=configOrder) reaching the open splash opens that saved list's detail. */
@RunWith(RobolectricTestRunner.class)
public class MatchListDeepLinkTest {

    @Test
    public void aConfigOrderLinkOpensTheSavedList() throws Exception {
        StubServer.start();
        Screen screen = new Screen();
        screen.launch();
        screen.tap("同意");
        ViewPager pager = (ViewPager) screen.find("vpWelcome");
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        screen.idle();
        screen.tap("tvOpenApp");
        assertTrue(screen.text(), screen.current() instanceof SplashActivity);
        Object account = AccountHolder.INSTANCE.getAccountInstance();
        Field status = account.getClass().getDeclaredField("statusField");
        status.setAccessible(true);
        Object before = status.get(account);
        status.set(account, LoginState.LOGIN);
        try {
            openLink(screen);
        } finally {
            status.set(account, before);
        }
    }

    private static void openLink(Screen screen) throws Exception {
        ((SplashActivity) screen.current()).onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("applink://open?page=configOrder&id=1")));
        PointsTestSupport.await(screen, () -> screen.current() instanceof HistoryMatchListDetailActivity
                && screen.text().contains("办公楼监控"));
        assertTrue(screen.text(), screen.current() instanceof HistoryMatchListDetailActivity);
        assertEquals(1, screen.current().getIntent().getExtras().getInt("id"));
        assertTrue(screen.text(), screen.text().contains("办公楼监控"));
    }
}
