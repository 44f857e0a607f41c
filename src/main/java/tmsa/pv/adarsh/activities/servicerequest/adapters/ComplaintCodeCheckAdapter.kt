/*
 * Shows complaint codes as tappable rows whose check icon is tinted by each link's isCheck flag. A
 * tap flips the flag, rebinds that row so the new tint appears, and passes the whole list to
 * onClick, so the caller always receives every row's current check state rather than just the
 * tapped item.
 */
package tmsa.pv.adarsh.activities.servicerequest.adapters

import android.app.Activity
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.databinding.LayoutComplaintsListSelectItemBinding
import tmsa.pv.adarsh.local.ComplaintJobCodeLink

class ComplaintCodeCheckAdapter(
    val activity: Activity, var faultCodes: ArrayList<ComplaintJobCodeLink>,
    val onClick: (complaintJobCode: ArrayList<ComplaintJobCodeLink>) -> Unit
) :
    RecyclerView.Adapter<ComplaintCodeCheckAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: LayoutComplaintsListSelectItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Draws the row's code and description and sets the icon tint, then installs a tap handler
         * that works on the given position.
         */
        fun bind(position: Int, complaintJobCodeLink: ComplaintJobCodeLink) {

            binding.textViewComplaint.text =
                complaintJobCodeLink.complaintCode + "    " + complaintJobCodeLink.complaintDesc

            // The theme color marks a checked row; the divider color marks an unchecked one.
            if (complaintJobCodeLink.isCheck) {
                binding.isCheck.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        R.color.theme_color
                    ), PorterDuff.Mode.SRC_IN
                );
            } else {
                binding.isCheck.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        R.color.vehicleDivider
                    ), PorterDuff.Mode.SRC_IN
                );
            }
            binding.root.setOnClickListener {
                // The flag is flipped on the bound item and then copied into the list at the same
                // position, so the list holds the new state for later binds.
                complaintJobCodeLink.isCheck = !complaintJobCodeLink.isCheck
                faultCodes[position].isCheck = complaintJobCodeLink.isCheck
                // Rebinding this single row reapplies the tint for the new state without
                // refreshing the rest of the list.
                notifyItemChanged(position)
                // The full list goes to the callback, so the caller can gather all checked links
                // from it.
                onClick(faultCodes)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutComplaintsListSelectItemBinding
                .inflate(
                    LayoutInflater
                        .from(parent.context),
                    parent,
                    false
                )
        )
    }

    override fun getItemCount() = faultCodes.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, faultCodes[position])
    }
}
