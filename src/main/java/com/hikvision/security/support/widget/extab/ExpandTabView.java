/*
 * A horizontal tab bar whose tabs open a drop-down popup. Each tab's content sits in a container
 * in tabContainers, and other code fills these and the shared popupWindow before showPopup runs.
 * showPopup hides the current tab's child, swaps the requested container into the popup and
 * anchors it below the bar. onDismiss re-shows the selected tab once and then detaches itself as
 * the dismiss listener.
 */
package com.hikvision.security.support.widget.extab;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.security.tools.view.extab.child.ExpandableTabChild;

import java.util.ArrayList;
import com.hikvision.security.support.R;

public class ExpandTabView extends LinearLayout implements PopupWindow.OnDismissListener {

    public ArrayList<String> tabTitles = new ArrayList<String>();
    public ArrayList<RelativeLayout> tabContainers = new ArrayList<RelativeLayout>();
    public ArrayList<TextView> tabTextViews = new ArrayList<TextView>();

    /**
     * Index into tabContainers of the selected tab; showPopup reads it to hide that tab's child
     * before switching to another one.
     */
    public int selectedIndex;
    public int screenWidth; //屏幕真实宽度，高度
    public int screenHeight;
    public Context context;

    public PopupWindow popupWindow;

    public ExpandTabView(Context context) {
        super(context);
        initView(context);
    }

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;

        // The cast requires the context to be an Activity, otherwise construction throws a
        // ClassCastException.
        screenWidth = ((Activity) this.context).getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = ((Activity) this.context).getWindowManager().getDefaultDisplay().getHeight();

        setOrientation(HORIZONTAL);
    }

    /**
     * Hides the content of the currently selected tab and shows the container
     * of the given tab below this view.
     */
    public final void showPopup(int position) {
        View view = tabContainers.get(selectedIndex).getChildAt(0);
        if (view instanceof ExpandableTabChild) {
            ExpandableTabChild ooTabAdapter = (ExpandableTabChild) view;
            ooTabAdapter.hide();
        }
        // Replaces the content only when a different tab's container is requested, so reopening
        // the same tab leaves the popup's content view untouched.
        if (popupWindow.getContentView() != tabContainers.get(position)) {
            popupWindow.setContentView(tabContainers.get(position));
        }
        popupWindow.showAsDropDown(this, 0, (int) context.getResources().getDimension(R.dimen.expand_tab_popup_offset));
    }

    @Override
    public void onDismiss() {
        showPopup(selectedIndex);
        // Clearing the listener afterwards means the next dismissal closes the popup instead of
        // reopening it again.
        popupWindow.setOnDismissListener(null);
    }
}
