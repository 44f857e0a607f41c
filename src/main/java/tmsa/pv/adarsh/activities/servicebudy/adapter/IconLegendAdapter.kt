/*
 * Builds an icon legend in which row i pairs deActivateIcon[i], activateIcon[i] and
 * descriptios[i]. Each row shows the inactive icon tinted gray beside the active icon and the
 * description text. The row count comes from descriptios alone, so both icon arrays need at least
 * as many entries, or binding a row past their end throws.
 */
package tmsa.pv.adarsh.activities.servicebudy.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.databinding.ItemIconLegendBinding

class IconLegendAdapter(     private  val context: Context,
                             private var deActivateIcon: Array<Int>,
                             private var activateIcon: Array<Int>,
                             private var descriptios: Array<String>,

)  : RecyclerView.Adapter<IconLegendAdapter.ViewHolder>() {

     inner class ViewHolder(val binding: ItemIconLegendBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            deActivateIcon:Int,
            activateIcon:Int,
            descriptios:String,
        ) {


            binding.description.text = descriptios
            binding.activeIcon.setImageResource(activateIcon)
            binding.deActiveIcon.setImageResource(deActivateIcon)
            // SRC_IN keeps the icon's shape but replaces all of its colours with the gray.
            binding.deActiveIcon.setColorFilter(ContextCompat.getColor(context, R.color.flag_color_gray), PorterDuff.Mode.SRC_IN)
            // Only a description equal to FMS, matched ignoring case, gets a green active icon.
            // Every other row clears the filter, so a recycled view that once showed FMS does not
            // keep the green tint.
            if (descriptios.equals("FMS",true)) {
                binding.activeIcon.setColorFilter(ContextCompat.getColor(context, R.color.green_status_color), PorterDuff.Mode.SRC_IN);
            } else {
                binding.activeIcon.clearColorFilter()
            }
        }



    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemIconLegendBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(deActivateIcon[position],
            activateIcon[position],
            descriptios[position],
            )
    }

    override fun getItemCount(): Int {
      return descriptios.size
    }
}
