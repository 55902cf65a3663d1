/*
 * Backs a ViewPager2 with one InternetScreen page per NetworkCategory in list, each page built
 * from that category's id.
 */
package uz.ecma.ussdc20.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import uz.ecma.domain.models.NetworkCategory
import uz.ecma.ussdc20.ui.main.internet.list.InternetScreen

class InternetPageAdapter(

    private val childFragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val list: List<NetworkCategory>
) : FragmentStateAdapter(childFragmentManager, lifecycle){

    override fun getItemCount(): Int {
        return  list.size
    }

    /**
     * A fresh screen is built per call; FragmentStateAdapter keeps and restores pages itself.
     */
    override fun createFragment(position: Int): Fragment {
        return InternetScreen(list[position].id)
    }
}
