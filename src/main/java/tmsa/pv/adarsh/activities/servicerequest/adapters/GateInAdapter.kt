/*
 * Lists vehicles that have gated in, showing the registration, the local gate-in time, how long
 * ago the gate-in was with a colour cue, and whether a service request exists. dataList keeps the
 * full set and filterDataList holds what is shown. The Filter from getFilter narrows the list by
 * registration or SR number, then publishes its result into filterDataList and redraws. Each row's
 * buttons hand the tapped GetInData to one of two callbacks, one to create a request and one to
 * open the existing one.
 */
package tmsa.pv.adarsh.activities.servicerequest.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import java.text.ParseException
import java.util.ArrayList
import java.util.Locale

import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.databinding.LayoutGateInBinding
import tmsa.pv.adarsh.model.GetInData
import tmsa.pv.adarsh.utils.getHrsDifferenceWithCurrentTime
import tmsa.pv.adarsh.utils.getLocalTimeDate
import tmsa.pv.adarsh.utils.getMinDifferenceWithCurrentTime
import tmsa.pv.adarsh.utils.getString

class GateInAdapter(
    private var context: Context,
    private val dataList: ArrayList<GetInData>,
    private val onClickListener: (GetInData) -> Unit,
    private val onSrClickListener: (GetInData) -> Unit,
) : RecyclerView.Adapter<GateInAdapter.ViewHolder>(), Filterable {
    /**
     * This starts as the same list object as dataList, so before any filtering every entry is
     * shown.
     */
    var filterDataList: ArrayList<GetInData> = dataList

    inner class ViewHolder(val binding: LayoutGateInBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(position: Int) {
            // Rows read from filterDataList, not dataList, so positions match what is on screen
            // after filtering.
            val data = filterDataList[position]
            binding.txtVehicleNum.text = data.registration_number.getString()
            // If the date conversion throws, the time text is cleared.
            try {
                binding.txtGateInTime.text = data.gate_in_datetime.getLocalTimeDate()
            } catch (e: Exception) {
                binding.txtGateInTime.text = ""
                e.printStackTrace()
            }
            // minDiff sets both the colour and the text. Under 10 minutes the badge is green,
            // otherwise orange. Under 60 minutes it shows minutes, otherwise hrsDiff in hours. For
            // example, 45 minutes gives orange and "45 mins". On a ParseException these views are
            // left as they were.
            try {
                val hrsDiff = data.gate_in_datetime.getHrsDifferenceWithCurrentTime()
                val minDiff = data.gate_in_datetime.getMinDifferenceWithCurrentTime()
                if (minDiff < 10L) {
                    binding.loutStatusActive.setBackgroundResource(R.drawable.bg_active_sr_green)
                } else {
                    binding.loutStatusActive.setBackgroundResource(R.drawable.bg_active_sr_orange)
                }
                if (minDiff < 60) {
                    binding.txtActive.text = "$minDiff mins"
                } else {
                    binding.txtActive.text = "$hrsDiff hrs"
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // A null or empty sr_number means no request exists yet, so the create button shows.
            // Otherwise the pre-booked badge shows instead, labelled like "Sr.no: 123".
            if (data.sr_number.isNullOrEmpty()) {
                binding.buttonCreate.visibility = View.VISIBLE
                binding.preBookedSr.visibility = View.GONE
            } else {
                binding.buttonCreate.visibility = View.GONE
                binding.preBookedSr.visibility = View.VISIBLE
                binding.srStatus.text = "Sr.no: ${data.sr_number}"
            }
            binding.preBookedSr.setOnClickListener() {
                // The entry is read from filterDataList when the click happens, using the position
                // captured at bind time.
                val data1: GetInData = filterDataList[position]
                onSrClickListener(data1)

            }
            binding.buttonCreate.setOnClickListener {
                val data1: GetInData = filterDataList[position]
                onClickListener(data1)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutGateInBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(position)
    }

    override fun getItemCount(): Int = filterDataList.size

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                // An empty query returns the full dataList object, which undoes any earlier
                // filter.
                val resultList: ArrayList<GetInData> = if (charString.isEmpty()) {
                    dataList
                } else {
                    val filteredList: ArrayList<GetInData> = ArrayList()
                    // Case-insensitive match on registration number or SR number
                    for (row in dataList) {
                        // Both the field and the query are lowercased with the default locale, so
                        // "ab" matches a registration of "KA01AB1234". A null registration or SR
                        // number just fails that half of the test.
                        if (row.registration_number?.lowercase(Locale.getDefault())
                                ?.contains(charString.lowercase(Locale.getDefault())) == true ||
                            row.sr_number?.lowercase(Locale.getDefault())
                                ?.contains(charString.lowercase(Locale.getDefault())) == true
                        ) {
                            filteredList.add(row)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = resultList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Replaces the shown list with the filter output and redraws every row, since no
                // per-item change is tracked.
                filterDataList = filterResults.values as ArrayList<GetInData>
                notifyDataSetChanged()
            }
        }
    }
}
