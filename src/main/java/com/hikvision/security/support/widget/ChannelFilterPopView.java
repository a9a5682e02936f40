/*
 * A pop-up filter panel of five text options inflated from one layout, all wired to one shared
 * click listener built with this view. Callers register a FilterItemClickListener that takes an
 * option id. That listener stays null until setOnFilterItemClickListener is called.
 */
package com.hikvision.security.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hikvision.security.support.R;

import app.core.support.main.widget.FilterOptionClickListener;

/**
 * @description 结构化点击出现悬浮窗的view  频道筛选
 */
public class ChannelFilterPopView extends LinearLayout {

   public Context context;

   public TextView optionOne;
   public TextView optionTwo;
   public TextView optionThree;
   public TextView optionFour;
   public TextView optionFive;

   /**
    * Field initializers run before the constructor body, so this listener already exists when
    * initViews attaches it.
    */
   public OnClickListener clickListener = new FilterOptionClickListener(this);

   public ChannelFilterPopView(Context context) {
      super(context);
      this.context = context;
      initViews();
   }

   public ChannelFilterPopView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.context = context;
      initViews();
   }

   public final void initViews() {
      // Inflating without a parent drops the layout root's own params, and addView then applies
      // this LinearLayout's defaults.
      View contentView = LayoutInflater.from(context).inflate(R.layout.layout_view_popup_filter, null);
      this.addView(contentView);
      // The lookups search the content just added, so the layout must hold all five ids or the
      // setOnClickListener calls below throw.
      optionOne = findViewById(R.id.tv_popup_filter_one);
      optionTwo = findViewById(R.id.tv_popup_filter_two);
      optionThree = findViewById(R.id.tv_popup_filter_three);
      optionFour = findViewById(R.id.tv_popup_filter_four);
      optionFive = findViewById(R.id.tv_popup_filter_five);
      //监听事件
      optionOne.setOnClickListener(clickListener);
      optionTwo.setOnClickListener(clickListener);
      optionThree.setOnClickListener(clickListener);
      optionFour.setOnClickListener(clickListener);
      optionFive.setOnClickListener(clickListener);
   }


   public void setOnFilterItemClickListener(FilterItemClickListener listener) {
      itemClickListener = listener;
   }

   //监听过滤项点击
   public FilterItemClickListener itemClickListener;

   //筛选悬浮窗点击监听接口
   public interface FilterItemClickListener {
      void onFilterItemClick(int id);
   }

}
