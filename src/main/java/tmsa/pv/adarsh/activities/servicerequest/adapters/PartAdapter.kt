/*
 * Shows a mixed list in a RecyclerView where String entries become section headers and Parts
 * entries become tappable rows. getItemViewType decides the row type from each item's runtime
 * class, onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the item
 * back to that class. Tapping a part row reports its position to onClickListener.
 */
package tmsa.pv.adarsh.activities.servicerequest.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.databinding.LayoutHeaderPartBinding
import tmsa.pv.adarsh.databinding.LayoutPartBinding
import tmsa.pv.adarsh.local.Parts

class PartAdapter(
    private val context: Context,
    private var list: ArrayList<Any>,
    val onClickListener: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val itemHeaderType = 1
    private val itemDataType = 2


    override fun getItemViewType(position: Int): Int {
        // Any item that is not a String is treated as data, and onBindViewHolder later casts it to
        // Parts, so list may hold only Strings and Parts.
        return if (list[position] is String) itemHeaderType else itemDataType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        if (viewType == itemHeaderType) {
            val view = LayoutHeaderPartBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = ViewHeaderHolder(view)
        } else if (viewType == itemDataType) {
            val view = LayoutPartBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            holder = ViewHolder(view)
        }
        // holder is non-null only because getItemViewType never returns a type other than these
        // two.
        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == itemHeaderType) {
            (holder as ViewHeaderHolder).bind(list[position] as String)
        } else if (holder.itemViewType == itemDataType) {
            (holder as ViewHolder).bind(position, list[position] as Parts)
        }
    }

    override fun getItemCount(): Int = list.size


    inner class ViewHeaderHolder(val binding: LayoutHeaderPartBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: String) {
            binding.txtTitle.text = data
        }
    }

    inner class ViewHolder(val binding: LayoutPartBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, data: Parts) {
            binding.txtTitle.text = data.name

            if (data.selectedValue == "")
                binding.txtSelect.text = context.getString(R.string.NoneSelected)
            else
                binding.txtSelect.text = data.selectedValue

            binding.root.setOnClickListener {
                // The position is counted in the full list, including headers, so with a header at
                // index 0 the first part reports 1.
                onClickListener.invoke(position)

            }
        }
    }
}
