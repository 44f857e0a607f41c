/*
 * A loading indicator shown as a bottom sheet that fills the screen and cannot be dismissed by the
 * user. onCreate applies the second custom theme. onCreateView inflates the layout and registers a
 * show listener; one loop pass after showing, it locks cancellation, stretches the Material
 * design_bottom_sheet container to full height and expands it.
 */
package tmsa.pv.adarsh.activities.servicebudy.dialogues

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.databinding.LayoutLoading2Binding

class LoadingNewDialog : BottomSheetDialogFragment() {

    private lateinit var binding: LayoutLoading2Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutLoading2Binding.inflate(inflater, container, false)
        val dialog = dialog!!
        val fragment = this

        dialog.setOnShowListener { dialogInterface ->
            Handler(Looper.myLooper()!!).postDelayed({
                (dialogInterface as BottomSheetDialog).also {
                    it.setCancelable(false)
                    it.setCanceledOnTouchOutside(false)

                    // design_bottom_sheet is the Material container around the inflated layout; if
                    // it is not found, the sheet keeps its default height and state.
                    val bottomSheet = it.findViewById<View>(R.id.design_bottom_sheet)
                    bottomSheet?.let {
                        val behavior = BottomSheetBehavior.from(it)
                        fragment.setupFullHeight(it)
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }, 0)
        }
        return binding.root
    }

    /**
     * Reassigning the same params object makes the view request a new layout with the MATCH_PARENT
     * height.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val theme = R.style.CustomBottomSheetDialogTheme_2
        setStyle(STYLE_NORMAL, theme)
    }

}
