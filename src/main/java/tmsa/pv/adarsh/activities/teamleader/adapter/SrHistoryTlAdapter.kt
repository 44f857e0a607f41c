/*
 * Shows job cards as rows in a RecyclerView, with a text filter over them. The adapter reads every
 * row from `filterDataList`. `bindData` fills in the texts and works out how long ago
 * `jc_datetime` was. It then calls `showFloorActionButtons` and `setButtonsColor` for the floor
 * buttons, and finally picks a status colour by testing `isGreenZippy`, `isOrangeZippy` and
 * `isRedZippy` in that order. Floor, fault and checklist taps go to the constructor lambdas.
 * `getFilter` replaces `filterDataList` and rebinds every row, while `dataList` stays the full
 * source for later searches.
 */
package tmsa.pv.adarsh.activities.teamleader.adapter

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
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.databinding.LayoutSrHistoryTlBinding
import tmsa.pv.adarsh.model.ActiveJobCardData
import tmsa.pv.adarsh.utils.getHrsDifferenceWithCurrentTime
import tmsa.pv.adarsh.utils.getMinDifferenceWithCurrentTime

/**
 * `clickFloor` receives the job-card number, one of "floor_in", "floor_out" or "floor_release",
 * and `tl_username`, with null numbers and names passed as empty strings. `isTeamLogin` decides
 * whether floor buttons can show at all, and which rules apply to the checklist and the request
 * indicators.
 */
