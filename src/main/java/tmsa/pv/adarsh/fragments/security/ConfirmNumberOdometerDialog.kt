/*
 * Bottom sheet that shows a registration number and an odometer reading for the user to confirm,
 * edit or rescan. The caller supplies both values and four callbacks through the constructor. Each
 * button dismisses the sheet and then calls its callback. onCreate sets the theme, onCreateDialog
 * paints the window background, and onCreateView binds the views and makes the sheet
 * non-cancelable once it is shown.
 */
package tmsa.pv.adarsh.fragments.security

import android.app.Dialog
import android.content.DialogInterface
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
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.databinding.DialogOdometerNumberBinding

class ConfirmNumberOdometerDialog(
    var rgNumber: String = "",
    var odometer: String = "",
    val onEditNumberListener: (String) -> Unit = {},
    val onEditOtoNumberListener: (String) -> Unit = {},
    val onConfirmListener: (String, String) -> Unit = { _, _ -> },
    val onScanListener: () -> Unit = {}
) : BottomSheetDialogFragment() {

    private lateinit var binding: DialogOdometerNumberBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogOdometerNumberBinding.inflate(inflater, container, false)
        initView()
        // dialog!! relies on onCreateDialog having already run, which the DialogFragment lifecycle
        // does before onCreateView. The cancel flags are set in a zero-delay post after the show
        // event.
        dialog!!.setOnShowListener { dialog: DialogInterface ->
            Handler(Looper.myLooper()!!).postDelayed(Runnable {
                val bottomSheetDialog: BottomSheetDialog = dialog as BottomSheetDialog
                bottomSheetDialog.setCancelable(false)
                bottomSheetDialog.setCanceledOnTouchOutside(false)
            }, 0)
        }
        return binding.root
    }

    private fun initView() {
        binding.icClose.setOnClickListener {
            dialog?.dismiss()
        }
        binding.btnScanAgain.setOnClickListener {
            dialog?.dismiss()
            onScanListener()
        }
        // By the time any click can arrive, rgNumber has already been cleaned below, so the edit
        // callback receives the cleaned value.
        binding.txtEditRqNum.setOnClickListener {
            dismiss()
            onEditNumberListener(rgNumber)
        }
        binding.txtEditOdometer.setOnClickListener {
            dismiss()
            onEditOtoNumberListener(odometer)
        }
        // This removes literal backslash-n pairs, not real newlines, and then outer whitespace.
        // For example, AB12\nCD with a trailing space becomes AB12CD.
        rgNumber = rgNumber.replace("\\n", "").trim()
        binding.txtRgNumber.setText(rgNumber)
        // Leading zeros are dropped only in the view. For example, 004520 shows as 4520, and 000
        // shows empty, while the odometer field keeps its original text.
        binding.txtOdometer.setText(odometer.trimStart('0'))
        binding.btnConfirm.setOnClickListener {
            dialog?.dismiss()
            // Confirm passes the odometer text as currently shown in the view, together with the
            // cleaned rgNumber field.
            onConfirmListener(rgNumber, binding.txtOdometer.text.toString())
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            val metrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(metrics)
            val selected = GradientDrawable()
            val deSelected = GradientDrawable()
            deSelected.shape = GradientDrawable.RECTANGLE
            deSelected.setColor(ContextCompat.getColor(requireContext(), R.color.white))
            val d = arrayOf<Drawable>(selected, deSelected)
            val selector = LayerDrawable(d)
            // Layer 1, the white one, is inset from the top by the full screen height, which
            // pushes it below the visible area. Layer 0 is a GradientDrawable with no color set.
            selector.setLayerInsetTop(1, metrics.heightPixels)
            window.setBackgroundDrawable(selector)
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before onCreateDialog builds the dialog, for the theme to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }
}
