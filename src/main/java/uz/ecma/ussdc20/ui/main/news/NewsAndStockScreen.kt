/*
 * Shows the current operator's news and stocks on one screen. News rows are loaded through the
 * view model and handed to show for news_list. Stock rows are observed here, and each delivered
 * list gets a new StockAdapter on stock_list. Both loads keep only rows whose operatorId equals
 * the screen's operatorId, and both adapters get the operator's image and one placeholder
 * drawable.
 */
package uz.ecma.ussdc20.ui.main.news

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import uz.ecma.ussdc20.R
import uz.ecma.ussdc20.ui.adapters.NewsAdapter
import uz.ecma.ussdc20.ui.adapters.StockAdapter
import uz.ecma.ussdc20.ui.base.PackageScreen
import uz.ecma.ussdc20.ui.base.load
import uz.ecma.ussdc20.ui.main.MainActivity

/**
 * The current operator's news and stocks (aksiya); a tap shows one.
 */
class NewsAndStockScreen : PackageScreen(R.layout.fragment_news) {
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setToolbarName(R.string.yangiliklar)
        // The current operator must be set before the view is created, or `!!` throws.
        val operator = currentOperator.operator!!
        val image = ContextCompat.getDrawable(context!!, R.drawable.placeholder)!!
        val news = viewModel.load(viewModel.interactor.newsRepository) { list -> list.filter { it.operatorId == operatorId } }
        show(view, NewsAdapter(context!!, operator.image, language, image), news, R.id.news_list)
        // Each emission replaces the adapter, so the stock list shows the latest filtered list.
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.load(viewModel.interactor.aksiyaRepository) { list -> list.filter { it.operatorId == operatorId } }
            .observe(viewLifecycleOwner, Observer {
                view.findViewById<RecyclerView>(R.id.stock_list).adapter =
                    StockAdapter(context!!, operator.image, language, it, image)
            })
    }
}
