/*
 * Switches between a data view and an empty view, both looked up once by id in the window at
 * construction, so the ids must already be in the layout. toggle(true) shows the data view and
 * hides the empty one with GONE; toggle(false) does the reverse.
 */
package com.hikvision.security.support.widget;

import android.view.View;
import android.view.Window;

/**
 * 可以使两个view二选一显示的VIEW
 */
public class NoDataView {

	private Window mWindow;
	private View dataView;
	private View emptyView;
	private int dataViewId;
	private int emptyViewId;

	public NoDataView(Window window, int dataViewId, int emptyViewId) {
		this.mWindow = window;
		this.dataViewId = dataViewId;
		this.emptyViewId = emptyViewId;
		initView();
	}

	private void initView() {
		this.dataView = findViewById(dataViewId);
		this.emptyView = findViewById(emptyViewId);
	}

	public void toggle(boolean hasData) {
		// A view whose id was not found is null and is skipped, so the other view still toggles.
		if (dataView != null) {
			this.dataView.setVisibility(hasData ? View.VISIBLE : View.GONE);
		}
		if (emptyView != null) {
			this.emptyView.setVisibility(hasData ? View.GONE : View.VISIBLE);
		}
	}

	private View findViewById(int id) {
		return this.mWindow.findViewById(id);
	}
}
