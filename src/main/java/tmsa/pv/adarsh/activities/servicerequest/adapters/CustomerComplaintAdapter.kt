/*
 * Shows service request complaints in a RecyclerView, with each row's code, description and
 * customer voice text taken from the list passed in. Rows whose isModify is 0 can be edited and
 * show delete and capture controls. Tapping delete hands that row's position back through the
 * listener. The adapter never changes the list itself, so the caller must remove the entry and
 * notify the adapter.
 */
package tmsa.pv.adarsh.activities.servicerequest.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import tmsa.pv.adarsh.databinding.LayoutCustomerComplaintListItemsBinding
import tmsa.pv.adarsh.local.ServiceRequestComplaints

class CustomerComplaintAdapter(
    private val labels: ArrayList<ServiceRequestComplaints>,
    private val listener: (Int) -> Unit
) : RecyclerView.Adapter<CustomerComplaintAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutCustomerComplaintListItemsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.textViewCode.text = labels[position].complaintCode
        holder.binding.textViewDescription.text = labels[position].complaintDesc
        holder.binding.textViewVoice.text = labels[position].customerVoice
        // Only an isModify of 0 shows the trash button, divider view and capture button. Any other
        // value, such as 1, hides all three, so that complaint is read-only in the list.
        if (labels[position].isModify == 0) {
            holder.binding.buttonTrash.visibility = View.VISIBLE
            // The listener receives the position as it was when this row was bound, not a
            // complaint object.
            holder.binding.buttonTrash.setOnClickListener { listener(position) }
            holder.binding.view.visibility = View.VISIBLE
            holder.binding.btnCapture.visibility = View.VISIBLE
        } else {
            holder.binding.buttonTrash.visibility = View.GONE
            holder.binding.view.visibility = View.GONE
            holder.binding.btnCapture.visibility = View.GONE
        }
        // The extra capture button is hidden on every row, whatever isModify holds.
        holder.binding.btnMoreCapture.visibility = View.GONE
    }

    override fun getItemCount(): Int {
        return labels.size
    }

    inner class ViewHolder(val binding: LayoutCustomerComplaintListItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {


    }
}
