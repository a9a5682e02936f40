package com.appkit.security.support.ui

import android.widget.RadioGroup
import com.hikvision.security.support.ui.ComplainActivity

/** The checked type button gives the feedback type: its place in the group, from 1. */
class RadioCheckedListener(private val activity: ComplainActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        activity.feedbackType = group.indexOfChild(group.findViewById(checkedId)) + 1
    }
}
