package app.text;

import android.graphics.Paint;

/**
 * 文本大小测量工具类
 */

public class TextMeasure {

	/**
	 * 测量文字的像素宽度
	 * 
	 * @param paint
	 *            画笔
	 * @param text
	 *            文本
	 * @return 像素宽度
	 */
	public static int measureTextWidth(Paint paint, String text) {
		// Null text throws here; empty text returns 0.
		float[] widths = new float[text.length()];
		paint.getTextWidths(text, widths);
		float textWidth = 0;
		for (float w : widths) {
			// The running sum stays a float, so widths 3.6 and 3.6 give 7.2, rounded up once at the end.
			textWidth += w;
		}
		return (int) Math.ceil(textWidth);
	}

}
