/*
 * A header bar that inflates its own layout, fills it from XML attributes (title, left and right
 * icons, bottom-line flag, background colour), then lets callers toggle its parts through
 * visibility changes. The child views are looked up once in the constructor and kept in public
 * fields, so every other method relies on that inflation having run. The right-hand menu shows
 * either an icon or a text title. The setters switch between the two by changing visibility, and
 * menu clicks reach the caller's listener only while one of them is visible.
 */
package com.dalsabex.base.ui.widget.headerbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsabex.base.ui.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.ui.resources.ResourcesKt;

public class AppHeaderBar extends FrameLayout {
    public TextView titleView;

    public ImageView backIcon;

    public ImageView menuIcon;

    public View menuContainer;

    public TextView menuTitleView;

    public AppHeaderBar(@NonNull Context context) {
        this(context, null);
    }

    public AppHeaderBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppHeaderBar(@NonNull Context context, @Nullable AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read before inflation. The array is recycled only after the last read,
        // since values cannot be read from it after recycle().
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AppHeaderBar);
        String title = ta.getString(R.styleable.AppHeaderBar_header_title);
        Drawable leftBackIcon = ta.getDrawable(R.styleable.AppHeaderBar_header_left_icon);
        Drawable rightMenuIcon = ta.getDrawable(R.styleable.AppHeaderBar_header_right_icon);
        // Unless the XML says otherwise, the bottom line is shown and the background falls back to
        // the white colour resource.
        boolean showBottomLine = ta.getBoolean(R.styleable.AppHeaderBar_header_show_bottom_line, true);
        @ColorInt int backgroundColor = ta.getColor(R.styleable.AppHeaderBar_header_background, ResourcesKt.getContextColor(context, R.color.white));
        ta.recycle();

        // Inflating with this as the root makes the layout's views children of the bar, which is
        // why the findViewById calls below can resolve them.
        View.inflate(getContext(), R.layout.app_headerbar, this);
        titleView = findViewById(R.id.tv_title);
        backIcon = findViewById(R.id.img_back);
        menuContainer = findViewById(R.id.menu_container);
        menuTitleView = findViewById(R.id.tv_menu_name);
        menuIcon = findViewById(R.id.img_menu);
        titleView.setText(title);
        // With no left icon attribute, the back image keeps whatever the layout gives it.
        if (leftBackIcon != null) {
            backIcon.setImageDrawable(leftBackIcon);
        }
        if (!showBottomLine) {
            findViewById(R.id.shadow).setVisibility(View.INVISIBLE);
        }
        // A right icon puts the menu in icon mode. The title is made INVISIBLE, not GONE, so it
        // still holds its layout space.
        if (rightMenuIcon != null) {
            menuIcon.setVisibility(VISIBLE);
            menuTitleView.setVisibility(INVISIBLE);
            menuIcon.setImageDrawable(rightMenuIcon);
        }
        setBackgroundColor(backgroundColor);
    }

    /**
     * INVISIBLE rather than GONE, so the view still takes up layout space.
     */
    public void hideBackButton() {
        backIcon.setVisibility(INVISIBLE);
    }
    public void hideMenuIcon() {
        menuIcon.setVisibility(INVISIBLE);
    }

    /**
     * GONE, unlike the other hide methods, so the title stops taking layout space.
     */
    public void hideMenuTitle() {
        menuTitleView.setVisibility(GONE);
    }

    public void hideBottomLine() {
        findViewById(R.id.shadow).setVisibility(View.INVISIBLE);
    }

    public void showMenuTitle() {
        menuTitleView.setVisibility(VISIBLE);
    }

    /**
     * Back to the bar's default look: white background, title shown.
     */
    public void showDefaultStyle() {
        setBackgroundColor(ResourcesKt.getContextColor(getContext(), R.color.white));
        titleView.setVisibility(VISIBLE);
    }

    public View getMenuBtn() {
        return menuIcon;
    }

    public View getMenuContainer() {
        return menuContainer;
    }

    public TextView getMenuTitle() {
        return menuTitleView;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setBackListener(OnClickListener listener) {
        backIcon.setOnClickListener(listener);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE.
     */
    public void setBottomLineVisibility(int visibility) {
        findViewById(R.id.shadow).setVisibility(visibility);
    }

    /**
     * Same icon-mode switch as the constructor's right-icon case.
     */
    public void setMenuImage(@DrawableRes int resId) {
        menuIcon.setVisibility(VISIBLE);
        menuTitleView.setVisibility(INVISIBLE);
        menuIcon.setImageResource(resId);
    }

    public void setMenuListener(OnClickListener listener) {
        // The caller's listener is skipped when neither the title nor the icon is VISIBLE. For
        // example, after hideMenuIcon() while in icon mode, the title is INVISIBLE too, so the
        // click is ignored. The tracking call still runs on every click. Calling this again
        // replaces the previous listener.
        menuContainer.setOnClickListener(v -> {
            if (menuTitleView.getVisibility() == VISIBLE || menuIcon.getVisibility() == VISIBLE) {
                listener.onClick(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setMenuTextColor(@ColorInt int color) {
        menuTitleView.setTextColor(color);
    }

    /**
     * Text mode: the icon goes GONE, so the title replaces it.
     */
    public void setMenuTitle(String title) {
        menuTitleView.setVisibility(VISIBLE);
        menuIcon.setVisibility(GONE);
        menuTitleView.setText(title);
    }

    /**
     * Unlike setMenuTitle, leaves the icon's visibility alone, so the icon and the title can both
     * be shown.
     */
    public void setMenuTitleBoth(String title) {
        menuTitleView.setText(title);
        menuTitleView.setVisibility(VISIBLE);
    }

    public void setMenuTitleVisibility(int visibility) {
        menuTitleView.setVisibility(visibility);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
