/*
 * Drives an editable parts stock list. Each row shows a PartsStock's number, description, unit,
 * quantity and MRP, with a checkbox and a close icon. Ticking the checkbox writes isCheck back
 * into the shared list first and then calls onImageListener with the row position. The close icon
 * only calls onDeleteListener, which leaves removing the item and notifying the adapter to the
 * caller.
 */
package tmsa.pv.adarsh.activities.servicebudy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tmsa.pv.adarsh.activities.servicebudy.model.PartsStock
import tmsa.pv.adarsh.databinding.ItemPartsStockListEditBinding

class PartsStockEditAdapter(
    private var partsStockList: ArrayList<PartsStock>,
    val onImageListener: (Int) -> Unit,
    val onDeleteListener: (Int) -> Unit
) : RecyclerView.Adapter<PartsStockEditAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemPartsStockListEditBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(holder: ViewHolder) {
            val position = holder.absoluteAdapterPosition
            // Any exception while binding, such as an index outside the list, is printed and
            // swallowed, and the row keeps whatever it showed before.
            try {
                binding.txtPartNumber.text = partsStockList[position].part_number
                binding.txtPartDec.text = partsStockList[position].part_desc
                binding.txtUom.text = partsStockList[position].UoM
                binding.txtQty.text = partsStockList[position].qty
                binding.txtMrp.text = partsStockList[position].UMRP
                // isChecked is set before the new listener is attached, so on a recycled row this
                // assignment can still reach the listener from the previous bind; the isPressed
                // check below screens it out.
                binding.checkbox.isChecked = partsStockList[position].isCheck
                binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                    // only react to changes made by the user, not by rebinding
                    if (buttonView?.isPressed!!) {
                        // The position is read again inside the callback instead of being captured
                        // at bind time, so it stays correct after items above it have been
                        // inserted or removed.
                        partsStockList[holder.absoluteAdapterPosition].isCheck = isChecked
                        onImageListener(holder.absoluteAdapterPosition)
                    }

                }
                binding.icClose.setOnClickListener {
                    onDeleteListener(holder.absoluteAdapterPosition)

                }


            } catch (e: Exception) {
                e.printStackTrace()
            }

        }




    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemPartsStockListEditBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(holder)
    }

    override fun getItemCount(): Int {
        return partsStockList.size
    }
}
