// Stand-in for the Ntalker customer-service chat SDK (cn.xiaoneng, not served by Maven Central): set-up and login answer as done, a chat window can't be opened.
package cn.xiaoneng.uiapi;

import android.content.Context;

public class Ntalker {

    private static final int OK = 0;
    private static final int NOT_INITIALIZED = 1;
    private static final int CHAT_NOT_AVAILABLE = 2;

    private static final Ntalker INSTANCE = new Ntalker();

    private boolean initialized;

    public static Ntalker getInstance() {
        return INSTANCE;
    }

    public int enableDebug(boolean debug) {
        return OK;
    }

    public int initSDK(Context context, String siteid, String sdkkey) {
        initialized = true;
        return OK;
    }

    public int login(String userid, String username, int userlevel) {
        return initialized ? OK : NOT_INITIALIZED;
    }

    public int startChat(Context context, String settingid, String groupName, String kfuid, String kfname,
                         ChatParamsBody chatparams, boolean showSettingPage) {
        return initialized ? CHAT_NOT_AVAILABLE : NOT_INITIALIZED;
    }
}
