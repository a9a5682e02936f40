/*
 * Wraps a list of path strings; getList returns the very list passed in.
 */
package com.hikvision.security.support.event;

import java.util.List;

public class ImagePathEvent {

	public List<String> mList;

	public ImagePathEvent(List<String> list) {
		this.mList = list;
	}

	public List<String> getList() {
		return mList;
	}
}
