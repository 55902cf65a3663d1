/*
 * Inflates the given layout for a fragment that Dagger has already injected on attach, then passes
 * the new view to the subclass's onViewCreate.
 */
package uz.ecma.ussdc20.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.android.support.DaggerFragment

/**
 * An injected fragment showing layout; onViewCreate fills it.
 */
abstract class BaseScreen(private val layout: Int) : DaggerFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The false is needed because the fragment manager adds the view to container itself.
        return inflater.inflate(layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreate(view, savedInstanceState)
    }

    abstract fun onViewCreate(view: View, savedInstanceState: Bundle?)
}
