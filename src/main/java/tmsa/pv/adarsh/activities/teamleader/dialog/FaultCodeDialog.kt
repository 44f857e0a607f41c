/*
 * Lists the fault codes for one registration number in a bottom sheet held fully open at 85% of
 * the display height. initView fills in the registration number and shows either the RecyclerView
 * backed by a FaultCodeAdapter or the no-data panel, depending on whether fetchData has any fault
 * codes. After the dialog is shown, a posted task disables cancelling, resizes the sheet
 * container, expands it and forces it back to expanded whenever a drag starts, so only the close
 * button dismisses it. As in the other sheets, onCreate sets the theme before onCreateDialog gives
 * the window its layered background.
 */
package tmsa.pv.adarsh.activities.teamleader.dialog

import android.app.Activity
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
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.servicebudy.adapter.AllOptionAdapter
import tmsa.pv.adarsh.activities.servicerequest.adapters.FaultCodeAdapter
import tmsa.pv.adarsh.databinding.LayoutFaultCodeBinding
import tmsa.pv.adarsh.model.ReadingFaultCodeData

/**
 * fetchData may be null, in which case the sheet shows an empty registration number and the
 * no-data panel.
 */
class FaultCodeDialog(private val fetchData: ReadingFaultCodeData? = null): BottomSheetDialogFragment() {

    private lateinit var binding: LayoutFaultCodeBinding
    lateinit var adapter: AllOptionAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutFaultCodeBinding.inflate(inflater, container, false)

        initView()

        // This runs inside the shown listener so that the lookup and resize act on the container
        // the dialog has already built.
        dialog!!.setOnShowListener { dialog ->
            Handler(Looper.myLooper()!!).postDelayed({
                val bottomSheetDialog = dialog as BottomSheetDialog
                bottomSheetDialog.setCancelable(false)
                bottomSheetDialog.setCanceledOnTouchOutside(false)

                // design_bottom_sheet is the Material library's container that wraps the sheet
                // content. The cast to FrameLayout throws if that view is missing or has another
                // type.
                val bottomSheetDialog1 = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val layoutParams = bottomSheetDialog1.layoutParams
                val dialogWindowHeight = getWindowHeight()
                // If the container has no layout params, the height stays as it was and the null
                // is assigned back unchanged.
                if (layoutParams != null) {
                    layoutParams.height = dialogWindowHeight
                }
                bottomSheetDialog1.layoutParams = layoutParams

                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetDialog1)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED // Set to expanded state

                // Together with the callback below, this keeps the sheet fully expanded: each drag
                // that starts resets the state to expanded, so the user cannot pull the sheet down
                // to close it.
                bottomSheetBehavior.skipCollapsed = true
                bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })

                }, 0)

        }
        return binding.root

    }
    /**
     * Returns 85% of the display height in pixels, truncated toward zero, for example 2400 × 0.85
     * = 2040. The fragment's context must be an Activity, or the cast throws.
     */
    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        return (displayMetrics.heightPixels * 0.85).toInt()
    }

    private fun initView() {

        // A null fetchData or a null registration number shows as an empty string.
        binding.txtRegNumber.text = fetchData?.registration_number ?: ""

        binding.btnClose.setOnClickListener {
            dismiss()
        }


        // A null fetchData and a null faultcodes list both make isNullOrEmpty true, so they take
        // the no-data branch, just as an empty list does.
        if (!fetchData?.faultcodes.isNullOrEmpty()){
            binding.recyclerView.visibility = View.VISIBLE
            binding.loutNoData.visibility = View.GONE
            // This branch is reached only when the list is non-empty. The local adapter shadows
            // the field, so inside apply, this.adapter is the RecyclerView's property and the
            // right-hand side is the local.
            val adapter = FaultCodeAdapter(requireActivity(), fetchData?.faultcodes!!)
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                this.adapter = adapter
            }
        }else{
            binding.recyclerView.visibility = View.GONE
            binding.loutNoData.visibility = View.VISIBLE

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
            // The white layer is moved down by the full display height, so the uncoloured layer is
            // what fills the window behind the sheet.
            layerDrawable.setLayerInsetTop(1, size.heightPixels)
            window.setBackgroundDrawable(layerDrawable)
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

    }

}
