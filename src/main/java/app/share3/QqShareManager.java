/*
 * Wraps a QQ SDK instance that is created at construction and sends the stored ShareParams either
 * to a QQ friend or to Qzone. The boolean passed to toBundle decides how images are packed: the
 * first image only for a friend, the whole list for Qzone. Results come back through the caller's
 * listener.
 */
package app.share3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class QqShareManager {
    public Tencent tencent;
    public Context context;
    public ShareParams params;

    public QqShareManager(Context context, ShareParams params){
        tencent = Tencent.createInstance("", context);
        this.context = context;
        this.params = params;
    }

    public void shareToQQ(Activity activity, IUiListener listener){
        Bundle bundle = params.toBundle(false);
        tencent.shareToQQ(activity, bundle, listener);
    }

    public void shareToQzone(Activity activity, IUiListener listener){
        Bundle bundle = params.toBundle(true);
        tencent.shareToQzone(activity, bundle, listener);
    }
}
