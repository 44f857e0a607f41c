/*
 * Shows a non-cancellable bottom sheet of options and reports the tapped row to
 * OnPartsClickListener, then dismisses itself. newInstance puts listPos in the arguments, onCreate
 * sets the theme, onCreateDialog gives the window a layered background, onCreateView builds the
 * rows, and onStart stretches the window. When isListOther is true, the row labels come from
 * optionList. Otherwise listPos blank rows stand for the numbers 1 to listPos, and the chosen
 * number is sent as text.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails.dialogues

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
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.databinding.LayoutOptionBinding
import tmsa.pv.adarsh.local.BatteryMake
import tmsa.pv.adarsh.local.Tyre
import tmsa.pv.adarsh.utils.OnPartsClickListener

/**
 * The listener, the mode and the option list are kept as constructor fields; only listPos is
 * carried in the arguments Bundle.
 */
class PartSelectListFragment(
    private val onClickListener: OnPartsClickListener = object : OnPartsClickListener {
        override fun onPartsOptionClick(option: String) {}
    },
    private var isListOther: Boolean = false,
    private var optionList: ArrayList<Any> = arrayListOf(),
) : BottomSheetDialogFragment()
{

    private lateinit var binding: LayoutOptionBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutOptionBinding.inflate(inflater, container, false)

        initView()
        // Cancellation is switched off inside a zero-delay post on the current looper, which runs
        // after the show listener returns; after that, only btnClose or a row tap closes the
        // sheet.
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
        // requireArguments throws if the fragment has no arguments, so it must be built through
        // newInstance; listPos is read in both modes but used only by the numbered mode.
        val listPos = requireArguments().getInt("listPos")
        binding.btnClose.setOnClickListener {
            dialog!!.dismiss()
        }
        val list: ArrayList<String> = arrayListOf()
        if (isListOther) {
            // Elements of any other type are skipped, so row positions index the filtered labels,
            // not optionList.
            optionList.forEach {
                when (it) {
                    is Tyre -> list.add(it.name)
                    is BatteryMake -> list.add(it.make)
                    is String -> list.add(it)
                }
            }
        }
        else {
            // With listPos 3 there are three blank rows; a listPos of 0 or less gives an empty
            // range and no rows.
            for (i in 1..listPos) {
                list.add("")
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // The lambda receives the tapped adapter position.
        binding.recyclerView.adapter = PartListAdapter(list, isListOther) {
            if (isListOther) {
                onClickListener.onPartsOptionClick(list[it])
            }
            else {
                // Positions are zero-based, so row 0 reports "1" and row 2 reports "3".
                onClickListener.onPartsOptionClick((it + 1).toString())
            }
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Sizes the window to match the parent in both directions, once the dialog exists.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            val displayMetrics = DisplayMetrics()
            // The display height read here becomes the inset of the white layer below.
            windowManager.defaultDisplay.getMetrics(displayMetrics)

            val colorDrawable1 = GradientDrawable()
            val colorDrawable2 = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(resources.getColor(R.color.white))
            }
            val layerDrawable =
                LayerDrawable(arrayOf<Drawable>(colorDrawable1, colorDrawable2)).apply {
                    // The white rectangle in layer 1 is inset from the top by a full display
                    // height, so it starts one screen height below the window's top edge; layer 0
                    // has no color set.
                    setLayerInsetTop(1, displayMetrics.heightPixels)
                }

            setBackgroundDrawable(layerDrawable)

        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before onCreateDialog builds the dialog, which is why it is done
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    companion object {
        /**
         * Numbered mode: isListOther is false and optionList stays empty.
         */
        fun newInstance(listPos: Int, onClickListener: OnPartsClickListener) =
            PartSelectListFragment(onClickListener, false).apply {
                arguments = Bundle().apply {
                    putInt("listPos", listPos)
                }
            }

        /**
         * listPos is stored here too, although this mode takes its labels from optionList.
         */
        fun newInstance(listPos: Int, onClickListener: OnPartsClickListener, isListOther: Boolean, optionList: ArrayList<Any>) =
            PartSelectListFragment(onClickListener, isListOther, optionList).apply {
                arguments = Bundle().apply {
                    putInt("listPos", listPos)
                }
            }
    }
}
