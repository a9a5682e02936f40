// Stand-in for the QQ open SDK (not served by Maven Central): the QQ share constants the app uses.
package com.tencent.connect.share;

public class QQShare {
    public static final int SHARE_TO_QQ_TYPE_DEFAULT = 1;
}
