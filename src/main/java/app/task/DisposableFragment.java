/*
 * Fragment that keeps its attached context as an Activity and disposes the stored subscription
 * when its view is destroyed, so the subscription stops once the view is gone.
 */
package app.task;

import android.app.Activity;
import android.content.Context;

import app.fragment.BaseFragment;

import io.reactivex.disposables.Disposable;

public class DisposableFragment extends BaseFragment {

    public Activity activity;
    public Disposable disposable;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
