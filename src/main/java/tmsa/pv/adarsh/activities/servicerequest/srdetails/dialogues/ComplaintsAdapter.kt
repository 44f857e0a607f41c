/*
 * Shows each ComplaintJobCodeLink as one row reading "code - description" and sends taps to the
 * listener. The adapter keeps the list it was given, and the fragment changes what is shown by
 * swapping in a new adapter.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails.dialogues

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tmsa.pv.adarsh.databinding.LayoutComplaintsListItemBinding
import tmsa.pv.adarsh.local.ComplaintJobCodeLink

class ComplaintsAdapter(
    private val labels: ArrayList<ComplaintJobCodeLink>,
    val listener: OnItemClickListener
) : RecyclerView.Adapter<ComplaintsAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: LayoutComplaintsListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemViewBinding = LayoutComplaintsListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(itemViewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Null fields print as "null". For example, code "A1" with no description shows "A1 -
        // null".
        holder.binding.textViewComplaint.text = "${labels[position].complaintCode} - ${labels[position].complaintDesc}"
        // The click uses the position captured at bind time. Because labels is never changed
        // inside this adapter, that position still points at the same item.
        holder.itemView.setOnClickListener {
            listener.onItemClick(labels[position])
        }
    }

    override fun getItemCount(): Int {
        return labels.size
    }

    /**
     * Implemented by ComplaintListFragment, which forwards the item and closes its dialog.
     */
    interface OnItemClickListener {
        fun onItemClick(item: ComplaintJobCodeLink)
    }
}
