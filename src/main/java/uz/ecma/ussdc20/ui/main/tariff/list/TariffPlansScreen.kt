/*
 * Shows the tariffs of one category from a TariffResultViewModel and opens a tapped tariff on the
 * tariff item destination. The adapter is bound to the view model's tariff data first, and then
 * getTariffByCategory is called for the category. open packs the tapped tariff's fields into
 * navigation arguments, with its texts in the current language.
 */
package uz.ecma.ussdc20.ui.main.tariff.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import uz.ecma.domain.models.Tariff
import uz.ecma.domain.models.enams.Language
import uz.ecma.ussdc20.R
import uz.ecma.ussdc20.ui.adapters.TariffPlansAdapter
import uz.ecma.ussdc20.ui.base.PackageScreen
import uz.ecma.ussdc20.ui.main.filter_tariff.TariffResultViewModel

/**
 * The tariffs of one category; a tap opens the tariff.
 */
class TariffPlansScreen() : PackageScreen(R.layout.fragment_list) {
    constructor(categoryId: Int) : this() { this.categoryId = categoryId }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        // The view model is scoped to this fragment, so each category page keeps its own view
        // model and its own tariff list.
        val tariffViewModel = ViewModelProvider(this, provideFactory).get(TariffResultViewModel::class.java)
        show(view, TariffPlansAdapter(context!!, color, language) { open(this, it, language) }, tariffViewModel.tariff)
        // categoryId must have been set through the constructor; `!!` throws on null.
        tariffViewModel.getTariffByCategory(categoryId!!)
    }

    companion object {
        /**
         * Opens tariffItemScreen with the arguments it reads.
         */
        fun open(fragment: Fragment, tariff: Tariff, language: Language) {
            // findNavController finds the controller from a fragment nested inside the navigation
            // host as well.
            NavHostFragment.findNavController(fragment).navigate(R.id.tariffItemScreen, Bundle().apply {
                // Both id and price are required. A tariff with either one null makes `!!` throw
                // before navigation happens.
                putInt("id", tariff.id!!)
                putString("img", tariff.image)
                putString("desc", tariff.descriptionByLang(language))
                putString("batafsil", tariff.batafsilByLang(language))
                putString("title", tariff.nameByLang(language))
                putString("tel", tariff.ussdCode)
                putInt("price", tariff.price!!)
            })
        }
    }
}
