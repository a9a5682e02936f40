// Stand-in for the JMLink deep-link SDK (not served by Maven Central): the app's handler for an opened link.
package cn.jiguang.jmlinksdk.api;

public interface JMLinkResponse {

    void response(JMLinkResponseObj obj);
}