class SrHistoryTlAdapter(
    private var context: Context,
    private val dataList: ArrayList<ActiveJobCardData>,
    private val isTeamLogin: Boolean,
    private val onClickFault: (ActiveJobCardData) -> Unit,
    private val onClickChecklist: (ActiveJobCardData) -> Unit,
    private val clickFloor: (String, String, String) -> Unit
) :
    RecyclerView.Adapter<SrHistoryTlAdapter.ViewHolder>(), Filterable {

    /**
     * A holder is reused for different rows, so `bindData` sets every view it touches on each
     * call. Otherwise a recycled row would keep state from a card shown earlier.
     */
    inner class ViewHolder(val binding: LayoutSrHistoryTlBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * These two fields keep the layout's own `viewTime` visibility and number colour.
         * `setGrayView` changes both, and `bindData` restores them before choosing a status, so a
         * recycled gray row does not stay gray for a card that should not be.
         */
        private val defaultViewTimeVisibility = binding.viewTime.visibility
        private val defaultSrNumColors = binding.txtSrNum.textColors


        /**
         * Reads from `filterDataList`, not `dataList`, so `position` counts rows in the current
         * filtered view.
         */
        fun bindData(position: Int) {

            val data = filterDataList[position]

            // Changes the model object itself, which is also held in `dataList`, so the "0"
            // persists across later binds. An empty value would make `Integer.parseInt` further
            // down throw. A null value stays null and is covered by the `?: "0"` fallbacks.
            if(data.tat_hours == "") {
                data.tat_hours ="0"
            }

            binding.txtSrNum.text = data.jc_number
            binding.txtVehicleNum.text = data.registration_number
            // Both names go on two lines only when both are non-blank. Otherwise only the SA line
            // is written.
            if (!data.sa_username.isNullOrBlank() && !data.tl_username.isNullOrBlank()) {
                binding.txtUserName.text = "SA - ${data.sa_username}" + "\nTL - ${data.tl_username}"
            } else {
                binding.txtUserName.text = "SA - ${data.sa_username}"
            }

            binding.txtServiceNum.text = data.service_type
            binding.txtTat.text = "${data.tat_hours ?: "0"} hrs"
            // Stays 0 if either parse below throws, so the status checks then treat the card as
            // having taken 0 hours.
            var timeDiff = 0L
            try {
                // Both helpers get the same timestamp and two accepted patterns, one with whole
                // seconds and one with six fractional digits.
                val hrsDiff =
                    getHrsDifferenceWithCurrentTime(
                        data.jc_datetime,
                        "yyyy-MM-dd'T'HH:mm:ss'Z'",
                        "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"
                    )

                val timeDiffMin = getMinDifferenceWithCurrentTime(
                    data.jc_datetime,
                    "yyyy-MM-dd'T'HH:mm:ss'Z'",
                    "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"
                )
                // hours count only once both differences were parsed
                timeDiff = hrsDiff

                // The badge is green for an age under 10 minutes: 9 minutes gives green and 10
                // gives orange. `setGreenFlag`, `setOrangeFlag` or `setRedFlag` may overwrite this
                // later in the method. The gray case does not, so a gray row keeps the badge set
                // here.
                if (timeDiffMin < 10) {
                    binding.loutStatusActive.setBackgroundResource(R.drawable.bg_active_sr_green)
                } else {
                    binding.loutStatusActive.setBackgroundResource(R.drawable.bg_active_sr_orange)
                }


                // Ages under an hour show in minutes, so 45 shows "45 mins". From 60 minutes on,
                // the hour count from the hours helper is shown instead.
                if (timeDiffMin < 60) {
                    binding.txtActive.text = "$timeDiffMin mins"
                } else {
                    binding.txtActive.text = "$timeDiff hrs"
                }

            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // Visibility is set before the click guards below, but the guards test the data again
            // on each tap. A visible button can therefore still do nothing, as noted for
            // floor-out.
            showFloorActionButtons(binding, data)


            // Floor-in is reported only while no `floor_in_action` is stored. The button itself
            // shows only for a team login, as `showFloorActionButtons` decides.
            binding.floorInBtn.setOnClickListener {
                if (data.floor_in_action.isNullOrEmpty()) {
                    clickFloor(
                        data.jc_number ?: "",
                        "floor_in",
                        data.tl_username ?: ""
                    )
                }
            }

            // The button can be visible once t0 and t1 are set. A tap only reports, however, when
            // t2 and t3 are also set and no floor-out is recorded, so a tap with t2 or t3 missing
            // is ignored.
            binding.floorOutBtn.setOnClickListener {
                if (data.floor_out_action.isNullOrEmpty() && !data.t0_action.isNullOrEmpty() &&
                    !data.t1_action.isNullOrEmpty() && !data.t2_action.isNullOrEmpty() && !data.t3_action.isNullOrEmpty()
                ) {
                    clickFloor(
                        data.jc_number ?: "",
                        "floor_out",
                        data.tl_username ?: ""
                    )
                }
            }

            // Release is reported only after a floor-in and before `t1_action` exists.
            binding.floorReleaseBtn.setOnClickListener {
                if (!data.floor_in_action.isNullOrEmpty() && data.t1_action.isNullOrEmpty()) {
                    clickFloor(
                        data.jc_number ?: "",
                        "floor_release",
                        data.tl_username ?: ""
                    )
                }
            }



            // Passes the whole card, unchanged, to the caller.
            binding.loutFault.setOnClickListener {
                onClickFault(data)
            }


            binding.checkList.setOnClickListener {
                onClickChecklist(data)
            }



            // For a team login, the checklist shows once either t0 or floor-in is recorded. The
            // red indicator means t0, t1 and t2 are set but t3 is not. Green means t3 is set,
            // whatever the others hold.
            if (isTeamLogin) {
                if (data.t0_action.isNullOrEmpty() && data.floor_in_action.isNullOrEmpty()) {
                    binding.checkList.visibility = View.GONE
                } else {
                    binding.checkList.visibility = View.VISIBLE
                }

                if (
                    !data.t0_action.isNullOrEmpty() &&
                    !data.t1_action.isNullOrEmpty() &&
                    !data.t2_action.isNullOrEmpty() &&
                    data.t3_action.isNullOrEmpty()
                ) {
                    binding.requestAvailableRed.visibility = View.VISIBLE
                    binding.requestAvailableGreen.visibility = View.GONE
                } else if (!data.t3_action.isNullOrEmpty()) {
                    binding.requestAvailableGreen.visibility = View.VISIBLE
                    binding.requestAvailableRed.visibility = View.GONE
                } else {
                    binding.requestAvailableGreen.visibility = View.GONE
                    binding.requestAvailableRed.visibility = View.GONE
                }

            } else {
                // For other logins, the checklist needs both t0 and t1. Red means t0 and t1 are
                // set but t2 is not. Green again depends only on t3, and red is tested first.
                if (data.t0_action.isNullOrEmpty() || data.t1_action.isNullOrEmpty()) {
                    binding.checkList.visibility = View.GONE
                } else {
                    binding.checkList.visibility = View.VISIBLE
                }

                if (!data.t0_action.isNullOrEmpty() && !data.t1_action.isNullOrEmpty() && data.t2_action.isNullOrEmpty()) {
                    binding.requestAvailableRed.visibility = View.VISIBLE
                    binding.requestAvailableGreen.visibility = View.GONE
                } else if (!data.t3_action.isNullOrEmpty()) {
                    binding.requestAvailableGreen.visibility = View.VISIBLE
                    binding.requestAvailableRed.visibility = View.GONE
                } else {
                    binding.requestAvailableGreen.visibility = View.GONE
                    binding.requestAvailableRed.visibility = View.GONE
                }
            }

            // Colours depend only on the card's actions, not on which login is in use.
            setButtonsColor(data, binding)

            // `parseInt` throws `NumberFormatException` for any non-integer text such as "8.5". A
            // null value parses as "0", which matches no status table, so the row turns gray.
            val intTat = Integer.parseInt(data.tat_hours ?: "0")
            binding.viewTime.visibility = defaultViewTimeVisibility
            binding.txtSrNum.setTextColor(defaultSrNumColors)
            // The order matters because the green limits lie inside the orange ones. For a Zippy
            // card with a TAT of 8: 3 hours is green, 5 hours fails green and passes orange (≤ 8),
            // and 9 hours is red. A TAT of 12, or a card that is neither Zippy nor Kavach, matches
            // nothing and falls to gray.
            when {
                isGreenZippy(timeDiff, intTat, data) -> {
                    setGreenFlag(binding)
                }

                isOrangeZippy(timeDiff, intTat, data) -> {
                    setOrangeFlag(binding)
                }

                isRedZippy(timeDiff, intTat, data) -> {
                    setRedFlag(binding)
                }

                else -> {
                    setGrayView(binding)
                }
            }
        }
    }

    /**
     * Highlights at most one floor button in `theme_color` and grays the rest. With nothing
     * recorded, floor-in is highlighted. With a floor-in recorded and t1 empty, release is
     * highlighted. With all four t actions set, floor-out is highlighted. Any other mix, such as
     * floor-in, t0 and t1 set with t3 empty, leaves all three gray. The first test that matches
     * wins.
     */
    private fun setButtonsColor(data: ActiveJobCardData, binding: LayoutSrHistoryTlBinding) {
        if ((data.t0_action.isNullOrEmpty() && data.floor_in_action.isNullOrEmpty())) {
            binding.floorInBtnTxt.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
            binding.floorOutBtnTxt.setTextColor(ContextCompat.getColor(context, R.color.gray_dark))
            binding.floorReleaseBtnText.setTextColor(ContextCompat.getColor(context, R.color.gray_dark))

            binding.floorInBtnIcon.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.theme_color
                ), PorterDuff.Mode.SRC_IN
            )
            binding.floorOutBtnIcon.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.gray_dark
                ), PorterDuff.Mode.SRC_IN
            )
            binding.floorReleaseBtnIcon.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.gray_dark
                ), PorterDuff.Mode.SRC_IN
            )

        } else if ((!data.floor_in_action.isNullOrEmpty() && data.t1_action.isNullOrEmpty())) {
            // Floored in but t1 not yet recorded: only release is highlighted, which matches the
            // click guard on `floorReleaseBtn`.
            binding.floorInBtnTxt.setTextColor(ContextCompat.getColor(context, R.color.gray_dark))
            binding.floorOutBtnTxt.setTextColor(ContextCompat.getColor(context, R.color.gray_dark))
            binding.floorReleaseBtnText.setTextColor(ContextCompat.getColor(context, R.color.theme_color))

            binding.floorInBtnIcon.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.gray_dark
                ), PorterDuff.Mode.SRC_IN
            )
            binding.floorOutBtnIcon.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.gray_dark
                ), PorterDuff.Mode.SRC_IN
            )
            binding.floorReleaseBtnIcon.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.theme_color
                ), PorterDuff.Mode.SRC_IN
            )

        } else if ((!data.t0_action.isNullOrEmpty() && !data.t1_action.isNullOrEmpty() && !data.t2_action.isNullOrEmpty() && !data.t3_action.isNullOrEmpty())) {
            // All four t actions are set: floor-out is highlighted, whether or not a floor-out was
            // already recorded.
            binding.floorInBtnTxt.setTextColor(ContextCompat.getColor(context, R.color.gray_dark))
            binding.floorOutBtnTxt.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
            binding.floorReleaseBtnText.setTextColor(ContextCompat.getColor(context, R.color.gray_dark))

            binding.floorInBtnIcon.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.gray_dark
                ), PorterDuff.Mode.SRC_IN
            )
            binding.floorOutBtnIcon.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.theme_color
                ), PorterDuff.Mode.SRC_IN
            )
            binding.floorReleaseBtnIcon.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.gray_dark
                ), PorterDuff.Mode.SRC_IN
            )

        } else {
            // No other case matched. Text and icons are all drawn in `gray_dark`.
            binding.floorInBtnTxt.setTextColor(ContextCompat.getColor(context, R.color.gray_dark))
            binding.floorOutBtnTxt.setTextColor(ContextCompat.getColor(context, R.color.gray_dark))
            binding.floorReleaseBtnText.setTextColor(ContextCompat.getColor(context, R.color.gray_dark))

            binding.floorInBtnIcon.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.gray_dark
                ), PorterDuff.Mode.SRC_IN
            )
            binding.floorOutBtnIcon.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.gray_dark
                ), PorterDuff.Mode.SRC_IN
            )
            binding.floorReleaseBtnIcon.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.gray_dark
                ), PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * For each action, a stored time hides its button and shows the time layout. With no stored
     * time, the button shows only for a team login. The release button shares the floor-out
     * branch, because a recorded floor-out also retires release.
     */
    private fun showFloorActionButtons(
        binding: LayoutSrHistoryTlBinding,
        data: ActiveJobCardData
    ) {
        if (!data.floor_in_action.isNullOrEmpty()) {
            binding.floorInBtn.visibility = View.GONE

            binding.florInLay.visibility = View.VISIBLE

            // The regex keeps three fractional digits, so ".123456Z" becomes ".123Z".
            // `SimpleDateFormat` reads the S field as a count of milliseconds, so six digits would
            // be read as 123456 ms and shift the time by about two minutes. Text with no fraction
            // fails this pattern and goes through the whole-second fallback in `stringToDate`.
            val floorInDate = stringToDate(data.floor_in_action?.replace(Regex("(\\.\\d{3})\\d+"), "\$1"), "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'")
            // The formatter has no time zone set, so the UTC instant is shown in the device's
            // default zone.
            val formatter = SimpleDateFormat("hh:mm a, dd/MM/yy")
            val floorInDateFormatted: String = formatter.format(floorInDate)
            binding.florInTime.text = floorInDateFormatted
        } else {
            if (isTeamLogin) {
                binding.floorInBtn.visibility = View.VISIBLE
            } else {
                binding.floorInBtn.visibility = View.GONE
            }
            binding.florInLay.visibility = View.GONE
        }

        // A recorded floor-out hides both the floor-out and release buttons.
        if (!data.floor_out_action.isNullOrEmpty()) {
            binding.floorOutBtn.visibility = View.GONE
            binding.floorReleaseBtn.visibility = View.GONE

            binding.floorOutLay.visibility = View.VISIBLE

            // Uses the same fraction trimming and display format as the floor-in time.
            val floorInDate = stringToDate(data.floor_out_action?.replace(Regex("(\\.\\d{3})\\d+"), "\$1"), "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'")
            val formatter = SimpleDateFormat("hh:mm a, dd/MM/yy")
            val floorOutDateFormatted: String = formatter.format(floorInDate)
            binding.floorOutTime.text = floorOutDateFormatted


        } else {
            // Once t0 and t1 exist without a floor-out, the team login sees floor-out and release
            // is hidden. Without them, release is offered instead, even when no floor-in is
            // recorded.
            if (!data.t0_action.isNullOrEmpty() && !data.t1_action.isNullOrEmpty()) {
                if (isTeamLogin) {
                    binding.floorOutBtn.visibility = View.VISIBLE
                } else {
                    binding.floorOutBtn.visibility = View.GONE
                }
                binding.floorOutLay.visibility = View.GONE

                binding.floorReleaseBtn.visibility = View.GONE

            } else {
                binding.floorOutBtn.visibility = View.GONE
                binding.floorOutLay.visibility = View.GONE

                if (isTeamLogin) {
                    binding.floorReleaseBtn.visibility = View.VISIBLE
                } else {
                    binding.floorReleaseBtn.visibility = View.GONE
                }
            }
        }

        // The divider shows if any of the five floor views is visible. For example, a non-team
        // login with no floor actions hides all five, and the divider with them.
        if (binding.floorInBtn.visibility == View.VISIBLE || binding.florInLay.visibility == View.VISIBLE ||
            binding.floorReleaseBtn.visibility == View.VISIBLE || binding.floorOutBtn.visibility == View.VISIBLE ||
            binding.floorOutLay.visibility == View.VISIBLE
        ) {
            binding.dividerFloor.visibility = View.VISIBLE
        } else {
            binding.dividerFloor.visibility = View.GONE
        }
    }

    /**
     * Zippy cards with a TAT of 8 or 6 are green under 4 hours, 24 under 21, and 2 under 1. Kavach
     * cards are green under half their TAT: 60 of 120, 84 of 168, 144 of 288. `isZippy` is tested
     * first, so a card with both flags uses the Zippy table. Any other TAT returns false.
     */
    private fun isGreenZippy(hrsTaken: Long, tatHours: Int, data: ActiveJobCardData): Boolean {
        if (data.isZippy) {
            if (tatHours == 8 || tatHours == 6) {
                if (hrsTaken < 4) {
                    return true
                }
            } else if (tatHours == 24) {
                if (hrsTaken < 21) {
                    return true
                }
            } else if (tatHours == 2) {
                if (hrsTaken < 1) {
                    return true
                }
            }
        } else if (data.isKavach) {
            if (tatHours == 120) {
                if (hrsTaken < 60) {
                    return true
                }
            } else if (tatHours == 168) {
                if (hrsTaken < 84) {
                    return true
                }
            } else if (tatHours == 288) {
                if (hrsTaken < 144) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Orange holds up to and including the TAT itself. `bindData` only asks this after green has
     * failed, so for a Zippy TAT of 24 it covers 21 to 24 hours.
     */
    private fun isOrangeZippy(hrsTaken: Long, tatHours: Int, data: ActiveJobCardData): Boolean {
        if (data.isZippy) {
            if (tatHours == 8) {
                if (hrsTaken <= 8) {
                    return true
                }
            } else if (tatHours == 6) {
                if (hrsTaken <= 6) {
                    return true
                }
            } else if (tatHours == 24) {
                if (hrsTaken <= 24) {
                    return true
                }
            } else if (tatHours == 2) {
                if (hrsTaken <= 2) {
                    return true
                }
            }
        } else if (data.isKavach) {
            if (tatHours == 120) {
                if (hrsTaken <= 120) {
                    return true
                }
            } else if (tatHours == 168) {
                if (hrsTaken <= 168) {
                    return true
                }
            } else if (tatHours == 288) {
                if (hrsTaken <= 288) {
                    return true
                }
            }
        }
        return false

    }

    /**
     * Red means strictly more hours than the TAT. With the same flag and TAT tables as the other
     * two checks, a card that matches none of them gets the gray view.
     */
    private fun isRedZippy(hrsTaken: Long, tatHours: Int, data: ActiveJobCardData): Boolean {
        if (data.isZippy) {
            if (tatHours == 8) {
                if (hrsTaken > 8) {
                    return true
                }
            } else if (tatHours == 6) {
                if (hrsTaken > 6) {
                    return true
                }
            } else if (tatHours == 24) {
                if (hrsTaken > 24) {
                    return true
                }
            } else if (tatHours == 2) {
                if (hrsTaken > 2) {
                    return true
                }
            }
        } else if (data.isKavach) {
            if (tatHours == 120) {
                if (hrsTaken > 120) {
                    return true
                }
            } else if (tatHours == 168) {
                if (hrsTaken > 168) {
                    return true
                }
            } else if (tatHours == 288) {
                if (hrsTaken > 288) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * `TimeUnit` truncates toward zero, so 5,400,000 ms (1.5 h) gives 1 and -5,400,000 gives -1.
     */
    fun getHourDiff(diff: Long): Long {
        var diffHours = 0L
        try {
            diffHours = TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return diffHours
    }

    /**
     * Truncates in the same way: 150,000 ms gives 2 minutes.
     */
    fun getMinDiff(diff: Long): Long {
        var diffMin: Long = 0

        try {
            diffMin = TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            e.printStackTrace()

        }
        return diffMin
    }


    /**
     * Sets both the top strip and the active-time badge, replacing the badge chosen from the
     * minute count.
     */
    private fun setOrangeFlag(binding: LayoutSrHistoryTlBinding) {
        binding.loutStatusTop.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.orange_status_color
            )
        )
        binding.loutStatusActive.background =
            ContextCompat.getDrawable(context, R.drawable.bg_active_sr_orange)
    }

    /**
     * Uses the same two views as the orange and red flags, with green resources.
     */
    private fun setGreenFlag(
        binding: LayoutSrHistoryTlBinding
    ) {
        binding.loutStatusTop.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.green_status_color
            )
        )
        binding.loutStatusActive.background =
            ContextCompat.getDrawable(context, R.drawable.bg_active_sr_green)
    }

    /**
     * Marks a card past its TAT, using the red strip colour and red badge drawable.
     */
    private fun setRedFlag(
        binding: LayoutSrHistoryTlBinding
    ) {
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
     * Leaves `loutStatusActive` as set from the minute count. It hides `viewTime` and recolours
     * the number, and `bindData` restores both on the next bind before choosing a status.
     */
    private fun setGrayView(binding: LayoutSrHistoryTlBinding) {
        binding.viewTime.visibility = View.GONE
        binding.loutStatusTop.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_media))
        binding.txtSrNum.setTextColor(ContextCompat.getColor(context, R.color.black_2))
    }

    /**
     * Null gives null. The first parse reads the text as UTC. On failure it parses again as UTC
     * without fractional seconds, and a ParseException from that second parse is not
     * caught here.
     */
    private fun stringToDate(aDate: String?, aFormat: String): Date? {
        // Returning null here would make the `formatter.format` calls in `showFloorActionButtons`
        // throw. Those callers, however, only pass non-empty action text.
        if (aDate == null) return null
        try {
            val simpleDateFormat = SimpleDateFormat(aFormat)
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val stringDate = simpleDateFormat.parse(aDate)
            return stringDate
        } catch (e: Exception) {
            if (aDate == null) return null
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val stringDate = simpleDateFormat.parse(aDate)
            return stringDate
        }
    }

    /**
     * Null or empty input gives "-". Otherwise only the whole-second UTC pattern is accepted, and
     * a `ParseException` reaches the caller. For example, a time part of 14:30:00Z on a device set
     * to UTC+05:30 gives "08:00 PM," on the first line and the date on the second.
     */
    @Throws(ParseException::class)
    fun getLocalTimeDate(timeDate: String?): String {
        var formatedDate = "-"
        if (timeDate != null && timeDate.isNotEmpty()) {
            val timeZone = "UTC"
            val utcDateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
            utcDateFormat.timeZone = TimeZone.getTimeZone(timeZone)
            val utcDate = utcDateFormat.parse(timeDate)

            val localDateFormat =
                SimpleDateFormat("hh:mm a,\ndd/MM/yy", Locale.ENGLISH)
            localDateFormat.timeZone = TimeZone.getDefault()
            formatedDate = localDateFormat.format(utcDate)
        }
        return formatedDate
    }

    private fun clearTint(ivImage: AppCompatImageView) {
        ivImage.clearColorFilter()
    }

    /**
     * `SRC_IN` replaces the image's colours with `flag_color_gray` and keeps its alpha, so the
     * shape stays the same. `clearTint` removes that filter again.
     */
    private fun setFlagColor(ivImage: AppCompatImageView) {
        ivImage.setColorFilter(
            ContextCompat.getColor(context, R.color.flag_color_gray),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Starts as the same list object as `dataList`, not a copy. `getItemCount` and `bindData` read
     * it, and `publishResults` replaces it.
     */
    var filterDataList: ArrayList<ActiveJobCardData> = dataList


    /**
     * Each holder inflates its own layout with `attachToRoot` false, because the RecyclerView
     * attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            LayoutSrHistoryTlBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(position)

    }

    /**
     * Counts the filtered rows, so an empty search result shows no rows.
     */
    override fun getItemCount(): Int {
        return filterDataList.size
    }


    /**
     * An empty key restores the whole `dataList`. Any other key keeps the rows whose registration,
     * job-card or SR number contains it, ignoring case in the default locale. Null fields count as
     * empty. For example, "mh12" matches a registration "MH12AB1234".
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Under Android's `Filter` contract this runs off the main thread. It only reads
             * `dataList` and builds a new list, and the adapter's state changes later in
             * `publishResults`.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val key = charSequence.toString()
                val filtered: ArrayList<ActiveJobCardData>
                if (key.isEmpty()) {
                    filtered = dataList
                } else {
                    val lstFiltered = ArrayList<ActiveJobCardData>()
                    for (row in dataList) {
                        if ((row.registration_number ?: "").lowercase(Locale.getDefault())
                                .contains(key.lowercase(Locale.getDefault()))
                            || (row.jc_number ?: "").lowercase(Locale.getDefault())
                                .contains(key.lowercase(Locale.getDefault()))
                            || (row.sr_number ?: "").lowercase(Locale.getDefault())
                                .contains(key.lowercase(Locale.getDefault()))
                        ) {
                            lstFiltered.add(row)
                        }
                    }
                    filtered = lstFiltered
                }
                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // `publishResults` runs on the main thread, where replacing the list is safe for
                // the RecyclerView. `notifyDataSetChanged` rebinds every row, because no finer
                // change set is worked out.
                filterDataList = filterResults.values as ArrayList<ActiveJobCardData>
                notifyDataSetChanged()
            }
        }
    }

}
