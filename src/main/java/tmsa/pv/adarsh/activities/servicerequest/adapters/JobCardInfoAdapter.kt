/*
 * Shows the complaints on a job card, one row each with the customer voice, complaint code and
 * description. Tapping a row's play-voice button passes that row's position to onClickListener.
 * The caller uses it to find the matching ServiceComplaint in its own list, because the adapter
 * plays nothing itself.
 */
package tmsa.pv.adarsh.activities.servicerequest.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import tmsa.pv.adarsh.databinding.ItemJobCardInfoBinding
import tmsa.pv.adarsh.local.ServiceComplaint

class JobCardInfoAdapter(
    private val labels: ArrayList<ServiceComplaint>,
    val onClickListener: (Int) -> Unit
) : RecyclerView.Adapter<JobCardInfoAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemJobCardInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.txtVoice.text = labels[position].customerVoice
        holder.binding.txtCode.text = labels[position].complaintCode
        holder.binding.txtEstLabourHrs.text = labels[position].complaintDesc
        // The click hands back the position this row was bound at, and it indexes into the same
        // labels list.
        holder.binding.btnPlayVoice.setOnClickListener {
            onClickListener(position)
        }
    }



    override fun getItemCount(): Int {
        return labels.size
    }

    inner class ViewHolder(val binding: ItemJobCardInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {


    }
}
