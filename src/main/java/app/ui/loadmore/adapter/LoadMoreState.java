/*
 * Holds the load-more row's state as an observable value; setState notifies bound layouts through
 * BR.state, while writing the public field directly does not.
 */
package app.ui.loadmore.adapter;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.BR;

public class LoadMoreState extends BaseObservable {
    public static final int STATE_LOADING = 1;
    public static final int STATE_TRIGGER = 2;
    public static final int STATE_RETRY = 3;
    public static final int STATE_FAILED = 4;
    public static final int STATE_END = 5;

    public int state = STATE_LOADING;

    @Bindable
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        notifyPropertyChanged(BR.state);
    }
}
