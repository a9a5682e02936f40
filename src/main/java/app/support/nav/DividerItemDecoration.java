/*
 * Draws solid dividers between the items of a linearly laid-out RecyclerView. getItemOffsets
 * reserves dividerSize pixels after every item, to the right for horizontal orientation and below
 * otherwise. onDraw paints the divider drawable into that reserved gap after each attached child
 * except the last. Both methods read the same orientation and dividerSize, so they must stay in
 * step or dividers would overlap item content.
 */
package app.support.nav;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.aop.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public final Drawable divider;
    public final int dividerSize;
    public final int orientation;

    /**
     * orientation is compared only against LinearLayoutManager.HORIZONTAL, so any other value
     * gives vertical dividers.
     */
    public DividerItemDecoration(Context context, @ColorRes int dividerRes, @DimenRes int sizeRes, int orientation) {
        // Above API 22 the divider is a flat drawable of the color resource. On API 22 and lower a
        // fixed drawable resource is used and dividerRes is not read.
        if (Build.VERSION.SDK_INT > 22) {
            this.divider = new ColorDrawable(context.getResources().getColor(dividerRes, null));
        } else {
            this.divider = ContextCompat.getDrawable(context, R.drawable.bg_transtion);
        }
        this.dividerSize = context.getResources().getDimensionPixelSize(sizeRes);
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();

            final int childCount = parent.getChildCount();
            // The loop stops one short of childCount, so the last attached child gets no divider
            // even though getItemOffsets still reserved space after it. Example: child right 300,
            // rightMargin 8 and dividerSize 2 give bounds 308 to 310 across the padded height.
            for (int i = 0; i < childCount - 1; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int left = child.getRight() + params.rightMargin;
                final int right = left + dividerSize;

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }else{
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount - 1; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + dividerSize;

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, dividerSize, 0);
        } else {
            outRect.set(0, 0, 0, dividerSize);
        }
    }
}
