package app.home

import androidx.fragment.app.Fragment
import app.fragment.viewmodel.A
import app.fragment.viewmodel.m_2
import com.hikvision.hikhome.main.HomeActivity

class HomePagerAdapter(private val host: HomePagerAdapterProvider,
                       fragmentManager: m_2)
    : A(fragmentManager) {
    override fun a() = HomeActivity.getFragments(host.activity).size
    override fun c(position: Int) = HomeActivity.getFragments(host.activity)[position] as Fragment
}
