/*
 * Holds channel entries in two separate lists, channelList and data, on top of Base's fields;
 * neither setter touches the other list.
 */
package com.hikvision.security.support.json;

import com.dalsabex.base.bean.Proguard;
import com.hikvision.json.Base;
import com.hikvision.security.support.bean.Channel;

import java.util.ArrayList;

public class ChannelResult extends Base implements Proguard{
    public ArrayList<Channel> channelList;

    public ArrayList<Channel> data;

    public ArrayList<Channel> getChannelList() {
        return channelList;
    }

    public ArrayList<Channel> getData() {
        return data;
    }

    public void setChannelList(ArrayList<Channel> channelList) {
        this.channelList = channelList;
    }

    public void setData(ArrayList<Channel> data) {
        this.data = data;
    }

    /**
     * True when either list has an entry; for example, a null channelList with one item in data
     * gives true.
     */
    public boolean hasData() {
        if ((channelList != null && channelList.size() > 0) ||
                (data != null && data.size() > 0)) {
            return true;
        }
        return false;
    }

    /**
     * Sets code 0 but leaves both lists null, so hasData on the new result is false.
     */
    public static ChannelResult newOk() {
        final ChannelResult result = new ChannelResult();
        result.setCode(0);
        return result;
    }
}
