// Stand-in for the JMLink deep-link SDK (not served by Maven Central): what the SDK hands the handler for a link.
package cn.jiguang.jmlinksdk.api;

import android.net.Uri;

import java.util.Map;

public class JMLinkResponseObj {
    public Map<String, String> paramMap;
    public Uri uri;
    public String source;
    public String type;
}
