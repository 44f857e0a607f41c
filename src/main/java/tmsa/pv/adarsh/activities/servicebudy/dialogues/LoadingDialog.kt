/*
 * A full-screen loading overlay built as a plain Dialog with the full_screen_dialog style; its
 * layout fills the window over a transparent background.
 */
package tmsa.pv.adarsh.activities.servicebudy.dialogues

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.databinding.LayoutLoadingBinding

class LoadingDialog(context: Context) : Dialog(context, R.style.full_screen_dialog) {

    private lateinit var binding: LayoutLoadingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        binding = LayoutLoadingBinding.inflate(inflater, null, false)
        setContentView(binding.root)

        // The window is sized after setContentView, so it spans the screen whatever size the
        // inflated root has.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Neither back nor outside taps close it, so the caller must call dismiss when loading
        // ends.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

    }
}
