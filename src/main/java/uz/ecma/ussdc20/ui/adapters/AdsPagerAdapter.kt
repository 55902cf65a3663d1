/*
 * Feeds a FragmentStatePagerAdapter from list, one AdsPagerScreen page per Ads entry, so the page
 * count always equals list.size.
 */
package uz.ecma.ussdc20.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import uz.ecma.domain.models.Ads
import uz.ecma.ussdc20.ui.main.home.AdsPagerScreen

class AdsPagerAdapter(fm: FragmentManager, behavior: Int, val list: ArrayList<Ads>):
FragmentStatePagerAdapter(fm, behavior){
    /**
     * The pager asks only for positions below getCount, so list[position] stays in range.
     */
    override fun getItem(position: Int): Fragment {
        return AdsPagerScreen.getInstance(list[position])
    }

    override fun getCount(): Int {
        return list.size
    }
}
