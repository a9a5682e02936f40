// Stand-in for the GeTui push SDK (not served by Maven Central): the app's receiver of SDK log lines.
package com.igexin.sdk;

public interface IUserLoggerInterface {

    void log(String s);
}
