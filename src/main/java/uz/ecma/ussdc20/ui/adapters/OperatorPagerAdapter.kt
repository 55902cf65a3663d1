/*
 * Pages over a fixed list of operators, creating one OperatorPagerScreen from the matching
 * Operator for each position. The page count is the list size, and FragmentStatePagerAdapter may
 * destroy and recreate these fragments.
 */
package uz.ecma.ussdc20.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import uz.ecma.domain.models.Operator
import uz.ecma.ussdc20.ui.main.home.OperatorPagerScreen

class OperatorPagerAdapter(
    fm: FragmentManager,
    behavior: Int,
    val list: ArrayList<Operator>
) : FragmentStatePagerAdapter(fm, behavior) {
    override fun getItem(position: Int): Fragment {
        return OperatorPagerScreen.getInstance(list[position])
    }

    override fun getCount(): Int {
        return list.size
    }
}
