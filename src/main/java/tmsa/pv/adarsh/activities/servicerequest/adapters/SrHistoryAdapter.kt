/*
 * Shows service request history rows in a RecyclerView and lets a text query narrow them. Each
 * bind reads the record at that position from filterDataList and fills the text fields. When tat
 * is set and a job card creation time exists, it also works out the hours elapsed since that time
 * and picks a green, orange, red or gray status look; otherwise the row is gray. Flag icons are
 * then tinted from the record's boolean flags. The Filter builds a list from dataList and swaps it
 * into filterDataList, which both getItemCount and binding read, so they stay consistent after
 * notifyDataSetChanged.
 */
package tmsa.pv.adarsh.activities.servicerequest.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.databinding.LayoutSrHistoryBinding
import tmsa.pv.adarsh.model.SrHistory
import tmsa.pv.adarsh.utils.getString

/**
 * Row clicks pass the displayed record to onClickListener, while the history icon passes only the
 * adapter position to onHistoryListener. That position indexes filterDataList, which differs from
 * dataList once a filter is applied.
 */
class SrHistoryAdapter(
    private val context: Context,
    private val dataList: ArrayList<SrHistory>,
    private val onClickListener: (SrHistory) -> Unit,
    private val onHistoryListener: (Int) -> Unit

) : RecyclerView.Adapter<SrHistoryAdapter.ViewHolder>(), Filterable {

    /**
     * Starts as the same list object as dataList, so until a filter publishes, both names refer to
     * one list. publishResults replaces it with a filtered list, or with dataList again on an
     * empty query.
     */
    var filterDataList: ArrayList<SrHistory> = dataList


    inner class ViewHolder(val binding: LayoutSrHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(position: Int) {

            val srHistory = filterDataList[position]

            binding.txtSrNum.text = srHistory.srNumber
            binding.txtUserName.text = srHistory.fullName
            binding.txtVehicleNum.text = srHistory.regNum
            binding.txtServiceNum.text = srHistory.srvType.getString()
            binding.txtPpl.text = srHistory.ppl.getString()

            binding.ivHistory.setOnClickListener { onHistoryListener(position) }

            binding.row.setOnClickListener {
                onClickListener(filterDataList[position])
            }

            // An empty tat or a tat of "0" gives the row the gray look with no timing line.
            if (srHistory.tat.isNotEmpty() && srHistory.tat != "0") {
                binding.txtTat.text = "${srHistory.tat} hrs"

                if (srHistory.jc_created_date.isNotEmpty()) {

                    // Rows are recycled, so the timing views made visible here must be hidden
                    // again by setGrayView on every gray path; otherwise a previous record's times
                    // would show.
                    binding.viewTime.isVisible = true
                    binding.loutTime.isVisible = true
                    binding.txtSrNum.setTextColor(ContextCompat.getColor(context, R.color.white))
                    // The trailing Z is matched as literal text, and the timestamp is read as
                    // UTC. A string in another shape makes parse throw
                    // ParseException.
                    val date = stringToDate(srHistory.jc_created_date, "yyyy-MM-dd'T'HH:mm:ss'Z'")

                    // currTime is read before c is moved to the job card time, so it holds the
                    // current moment.
                    val c = Calendar.getInstance()
                    val currTime = c.timeInMillis

                    c.time = date
                    // Times are formatted in the device's default time zone, although the source
                    // was parsed as UTC.
                    val timeInString = SimpleDateFormat("hh:mm aa").format(c.timeInMillis)
                    val currTime1 = c.timeInMillis
                    // tat must be a whole-number string, or toInt throws NumberFormatException.
                    // For example, a job card created at 09:00 with tat 8 shows 09:00 AM - 05:00
                    // PM.
                    c.add(Calendar.HOUR, srHistory.tat.toInt())
                    // Gives the whole hours from job card creation to now. currTime1 was captured
                    // before the add, so tat does not enter this difference.
                    val hourDiff = getHourDiff(currTime - currTime1)
                    val tatTimeInString =
                        SimpleDateFormat("hh:mm aa").format(c.timeInMillis)


                    binding.txtGateInGateOut.text = "$timeInString - $tatTimeInString"
                    binding.txtActive.text = "$hourDiff Hrs"


                    // The checks run in the order green, orange, red, so a row takes the first
                    // band it fits. For isZippy with tat 8, 3 hours is green, 6 is orange and 9 is
                    // red. A tat outside the listed values, or a record with neither isZippy nor
                    // isKavach, matches no band and falls to gray.
                    val tat = srHistory.tat.toInt()

                    // Status colour depends on hours elapsed since job card creation against the TAT
                    if (isGreenZippy(hourDiff, tat, srHistory))
                        setGreenFlag(binding)
                    else if (isOrangeZippy(hourDiff, tat, srHistory))
                        setOrangeFlag(binding)
                    else if (isRedZippy(hourDiff, tat, srHistory))
                        setRedFlag(binding)
                    else
                        setGrayView(binding)


                } else {
                    setGrayView(binding)
                }


            } else {
                setGrayView(binding)
            }

            // Icons are set on every bind, whichever colour branch ran above.
            binding.setStatusIcons(filterDataList[position])

            // INVISIBLE hides the checkbox on every bind but keeps its layout space.
            binding.checkbox.visibility = View.INVISIBLE

        }
    }


    /**
     * Green means less than a fixed share of tat has elapsed: under 4 hours for tat 8 or 6, 21 for
     * 24 and 1 for 2, and half of tat for the isKavach values 120, 168 and 288. isZippy is tested
     * first, so a record with both flags uses only the isZippy table. A negative elapsed time,
     * from a creation time in the future, also counts as green.
     */
    private fun isGreenZippy(
        hourDiff: Long,
        tat: Int,
        srHistory: SrHistory
    ): Boolean {

        if (srHistory.isZippy) {

            if ((tat == 8) or (tat == 6)) {
                if (hourDiff < 4)
                    return true
            } else if (tat == 24) {
                if (hourDiff < 21)
                    return true
            } else if (tat == 2) {
                if (hourDiff < 1)
                    return true
            }
        } else if (srHistory.isKavach) {

            if (tat == 120) {
                if (hourDiff < 60)
                    return true
            } else if (tat == 168) {
                if (hourDiff < 84)
                    return true
            } else if (tat == 288) {
                if (hourDiff < 144)
                    return true
            }
        }
        return false

    }

    /**
     * Orange covers elapsed hours up to and including tat. Because green was already ruled out by
     * the caller, in practice this is the span from the green limit to tat, for example isKavach
     * with tat 168 and 100 hours.
     */
    private fun isOrangeZippy(
        hourDiff: Long,
        tat: Int,
        srHistory: SrHistory
    ): Boolean {

        if (srHistory.isZippy) {

            if (tat == 8) {
                if (hourDiff <= 8)
                    return true
            } else if (tat == 6) {
                if (hourDiff <= 6)
                    return true
            } else if (tat == 24) {
                if (hourDiff <= 24)
                    return true
            } else if (tat == 2) {
                if (hourDiff <= 2)
                    return true
            }
        } else if (srHistory.isKavach) {

            if (tat == 120) {
                if (hourDiff <= 120)
                    return true
            } else if (tat == 168) {
                if (hourDiff <= 168)
                    return true
            } else if (tat == 288) {
                if (hourDiff <= 288)
                    return true
            }
        }
        return false

    }

    /**
     * Red means the elapsed hours exceed tat, for example isZippy with tat 2 and 3 hours. It uses
     * the same tat values as isOrangeZippy, so for any listed tat exactly one of the two holds.
     */
    private fun isRedZippy(
        hourDiff: Long,
        tat: Int,
        srHistory: SrHistory
    ): Boolean {

        if (srHistory.isZippy) {
            if (tat == 8) {
                if (hourDiff > 8)
                    return true
            } else if (tat == 6) {
                if (hourDiff > 6)
                    return true
            } else if (tat == 24) {
                if (hourDiff > 24)
                    return true
            } else if (tat == 2) {
                if (hourDiff > 2)
                    return true
            }
        } else if (srHistory.isKavach) {

            if (tat == 120) {
                if (hourDiff > 120)
                    return true
            } else if (tat == 168) {
                if (hourDiff > 168)
                    return true
            } else if (tat == 288) {
                if (hourDiff > 288)
                    return true
            }
        }
        return false

    }

    /**
     * TimeUnit.convert truncates toward zero, so 5 h 59 min becomes 5 and -30 min becomes 0. The
     * argument is a span in milliseconds, not a clock time.
     */
    fun getHourDiff(currTime: Long): Long {

        var hourDiff: Long = 0
        try {

            hourDiff = TimeUnit.HOURS.convert(currTime, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return hourDiff
    }

    private fun setOrangeFlag(binding: LayoutSrHistoryBinding) {
        binding.loutStatusTop.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.orange_status_color
            )
        )
        binding.loutStatusActive.background =
            ContextCompat.getDrawable(context, R.drawable.bg_active_sr_orange)
    }

    private fun setGreenFlag(binding: LayoutSrHistoryBinding) {
        binding.loutStatusTop.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.green_status_color
            )
        )
        binding.loutStatusActive.background =
            ContextCompat.getDrawable(context, R.drawable.bg_active_sr_green)
    }

    private fun setRedFlag(binding: LayoutSrHistoryBinding) {
        binding.loutStatusTop.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.red_status_color
            )
        )
        binding.loutStatusActive.background =
            ContextCompat.getDrawable(context, R.drawable.bg_active_sr_red)
    }

    /**
     * Undoes what the coloured path in bindData changes: it hides the timing views, greys the top
     * bar and restores the SR number's dark text colour.
     */
    private fun setGrayView(binding: LayoutSrHistoryBinding) {
        binding.viewTime.isVisible = false
        binding.loutTime.isVisible = false
        binding.loutStatusTop.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.gray_media
            )
        )
        binding.txtSrNum.setTextColor(ContextCompat.getColor(context, R.color.black_2))
    }

    /**
     * Returns null only for a null input. A new parser is created on each call with the UTC zone,
     * so the literal Z in the pattern is read as UTC.
     */
    private fun stringToDate(aDate: String?, aFormat: String): Date? {

        if (aDate == null) return null
        val simpleDateFormat = SimpleDateFormat(aFormat)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return simpleDateFormat.parse(aDate);
    }

    private fun clearTint(ivImage: AppCompatImageView) {
        ivImage.clearColorFilter()
    }

    /**
     * SRC_IN replaces the icon's own colours with flat gray while keeping its shape. clearTint
     * removes the filter, so the drawable shows its own colours again.
     */
    private fun setFlagColor(ivImage: AppCompatImageView) {
        ivImage.setColorFilter(
            ContextCompat.getColor(context, R.color.flag_color_gray),
            PorterDuff.Mode.SRC_IN
        )
    }

    private fun setFlagColorGreen(ivImage: AppCompatImageView) {
        ivImage.setColorFilter(
            ContextCompat.getColor(context, R.color.green_status_color),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Each flag icon is untinted when its flag is true and gray when it is false. This runs on
     * every bind so that a recycled row never keeps another record's tint.
     */
    private fun LayoutSrHistoryBinding.setStatusIcons(data: SrHistory) {

        if (data.revisitFlag)
            clearTint(ivRevisit)
        else
            setFlagColor(ivRevisit)

        if (data.isZippy)
            clearTint(ivZippyFlag)
        else
            setFlagColor(ivZippyFlag)

        if (data.WarrentyFlag)
            clearTint(ivWarranty)
        else
            setFlagColor(ivWarranty)

        if (data.extendedWarrentyFlag)
            clearTint(ivExtendedWarranty)
        else
            setFlagColor(ivExtendedWarranty)

        if (data.amcFlag)
            clearTint(ivAmc)
        else
            setFlagColor(ivAmc)

        // ivFms is the one icon that is tinted green, rather than cleared, when its flag is set.
        if (data.fmsFlag)
            setFlagColorGreen(ivFms)
        else
            setFlagColor(ivFms)

        if (data.jobCardOpenFlag)
            clearTint(ivJcOpened)
        else
            setFlagColor(ivJcOpened)

        if (data.campaignFlag)
            clearTint(ivCampaign)
        else
            setFlagColor(ivCampaign)

    }


    /**
     * attachToParent is false because RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding =
            LayoutSrHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(position)
    }

    /**
     * Counts the displayed list, so the count shrinks as the filter narrows it.
     */
    override fun getItemCount(): Int {
        return filterDataList.size
    }


    /**
     * A new Filter is built on each call. Under the Filter contract, performFiltering runs on a
     * worker thread and publishResults on the main thread.
     */
    override fun getFilter(): Filter {

        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                // An empty query returns dataList itself rather than a copy, which restores the
                // full list.
                val filteredResult = if (charString.isEmpty()) {
                    dataList
                } else {
                    val filteredList = ArrayList<SrHistory>()
                    for (obj in dataList) {
                        // Case-insensitive substring match on regNum or srNumber, with each record
                        // added at most once. For example, "ab12" matches a regNum of
                        // "MH12AB1234".
                        if (obj.regNum.lowercase(Locale.getDefault()).contains(
                                charString.lowercase(
                                    Locale.getDefault()
                                )
                            )
                            ||
                            obj.srNumber.lowercase(Locale.getDefault()).contains(
                                charString.lowercase(
                                    Locale.getDefault()
                                )
                            )
                        ) {
                            filteredList.add(obj)
                        }
                    }

                    filteredList
                }

                val filterResults = FilterResults()
                filterResults.values = filteredResult
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                // Swapping the list and calling notifyDataSetChanged rebinds every visible row
                // from the new list.
                filterDataList = filterResults.values as ArrayList<SrHistory>
                notifyDataSetChanged()
            }
        }
    }

}
