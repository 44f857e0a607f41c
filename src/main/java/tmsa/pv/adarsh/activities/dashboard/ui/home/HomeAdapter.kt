/*
 * Shows rows built from two parallel arrays, one icon and one label per position, inflated through
 * view binding, and reports each row tap back to the caller by its position.
 */
package tmsa.pv.adarsh.activities.dashboard.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tmsa.pv.adarsh.databinding.LayoutHomeItemsBinding

class HomeAdapter(val context: Context, private val icons: IntArray, private val labels: Array<String>, val onClickListener: (position: Int) -> Unit) :
    RecyclerView.Adapter<HomeAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: LayoutHomeItemsBinding) : RecyclerView.ViewHolder(binding.root)

         var loginType=0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutHomeItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Stores the value and calls notifyDataSetChanged, so every visible row is bound again.
     */
    fun setLoginType1(type: Int) {
        this.loginType = type
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.imageViewItem.setImageResource(icons[position])
        holder.binding.textViewlable.text = labels[position]

        // The position captured here is the one the row was bound at.
        holder.binding.loutRow.setOnClickListener {
            onClickListener(position)
        }
    }
    override fun getItemCount(): Int {
        // The row count comes from icons alone, so labels must be at least as long or binding a
        // row throws an out-of-bounds error.
        return icons.size
    }
}
