/*
 * A three-tab header (city, flat, country) that draws a red underline beneath the tabs and
 * switches a bound ViewPager when a tab is tapped. setupWithViewPager must be called before any
 * tab click, because onClick uses the stored pager. The underline's x position comes from
 * indicatorOffset, written through the static setIndicatorOffset. setupWithViewPager registers a
 * FavoritesTabPageListener built with this view, and static getters expose the tab list and page
 * width.
 */
package com.hikvision.security.support.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.hikvision.security.support.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.support.nav.task.DisplayUtils;
import app.databinding2.widget.FavoritesTabPageListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 我的收藏下划线指示器
 */
public class FavoritesTabIndicator extends LinearLayout implements View.OnClickListener {

   public ViewPager viewPager;

   public Paint paint;

   /**
    * Full screen width in pixels, treated as the width shared by the three tabs.
    */
   public float pageWidth;
   //指示器宽度（tab 文字宽度）
   public float textWidth;
   //指示器高度
   public float indicatorHeight;
   //指示器的偏移
   public float indicatorOffset;

   public List<TextView> tabViews;

   public FavoritesTabIndicator(Context context) {
      this(context, null);
   }

   public FavoritesTabIndicator(Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      LayoutInflater.from(context).inflate(R.layout.layout_view_favorities_tab_indicator, this, true);
      TextView cityTab = findViewById(R.id.tv_city);
      TextView flatTab = findViewById(R.id.tv_flat);
      TextView countryTab = findViewById(R.id.tv_country);
      tabViews = new ArrayList<>();
      tabViews.add(cityTab);
      tabViews.add(flatTab);
      tabViews.add(countryTab);
      //tab注册点击事件
      cityTab.setOnClickListener(this);
      flatTab.setOnClickListener(this);
      countryTab.setOnClickListener(this);

      paint = new Paint();
      //底线为红色
      paint.setColor(0XFFFF0000);
      //在编辑模式中，无法获取屏幕宽高
      if (isInEditMode()) {
         // Fixed sizes used in the layout editor preview.
         pageWidth = 768;
         indicatorHeight = 5;
      } else {
         indicatorHeight = DisplayUtils.dpToPx(context, 3.0F);
         pageWidth = getResources().getDisplayMetrics().widthPixels;
         paint.setTextSize(DisplayUtils.dpToPx(context, 14.0F));
      }
      // The underline is as wide as the country tab's text measured with this paint. In edit mode
      // the paint keeps its default text size.
      textWidth = paint.measureText(countryTab.getText().toString());
      // The stroke width equals indicatorHeight, so the drawn line is that thick.
      paint.setStrokeWidth(indicatorHeight);
      paint.setAntiAlias(true);
   }

   public static float setIndicatorOffset(FavoritesTabIndicator indicator, float offset) {
      indicator.indicatorOffset = offset;
      return offset;
   }

   public static List<TextView> getTabViews(FavoritesTabIndicator indicator) {
      return indicator.tabViews;
   }

   public static float getPageWidth(FavoritesTabIndicator indicator) {
      return indicator.pageWidth;
   }

   @Override
   public void dispatchDraw(Canvas canvas) {
      super.dispatchDraw(canvas);
      // The line is centered in the first third of pageWidth, then shifted by indicatorOffset.
      // Example: pageWidth 1080 and textWidth 84 give (360 - 84) / 2 = 138, so with offset 0 it
      // runs from 138 to 222. y sits half a stroke above the bottom so the full thickness stays
      // inside the view.
      float startX = (pageWidth / 3 - textWidth) / 2 + indicatorOffset;
      float startY = getHeight() - indicatorHeight / 2;
      float endX = startX + textWidth;
      float endY = getHeight() - indicatorHeight / 2;
      canvas.drawLine(startX, startY, endX, endY, paint);
   }

   /**
    * 将当前指示器和ViewPager进行绑定
    *
    * @param viewPager 指定的ViewPager
    */
   public void setupWithViewPager(ViewPager viewPager) {
      this.viewPager = viewPager;
      //默认选中第一个tab
      tabViews.get(0).setSelected(true);
      viewPager.addOnPageChangeListener(new FavoritesTabPageListener(this));
   }

   @SensorsDataInstrumented
   @Override
   public void onClick(View v) {
      // The tapped view is matched by identity to its list index, which becomes the pager page:
      // city 0, flat 1, country 2.
      for (int i = 0; i < tabViews.size(); i++) {
         if (tabViews.get(i) == v) {
            //设置当前显示页面位置
            viewPager.setCurrentItem(i);
         }
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }
}
