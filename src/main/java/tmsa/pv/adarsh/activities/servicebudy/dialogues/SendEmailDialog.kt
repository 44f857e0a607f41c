/*
 * Shows a bottom sheet that asks for an email address and passes a valid one to the callback given
 * to the constructor. onCreate applies the theme, onCreateDialog sets the window background, and
 * onCreateView inflates the layout, wires the buttons and locks the sheet. The send button calls
 * the callback only after the address passes validation, then closes the sheet.
 */
package tmsa.pv.adarsh.activities.servicebudy.dialogues

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.databinding.DialogSendEmailBinding

/**
 * The default callback does nothing, so the sheet can be shown without a listener.
 */
class SendEmailDialog(val onEmailListener: (String) -> Unit = {}) : BottomSheetDialogFragment() {

    private lateinit var binding: DialogSendEmailBinding
    // Uses Android's built-in email pattern with matches(), so the whole string must match, not
    // just part of it.
    private fun isValidEmail(email: String?): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before initView, which reads it; an unset lateinit would
        // throw.
        binding = DialogSendEmailBinding.inflate(inflater, container, false)

        initView()

        // Lock the sheet once it is shown so it can only be closed via the buttons
        dialog!!.setOnShowListener {
            // Posting with zero delay sets the flags on a later pass of the looper, after the show
            // callback has returned.
            Handler(Looper.myLooper()!!).postDelayed({
                (it as BottomSheetDialog).apply {
                    isCancelable = false
                    setCanceledOnTouchOutside(false)
                }
            }, 0)
        }

        return binding.root
    }

    private fun initView() {
        with(binding) {
            icClose.setOnClickListener {
                dialog?.dismiss()
            }
            btnCancel.setOnClickListener {
                dialog?.dismiss()
            }
            btnSend.setOnClickListener {
                if (binding.editTextemail.text.toString().trim().isNotEmpty()) {
                    if (isValidEmail(binding.editTextemail.text.toString())) {
                        // The callback gets the untrimmed text, which has already matched, and
                        // runs before the sheet is dismissed.
                        onEmailListener(binding.editTextemail.text.toString())
                        dialog?.dismiss()
                    } else {
                        binding.editTextemail.error = getString(R.string.Please_enter_valid_email_id)
                    }
                } else {
                    binding.editTextemail.error = getString(R.string.Please_enter_email_id)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let { window ->
            val metrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(metrics)
            val setBackground = GradientDrawable()
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.setColor(ContextCompat.getColor(requireContext(), R.color.white))

            val drawables = arrayOf<Drawable>(
                setBackground,
                drawable
            )
            // The bottom layer is an empty gradient; the top layer is a white rectangle inset from
            // the top by the display height in pixels.
            val layerDrawable = LayerDrawable(drawables)
            val statusBarHeight = metrics.heightPixels
            layerDrawable.setLayerInsetTop(1, statusBarHeight)

            window.setBackgroundDrawable(layerDrawable)
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before onCreateDialog builds the dialog, so the theme
        // applies to it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }
}
