package uz.ecma.ussdc20.ui.main.news

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import uz.ecma.domain.models.enams.Language
import uz.ecma.domain.repository.CurrentOperator
import uz.ecma.ussdc20.R
import uz.ecma.ussdc20.ui.adapters.NewsAdapter
import uz.ecma.ussdc20.ui.adapters.StockAdapter
import uz.ecma.ussdc20.ui.base.BaseScreen
import uz.ecma.ussdc20.ui.base.load
import uz.ecma.ussdc20.ui.main.MainActivity
import uz.ecma.ussdc20.ui.main.PackageViewModel
import uz.ecma.ussdc20.viewmodles.ViewModelProvideFactory

/**
 * The current operator's news and stocks (aksiya); a tap shows one.
 */
class NewsAndStockScreen : BaseScreen(R.layout.fragment_news) {
    @Inject
    lateinit var provideFactory: ViewModelProvideFactory

    @Inject
    lateinit var language: Language

    @Inject
    lateinit var currentOperator: CurrentOperator

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setToolbarName(R.string.yangiliklar)
        val viewModel = ViewModelProvider(this, provideFactory).get(PackageViewModel::class.java)
        val operator = currentOperator.operator!!
        val image = ContextCompat.getDrawable(context!!, R.drawable.placeholder)!!
        val news = NewsAdapter(context!!, operator.image, language, image)
        view.findViewById<RecyclerView>(R.id.news_list).adapter = news
        viewModel.load(viewModel.interactor.newsRepository) { list -> list.filter { it.operatorId == operator.id } }
            .observe(viewLifecycleOwner, Observer { news.submitList(it) })
        viewModel.load(viewModel.interactor.aksiyaRepository) { list -> list.filter { it.operatorId == operator.id } }
            .observe(viewLifecycleOwner, Observer {
                view.findViewById<RecyclerView>(R.id.stock_list).adapter =
                    StockAdapter(context!!, operator.image, language, it, image)
            })
    }
}
