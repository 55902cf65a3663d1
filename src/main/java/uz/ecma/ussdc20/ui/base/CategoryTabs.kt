/*
 * Helpers shared by the category screens. showCategories ties a pager and its tabs to a list of
 * categories and to the activity-wide info flag. buttonBackground builds the drawable that the
 * item rows use.
 */
package uz.ecma.ussdc20.ui.base

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import uz.ecma.ussdc20.R
import uz.ecma.ussdc20.ui.main.MainActivityViewModel
import uz.ecma.ussdc20.viewmodles.ViewModelProvideFactory

/**
 * One tab per category in the operator's colour, each page made by pages; the toolbar's info item
 * shows the selected category's description, then its flag is cleared.
 */
fun <T> BaseScreen.showCategories(
    view: View,
    provideFactory: ViewModelProvideFactory,
    color: Int,
    categories: LiveData<List<T>>,
    name: (T) -> String?,
    description: (T) -> String?,
    pages: (List<T>) -> FragmentStateAdapter
) {
    // The layout must contain the pager and tabs ids, as fragment_category is used by the category
    // screens.
    val pager = view.findViewById<ViewPager2>(R.id.pager)
    val tabs = view.findViewById<TabLayout>(R.id.tabs)
    tabs.setSelectedTabIndicatorColor(color)
    tabs.setTabTextColors(Color.GRAY, color)
    // Holds the last delivered categories so that the info dialog can read the category of the
    // current page. It stays empty until the first delivery.
    var list: List<T> = emptyList()
    categories.observe(viewLifecycleOwner, Observer {
        list = it
        pager.adapter = pages(it)
        // Every new list gets a fresh adapter and a fresh mediator. Each tab's label is
        // name(it[position]), so tab i matches page i.
        TabLayoutMediator(tabs, pager) { tab, position -> tab.text = name(it[position]) }.attach()
    })
    // The view model is scoped to the activity, so this screen shares one instance with the
    // activity and the other screens.
    val mainActivityViewModel = ViewModelProvider(activity!!, provideFactory).get(MainActivityViewModel::class.java)
    mainActivityViewModel.infoBtn.observe(viewLifecycleOwner, Observer {
        // Null and false are ignored; only a true value opens the dialog.
        if (it != null && it) {
            if (list.isNotEmpty())
                AlertDialog.Builder(context!!)
                    .setTitle("INFO")
                    .setMessage(description(list[pager.currentItem]))
                    .setNegativeButton(resources.getString(R.string.orqaga), null)
                    .show()
            // The flag is reset even when no categories are loaded yet. Otherwise LiveData would
            // hand the stale true to the next observer, which would then show the dialog again.
            mainActivityViewModel.clickInfo(false)
        }
    })
}

/**
 * The activate buttons' background: a rounded shape in the operator's colour.
 */
fun buttonBackground(color: Int) = GradientDrawable().apply {
    setColor(color)
    // cornerRadius is in pixels, not dp, so the rounding looks smaller on denser screens.
    cornerRadius = 10F
}
