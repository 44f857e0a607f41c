/*
 * Shows a full-height bottom sheet that reports whether a vehicle passed approval for entry,
 * re-entry or exit at the service station. onCreate sets the theme and onCreateDialog gives the
 * window a layered background. onCreateView then inflates the binding and calls initView, which
 * fills the text, image and buttons from the constructor values. Its show listener stretches the
 * sheet to the display height and holds it expanded. The only way out is the visible button, which
 * dismisses the sheet.
 */
package tmsa.pv.adarsh.fragments.security

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.databinding.DialogVehicleApprovedBinding

/**
 * isExit picks exit versus entry wording and isRoadTest picks road-test versus vehicle wording;
 * message is used only when isApprove is false and it is non-empty.
 */
class VehicleApproveDialog(val vehicleNumber: String = "", val message: String = "", val isApprove: Boolean = false, val isRoadTest: Boolean = false, val isExit: Boolean = false) : BottomSheetDialogFragment() {

    private lateinit var binding: DialogVehicleApprovedBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DialogVehicleApprovedBinding.inflate(inflater, container, false)

        initView()

        // DialogFragment builds the dialog before onCreateView, so dialog is already set here; the
        // listener fires each time the sheet is shown.
        this.dialog!!.setOnShowListener { dialog ->
            val handler = Handler(Looper.myLooper()!!)
            // A zero delay still posts to the looper queue, so the resizing runs after the show
            // callback returns rather than inside it.
            handler.postDelayed({
                val bottomSheetDialog = dialog as BottomSheetDialog
                // Back press and outside taps no longer close the sheet, leaving btnDone or
                // btnGoBack as the only exit.
                bottomSheetDialog.setCancelable(false);
                bottomSheetDialog.setCanceledOnTouchOutside(false);
                val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val layoutParams = bottomSheet!!.layoutParams
                val windowHeight = windowHeight
                // If the sheet has no layout params yet, its height is left unchanged and the same
                // null is assigned back.
                if (layoutParams != null) {
                    layoutParams.height = windowHeight
                }
                bottomSheet.layoutParams = layoutParams
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed set, the behavior skips the collapsed state when moving down
                // from expanded.
                bottomSheetBehavior.skipCollapsed = true
                // keep the sheet expanded whenever the user starts dragging it
                bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                })
            }, 0)

        }

        return binding.root
    }


    /**
     * Reads the default display height of the host activity; the cast throws if context is not an
     * Activity.
     */
    private val windowHeight: Int
        get() {
            val displayMetrics: DisplayMetrics = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }

    private fun initView() {


        // For vehicleNumber "KA01", approved, not exit and not road test, the result is
        // This_vehicle + " KA01 " + isapproved + " " + Vehicle + " " + entry + " " +
        // service_station.
        var msg = getString(R.string.This_vehicle) + " " + vehicleNumber + " "

        if (isApprove) {
            msg += getString(R.string.isapproved)
            binding.image.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_approv))
            binding.btnDone.visibility = View.VISIBLE
            binding.btnGoBack.visibility = View.GONE
        } else {
            msg += getString(R.string.is_not_approved)
            binding.image.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_dis_apporov))
            binding.btnDone.visibility = View.GONE
            binding.btnGoBack.visibility = View.VISIBLE
        }

        msg += " "

        if (isExit) {
            if (isRoadTest) msg += getString(R.string.roadtest) + " " + getString(R.string.exit)
            else msg += getString(R.string.Vehicle) + " " + getString(R.string.exit)
        } else {
            if (isRoadTest) msg += getString(R.string.roadtest) + " " + getString(R.string.reentry)
            else msg += getString(R.string.Vehicle) + " " + getString(R.string.entry)
        }
        msg += " " + getString(R.string.service_station)

        // An approved vehicle always shows the built sentence, and any passed message is ignored.
        if (isApprove) {
            binding.txtMsg.text = msg
        } else {

            if (message.isEmpty()) {
                binding.txtMsg.text = msg
            } else {
                binding.txtMsg.text = message
            }
        }

        binding.btnDone.setOnClickListener {
            dismiss()
        }

        binding.btnGoBack.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // get the window
        val window = dialog.window
        if (window != null) {

            val displayMetrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(displayMetrics)

            val color = GradientDrawable()
            val gradiant = GradientDrawable()

            gradiant.shape = GradientDrawable.RECTANGLE
            gradiant.setColor(ContextCompat.getColor(requireContext(), R.color.white))
            // white layer starts one screen height down, leaving the empty layer above it
            val filledDrawer = LayerDrawable(arrayOf<Drawable>(color, gradiant))
            // Layer 1 is the white rectangle, pushed down by one full display height so that layer
            // 0, a GradientDrawable with no color set, covers the visible window.
            filledDrawer.setLayerInsetTop(1, displayMetrics.heightPixels)
            window.setBackgroundDrawable(filledDrawer)
        }


        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog runs, for the custom bottom sheet
        // theme to reach the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme_3);
    }
}
