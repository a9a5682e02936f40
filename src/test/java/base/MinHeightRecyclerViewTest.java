/*
 * Checks MinHeightRecyclerView's measuring. A list with WRAP_CONTENT height and a single 10-pixel
 * row is measured at 1080 wide with up to 1920 of height. Its measured height must equal
 * getMinHeight rather than the row's 10 pixels.
 */
package base;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.base.ui.widget.MinHeightRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.context.AppContextHolder;

import static org.junit.Assert.assertEquals;

/** A list that keeps a minimum height: laid out to wrap a few rows, it is still as tall as that minimum. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MinHeightRecyclerViewTest {

    @Test
    public void aWrappingListWithOneShortRowIsAsTallAsItsMinimum() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        MinHeightRecyclerView list = new MinHeightRecyclerView(app);
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        list.setLayoutManager(new LinearLayoutManager(app));
        // The adapter makes one plain View per row at a fixed 10 pixels high and binds nothing.
        // The wrapped content height is therefore 10, and only the minimum can make the list
        // taller.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        });

        // AT_MOST 1920 lets the list grow past its 10-pixel content. The assert compares against
        // getMinHeight itself, so the test fixes no number for the minimum.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        assertEquals(list.getMinHeight(), list.getMeasuredHeight());
    }
}
