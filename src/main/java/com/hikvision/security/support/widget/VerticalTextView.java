/*
 * Shows a list of texts in a ViewSwitcher, two single-line TextViews per page, and animates
 * between pages. The constructor loads the in and out animations and builds both pages through
 * makeView. It then creates a VerticalTextHandler bound to this view. Each showTexts call fills
 * the hidden page and switches to it. Item clicks report currentIndex wrapped to the list size,
 * and static accessors expose the list, index, dwell time and handler.
 */
package com.hikvision.security.support.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.AnimRes;

import com.hikvision.aop.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.databinding2.widget.VerticalTextHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 上下切换显示文字的控件
 */
public class VerticalTextView extends ViewSwitcher implements ViewSwitcher.ViewFactory {
  /**
   * In sp, since setTextSize(float) uses scaled pixels; it and textColor are read only when
   * TextViews are created during construction.
   */
  public float textSize = 13;
  public int textColor = Color.parseColor("#666666");
  /**
   * These animation ids are read only in initSwitcher during construction, so later changes have
   * no effect unless it runs again.
   */
  @AnimRes
  public int inAnimRes = R.anim.anim_in;
  @AnimRes
  public int outAnimRes = R.anim.anim_out;
  /**
   * Starts true, but initHandler sets it to false during construction.
   */
  public boolean animating = true;

  public List<String> textList;
  /**
   * Dwell time per page, 3000 by default; setTextStillTime ignores zero or negative values.
   */
  public long textStillTime = 3000;
  /**
   * -2 before any list is set and -1 right after setTextList. A click with index 7 and 3 texts
   * reports position 1.
   */
  public int currentIndex = -2;
  public Handler handler;
  public Context context;
  public ItemClickListener itemClickListener;

  public VerticalTextView(Context context) {
    this(context, null);
  }

  public VerticalTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    textList = new ArrayList<>();
    initSwitcher();
    initHandler();
  }

  /**
   * Handler事件处理
   */
  @SuppressLint("HandlerLeak")
  public final void initHandler() {
    animating = false;
    // Creates the handler only once, so repeated calls keep the same instance.
    if(handler == null){
      handler = new VerticalTextHandler(VerticalTextView.this);
    }
  }

  /**
   * 设置动画
   */
  public void initSwitcher() {
    // setFactory makes the switcher call makeView for both of its pages at once, so it must run
    // before anything reads getNextView.
    setFactory(this);
    Animation animationIn = AnimationUtils.loadAnimation(getContext(), inAnimRes);
    setInAnimation(animationIn);
    Animation animationOut = AnimationUtils.loadAnimation(getContext(), outAnimRes);
    setOutAnimation(animationOut);
  }

  @Override
  public View makeView() {
    // Each page is a vertical LinearLayout whose children 0 and 1 are the TextViews that showTexts
    // fills.
    LinearLayout frameLayout = new LinearLayout(getContext());
    frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    frameLayout.setOrientation(LinearLayout.VERTICAL);
    frameLayout.addView(createTextView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    frameLayout.addView(createTextView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    frameLayout.setOnClickListener(view -> {
      if (itemClickListener != null) {
        // Clicks with an empty list or an index of -1 are dropped; otherwise the index is wrapped,
        // so it may grow past the list size.
        if (textList.size() > 0 && currentIndex != -1) {
          itemClickListener.onItemClick(currentIndex % textList.size());
        }
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
    });
    return frameLayout;
  }

  /**
   * 点击事件监听
   */
  public void setOnItemClickListener(ItemClickListener onItemClickListener) {
    this.itemClickListener = onItemClickListener;
  }

  /**
   * 设置text
   */
  public void setTextList(List<String> textList) {
    // Items are copied into the view's own list, so later edits to the caller's list do not change
    // it.
    this.textList.clear();
    this.textList.addAll(textList);
    currentIndex = -1;
  }

  /**
   * 设置停留时间
   */
  public void setTextStillTime(long textStillTime) {
    if (textStillTime > 0) {
      this.textStillTime = textStillTime;
    }
  }

  /**
   * 显示
   */
  public void showTexts(CharSequence first, CharSequence second) {
    // Writing to the page off screen before showNext means the new text is revealed by the in
    // animation.
    LinearLayout currentLayout = (LinearLayout) getNextView();
    for (int i = 0; i < currentLayout.getChildCount(); i++) {
      View view = currentLayout.getChildAt(i);
      if (view instanceof TextView) {
        // Child 0 receives first, and every later child receives second.
        if (i == 0) {
          TextView t1 = TextView.class.cast(view);
          t1.setText(first);
        } else {
          TextView t2 = TextView.class.cast(view);
          t2.setText(second);
        }
      }
    }
    showNext();
  }

  /**
   * 创建text view 公用方法
   */
  public final TextView createTextView() {
    // Uses the context stored in the constructor; one line with an end ellipsis, so long texts are
    // cut.
    TextView textView = new TextView(context);
    textView.setMaxLines(1);
    textView.setLines(1);
    textView.setEllipsize(TextUtils.TruncateAt.END);
    textView.setTextColor(textColor);
    textView.setTextSize(textSize);
    return textView;
  }

  /**
   * Returns the live list, not a copy, so changes made through it affect what the view shows and
   * reports.
   */
  public static List getTextList(VerticalTextView mView) {
    return mView.textList;
  }

  public static int getCurrentIndex(VerticalTextView mView) {
    return mView.currentIndex;
  }

  public static long getTextStillTime(VerticalTextView mView) {
    return mView.textStillTime;
  }

  public static Handler getHandler(VerticalTextView mView) {
    return mView.handler;
  }

  /**
   * Returns the value just stored, so a caller can assign and read in one expression.
   */
  public static int setCurrentIndex(VerticalTextView mView, int currentIndex) {
    return mView.currentIndex = currentIndex;
  }

  /**
   * 点击事件接口
   */
  public interface ItemClickListener {
    void onItemClick(int position);
  }
}
