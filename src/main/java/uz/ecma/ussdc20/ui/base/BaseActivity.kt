package uz.ecma.ussdc20.ui.base

import android.os.Bundle
import dagger.android.support.DaggerAppCompatActivity

/**
 * Injects the activity, shows layout, then hands on to onCreated.
 */
abstract class BaseActivity(private val layout: Int) : DaggerAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layout)
        onCreated(savedInstanceState)
    }

    abstract fun onCreated(savedInstanceState: Bundle?)
}
