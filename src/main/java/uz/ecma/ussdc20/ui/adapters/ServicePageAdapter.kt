/*
 * Feeds a ViewPager2 with one ServiceScreen page per ServiceCategory, and the page count follows
 * the size of the list given at construction.
 */
package uz.ecma.ussdc20.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import uz.ecma.domain.models.ServiceCategory
import uz.ecma.ussdc20.ui.main.service.list.ServiceScreen

class ServicePageAdapter(
    private val childFragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val list: List<ServiceCategory>
) : FragmentStateAdapter(childFragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The position indexes straight into the list, so page 0 shows the services of the first
     * category, passed in as its id.
     */
    override fun createFragment(position: Int): Fragment {
        return ServiceScreen(list[position].id)
    }
}
