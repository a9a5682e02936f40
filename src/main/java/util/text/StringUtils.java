/*
 * Text helpers: emptiness checks that delegate to TextUtils, and regex-based highlighting that
 * colours every match in a SpannableString.
 */
package util.text;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Deprecated
public class StringUtils {

  @Deprecated public static boolean isEmpty(CharSequence text) {
    return TextUtils.isEmpty(text);
  }

  @Deprecated public static boolean isNotEmpty(CharSequence text) {
    return !isEmpty(text);
  }

  /**
   * 高亮关键字
   *
   * @param text 需要高亮的文本
   * @param regex 需要高亮的关键字
   * @param color 关键字的颜色
   * @param frontOffset 前偏移
   * @param afterOffset 后偏移
   * @return 包含关键字的SpannableString
   */
  public static SpannableString highlight(String text, String regex, @ColorInt int color,
      int frontOffset, int afterOffset) {
    SpannableString s = new SpannableString(text);

    // The keyword is compiled as a regular expression, so characters such as '.' or '(' act as
    // operators and are not matched literally.
    Pattern p = Pattern.compile(regex);
    Matcher m = p.matcher(text);
    while (m.find()) {
      // Offsets widen each span. A match at 4..7 with front 1 and after 2 colours 3..9, and bounds
      // outside the text make setSpan throw. Each match needs its own span object, because setting
      // one instance again only moves it.
      s.setSpan(new ForegroundColorSpan(color), m.start() - frontOffset, m.end() + afterOffset,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return s;
  }
}
