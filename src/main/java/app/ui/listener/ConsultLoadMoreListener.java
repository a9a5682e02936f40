/*
 * Fetches the next page of the consult list for the current class.
 */
package app.ui.listener;

import com.hikvision.security.support.ui.ConsultActivity;

import app.ui.loadmore.adapter.OnLoadMoreListener;

public class ConsultLoadMoreListener implements OnLoadMoreListener {

    public final ConsultActivity activity;

    public ConsultLoadMoreListener(ConsultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // The page index is advanced first; the task then gets the class id as its only string
        // argument.
        ConsultActivity.nextPageIndex(this.activity);
        this.activity.new ConsultListTask()
                .executeParallel(new String[]{String.valueOf(ConsultActivity.getClassId(this.activity))});
    }
}
