/*
 * Keeps the range seek bar's current bounds in min and max, shows them as text, and on Show passes
 * them as "min" and "max" arguments to tariffResultScreen.
 */
package uz.ecma.ussdc20.ui.main.filter_tariff

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import uz.ecma.ussdc20.R
import uz.ecma.ussdc20.ui.base.BaseScreen
import uz.ecma.ussdc20.ui.main.MainActivity
import uz.ecma.ussdc20.util.range_seekbar.OnRangeChangedListener
import uz.ecma.ussdc20.util.range_seekbar.RangeSeekBar

/**
 * Picks a price range, then shows the tariffs inside it (TariffResultScreen).
 */
class FilterTariffScreen : BaseScreen(R.layout.fragment_filter_tariff) {
    /**
     * The full range is the default, so tapping Show without moving the bar sends 0..MAX_PRICE.
     */
    private var min = 0
    /**
     * These are plain fields, not saved state, so a recreated screen starts again from the full
     * range.
     */
    private var max = MAX_PRICE

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setToolbarName(R.string.filter)
        val rangeText = view.findViewById<TextView>(R.id.range_text)
        val seekBar = view.findViewById<RangeSeekBar>(R.id.range_seekbar)
        seekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar, min: Float, max: Float, isFromUser: Boolean) {
                // The float bounds are truncated, for example 1500.7 becomes 1500.
                this@FilterTariffScreen.min = min.toInt()
                this@FilterTariffScreen.max = max.toInt()
                rangeText.text = getString(R.string.range, this@FilterTariffScreen.min, this@FilterTariffScreen.max)
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
        })
        seekBar.setRange(0f, MAX_PRICE.toFloat())
        view.findViewById<View>(R.id.show).setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.tariffResultScreen, Bundle().apply {
                // The keys must match the getInt calls in TariffResultScreen.
                putInt("min", min)
                putInt("max", max)
            })
        }
    }

    companion object {
        /**
         * 200000 is the upper end of the seek bar and the default max.
         */
        const val MAX_PRICE = 200000
    }
}
