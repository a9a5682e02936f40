// Stand-in for BadgeView's QBadgeView (q.rorbin.badgeview, not served by Maven Central): draws the badge number over the view it is bound to.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class QBadgeView extends View implements Badge {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int badgeNumber;
    private String badgeText;
    private float padding;
    private int gravity = Gravity.END | Gravity.TOP;
    private float offsetX;
    private float offsetY;
    private float strokeWidth;
    private View targetView;

    public QBadgeView(Context context) {
        this(context, null);
    }

    public QBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        backgroundPaint.setColor(0xFFE84E40);
        strokePaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(11, TypedValue.COMPLEX_UNIT_SP));
        padding = dp(5, TypedValue.COMPLEX_UNIT_DIP);
        offsetX = dp(1, TypedValue.COMPLEX_UNIT_DIP);
        offsetY = offsetX;
    }

    private float dp(float value, int unit) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    private float px(float value, boolean scaled, int unit) {
        return scaled ? dp(value, unit) : value;
    }

    /**
     * Wraps the target in a frame that also holds this badge, at the target's place in its
     * parent.
     */
    @Override
    public Badge bindTarget(View view) {
        if (view == null) {
            throw new IllegalStateException("targetView can not be null");
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (view.getParent() instanceof BadgeContainer) {
            ((BadgeContainer) view.getParent()).addView(this);
        } else if (view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            parent.removeView(view);
            BadgeContainer container = new BadgeContainer(getContext());
            if (parent instanceof RelativeLayout) {
                // Keeps the sibling rules that name the target working.
                container.setId(view.getId());
            }
            parent.addView(container, index, params);
            container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            container.addView(this);
        }
        targetView = view;
        invalidate();
        return this;
    }

    @Override
    public View getTargetView() {
        return targetView;
    }

    /**
     * A positive number shows it (99+ above 99), a negative one a dot, zero hides the badge.
     */
    @Override
    public Badge setBadgeNumber(int badgeNum) {
        badgeNumber = badgeNum;
        if (badgeNum < 0) {
            badgeText = "";
        } else if (badgeNum > 99) {
            badgeText = "99+";
        } else if (badgeNum > 0) {
            badgeText = String.valueOf(badgeNum);
        } else {
            badgeText = null;
        }
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return badgeNumber;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge stroke(int color, float width, boolean isDpValue) {
        strokePaint.setColor(color);
        strokeWidth = px(width, isDpValue, TypedValue.COMPLEX_UNIT_DIP);
        strokePaint.setStrokeWidth(strokeWidth);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(px(size, isSpValue, TypedValue.COMPLEX_UNIT_SP));
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = px(padding, isDpValue, TypedValue.COMPLEX_UNIT_DIP);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offset, boolean isDpValue) {
        return setGravityOffset(offset, offset, isDpValue);
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = px(offsetX, isDpValue, TypedValue.COMPLEX_UNIT_DIP);
        this.offsetY = px(offsetY, isDpValue, TypedValue.COMPLEX_UNIT_DIP);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeText == null) {
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float height = badgeText.isEmpty() ? padding * 2 : textHeight + padding;
        float width = badgeText.length() > 1 ? textPaint.measureText(badgeText) + padding * 2 : height;
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        float left;
        if (horizontal == Gravity.LEFT) {
            left = offsetX;
        } else if (horizontal == Gravity.RIGHT) {
            left = getWidth() - offsetX - width;
        } else {
            left = (getWidth() - width) / 2f;
        }
        float top;
        if (vertical == Gravity.TOP) {
            top = offsetY;
        } else if (vertical == Gravity.BOTTOM) {
            top = getHeight() - offsetY - height;
        } else {
            top = (getHeight() - height) / 2f;
        }
        rect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(rect, height / 2f, height / 2f, backgroundPaint);
        if (strokeWidth > 0) {
            canvas.drawRoundRect(rect, height / 2f, height / 2f, strokePaint);
        }
        if (!badgeText.isEmpty()) {
            canvas.drawText(badgeText, rect.centerX(), rect.centerY() - (metrics.ascent + metrics.descent) / 2f, textPaint);
        }
    }

    /**
     * The frame that takes the target's place: it holds the target and its badges.
     */
    static class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
        }

        /** As the library's: as big as the target (measured under this frame's own limits), the badge over it. */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            View target = getChildAt(0);
            if (target == null) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            target.measure(widthMeasureSpec, heightMeasureSpec);
            int width = MeasureSpec.makeMeasureSpec(target.getMeasuredWidth(), MeasureSpec.EXACTLY);
            int height = MeasureSpec.makeMeasureSpec(target.getMeasuredHeight(), MeasureSpec.EXACTLY);
            for (int i = 1; i < getChildCount(); i++) getChildAt(i).measure(width, height);
            setMeasuredDimension(target.getMeasuredWidth(), target.getMeasuredHeight());
        }
    }
}
