/*
 * Carries the list position of a finished countdown and the start flag it ended with.
 */
package com.hikvision.security.support.b2b.bean;

public class CountdownEvent {

    public boolean end;
    public int     position;

    public CountdownEvent(int pos, boolean en) {
        position = pos;
        end = en;
    }

    public int getPosition() {
        return position;
    }

    public boolean isEnd() {
        return end;
    }
}
