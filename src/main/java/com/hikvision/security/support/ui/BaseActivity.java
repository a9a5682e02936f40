/*
 * Gives every screen shared behaviour. It registers the activity in the ActivityStack singleton,
 * shows a reusable loading dialog, and offers whole-app exit and restart. It also handles
 * double-back-to-quit, using a flag that a delayed Handler message clears.
 */
package com.hikvision.security.support.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;

import com.hikvision.common.logger.Logger;
import app.ui.callbacks.toast.ToastUtils;
import com.hikvision.security.support.dialog.LoadingDialog;
import app.activity.ActivityStack;

/**
 * Base for every screen: it registers the activity with ActivityStack on create and removes it
 * on destroy, which is what lets exit close them all.
 */
public class BaseActivity extends FragmentActivity {

    private static final Logger LOGGER = Logger.getLogger(BaseActivity.class);

    // 定义音量变量
    AudioManager mAudioManager = null;
    private ActivityStack activityManager = ActivityStack.getInstance();
    private boolean isExit = false;

    private static final int QUIT_APP = 0x00;

    LoadingDialog progressDialog = null;

    /**
     * Created with the no-argument constructor, so it is bound to the thread that builds the
     * activity. Its only job is to clear isExit when the quit window expires.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case QUIT_APP:
                    isExit = false;
                    break;
                default:
                    break;
            }

            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取音频服务
        mAudioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
        activityManager.pushActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Deregister before super.onDestroy so ActivityStack never holds a destroyed activity.
        activityManager.popActivity(this);
        super.onDestroy();
    }

    /**
     * Hook that subclasses override to react when back is pressed while the loading dialog is up.
     * The default does nothing.
     */
    protected void setOnBackPressed(){};

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Reuses one LoadingDialog per activity and re-attaches the back listener on each call. That
     * listener forwards to setOnBackPressed, so a subclass override runs when back is pressed
     * during loading.
     */
    protected void showWait() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.setOnBackPressed(new LoadingDialog.OnBackPressedListener() {
            @Override
            public void backPressed() {
                setOnBackPressed();
            }
        });
        progressDialog.show();
    }

    protected void hideWait() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void exit() {
        activityManager.finishAll();
    }

    /**
     * Finishes every stacked activity, then starts the package's launch activity afresh with
     * CLEAR_TOP.
     */
    public void restart() {
        // 重启前退出应用
        exit();
        Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * The first call arms isExit and shows a hint toast. A second call within 3 * 1000 = 3000 ms
     * exits all activities. Once that time passes, the QUIT_APP message resets the flag and the
     * cycle starts over.
     */
    protected void quitTheApp() {
        if (isExit) {
           exit();
        } else {
            isExit = true;
            ToastUtils.showLong(BaseActivity.this, "再次点击返回键退出程序");
            mHandler.sendEmptyMessageDelayed(QUIT_APP, 3 * 1000);
        }
    }
}
