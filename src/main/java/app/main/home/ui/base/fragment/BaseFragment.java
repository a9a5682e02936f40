package app.main.home.ui.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.hikvision.security.support.widget.sheetlayout.BottomSheetLayout;

/**
 * Fragment whose view is shown as the sheet of a BottomSheetLayout of its activity.
 */
public class BaseFragment extends Fragment {

    @IdRes
    public int bottomSheetLayoutId;

    /**
     * Adds the fragment (once) and shows its view in the BottomSheetLayout with the given id.
     */
    public void show(FragmentManager manager, @IdRes int bottomSheetLayoutId) {
        this.bottomSheetLayoutId = bottomSheetLayoutId;
        if (isAdded()) {
            showInSheet();
        } else {
            manager.beginTransaction().add(this, String.valueOf(bottomSheetLayoutId)).commitAllowingStateLoss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showInSheet();
    }

    public final void showInSheet() {
        View view = getView();
        if (view == null || getActivity() == null) {
            return;
        }
        BottomSheetLayout sheetLayout = getActivity().findViewById(bottomSheetLayoutId);
        if (sheetLayout != null) {
            sheetLayout.showWithSheetView(view);
        }
    }
}
