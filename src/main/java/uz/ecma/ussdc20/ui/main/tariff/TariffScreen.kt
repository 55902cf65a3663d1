package uz.ecma.ussdc20.ui.main.tariff

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import uz.ecma.domain.models.enams.Language
import uz.ecma.domain.repository.CurrentOperator
import uz.ecma.ussdc20.R
import uz.ecma.ussdc20.ui.adapters.TariffPageAdapter
import uz.ecma.ussdc20.ui.base.load
import uz.ecma.ussdc20.ui.main.PackageViewModel
import uz.ecma.ussdc20.ui.base.BaseScreen
import uz.ecma.ussdc20.ui.base.showCategories
import uz.ecma.ussdc20.ui.main.MainActivity
import uz.ecma.ussdc20.viewmodles.ViewModelProvideFactory

/**
 * The current operator's categories as tabs, each listing its items.
 */
class TariffScreen : BaseScreen(R.layout.fragment_category) {
    @Inject
    lateinit var provideFactory: ViewModelProvideFactory

    @Inject
    lateinit var language: Language

    @Inject
    lateinit var listColor: List<Int>

    @Inject
    lateinit var currentOperator: CurrentOperator

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setToolbarName(R.string.tarif_rejalari)
        val viewModel = ViewModelProvider(this, provideFactory).get(PackageViewModel::class.java)
        val operatorId = currentOperator.operator!!.id!!
        showCategories(view, provideFactory, listColor[operatorId - 1], viewModel.load(viewModel.interactor.tariffCategoryRepository) { list -> list.filter { it.operatorId == operatorId } },
            { it.nameByLang(language) }, { it.descriptionByLang(language) }) {
            TariffPageAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, it)
        }
    }
}
