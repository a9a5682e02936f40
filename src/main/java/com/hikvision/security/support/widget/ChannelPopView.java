/*
 * A pop-up card that shows one Channel's name, intro, address, contact, phone numbers, email and
 * QQ, inflated from a single layout. initViews binds the views and wires the email row. Callers
 * then fill the card with setContent and attach close and navigation handlers through the setters.
 * setContent hides each section whose value is empty together with its separator view, and adds
 * one tappable row per phone number. Static accessors expose the context and email view to other
 * classes.
 */
package com.hikvision.security.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.Channel;

import app.util2.ListUtils;
import app.core.support.main.widget.ChannelEmailClickListener;
import app.core.support.main.widget.ChannelPhoneClickListener;
import util.text.StringUtils;
import app.core.view.ViewUtils;

import java.util.ArrayList;

/**
 * @description 结构化点击出现悬浮窗的view  频道名  简介  地址  联系方式  电子邮箱  QQ
 */
public class ChannelPopView extends LinearLayout {

   public Context context;
   public View contentView;

   public TextView nameView;
   public ImageView closeButton;
   public TextView introView;
   public TextView addrView;
   public TextView contactView;
   public LinearLayout telContainer;

   public RelativeLayout emailLayout;
   public TextView emailView;

   public RelativeLayout qqLayout;
   public TextView qqView;
   public RelativeLayout naviLayout;
   public TextView naviView;
   /**
    * Built with this view and attached to the email row in initViews. Field initialization runs
    * before the constructor body, so it is non-null there.
    */
   public OnClickListener emailClickListener = new ChannelEmailClickListener(this);

   public ChannelPopView(Context context) {
      super(context);
      this.context = context;
      initViews();
   }

   public ChannelPopView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.context = context;
      initViews();
   }

   /**
    * Static accessors that return a given instance's context and email text view.
    */
   public static Context getViewContext(ChannelPopView view) {
      return view.context;
   }

   public static TextView getEmailView(ChannelPopView view) {
      return view.emailView;
   }

   public final void initViews() {
      // Inflated without a parent, so the root's layout params are dropped; setViewWidth can later
      // replace them.
      contentView = LayoutInflater.from(context).inflate(R.layout.layout_view_popup_channel, null);
      this.addView(contentView);
      nameView = findViewById(R.id.tv_popup_name);
      closeButton = findViewById(R.id.iv_popup_close);
      introView = findViewById(R.id.tv_popup_intro);
      addrView = findViewById(R.id.tv_popup_addr);
      contactView = findViewById(R.id.tv_popup_contact);
      telContainer = findViewById(R.id.lay_tel);

      emailLayout = findViewById(R.id.lay_email);
      emailView = findViewById(R.id.tv_popup_email);

      qqLayout = findViewById(R.id.lay_qq);
      qqView = findViewById(R.id.tv_popup_qq);

      naviLayout = findViewById(R.id.lay_navi);
      naviView = findViewById(R.id.tv_popup_navi);

//        设置监听
      emailLayout.setOnClickListener(emailClickListener);
   }

   /*
    * 设置关闭图片点击事件
    * */
   public void setOnCloseClickListener(OnClickListener listener) {

      closeButton.setOnClickListener(listener);
   }

   /*
    * 设置导航点击事件
    * */
   public void setOnNaviClickListener(OnClickListener listener) {

      naviLayout.setOnClickListener(listener);
   }


   /*
    * 设置关闭按钮的资源
    * */
   public void setCloseResource(int resId) {

      closeButton.setImageResource(resId);
   }

   /*
    * 设置关闭按钮是否可见
    * */
   public void setCloseVisibility(int visibility) {
      closeButton.setVisibility(visibility);
   }

   /*
    *设置导航栏是否可见
    * */
   public void setNaviVisibility(int visibility) {
      // Applies the visibility both to the navigation row and to its separator view,
      // view_popup_navi.
      naviLayout.setVisibility(visibility);
      ViewUtils.setVisibility(naviLayout, visibility);
      ViewUtils.setVisibility(this, R.id.view_popup_navi, visibility);
   }

   /**
    * 设置文本内容
    */
   public void setContent(Channel channel) {
      // A null channel leaves the view unchanged.
      if (channel == null) {
         return;
      }
      ViewUtils.setText(nameView, channel.getName());
      // Sections are only ever hidden here, so a later call with a non-empty value does not set a
      // hidden section back to VISIBLE.
      if (StringUtils.isNotEmpty(channel.getIntro())) {
         ViewUtils.setText(introView, channel.getIntro());
      } else {
         ViewUtils.setVisibility(introView, GONE);
      }
      ViewUtils.setText(addrView, channel.getAddr());

      ArrayList<String> tels = channel.getTelList();
      // The phone section appears only when the list has entries. The contact name and its
      // separator appear only if a contact is also set.
      if (ListUtils.isNotEmpty(tels)) {
         telContainer.setVisibility(LinearLayout.VISIBLE);
         if (StringUtils.isNotEmpty(channel.getContact())) {
            ViewUtils.setVisibility(contactView, VISIBLE);
            ViewUtils.setVisibility(this, R.id.view_popup_tel, VISIBLE);
            ViewUtils.setText(contactView, channel.getContact());
         }

         // Each number gets a divider line added before its row, so two numbers give line, row,
         // line, row. Rows are appended to whatever telContainer already holds.
         for (String tel : tels) {
            RelativeLayout telLayout = (RelativeLayout) LayoutInflater.from(context).
                    inflate(R.layout.layout_view_popup_contact, null);
            View telView = LayoutInflater.from(context).inflate(R.layout.viewline, null);
            telContainer.addView(telView);
            telContainer.addView(telLayout);

            TextView telNumberView = telLayout.findViewById(R.id.tv_popup_tel);
            ViewUtils.setText(telNumberView, tel);

            // Each row's listener receives this view and that row's own number view.
            telLayout.setOnClickListener(new ChannelPhoneClickListener(this, telNumberView));
         }
      }
      if (StringUtils.isNotEmpty(channel.getEmail())) {
         ViewUtils.setText(emailView, channel.getEmail());
      } else {
         // The email and QQ sections hide their row and the matching separator together.
         ViewUtils.setVisibility(emailLayout, GONE);
         ViewUtils.setVisibility(this, R.id.view_popup_email, GONE);
      }
      if (StringUtils.isNotEmpty(channel.getQq())) {
         ViewUtils.setText(qqView, channel.getQq());
      } else {
         ViewUtils.setVisibility(qqLayout, GONE);
         ViewUtils.setVisibility(this, R.id.view_popup_qq, GONE);
      }
   }

   /*
    * 设置内部布局宽度
    * */
   public void setViewWidth(int width) {
      // Fixes the inner content width in pixels, while its height keeps wrapping the content.
      android.widget.LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
      contentView.setLayoutParams(layoutParams);
   }


}
