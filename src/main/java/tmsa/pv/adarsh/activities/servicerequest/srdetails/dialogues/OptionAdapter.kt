/*
 * Shows a searchable list of mixed items as RecyclerView rows: plain strings, service request
 * complaints, complaint-job code links and fault codes. The constructor's list stays the full
 * source, while filterDataList holds whatever the last filter pass published. Item counts, row
 * binding and click positions all read from filterDataList. Typing into the Filter runs
 * performFiltering, which builds a subset by case-insensitive substring match; publishResults then
 * swaps that subset in, reports its size through onEmptyistener and redraws every row.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails.dialogues

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import tmsa.pv.adarsh.databinding.LayoutPartListBinding
import tmsa.pv.adarsh.local.ComplaintJobCodeLink
import tmsa.pv.adarsh.local.FaultCodes
import tmsa.pv.adarsh.local.ServiceRequestComplaints

/**
 * Items of any other type get no title set in bind and are never kept by a non-empty filter.
 */
class OptionAdapter(
    private val dataList: ArrayList<Any>,
    val onImageListener: (Int) -> Unit,
    val onEmptyistener: (Int) -> Unit
) : RecyclerView.Adapter<OptionAdapter.ViewHolder>(), Filterable {

    /**
     * Starts as the same list object as dataList, so both names refer to one list until a filter
     * result is published; an empty query sets it back to dataList itself.
     */
    var filterDataList = dataList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            LayoutPartListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        // Counts the filtered view, so the RecyclerView only knows about rows that passed the last
        // filter.
        return filterDataList.size
    }

    inner class ViewHolder(val binding: LayoutPartListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // The count label is hidden for every row type; only the title is used.
            binding.txtCount.visibility = View.GONE

            if (filterDataList[position] is String) {
                binding.txtTitle.text =
                    filterDataList[position].toString()
            } else if (filterDataList[position] is ServiceRequestComplaints) {
                // Example: complaintCode 12 and complaintDesc "Noise" show as "12 - Noise"; the
                // code goes through toString, so a numeric or null code still prints.
                binding.txtTitle.text =
                    (filterDataList[position] as ServiceRequestComplaints).complaintCode.toString() + " - " +
                            (filterDataList[position] as ServiceRequestComplaints).complaintDesc
            } else if (filterDataList[position] is ComplaintJobCodeLink) {
                // Prefers jobCode, falls back to jobCodeDesc only when the code is null or empty,
                // and shows an empty title when both are.
                binding.txtTitle.text = if (!(filterDataList[position] as ComplaintJobCodeLink).jobCode.isNullOrEmpty()) {
                    (filterDataList[position] as ComplaintJobCodeLink).jobCode.toString()
                } else if (!(filterDataList[position] as ComplaintJobCodeLink).jobCodeDesc.isNullOrEmpty()) {
                    (filterDataList[position] as ComplaintJobCodeLink).jobCodeDesc.toString()
                } else {
                    ""
                }
            } else if (filterDataList[position] is FaultCodes) {
                // A row with null or empty codes shows a blank title even if its description has
                // text.
                binding.txtTitle.text = if (!(filterDataList[position] as FaultCodes).codes.isNullOrEmpty()) {
                    (filterDataList[position] as FaultCodes).codes +" - "+ (filterDataList[position] as FaultCodes).description
                } else {
                    ""
                }
            }

            // The position is the index in filterDataList at bind time, so the receiver must look
            // the item up in the filtered list, not in dataList.
            binding.root.setOnClickListener { onImageListener.invoke(position) }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on the Filter's worker thread; it only reads dataList and returns a new list,
             * leaving filterDataList to publishResults on the main thread.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                val resultList =
                    if (charString.isEmpty()) {
                        // An empty query returns the full source list itself, restoring every row.
                        dataList
                    } else {
                        val filteredList = ArrayList<Any>()
                        for (row in dataList) {
                            // Each test lowercases both sides with the default locale, so "ENG"
                            // matches "engine".
                            if (row is String) {
                                // Search in String list
                                if (row.lowercase(Locale.getDefault())
                                        .contains(charString.lowercase(Locale.getDefault()))
                                ) {
                                    filteredList.add(row)
                                }
                            } else if (row is ServiceRequestComplaints) {
                                // Search in ServiceRequestComplaints
                                if (row.complaintCode.toString()
                                        .lowercase(Locale.getDefault())
                                        .contains(charString.lowercase(Locale.getDefault())) ||
                                    row.complaintDesc.toString()
                                        .lowercase(Locale.getDefault())
                                        .contains(charString.lowercase(Locale.getDefault()))
                                ) {
                                    // Kept when the query appears in either the code or the
                                    // description; for example "12" matches code 123.
                                    filteredList.add(row)
                                }
                            } else if (row is ComplaintJobCodeLink) {
                                // Search in ComplaintJobCodeLink: job code if present, otherwise its description
                                if (!row.jobCode.isNullOrEmpty()) {
                                    // As in bind, a row with a non-empty job code is judged only
                                    // by that code, so a match in its description alone does not
                                    // keep it.
                                    if (row.jobCode.lowercase(Locale.getDefault())
                                            .contains(charString.lowercase(Locale.getDefault()))
                                    ) {
                                        filteredList.add(row)
                                    }
                                } else if (!row.jobCodeDesc.isNullOrEmpty() &&
                                    row.jobCodeDesc.lowercase(Locale.getDefault())
                                        .contains(charString.lowercase(Locale.getDefault()))
                                ) {
                                    filteredList.add(row)
                                }
                            } else if (row is FaultCodes) {
                                // Search in FaultCodes: codes if present, otherwise the description
                                if (!row.codes.isNullOrEmpty()) {
                                    if (row.codes.lowercase(Locale.getDefault())
                                            .contains(charString.lowercase(Locale.getDefault()))
                                    ) {
                                        filteredList.add(row)
                                    }
                                } else if (!row.description.isNullOrEmpty() &&
                                    row.description.lowercase(Locale.getDefault())
                                        .contains(charString.lowercase(Locale.getDefault()))
                                ) {
                                    // A row reaching this branch is kept by its description even
                                    // though bind shows it with a blank title.
                                    filteredList.add(row)
                                }
                            }
                        }
                        // Kept rows stay in the order they have in dataList.
                        filteredList
                    }

                val filterResults = FilterResults()
                // Only values is set; count is left at its default.
                filterResults.values = resultList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                try {
                    // The element type is not checked at runtime; if values is not an ArrayList,
                    // the exception is printed and the previous filterDataList stays shown.
                    filterDataList =
                        filterResults.values as ArrayList<Any>
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Called after every publish, including with 0, and gets the size of the list now
                // shown.
                onEmptyistener.invoke(filterDataList.size)
                // The whole list is redrawn because the new subset carries no per-item change
                // information.
                notifyDataSetChanged()
            }
        }
    }
}
