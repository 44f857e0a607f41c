/*
 * Shows scanned text in a non-cancelable bottom sheet so the user can check and edit it as a
 * vehicle number. onCreate sets the theme, onCreateDialog gives the window its background, and
 * onCreateView inflates the binding, wires the buttons and locks cancellation once the sheet is
 * shown. A confirmed number is cleaned, checked against three patterns and only then passed to
 * onDoneListener; "scan again" closes the sheet and calls onScanListener.
 */
package tmsa.pv.adarsh.fragments.security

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
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.databinding.DialogScanConfirmBinding
import tmsa.pv.adarsh.utils.patternVehicleNum
import tmsa.pv.adarsh.utils.patternVehicleNum2
import tmsa.pv.adarsh.utils.patternVehicleNum3

/**
 * data holds the raw scan and is overwritten with its cleaned form in initView; both callbacks
 * default to doing nothing.
 */
class ScanConfirmDialog(
    var data: String = "",
    val onDoneListener: (String) -> Unit = {},
    val onScanListener: () -> Unit = {},
) : BottomSheetDialogFragment() {

    private lateinit var binding: DialogScanConfirmBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogScanConfirmBinding.inflate(inflater, container, false)
        initView()

        // dialog is already built by onCreateDialog when onCreateView runs, so it is non-null
        // here.
        dialog!!.setOnShowListener {
            // Posting with zero delay runs the block after the current show callback returns;
            // afterwards back presses and outside taps no longer dismiss, leaving only the buttons
            // to close it.
            Handler(Looper.myLooper()!!).postDelayed({
                val d = it as BottomSheetDialog
                d.setCancelable(false)
                d.setCanceledOnTouchOutside(false)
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
        // "\\n" is the two-character text backslash-n, not a newline; e.g. "AB 12\n34" becomes
        // "AB1234".
        data = data.replace("\\n", "").replace(" ", "").trim()
        binding.txtData.setText(data)

        binding.btnConfirm.setOnClickListener {
            // The field is cleaned again because the user may have typed spaces after it was
            // filled.
            val easyNumber = binding.txtData.text.toString().replace(" ", "").replace("\\n", "")
                .trim()
            if (easyNumber.isEmpty()) {
                binding.txtData.setError(
                    "This field is required"
                )
            } else if (!patternVehicleNum.matches(easyNumber) && !patternVehicleNum2.matches(easyNumber) && !patternVehicleNum3.matches(
                    easyNumber
                )
            ) {
                binding.txtData.setError(
                    "Enter Valid Vehicle Number"
                )
            } else {
                // The cleaned number, not the raw field text, is what reaches onDoneListener.
                dialog?.dismiss()
                onDoneListener(easyNumber)
            }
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
            // With a display 2000 px tall, the white layer starts at y = 2000, so within the
            // window only the transparent layer is visible.
            windowBackground.setLayerInsetTop(1, dm.heightPixels)

            window.setBackgroundDrawable(windowBackground)
        }

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because it must be in place before onCreateDialog builds the dialog from
        // it.
        this.setStyle(
            STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme
        );
    }
}
