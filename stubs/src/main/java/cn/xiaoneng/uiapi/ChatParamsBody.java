// Stand-in for the Ntalker customer-service chat SDK (cn.xiaoneng, not served by Maven Central): the chat parameters type of startChat; the app passes none.
package cn.xiaoneng.uiapi;

public class ChatParamsBody {
}
