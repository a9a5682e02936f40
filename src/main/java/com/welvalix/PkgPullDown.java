package com.welvalix;

/***
 * 包下拉和update的公共对象。
 */
class PkgPullDown {

    // 刷新view的tag名。
    static final String PULLDOWN_TAG = "refreshlv";
}
