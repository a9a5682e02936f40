/*
 * Response holder for the category list, with message rows and notification rows, each with its
 * own unread total. The getters return the stored lists themselves, so changes made through them
 * alter this object.
 */
package com.dalsabex.push.bean.json;

import java.util.ArrayList;
import java.util.List;

public class MessageCategoryListResult {
	public int notification_unread;
	public ArrayList<MessageCategoryItemResult> message_list;
	public ArrayList<MessageCategoryItemResult> notification_list;
	public int message_unread;

	public int getNotification_unread() {
		return notification_unread;
	}

	public ArrayList<MessageCategoryItemResult> getMessage_list() {
		return message_list;
	}

	public List<MessageCategoryItemResult> getNotification_list() {
		return notification_list;
	}

	public int getMessage_unread() {
		return message_unread;
	}
}
