/*
 * Tells the user a scan failed and offers two buttons: "go back" only closes the sheet, while
 * "scan again" closes it and then calls onScanListener. Like the confirm sheet, it sets a theme in
 * onCreate and a window background in onCreateDialog. When the sheet is shown, it blocks back and
 * outside-tap dismissal. It also resizes the Material sheet container to the display height and
 * opens it fully expanded.
 */
package tmsa.pv.adarsh.fragments.security

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.databinding.DialogScanFailedBinding

/**
 * onScanListener defaults to a no-op, so "scan again" then just dismisses.
 */
class ScanFailedDialog(val onScanListener : () -> Unit = {}) :
    BottomSheetDialogFragment() {

    private lateinit var binding : DialogScanFailedBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogScanFailedBinding.inflate(inflater, container, false)

        initView()
        // Runs after the dialog is shown, when the design_bottom_sheet container exists and can be
        // resized.
        dialog!!.setOnShowListener {
            Handler(Looper.myLooper()!!).postDelayed({
                val d = it as BottomSheetDialog
                d.setCancelable(false)
                d.setCanceledOnTouchOutside(false)
                // design_bottom_sheet is the Material library's container id for the sheet content
                // inside BottomSheetDialog.
                val bottomSheet: FrameLayout =
                    d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout

                // Stretch the sheet to the full window height and show it expanded
                val layoutParams = bottomSheet.layoutParams
                var height = getWindowHeight()

                // If the container has no layout params yet, the height is not applied and null is
                // assigned back.
                if (layoutParams != null) {
                    layoutParams.height = height
                }
                bottomSheet.layoutParams = layoutParams
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed, a hidden-bound sheet goes straight to hidden instead of
                // resting at the collapsed peek height.
                BottomSheetBehavior.from(bottomSheet).skipCollapsed =
                    true
            }, 0)
        }
        return binding.root
    }


    // Reads the default display's height in pixels through the host activity's window manager; the
    // context is cast to Activity, so the fragment must be attached to one.
    private fun getWindowHeight(): Int {

        val displayMetrics = DisplayMetrics()

        (context as Activity?)!!.windowManager.defaultDisplay.getMetrics(displayMetrics)

        return displayMetrics.heightPixels
    }
    private fun initView() {


        binding.btnGoBack.setOnClickListener {
            dismiss()
        }
        binding.btnScanAgain.setOnClickListener {
            dismiss()
            onScanListener()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {


        val dialog = super.onCreateDialog(savedInstanceState)
        val window: Window? = dialog.window
        if (window != null) {
            val dm = DisplayMetrics()
            val d: Display = window.windowManager.defaultDisplay
            d.getMetrics(dm)

            // Transparent layer on top, white layer pushed down by the screen height
            val transparent = GradientDrawable()
            val white = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
            val windowBackground = LayerDrawable(arrayOf(transparent, white))
            // A 2000 px display pushes the white layer to y = 2000, leaving only the transparent
            // layer inside the window.
            windowBackground.setLayerInsetTop(1, dm.heightPixels)

            window.setBackgroundDrawable(windowBackground)
        }

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses a different theme from the confirm sheet.
        this.setStyle(
            STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme_3
        );
    }


}
