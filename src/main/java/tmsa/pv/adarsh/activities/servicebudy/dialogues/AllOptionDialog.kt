/*
 * Shows a titled list of strings in a bottom sheet and reports the picked row's index back.
 * onCreate sets the theme, onCreateDialog gives the window its background, and onCreateView
 * inflates the layout, wires the list in initView and locks cancellation once the sheet is shown.
 * From then on the sheet closes only through the close button or a row pick, and a pick calls
 * onSelectListener before dismissing.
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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.servicebudy.adapter.AllOptionAdapter
import tmsa.pv.adarsh.databinding.LayoutAmcOptionBinding

class AllOptionDialog(
    private val title: String = "",
    private val optionList: ArrayList<String> = arrayListOf(),
    private val onSelectListener: (index: Int) -> Unit = {}
) : BottomSheetDialogFragment() {

    private lateinit var binding: LayoutAmcOptionBinding
    lateinit var adapter: AllOptionAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutAmcOptionBinding.inflate(inflater, container, false)
        initView()
        // This expects the dialog to exist already, which DialogFragment ensures by creating it
        // before onCreateView when it is shown as a dialog. The zero-delay post applies the
        // settings after the show callback returns, and from then on back presses and outside taps
        // no longer close the sheet.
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

    private fun initView() {
        binding.txtTitle.text = title
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // The adapter gets the same list instance, and a row tap passes its position to
        // onSelectListener before the sheet is dismissed.
        adapter = AllOptionAdapter(optionList) { position ->
            onSelectListener.invoke(position)
            dismiss()
        }
        binding.recyclerView.adapter = adapter
        // The check runs only once, here: an empty list shows the no-data layout, and later
        // changes to optionList do not switch the views.
        if (optionList.size == 0){
            binding.recyclerView.visibility = View.GONE
            binding.loutNoData.visibility = View.VISIBLE
        }else{
            binding.recyclerView.visibility = View.VISIBLE
            binding.loutNoData.visibility = View.GONE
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
            colorDrawable.setColor(ContextCompat.getColor(requireContext(), R.color.white))

            val layers = arrayOf<Drawable>(emptyDrawable, colorDrawable)
            val layerDrawable = LayerDrawable(layers)
            // The white layer starts a full display height below the top. In a window no taller
            // than the display it therefore has no visible area, and only the uncolored first
            // layer sits behind the content.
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
