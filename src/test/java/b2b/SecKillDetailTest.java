package b2b;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.security.support.b2b.activity.SecKillDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The seckill detail (/home/SecKillDetailActivity), opened from a row of the promotions page's
 * seckill tab: it asks the server for the activity and shows its answer (the request, as the
 * helpers make it, names no activity, so the server refuses it); a sale reminder needs an
 * 11-digit phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecKillDetailTest {
    private final Screen screen = new Screen();

    @Test
    public void aSeckillRowOpensItsDetail() throws Exception {
        Application app = B2bTestSupport.prepare();
        ARouter.getInstance().build("/b2b/PromoteTopActivity").navigation(app);
        screen.idle();
        screen.tap("秒杀");
        B2bTestSupport.awaitShown(screen, "网络摄像机限时秒杀");
        screen.tap("网络摄像机限时秒杀");
        assertTrue(screen.text(), screen.current() instanceof SecKillDetailActivity);
        String shown = B2bTestSupport.awaitShown(screen, "秒杀活动不存在");
        assertTrue(shown, shown.contains("秒杀活动不存在"));

        screen.tap("开售提醒");
        screen.type("et_content", "1380013");
        screen.tap("tv_right");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSaleReminderSavesTheTypedPhone() throws Exception {
        Application app = B2bTestSupport.prepare();
        ARouter.getInstance().build("/home/SecKillDetailActivity").navigation(app);
        screen.idle();
        screen.tap("开售提醒");
        screen.type("et_content", "13800138000");
        screen.tap("tv_right");
        B2bTestSupport.await(() -> StubServer.store().list("b2bSeckillPhones").size() > 0);
        assertEquals("[\"13800138000\"]", StubServer.store().list("b2bSeckillPhones").toString());
    }
}
