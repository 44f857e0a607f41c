/*
 * Shows a bottom sheet where a vehicle number is typed in, checked and handed back through
 * onDoneListener together with a purpose string. The scan type picks the title and decides whether
 * the purpose choice appears. onCreate sets the sheet style, onCreateDialog sets the window
 * background, and onCreateView inflates the binding, wires the controls in initView and makes the
 * sheet non-cancelable once it is shown. The scan-plate button calls onScanListener and closes the
 * sheet instead of returning a typed number.
 */
package tmsa.pv.adarsh.fragments.security

import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.databinding.DialogVehicleNumberBinding
import tmsa.pv.adarsh.utils.patternVehicleNum
import tmsa.pv.adarsh.utils.patternVehicleNum2
import tmsa.pv.adarsh.utils.patternVehicleNum3
import tmsa.pv.adarsh.utils.scanRoadTestExit
import tmsa.pv.adarsh.utils.scanRoadTestReentry
import tmsa.pv.adarsh.utils.scanVehicleEntry
import tmsa.pv.adarsh.utils.scanVehicleExit

/**
 * Both callbacks default to doing nothing, so a caller may leave either one out.
 */
class VehicleEntryDialog(
    val scanType: Int = 0,
    val isEntry: Boolean = true,
    val onDoneListener: (String, String) -> Unit = { _, _ -> },
    val onScanListener: () -> Unit = {}
) : BottomSheetDialogFragment() {
    // Assigned in onCreateView before initView reads it; touching it any earlier throws because it
    // is lateinit.
    private lateinit var binding: DialogVehicleNumberBinding
    private fun isValidEmail(email: String?) = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogVehicleNumberBinding.inflate(inflater, container, false)

        initView()
        // The listener posts to the current looper with zero delay, so the flags are applied in a
        // later message after the sheet has shown. From then on back presses and outside taps do
        // not close it, leaving the buttons wired in initView to dismiss it.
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
        // Any scanType other than these four constants gets a single-space title.
        val title = when (scanType) {
            scanVehicleEntry -> getString(R.string.VehicleEntry)
            scanVehicleExit -> getString(R.string.VehicleExit)
            scanRoadTestExit -> getString(R.string.RoadtestExit)
            scanRoadTestReentry -> getString(R.string.RoadtestReentry)
            else -> " "
        }
        // Only vehicle entry asks for a purpose; every other type hides the choice and always
        // reports "service".
        if (scanType == scanVehicleEntry) {
            binding.llPurpose.visibility = View.VISIBLE
        } else {
            binding.llPurpose.visibility = View.GONE
        }

        binding.txtTitle.text = title

        binding.icClose.setOnClickListener { dialog?.dismiss() }
        binding.btnScanNumberPlat.setOnClickListener { dialog?.dismiss() }



        binding.btnConfirm.setOnClickListener {
            // Blank or whitespace-only input such as "   " fails here first, so it gets the
            // required message rather than the invalid-number one.
            if (binding.editTextemail.text.toString().trim().isEmpty()) {
                binding.textInputEmail.error = "This field is required"
                return@setOnClickListener
            }

            // The trimmed text is accepted if any one of the three patterns matches; it is
            // rejected only when all three fail.
            if (!patternVehicleNum.matches(binding.editTextemail.text.trim().toString()) && !patternVehicleNum2.matches(
                    binding.editTextemail.text.trim().toString()
                ) && !patternVehicleNum3.matches(binding.editTextemail.text.trim().toString())
            ) {
                binding.textInputEmail.error = "Enter Valid Vehicle Number"
                return@setOnClickListener
            }


            // The sheet is dismissed before the callback runs, and the number passed on has
            // surrounding spaces removed.
            dialog?.dismiss()
            if (scanType == scanVehicleEntry) {
                // With the purpose choice shown, leaving the service button unchecked yields
                // "other".
                if (binding.rbtnService.isChecked) {
                    onDoneListener(binding.editTextemail.text.toString().trim(), "service")
                } else {
                    onDoneListener(binding.editTextemail.text.toString().trim(), "other")
                }
            } else {
                onDoneListener(binding.editTextemail.text.toString().trim(), "service")
            }
        }
        // This assignment replaces the earlier listener on the same button, so a tap calls
        // onScanListener and then dismisses the sheet.
        binding.btnScanNumberPlat.setOnClickListener {
            onScanListener()
            dismiss()
        }
        binding.editTextemail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any edit that leaves text clears the error; a null Editable clears it too,
                // because null compared with 0 is unequal.
                if (s?.length != 0) binding.textInputEmail.error = ""
                s?.let {
                    // Keeps the caret at the end after every change.
                    binding.editTextemail.setSelection(it.length)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

    }

    // Builds the window background from two layers: a GradientDrawable with no color set, and a
    // white rectangle whose top inset equals the screen height in pixels. For example, on a
    // 2400-pixel-tall screen it starts 2400 pixels down, below the visible area.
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
            layerList.setLayerInsetTop(1, metrics.heightPixels)
            window.setBackgroundDrawable(layerList)
        }

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before onCreateDialog, since the dialog created there takes its theme from this
        // call.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

    }
}
