/*
 * Handles a tap on a drawer item. It closes the drawer, returns to home and, for any item other
 * than home, navigates to the item's own id.
 */
package uz.ecma.ussdc20.ui.main

import android.view.MenuItem
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import uz.ecma.ussdc20.R

/**
 * The drawer's items carry the ids of the destinations they open.
 */
class NavigationItemListener(private val activity: MainActivity) : NavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        // Without a chosen operator, the drawer still closes, but false leaves the item unselected
        // and nothing opens.
        if (activity.currentOperator.operator == null) return false
        // Popping to home, and keeping home, stops the drawer's destinations from piling up on the
        // back stack.
        activity.controller.popBackStack(R.id.navigation_home, false)
        if (item.itemId != R.id.navigation_home) activity.controller.navigate(item.itemId)
        return true
    }
}
