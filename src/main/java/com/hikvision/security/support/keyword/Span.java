/*
 * Bundles the four arguments that a Spannable.setSpan call needs for one keyword: the
 * ClickableSpan, its start and end, and the flags.
 */
package com.hikvision.security.support.keyword;

import android.text.Spanned;
import android.text.style.ClickableSpan;

/**
 * Where one keyword sits in the text (start inclusive, end exclusive) and the clickable span set there.
 */
public class Span {
    private ClickableSpan clickableSpan;
    /**
     * start and end both default to 0, an empty range, until they are set; for "hello" found at
     * index 4, start is 4 and end is 9.
     */
    private int start;
    private int end;
    /**
     * SPAN_EXCLUSIVE_EXCLUSIVE by default, so text typed at either edge stays outside the span.
     */
    private int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

    public ClickableSpan getClickableSpan() {
        return clickableSpan;
    }

    public void setClickableSpan(ClickableSpan clickableSpan) {
        this.clickableSpan = clickableSpan;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
