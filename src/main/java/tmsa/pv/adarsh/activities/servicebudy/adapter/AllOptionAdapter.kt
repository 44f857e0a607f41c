/*
 * Shows each entry of labels as a row title and reports a tap as that row's position through
 * onClickListener. Every row hides its count view. Only String labels set the title, so a recycled
 * row bound to any other type keeps its previous text.
 */
package tmsa.pv.adarsh.activities.servicebudy.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tmsa.pv.adarsh.databinding.LayoutPartListBinding

class AllOptionAdapter(
    private val labels: List<Any>,
    val onClickListener: (Int) -> Unit
) : RecyclerView.Adapter<AllOptionAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: LayoutPartListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(holder: ViewHolder) {
            // The position is read once at bind time and captured by the click lambda, so a row
            // that moves without being rebound reports its old index.
            val position = holder.absoluteAdapterPosition
            if (labels[position] is String) {
                binding.txtTitle.text = labels[position].toString()
            }
            binding.txtCount.visibility = View.GONE

            binding.root.setOnClickListener {
                onClickListener(position)
            }
        }



    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutPartListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(holder)
    }

    override fun getItemCount(): Int {
        return labels.size
    }
}
