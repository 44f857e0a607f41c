/*
 * Shows a non-cancellable bottom sheet with a signature pad and passes the drawn signature to
 * onSignatureListener as a bitmap. The pad can be preloaded from an image file at signatureImage.
 * onCreate applies the theme and onCreateDialog sets a layered window background. onCreateView
 * inflates the layout, wires the close, clear and save buttons, and turns off cancellation once
 * the sheet is shown.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails.dialogues

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.databinding.DialogSignatureBinding

/**
 * With the default empty path, preloading is skipped, and the default callback ignores the bitmap.
 */
class SignatureDialog(var signatureImage: String = "", val onSignatureListener: ((Bitmap) -> Unit) = {}) : BottomSheetDialogFragment()
{

    private lateinit var binding: DialogSignatureBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSignatureBinding.inflate(inflater, container, false)
        initView()
        // As in the part list sheet, cancellation is disabled in a zero-delay post; only icClose
        // or btnSignature closes the sheet afterwards.
        dialog!!.setOnShowListener {
            Handler(Looper.myLooper()!!).postDelayed({
                (it as BottomSheetDialog).apply {
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                }
            }, 0)
        }
        return binding.root
    }

    private fun initView() {
        // Closing here dismisses the sheet without calling onSignatureListener, so no bitmap is
        // returned.
        binding.icClose.setOnClickListener {
            dialog?.dismiss()
        }
        binding.btnClearAll.setOnClickListener {
            // Clearing wipes the pad, including any preloaded image, but leaves the sheet open.
            binding.signaturePad.clearView()
        }
        // The file is decoded with default options; BitmapFactory.decodeFile returns null when the
        // file is missing or cannot be decoded.
        if(signatureImage.isNotEmpty()){
            val file = File(signatureImage)

            val options = BitmapFactory.Options()
            val bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
            binding.signaturePad.setSignatureBitmap(bitmap)
        }
        binding.btnSignature.setOnClickListener {
            // The bitmap is read when the button is tapped, so it reflects any clearing or
            // redrawing; the callback runs before the sheet is dismissed.
            val signature = binding.signaturePad.transparentSignatureBitmap
            onSignatureListener.invoke(signature)
            dialog?.dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.apply {
            val displayMetrics = DisplayMetrics()
            // The display height gives the inset for the white layer.
            windowManager.defaultDisplay.getMetrics(displayMetrics)

            val colorDrawable1 = GradientDrawable()
            val colorDrawable2 = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(resources.getColor(R.color.white))
            }
            val layerDrawable =
                LayerDrawable(arrayOf<Drawable>(colorDrawable1, colorDrawable2)).apply {
                    // The white layer starts one display height below the window's top edge, the
                    // same layout as the part list sheet.
                    setLayerInsetTop(1, displayMetrics.heightPixels)
                }

            setBackgroundDrawable(layerDrawable)

        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set before onCreateDialog creates the dialog.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }
}
