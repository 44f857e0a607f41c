/*
 * Shows each accessory as a labelled switch row, writing the user's toggles back into the
 * adapter's list and reporting camera taps by position through onImageListener. A photo label
 * appears only on rows whose imagePath is not empty.
 */
package tmsa.pv.adarsh.activities.servicerequest.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tmsa.pv.adarsh.databinding.LayoutAccessoryItemsBinding
import tmsa.pv.adarsh.local.Accessories

class AccessoryAdapter(
    private var dataList: ArrayList<Accessories>,
    val onImageListener: (position: Int) -> Unit
) :
    RecyclerView.Adapter<AccessoryAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: LayoutAccessoryItemsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutAccessoryItemsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList.get(position)
        holder.binding.textViewLabel.setText(data.name)
        holder.binding.switchEnable.isChecked = data.serviceChecked

        holder.binding.switchEnable.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                // The change is written into the list itself, so the switch shows the new state
                // the next time this row is bound.
                dataList[position].serviceChecked = isChecked
            }
        }

        holder.binding.imageViewCamera.setOnClickListener {
            // Camera taps are reported only while the row's switch is on; otherwise they do
            // nothing.
            if (data.serviceChecked) onImageListener(position)
        }


        if (data.imagePath != "") {
            holder.binding.textPhoto.visibility = View.VISIBLE
        } else {
            holder.binding.textPhoto.visibility = View.GONE
        }
        holder.binding.imageViewCamera.visibility = View.GONE



    }


    override fun getItemCount() = dataList.size


}
