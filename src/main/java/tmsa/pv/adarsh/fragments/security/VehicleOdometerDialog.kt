/*
 * Shows a bottom sheet prefilled with odoMeter, where the user confirms or edits an odometer
 * reading, and passes the entered text to onDoneListener. Setup follows the entry sheet: onCreate
 * sets the style, onCreateDialog sets the window background, and onCreateView inflates the
 * binding, wires the buttons and makes the sheet non-cancelable after it shows. Confirm refuses an
 * empty or zero reading with a toast and keeps the sheet open.
 */
package tmsa.pv.adarsh.fragments.security

import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.databinding.DialogOdometerReadingBinding

class VehicleOdometerDialog(
    var odoMeter: String = "",
    val onDoneListener: (String) -> Unit = {}
) : BottomSheetDialogFragment() {
    private lateinit var binding: DialogOdometerReadingBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogOdometerReadingBinding.inflate(inflater, container, false)
        initView()
        // The zero-delay post runs after the show callback, so from then on back presses and
        // outside taps no longer close the sheet; only the close, scan and confirm buttons dismiss
        // it.
        dialog!!.setOnShowListener { shownDialog ->
            Handler(Looper.myLooper()!!).postDelayed(
                {
                    (shownDialog as BottomSheetDialog).apply {
                        setCancelable(false)
                        setCanceledOnTouchOutside(false)

                    }
                }, 0
            )
        }
        return binding.root
    }


    private fun initView() {


        binding.icClose.setOnClickListener { dialog?.dismiss() }
        binding.btnScanNumberPlat.setOnClickListener { dialog?.dismiss() }
        // Fills the field with the value given to the constructor; the empty default leaves it
        // blank.
        binding.textInputPinView.setText(odoMeter)


        binding.btnConfirm.setOnClickListener {

            // The || short-circuits, so toInt runs only on non-blank text. It parses the untrimmed
            // text, so "00" counts as zero and is rejected, while "0012" passes.
            if (binding.textInputPinView.text.toString().trim().isEmpty() || binding.textInputPinView.text.toString()
                    .toInt() == 0) {
                Toast.makeText(requireActivity(),
                    "Please enter reading more than 0 Kms.",
                    Toast.LENGTH_SHORT).show()

                return@setOnClickListener
            }

            dialog?.dismiss()
            // The raw text is passed on unchanged, so "0012" reaches the callback as "0012";
            // dismissal happens first.
            onDoneListener(binding.textInputPinView.text.toString())


        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let { window ->
            val metrics = DisplayMetrics()
            val rectangularPart = GradientDrawable()
            window.windowManager.defaultDisplay.getMetrics(metrics)

            // the white layer is pushed down by the full screen height
            val layerList = LayerDrawable(
                arrayOf(
                    rectangularPart,
                    GradientDrawable().also {
                        it.shape = GradientDrawable.RECTANGLE
                        it.setColor(ContextCompat.getColor(requireContext(), R.color.white))

                    })
            )
            // As in the entry sheet, the white layer is inset by the full screen height, so on a
            // 2400-pixel screen it begins 2400 pixels down.
            layerList.setLayerInsetTop(1, metrics.heightPixels)
            window.setBackgroundDrawable(layerList)
        }


        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set here because the dialog built in onCreateDialog takes its theme from this call.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

    }
}
