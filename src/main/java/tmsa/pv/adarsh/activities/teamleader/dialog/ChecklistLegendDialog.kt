/*
 * Shows a static legend in a white bottom sheet that only its close button can dismiss. onCreate
 * applies the custom theme, then onCreateDialog builds the dialog and sets its layered window
 * background. After that, onCreateView inflates the layout, wires the close button and, once the
 * sheet is showing, turns off dismissal by back press or an outside tap.
 */
package tmsa.pv.adarsh.activities.teamleader.dialog

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.servicebudy.adapter.AllOptionAdapter
import tmsa.pv.adarsh.databinding.LayoutChecklistLegendBinding

class ChecklistLegendDialog : BottomSheetDialogFragment() {

    private lateinit var binding: LayoutChecklistLegendBinding
    lateinit var adapter: AllOptionAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutChecklistLegendBinding.inflate(inflater, container, false)

        initView()

        // The dialog already exists here because onCreateDialog runs before onCreateView. The
        // zero-delay post moves the cancel settings to the next pass of the looper, after the show
        // has finished.
        dialog!!.setOnShowListener { dialog ->
            Handler(Looper.myLooper()!!).postDelayed({
                val bottomSheetDialog = dialog as BottomSheetDialog
                bottomSheetDialog.setCancelable(false)
                bottomSheetDialog.setCanceledOnTouchOutside(false)
            }, 0)
        }

        return binding.root



    }
    private fun initView() {
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            val size = DisplayMetrics()
            val display = window.windowManager.defaultDisplay
            display.getMetrics(size)
            val colorDrawable = GradientDrawable()
            val backgroundShape = GradientDrawable()
            backgroundShape.shape = GradientDrawable.RECTANGLE
            backgroundShape.setColor(ContextCompat.getColor(requireContext(), R.color.white))
            // Layer 0 is a GradientDrawable with no colour set, and layer 1 is the white
            // rectangle.
            val layerDrawable = LayerDrawable(arrayOf(colorDrawable, backgroundShape))
            // The top inset equals the full display height, for example 2000 px on a 2000 px tall
            // display, so the white layer starts at the bottom edge of a window no taller than the
            // display.
            layerDrawable.setLayerInsetTop(1, size.heightPixels)
            window.setBackgroundDrawable(layerDrawable)
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run here, before onCreateDialog builds the dialog, so that the dialog picks up
        // the custom theme.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }


}
