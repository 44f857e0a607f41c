/*
 * Shows a fixed legend of job-card icons and labels in a bottom sheet that the user cannot cancel.
 * The three private arrays are handed to IconLegendAdapter, and the sheet has two exits: the close
 * icon only dismisses, while the process button calls onClickListener and then dismisses. onCreate
 * sets the style before the dialog exists, onCreateDialog shapes the window background, and
 * onCreateView inflates the views, wires them and locks cancellation once the sheet is shown.
 */
package tmsa.pv.adarsh.activities.servicebudy.dialogues

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.servicebudy.adapter.IconLegendAdapter
import tmsa.pv.adarsh.databinding.DialogJobCardIconLegendBinding
import android.os.Handler
import android.os.Looper

class DialogIconLegend(var activity: Activity? = null,val onClickListener: (index: Int) -> Unit = {}) :
    BottomSheetDialogFragment() {

    private lateinit var binding: DialogJobCardIconLegendBinding
    private lateinit var iconLegendAdapter: IconLegendAdapter
    // The three arrays line up by position, with nine entries each, so adding or removing a legend
    // entry means changing all three at the same index. The two icon arrays currently hold the
    // same drawables in the same order.
    private val descriptios = arrayOf("Revisit","Zippy Flag","Warranty","Extended Warranty","AMC","FMS","Prev. JC Opened","Campaign","History")
    private val activateIcon = arrayOf(R.drawable.ic_service_down,R.drawable.ic_zippy_flag_icon,R.drawable.ic_service_car_3,R.drawable.ic_service_car_2,R.drawable.ic_service_car_1,R.drawable.ic_service_car_4,R.drawable.ic_service_msg,R.drawable.ic_service_flag,R.drawable.ic_service_recent)
    private val deActivateIcon = arrayOf(R.drawable.ic_service_down,R.drawable.ic_zippy_flag_icon,R.drawable.ic_service_car_3,R.drawable.ic_service_car_2,R.drawable.ic_service_car_1,R.drawable.ic_service_car_4,R.drawable.ic_service_msg,R.drawable.ic_service_flag,R.drawable.ic_service_recent)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogJobCardIconLegendBinding.inflate(inflater, container, false)
        initView()
        // The zero-delay post defers the settings until the show callback has returned. After
        // that, neither back nor an outside tap closes the sheet.
        dialog!!.setOnShowListener { dialog ->
            Handler(Looper.myLooper()!!).postDelayed({
                (dialog as BottomSheetDialog).also {
                    it.setCancelable(false)
                    it.setCanceledOnTouchOutside(false)
                }
            }, 0)
        }
        return binding.root
    }

    private fun initView(){
        binding.icClose.setOnClickListener {
            dialog?.dismiss()
        }

        // The activity passed to the constructor is used when it is given; otherwise the host
        // activity is used, and requireActivity throws if the fragment is not attached.
        iconLegendAdapter = IconLegendAdapter(activity ?: requireActivity(),deActivateIcon,activateIcon,descriptios )
        binding.iconLegendRecycler.layoutManager = LinearLayoutManager(activity ?: requireActivity())
        binding.iconLegendRecycler.adapter = iconLegendAdapter

        binding.btnProcess.setOnClickListener {
            // The listener always receives 0, whatever rows the legend shows.
            onClickListener.invoke(0)
            dialog?.dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            window.windowManager.defaultDisplay.getMetrics(displayMetrics)

            val emptyDrawable = GradientDrawable()
            val colorDrawable = GradientDrawable()
            colorDrawable.shape = GradientDrawable.RECTANGLE
            colorDrawable.setColor(resources.getColor(R.color.white))

            val layers = arrayOf<Drawable>(emptyDrawable, colorDrawable)
            val layerDrawable = LayerDrawable(layers)
            // The white layer is inset by the whole display height, so it falls below a window no
            // taller than the display. That leaves the uncolored first layer as the visible
            // background.
            layerDrawable.setLayerInsetTop(1, displayMetrics.heightPixels)
            window.setBackgroundDrawable(layerDrawable)
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val theme = R.style.CustomBottomSheetDialogTheme
        setStyle(STYLE_NORMAL, theme)
    }
}
