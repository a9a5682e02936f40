/*
 * Five slide-show item kinds, each carrying a fixed int code from 1 to 5.
 */
package com.hikvision.security.support.bean;

public enum SlideShowTypeEnum {

    URL(1),

    COMMODITY(2),

    SCENE(3),

    SOLUTION(4),

    INFORMATION(5);

    public int type;

    SlideShowTypeEnum(int type) {
        this.type = type;
    }
}
