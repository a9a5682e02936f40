/*
 * Data holder for a push message's type, second type and date; PushDispatcher reads its type to
 * choose which record page a notification tap opens.
 */
package com.dalsabex.push.push;

/**
 * 推送消息
 *
 */

public class PushMessage {
    public int type;
    public int secondType;
    public String dataDate;

    public static PushMessage parseMessage(String latestMessageJson) {
        return null;
    }

    public String getDataDate() {
        return dataDate;
    }

    public int getSecondType() {
        return secondType;
    }

    public int getType() {
        return type;
    }

    public void setDataDate(String dataDate) {
        this.dataDate = dataDate;
    }

    public void setSecondType(int secondType) {
        this.secondType = secondType;
    }

    public void setType(int type) {
        this.type = type;
    }

}
