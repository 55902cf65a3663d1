/*
 * A ListAdapter base whose diff callback forwards to the two lambdas. Every row uses the one
 * layout, and subclasses only implement bind to fill a row.
 */
package uz.ecma.ussdc20.ui.base

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of T, each row inflated from layout and filled by bind.
 */
abstract class SuperAdapter<T : Any>(
    private val layout: Int,
    areItemsTheSame: (T, T) -> Boolean,
    areContentsTheSame: (T, T) -> Boolean
) : ListAdapter<T, SuperAdapter.ViewHolder>(object : DiffUtil.ItemCallback<T>() {
    /**
     * This decides whether two entries are the same row, for example the same id, so DiffUtil can
     * move the row instead of removing and re-adding it.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T) = areItemsTheSame(oldItem, newItem)

    /**
     * The lint warning is silenced because the lambda, not this class, decides how contents are
     * compared.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T) = areContentsTheSame(oldItem, newItem)
}) {
    // The holder keeps no view references, so bind looks up its views in itemView on each call.
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // bind receives the holder's own adapterPosition rather than the position argument.
        bind(getItem(position), holder.itemView, holder.adapterPosition)
    }

    abstract fun bind(t: T, view: View, adapterPosition: Int)
}
