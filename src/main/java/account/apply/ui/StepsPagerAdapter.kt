package account.apply.ui

import androidx.fragment.app.Fragment

import app.fragment.viewmodel.m_2
import app.fragment.viewmodel.y

class StepsPagerAdapter(private val data: List<Fragment>, fm: m_2) : y(fm, 1) {

    override fun c(position: Int): Fragment {
        return data[position]
    }

    override fun a(): Int {
        return data.size
    }

}
