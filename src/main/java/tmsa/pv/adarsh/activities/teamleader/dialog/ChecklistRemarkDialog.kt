/*
 * Collects a free-text remark in a bottom sheet and hands it to the onRemark callback. The sheet
 * follows the same order of steps: the theme is set in onCreate, the layered window background is
 * built in onCreateDialog, and the view is inflated and its buttons wired in onCreateView. Once
 * the sheet is shown, cancelling is disabled, so only the close or submit button dismisses it.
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
import tmsa.pv.adarsh.databinding.LayoutChecklistRemarkBinding

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. An instance built
 * through it keeps the empty lambda, and submit then only dismisses the sheet.
 */
class ChecklistRemarkDialog(var onRemark: (String) -> Unit = {}) : BottomSheetDialogFragment() {

    private lateinit var binding: LayoutChecklistRemarkBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutChecklistRemarkBinding.inflate(inflater, container, false)

        initView()

        // The listener is registered on the dialog built by onCreateDialog. The posted task runs
        // after showing, so the cancel flags apply to the sheet that is actually on screen.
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
        // The text is passed on exactly as typed, including an empty string. The callback runs
        // before dismiss is requested.
        binding.buttonSubmit.setOnClickListener {
            onRemark(binding.editTextRemark.text.toString())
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
            val layerDrawable = LayerDrawable(arrayOf(colorDrawable, backgroundShape))
            // Pushing the white layer down by the whole display height leaves the uncoloured layer
            // as the part of the background drawn inside the window.
            layerDrawable.setLayerInsetTop(1, size.heightPixels)
            window.setBackgroundDrawable(layerDrawable)
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme has to be set here, before onCreateDialog runs, for the dialog to use it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

    }

}
