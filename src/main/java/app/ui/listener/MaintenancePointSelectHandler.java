/*
 * Handler that lets other code drive the point selection screen through messages; codes other than
 * 1 and 2 fall through and are ignored.
 */
package app.ui.listener;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.hikvision.security.support.bean.Channel;
import com.hikvision.security.support.ui.MaintenancePointSelectActivity;

import app.support.nav.Navigator;

public class MaintenancePointSelectHandler extends Handler {

    public final MaintenancePointSelectActivity activity;

    /**
     * Uses Handler's no-argument constructor, which binds to the Looper of the thread that builds
     * it.
     */
    public MaintenancePointSelectHandler(MaintenancePointSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // 1: show the channel carried in the bundle, 2: dial the given number
        switch (message.what) {
            case 1:
                // For code 1, obj must be a Bundle holding a Serializable Channel under the key
                // address; any other obj type throws ClassCastException.
                Bundle bundle = (Bundle) message.obj;
                Channel channel = (Channel) bundle.getSerializable("address");
                this.activity.showChannelMarker(channel);
                break;
            case 2:
                // For code 2, obj must be the phone number as a String.
                String phone = (String) message.obj;
                Navigator.dialPhone(this.activity, phone);
                break;
        }
    }
}
