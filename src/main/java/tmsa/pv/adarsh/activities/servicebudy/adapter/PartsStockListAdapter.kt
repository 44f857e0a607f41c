/*
 * Shows parts stock rows with part number, description, unit of measure and a checkbox, and writes
 * the user's check state back into the shared list. The caller and this adapter share
 * partsStockList. bind reads each field from it, and a user tap first flips isCheck on that
 * element and then passes the row position to onImageListener, so the caller sees the updated
 * selection.
 */
package tmsa.pv.adarsh.activities.servicebudy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tmsa.pv.adarsh.activities.servicebudy.model.PartsStock
import tmsa.pv.adarsh.databinding.ItemPartsStockListBinding

class PartsStockListAdapter(var partsStockList:ArrayList<PartsStock>,private val onImageListener: (Int) -> Unit,):RecyclerView.Adapter<PartsStockListAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartsStockListAdapter.ViewHolder {
        return ViewHolder(
            ItemPartsStockListBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: PartsStockListAdapter.ViewHolder, position: Int) {
       holder.bind(position)

    }

    override fun getItemCount(): Int {
        return partsStockList.size
    }

    inner class ViewHolder(val binding: ItemPartsStockListBinding):RecyclerView.ViewHolder(binding.root){

        fun  bind(position: Int){

            // An exception while reading the list or setting views is printed and swallowed, which
            // leaves the row partly bound.
            try {

                binding.txtPartNumber.text = partsStockList[position].part_number
                binding.txtDec.text =
                    partsStockList[position].part_desc
                binding.txtUom.text = partsStockList[position].UoM

                // A recycled view may still carry the listener from its previous bind at this
                // point, and the pressed check inside that listener filters out the change this
                // line causes.
                binding.checkbox.isChecked = partsStockList[position].isCheck

                binding.checkbox.setOnCheckedChangeListener{buttonView, isChecked ->
                    // Only react to user taps, not to programmatic changes while binding
                    if (buttonView.isPressed) {
                        partsStockList[position].isCheck = isChecked
                        // The position is the one captured when the row was bound, and it is
                        // reported only after isCheck has been updated.
                        onImageListener(position)
                    }

                }


            } catch (e:Exception){
                e.printStackTrace()
            }
        }
    }




}
