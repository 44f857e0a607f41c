/*
 * Shows a list of ReadingFaultCode entries, one row each, with the code on the left and the
 * spn_name text as its description. faultCodes is a public var, so a caller can swap in a new
 * list. The rows only change after the adapter is notified.
 */
package tmsa.pv.adarsh.activities.servicerequest.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import tmsa.pv.adarsh.databinding.ItemFaultCodeBinding
import tmsa.pv.adarsh.model.ReadingFaultCode

class FaultCodeAdapter(
    val activity: Activity,
    var faultCodes: ArrayList<ReadingFaultCode>
) : RecyclerView.Adapter<FaultCodeAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemFaultCodeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * The row count is read from whatever faultCodes holds when RecyclerView asks for it.
     */
    override fun getItemCount(): Int = faultCodes.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = faultCodes[position]
        holder.bind(position, data)
    }


    class ViewHolder(val binding: ItemFaultCodeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, readingFaultCode: ReadingFaultCode) {
            binding.faultCode.text = readingFaultCode.code
            binding.faultDescription.text = readingFaultCode.spn_name
        }



    }
}
