/*
 * First page of the apply flow. It inflates its layout, wires its next button to nextStep on the
 * hosting B2bApplyActivity, and forwards lifecycle and visibility events to the analytics helper
 * so the fragment is tracked as a page.
 */
package account.apply.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment

import com.hikvision.account.R
import com.hikvision.account.apply.B2bApplyActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class FirstStepFragment : Fragment(), View.OnClickListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.account_fragment_first_step_apply, container, false)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here rather than in onCreateView because requireView only returns a view once
        // onCreateView has produced it.
        requireView().findViewById<Button>(R.id.btnNext).setOnClickListener(this)
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v) {
            // The button is looked up again and compared by reference. The cast throws if the
            // fragment is hosted by any activity other than B2bApplyActivity.
            requireView().findViewById<Button>(R.id.btnNext) -> (activity as B2bApplyActivity).nextStep()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * This and the two overrides below only call super and then report the same state change to
     * the analytics helper.
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        SensorsDataAutoTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
