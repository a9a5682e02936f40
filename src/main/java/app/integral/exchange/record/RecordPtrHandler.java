/*
 * Pull-to-refresh handler for the record list. It sets the fragment's shared paging state and then
 * starts a first-page load.
 */
package app.integral.exchange.record;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class RecordPtrHandler implements PtrHandler {

    private final ExchangeRecordFragment fragment;

    public RecordPtrHandler(ExchangeRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts a refresh only when the content is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Set before loading so that finishLoading completes the header once the result or error
        // arrives.
        fragment.loading = true;
        // Page 1 makes handleRecords replace the list instead of appending to it.
        fragment.pageNumber = 1;
        fragment.loadRecords();
    }
}
