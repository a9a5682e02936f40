package app.richtext;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

import app.context.AppContextHolder;

/**
 * TextViewSpan效果构建工具
 */
public class SpanBuilder {

    /**
     * span边界处理，默认不包括起止位置
     */
    public int spanFlags;
    public Context context;
    public SpannableStringBuilder text;

    /**
     * 获取一个Span-builder实例<br/>
     */
    public static SpanBuilder from(Context context) {
        return new SpanBuilder(context);
    }

    /**
     * 获取一个Span-builder实例<br/>
     * 上下文对象取{@link AppContextHolder#getInstance()} 的ApplicationContext；
     */
    public static SpanBuilder create() {
        return new SpanBuilder();
    }

    /**
     * 构造器
     *
     * @param context 上下文
     */
    public SpanBuilder(Context context) {
        this.context = context;
        // Exclusive on both ends, so text appended later at a span edge does not take on that
        // span's style.
        this.spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        this.text = new SpannableStringBuilder();
    }

    /**
     * 构造器
     */
    public SpanBuilder() {
        // Uses the application context, so a builder made this way never holds an Activity.
        context = AppContextHolder.getApplication().getApplicationContext();
        this.spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        this.text = new SpannableStringBuilder();
    }

    /**
     * 设置样式
     *
     * @param style 样式类型
     * @param start 起始位置
     * @param end   结束位置
     * @see {@link android.graphics.Typeface}
     */
    public SpanBuilder setStyle(int style, int start, int end) {
        text.setSpan(new StyleSpan(style), start, end, spanFlags);
        return this;
    }

    /**
     * 设置字体大小（单位px）
     *
     * @param size  字体大小
     * @param start 起始位置
     * @param end   结束位置
     */
    public SpanBuilder setSize(int size, int start, int end) {
        text.setSpan(new AbsoluteSizeSpan(size), start, end, spanFlags);
        return this;
    }

    /**
     * 设置文本颜色
     *
     * @param color 文本颜色
     * @param start 起始位置
     * @param end   结束位置
     */
    public SpanBuilder setColor(@ColorInt int color, int start, int end) {
        text.setSpan(new ForegroundColorSpan(color), start, end, spanFlags);
        return this;
    }

    /**
     * 着色关键词
     *
     * @param color   文本颜色
     * @param keyword 关键词
     */
    public SpanBuilder colorKeyword(@ColorInt int color, String keyword) {
        // Colors every match, overlapping ones included; an empty keyword or empty text gives no
        // matches and leaves the text unchanged.
        List<int[]> occurrences = findOccurrences(keyword);
        for (int[] occurrence : occurrences) {
            setColor(color, occurrence[0], occurrence[1]);
        }
        return this;
    }

    /**
     * 设置文本段点击事件
     *
     * @param start              起始位置（包括）
     * @param end                结束位置（不包括）
     * @param enableUnderlineKey 启动文本段的下划线
     * @param listener           点击监听器
     */
    public SpanBuilder setClickSpan(int start, int end, boolean enableUnderlineKey, OnSpanClickListener listener) {

        // end is exclusive; for example start 2, end 5 covers characters 2, 3 and 4.
        text.setSpan(new SingleClickSpan(this, enableUnderlineKey, listener),
                start, end,
                spanFlags);
        return this;
    }

    /**
     * 为所有匹配关键词的文本段设置点击事件，回调中带文本段序号
     *
     * @param keyword            关键词
     * @param enableUnderlineKey 启动文本段的下划线
     * @param listener           点击监听器
     */
    public SpanBuilder setClickableKeyword(String keyword, boolean enableUnderlineKey, OnSpanClickListener listener) {
        final List<int[]> occurrences = findOccurrences(keyword);
        // Spans are numbered in match order, so the listener gets 0 for the first match, 1 for the
        // second, and so on.
        for (int i = 0; i < occurrences.size(); i++) {
            text.setSpan(new IndexedClickSpan(this, enableUnderlineKey, listener, i),
                    occurrences.get(i)[0],
                    occurrences.get(i)[1],
                    spanFlags);
        }
        return this;
    }

    /**
     * 直接应用文本到视图
     *
     * @param textView 视图
     */
    public void applyTo(TextView textView) {
        if (null != textView) {
            // A transparent highlight hides the colored press background that clickable spans
            // otherwise show.
            textView.setHighlightColor(Color.TRANSPARENT);
            textView.setText(text);
        }
    }

    /**
     * 应用文本到视图using {@link android.text.method.LinkMovementMethod}
     *
     * @param textView 视图
     */
    public void applyToWithLinks(TextView textView) {
        if (null != textView) {
            textView.setHighlightColor(Color.TRANSPARENT);
            textView.setText(text);
            // Without LinkMovementMethod the TextView does not send taps to ClickableSpan, so
            // click spans only work through this method.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * 追加字符串
     */
    public SpanBuilder append(CharSequence s) {
        text.append(s);
        return this;
    }

    public SpannableStringBuilder getText() {
        return text == null ? null : text;
    }

    /**
     * 查找指定字符串出现的位置
     *
     * @param keyword 指定字符串
     * @return 在Span中出现位置的数组 [[start, end],...]
     */
    public List<int[]> findOccurrences(String keyword) {
        final List<int[]> occurrences = new ArrayList<>();
        // Offsets are found in the plain text of the current content, so a keyword appended
        // afterwards is not matched.
        final String str = text.toString();

        // 空关键词会在每个位置都匹配，无法结束查找
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(keyword)) {
            return occurrences;
        }

        // The search restarts at i + 1, so overlapping matches are all found; "aa" in "aaa" gives
        // [0,2] and [1,3].
        for (int i = str.indexOf(keyword); i != -1; i = str.indexOf(keyword, i + 1)) {
            occurrences.add(new int[]{i, i + keyword.length()});
        }

        return occurrences;
    }

    /**
     * span文本段的点击监听
     */
    public interface OnSpanClickListener {

        /**
         * 点击回调
         *
         * @param clickIndex 文本段索引，当对多个文本段统一设置时起作用，
         *                   对单个文本段该值恒为-1.
         * @see {@link SpanBuilder#setClickableKeyword(String, boolean, OnSpanClickListener)}
         */
        void onClick(int clickIndex, View widget);
    }
}
