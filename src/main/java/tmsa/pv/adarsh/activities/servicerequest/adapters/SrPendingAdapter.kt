/*
 * Shows pending service requests in a RecyclerView and narrows them by a search text. The adapter
 * keeps the full list in dataList and the shown list in filterDataList. The Filter builds a new
 * shown list from dataList off the main thread, and publishResults swaps it in and redraws. Each
 * bound row fills its texts from one ServiceRequest, decides which action icons show, greys out
 * any flag icon whose flag is not "Y", and routes taps to the constructor callbacks with the row's
 * position in the shown list. Callers must look that position up in filterDataList, not dataList,
 * once a filter is active.
 */
package tmsa.pv.adarsh.activities.servicerequest.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.databinding.LayoutSrPendingBinding
import tmsa.pv.adarsh.local.ServiceRequest
import tmsa.pv.adarsh.utils.getString

class SrPendingAdapter(
    private var context: Context,
    private val dataList: ArrayList<ServiceRequest>,
    private val onImageListener: (Int) -> Unit,
    private val onLongListener: (Int) -> Unit,
    private val onSyncListener: (Int) -> Unit,
    private val onEditListener: (Int) -> Unit,
    private val onHistoryListener: (Int) -> Unit,
    private val iconClick: (Int) -> Unit

) : RecyclerView.Adapter<SrPendingAdapter.ViewHolder>(), Filterable {

    /**
     * Rows currently displayed; every position handed to a callback indexes this list.
     */
    var filterDataList = ArrayList<ServiceRequest>()

    init {
        // Starts as the very same list object as dataList, so until a non-empty filter runs,
        // changes made to dataList also show here.
        this.filterDataList = dataList
    }

    inner class ViewHolder(val binding: LayoutSrPendingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("CheckResult", "SetTextI18n")
        fun bindData(position: Int) {
            // position comes from onBindViewHolder and indexes the filtered list, not dataList.
            val srData = filterDataList[position]

            // A null SRNo becomes the text "null" through toString(), so that case is checked too
            // and falls back to vTABSSRNo.
            if (srData.SRNo.toString().isNotEmpty() && !srData.SRNo.toString()
                    .equals("null", true)
            ) {
                binding.txtSrNum.text = srData.SRNo.toString()
            } else {
                binding.txtSrNum.text = srData.vTABSSRNo.getString()
            }
            binding.txtUserName.text = srData.fullName   //Customer name write here
            binding.txtVehicleNum.text = srData.regNo.getString()
            binding.txtServiceNum.text = srData.serviceType.getString()
            binding.txtPpl.text = srData.parentProductLine.getString()

            // Each listener reports the position passed to this bind; notifyDataSetChanged after
            // filtering rebinds every row, so positions follow the new shown list.
            binding.row.setOnClickListener {
                onImageListener(position)
            }
            binding.row.setOnLongClickListener {
                onLongListener(position)
                true
            }
            binding.ivSync.setOnClickListener {
                onSyncListener(position)
            }
            binding.icEditCard.setOnClickListener {
                onEditListener(position)
            }

            // All seven flag icons share iconClick, so the callback receives only the row position
            // and cannot tell which icon was tapped.
            binding.ivRevisit.setOnClickListener {
                iconClick(position)
            }
            binding.ivJdp.setOnClickListener {
                iconClick(position)
            }
            binding.ivWarranty.setOnClickListener {
                iconClick(position)
            }
            binding.ivExtendedWarranty.setOnClickListener {
                iconClick(position)
            }
            binding.ivJcOpened.setOnClickListener {
                iconClick(position)
            }
            binding.ivAmc.setOnClickListener {
                iconClick(position)
            }
            binding.ivCampaign.setOnClickListener {
                iconClick(position)
            }
            binding.ivHistory.setOnClickListener {
                onHistoryListener(position)
            }

            // Sync shows only when contactId's text form is non-empty and vtabflag equals 2;
            // vtabflag 1 or null hides it. Both states are set on each bind because recycled views
            // keep the last row's visibility.
            if (srData.contactId.toString().isNotEmpty()) {
                if (srData.vtabflag != null && srData.vtabflag == 2) {
                    binding.ivSync.visibility = View.VISIBLE
                } else {
                    binding.ivSync.visibility = View.GONE
                }
            } else {
                binding.ivSync.visibility = View.GONE
            }

            // Selection mode overrides the sync rule above: sync and edit are hidden whatever
            // vtabflag holds.
            if (srData.isCheckBox) {
                binding.checkbox.visibility = View.VISIBLE
                binding.ivSync.visibility = View.GONE
                binding.icEditCard.visibility = View.GONE
                if (srData.isSelected) {
                    binding.checkbox.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_selete_check
                        )
                    )
                } else {
                    binding.checkbox.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_uncheck
                        )
                    )
                }
            } else {
                // INVISIBLE rather than GONE keeps the checkbox's space in the layout when
                // selection mode is off.
                binding.checkbox.visibility = View.INVISIBLE
                binding.icEditCard.visibility = View.VISIBLE
            }

            binding.loutHistory.setOnClickListener {}
            binding.apply {
                // Each flag is compared with "Y" exactly and case-sensitively, so "y", "N" or null
                // all take the grey tint. Both branches set the tint on every bind, so a recycled
                // icon never keeps another row's colour.
                if (srData.revistFlag == "Y") {
                    clearTint(ivRevisit)
                } else {
                    setFlagColor(ivRevisit)
                }

                if (srData.jdpFlag == "Y") {
                    clearTint(ivJdp)
                } else {
                    setFlagColor(ivJdp)
                }

                if (srData.warrantyFlag == "Y") {
                    clearTint(ivWarranty)
                } else {
                    setFlagColor(ivWarranty)
                }

                if (srData.extnd_wrnty_flg == "Y") {
                    clearTint(ivExtendedWarranty)
                } else {
                    setFlagColor(ivExtendedWarranty)
                }

                if (srData.amcFlag == "Y") {
                    clearTint(ivAmc)
                } else {
                    setFlagColor(ivAmc)
                }

                if (srData.prevJCOpenedFlag == "Y") {
                    clearTint(ivJcOpened)
                } else {
                    setFlagColor(ivJcOpened)
                }

                if (srData.campaignFlag == "Y") {
                    clearTint(ivCampaign)
                } else {
                    setFlagColor(ivCampaign)
                }
            }

        }
    }

    /**
     * Removing the filter lets the icon show its drawable's own colours, which marks a flag that
     * is set.
     */
    private fun clearTint(ivImage: AppCompatImageView) {
        ivImage.clearColorFilter() // Clear any existing color filter (tint)
    }


    /**
     * SRC_IN keeps the icon's shape from its alpha but paints every visible pixel in
     * flag_color_gray.
     */
    private fun setFlagColor(ivImage: AppCompatImageView) {
        ivImage.setColorFilter(
            ContextCompat.getColor(
                context,
                R.color.flag_color_gray
            ), PorterDuff.Mode.SRC_IN
        )
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding: LayoutSrPendingBinding =
            LayoutSrPendingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(position)
    }

    override fun getItemCount(): Int {
        // Counts the shown list, so the row count drops as the filter narrows it.
        return filterDataList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * The match ignores case and may fall anywhere in regNo or SRNo. For example, "ab12"
             * matches "MH12AB1234". Rows with both fields null never match.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                // An empty query returns dataList itself rather than a copy, so after publishing,
                // filterDataList again aliases the full list.
                val resultList = if (charString.isEmpty()) {
                    dataList
                } else {
                    val filteredList = ArrayList<ServiceRequest>()
                    for (row in dataList) {
                        // The query is lowercased again for each row inside the loop. A row is
                        // added once, even when both regNo and SRNo match.
                        if ((row.regNo?.lowercase(Locale.getDefault())
                                ?.contains(charString.lowercase(Locale.getDefault())) == true)
                            || (row.SRNo?.lowercase(Locale.getDefault())
                                ?.contains(charString.lowercase(Locale.getDefault())) == true)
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

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                // Android runs this on the UI thread after performFiltering. Replacing the list
                // reference and calling notifyDataSetChanged rebinds every row, so positions
                // passed to callbacks now refer to the new list.
                filterDataList = filterResults.values as ArrayList<ServiceRequest>
                notifyDataSetChanged()
            }
        }
    }
}
