/*
 * Feeds a ViewPager2 with one TariffPlansScreen page per TariffCategory, and the page count equals
 * the size of the list.
 */
package uz.ecma.ussdc20.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import uz.ecma.domain.models.TariffCategory
import uz.ecma.ussdc20.ui.main.tariff.list.TariffPlansScreen

class TariffPageAdapter(
    private val childFragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val list: List<TariffCategory>
) :
    FragmentStateAdapter(childFragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The category id is nullable here. A category without an id throws NullPointerException when
     * its page is created.
     */
    override fun createFragment(position: Int): Fragment {
        return TariffPlansScreen(list[position].id!!)
    }
}
