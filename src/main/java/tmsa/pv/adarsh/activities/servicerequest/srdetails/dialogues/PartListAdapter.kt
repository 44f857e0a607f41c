/*
 * Renders one row per label, showing either the label itself or a 1-based row number depending on
 * isListOther, and reports taps by row position to onImageListener.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails.dialogues

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tmsa.pv.adarsh.databinding.LayoutPartListBinding

class PartListAdapter (private val labels: ArrayList<String>,  val isListOther : Boolean,
                       val onImageListener: (position: Int) -> Unit,) : RecyclerView.Adapter<PartListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutPartListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        // The row count follows labels even when the rows show numbers.
        return labels.size
    }

    inner class ViewHolder(val binding: LayoutPartListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // When numbering, position 0 shows "1"; txtTitle is hidden in both cases.
            if (isListOther) {
                binding.txtCount.text = labels[position]
            } else {
                binding.txtCount.text = (position + 1).toString()
            }
            binding.txtCount.visibility = View.VISIBLE
            binding.txtTitle.visibility = View.GONE
            // The listener is replaced on each bind so that it captures the position of the row's
            // current data.
            binding.root.setOnClickListener {
                onImageListener(position)
            }
        }
    }
}
