/*
 * Shows vehicle gate movement records as RecyclerView rows, with registration, gate and road-test
 * times, and colours the type badge and row background by status. onCreateViewHolder inflates a
 * row binding. onBindViewHolder hands the list item at that position to ViewHolder.bind, which
 * formats each UTC timestamp through getTimeDate. The list is held by reference in a var, so after
 * replacing or changing it the adapter must be notified before getItemCount and the rows agree.
 */
package tmsa.pv.adarsh.activities.movement

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.databinding.ItemVehicleMovementBinding
import tmsa.pv.adarsh.model.VehicleMovementData

class VehicleMovementAdapter(val activity: Activity, var vehicleMovementList: ArrayList<VehicleMovementData>) : RecyclerView.Adapter<VehicleMovementAdapter.ViewHolder>(){


    inner class ViewHolder(val binding:ItemVehicleMovementBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(position: Int, vehicleMovementData: VehicleMovementData){



            binding.regNumber.text =vehicleMovementData.registration_number


            binding.gateInTime.text = getTimeDate(vehicleMovementData.gate_in_datetime)


            binding.gateOutTime.text =  getTimeDate(vehicleMovementData.gate_out_datetime)
            binding.tvType.text = vehicleMovementData.type

            // Only the exact lowercase string "service" gets the green badge; any other value,
            // including null, gets orange.
            if(vehicleMovementData.type == "service"){
                binding.tvType.setBackgroundResource(R.drawable.bg_active_sr_green)
            }else {
                binding.tvType.setBackgroundResource(R.drawable.bg_active_sr_orange)

            }



            // Only the first road-test entry is shown; a null or empty list puts "-" in both
            // road-test fields.
            if(vehicleMovementData.road_test.isNullOrEmpty()){

                binding.rtInTime.text ="-"
                binding.rtOutTime.text="-"
            }else{
                binding.rtInTime.text = getTimeDate(vehicleMovementData.road_test!![0].gatein_datetime)
                binding.rtOutTime.text = getTimeDate(vehicleMovementData.road_test!![0].gateout_datetime)

            }

            // The row is green only when both gate-in and gate-out strings are non-null and
            // non-empty; otherwise it is amber.
            if(vehicleMovementData.gate_in_datetime != null  && vehicleMovementData.gate_in_datetime!!.isNotEmpty() && vehicleMovementData.gate_out_datetime != null && vehicleMovementData.gate_out_datetime!!.isNotEmpty()){

                binding.llvalues.setBackgroundResource(R.drawable.bg_active_sr_green)

            }else{

                binding.llvalues.setBackgroundResource(R.drawable.bg_active_sr_ambar)

            }

        }

    }

    // Converts a UTC timestamp to local "hh:mm a,\ndd/MM/yy"; "-" when missing
    private fun getTimeDate(timeDate: String?): String {
        var time = "-"
        if (timeDate != null) {
            if (timeDate.isNotEmpty()) {



                val simpleDateFormatUTC =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
                simpleDateFormatUTC.timeZone = TimeZone.getTimeZone("UTC")

                // The input must match the pattern exactly, with a literal trailing Z; text that
                // does not match makes parse throw ParseException, which nothing here catches.
                val myDate = simpleDateFormatUTC.parse(timeDate)
                val simpleDateFormat =
                    SimpleDateFormat("hh:mm a,\ndd/MM/yy", Locale.ENGLISH)
                // Converts to the device zone, so 14:05:00Z on a device at UTC+5:30 shows as
                // "07:35 PM," with the date on the next line.
                simpleDateFormat.timeZone = TimeZone.getDefault()

                time = simpleDateFormat.format(myDate)
            }
        }
        return time
    }

    override fun getItemCount(): Int {
        return vehicleMovementList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemVehicleMovementBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes vehicleMovementList directly, so the list must not shrink between
        // getItemCount and binding.
        holder.bind(position,vehicleMovementList[position])
    }
}
