/*
 * Constants shared by the push code: transport type codes given to dispatchMessage, topic
 * templates with a %s slot, JSON key names, and the bizcode that PushDispatcher treats as a forced
 * logout.
 */
package com.dalsabex.push.push;

/**
 * 推送SDK定义常量
 *
 */

public class PushDefine {

	/**
	 * This is the only type that dispatchMessage acts on; TYPE_THIRD and any other value are
	 * ignored.
	 */
	public final static int TYPE_WEBSOCKET = 1;
	public final static int TYPE_THIRD = 2;

	// Websocket推送
	public final static String PUSH_RECEIVE_TOPIC = "/user/%s/message";// 消息推送收信
	public final static String TOPIC_MESSAGE_RECEIVER = "/user/%s/message/receiver";// 消息总协议

	public final static String KEY_WEBSOCKET_COMMAND = "bizcode";
	public final static String KEY_WEBSOCKET_DATA = "data";

	// Websocket推送 Bizcode
	public final static int WEBSOCKET_MESSAGE_COMMAND_LOGOUT = 1900;

	// Websocket直播
	public final static String LIVEROOM_RECEIVE_TOPIC = "/topic/chat/%s";// 直播间收信
	public final static String WEBSOCKET_KEY_PUSH = "push";
	public final static String WEBSOCKET_KEY_LIVE = "live";
}
