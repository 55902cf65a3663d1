/*
 * Shows the selected operator's ads in a pager and colours the section menu for that operator.
 * Everything is driven by the MainActivityViewModel LiveData: renderView reloads the ads and
 * recolours the menu, refreshAds reloads the ads, and changeAds moves to the next page. The ad
 * position lives in MainActivity.adsCurrentItem, so it survives a rebuilt view.
 */
package uz.ecma.ussdc20.ui.main.home

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import javax.inject.Inject
import uz.ecma.domain.repository.CurrentOperator
import uz.ecma.ussdc20.R
import uz.ecma.ussdc20.ui.adapters.AdsPagerAdapter
import uz.ecma.ussdc20.ui.base.BaseScreen
import uz.ecma.ussdc20.ui.main.MainActivity
import uz.ecma.ussdc20.ui.main.MainActivityViewModel
import uz.ecma.ussdc20.viewmodles.ViewModelProvideFactory

/**
 * The current operator's ads, moved on every 5 s, and the menu of the app's sections in its colour.
 */
class HomeScreen : BaseScreen(R.layout.fragment_home) {
    @Inject
    lateinit var provideFactory: ViewModelProvideFactory

    @Inject
    lateinit var listColor: List<Int>

    @Inject
    lateinit var currentOperator: CurrentOperator

    /**
     * Each key is a menu view and each value its navigation destination; both the colouring and
     * the click handlers iterate over this map.
     */
    private val sections = mapOf(
        R.id.menu_tariff to R.id.tariffScreen,
        R.id.menu_internet to R.id.internetScreen,
        R.id.menu_sms to R.id.smsPackagesScreen,
        R.id.menu_daqiqa to R.id.daqiqaCategoryScreen,
        R.id.menu_service to R.id.serviceCategoryScreen
    )

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        val homeViewModel = ViewModelProvider(this, provideFactory).get(HomeViewModel::class.java)
        val mainActivityViewModel =
            ViewModelProvider(activity!!, provideFactory).get(MainActivityViewModel::class.java)
        val pager = view.findViewById<ViewPager>(R.id.ads_pager)

        homeViewModel.adsList.observe(viewLifecycleOwner, Observer {
            // Each ads list replaces the adapter. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only
            // the visible page is resumed.
            pager.adapter = AdsPagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, it)
            // The saved position is restored because a new adapter starts at page 0.
            pager.currentItem = MainActivity.adsCurrentItem
        })
        mainActivityViewModel.renderView.observe(viewLifecycleOwner, Observer { operator ->
            homeViewModel.getAdsByOperator(operator.id!!)
            // The colour index is operator.id - 1, so operator 1 takes listColor[0].
            sections.keys.forEach { view.findViewById<TextView>(it).setBackgroundColor(listColor[operator.id!! - 1]) }
        })
        mainActivityViewModel.refreshAds.observe(viewLifecycleOwner, Observer {
            // The flag's value is ignored; the ads reload only if an operator is chosen.
            currentOperator.operator?.let { homeViewModel.getAdsByOperator(it.id!!) }
        })
        mainActivityViewModel.changeAds.observe(viewLifecycleOwner, Observer {
            val count = pager.adapter?.count ?: 0
            if (count > 0) {
                // The page number wraps around: with 3 ads, page 2 goes to 0. A count of 0 is
                // skipped because % 0 would throw.
                MainActivity.adsCurrentItem = (pager.currentItem + 1) % count
                pager.currentItem = MainActivity.adsCurrentItem
            }
        })
        sections.forEach { (menu, destination) ->
            view.findViewById<View>(menu).setOnClickListener {
                // Taps are ignored until an operator is chosen.
                if (currentOperator.operator != null) NavHostFragment.findNavController(this).navigate(destination)
            }
        }
    }
}
