/*
 * Shows a bottom sheet that lists dataList through OptionAdapter, with a title, a close button
 * and, for some titles, a search box. onCreate sets the theme and onCreateDialog paints the window
 * background. onCreateView then inflates the layout, wires the views in initView and makes the
 * sheet non-cancelable once it is shown. Typing filters the adapter, and tapping a row passes the
 * index and filtered item to onSelectListener, then dismisses.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails.dialogues

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.databinding.LayoutOptionBinding

class OptionDialog(
    val dataList: ArrayList<Any> = arrayListOf(),
    val title: String = "",
    val onSelectListener: (Int, Any) -> Unit = { _, _ -> }
) : BottomSheetDialogFragment() {
    private lateinit var binding: LayoutOptionBinding
    // Assigned in initView before any callback can fire; the row-click lambda reads it only when
    // called, to look up the filtered item.
    lateinit var adapter: OptionAdapter
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutOptionBinding.inflate(inflater, container, false)
        initView()
        // After showing, cancel and outside-touch are turned off, so the sheet closes only through
        // dismiss, from the close button or a selection.
        dialog!!.setOnShowListener { dialog ->
            Handler(Looper.myLooper()!!).postDelayed({
                val bottomSheetDialog = dialog as BottomSheetDialog
                bottomSheetDialog.setCancelable(false)
                bottomSheetDialog.setCanceledOnTouchOutside(false)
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
        // With no data, the list and the search box are both hidden and the no-data view is shown.
        if (dataList.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.loutNoData.visibility = View.VISIBLE
            binding.loutSearch.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.loutNoData.visibility = View.GONE
            // Search is offered only when the title contains one of these three string resources;
            // any other title hides it.
            if (title.contains(requireActivity().getString(R.string.job_code)) || title.contains(requireActivity().getString(R.string.JobCodeDescription)) || title.contains(
                    requireActivity().getString(R.string.fc))
            ) {
                binding.loutSearch.visibility = View.VISIBLE
            } else {
                binding.loutSearch.visibility = View.GONE
            }
        }
        // The index passed back points into adapter.filterDataList, so after a search it is the
        // position among the filtered rows, not in dataList.
        adapter = OptionAdapter(dataList, onImageListener = {
            onSelectListener(it, adapter.filterDataList[it])
            dismiss()
        }, onEmptyistener = {
            if (it == 0) {
                binding.recyclerView.visibility = View.GONE
                binding.loutNoData.visibility = View.VISIBLE
            } else {
                binding.recyclerView.visibility = View.VISIBLE
                binding.loutNoData.visibility = View.GONE
            }
        })
        binding.recyclerView.adapter = adapter

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                adapter.filter.filter(s)
                if (binding.edtSearch.text.toString().isEmpty()) {
                    binding.icClose.visibility = View.GONE
                } else {
                    binding.icClose.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.icClose.setOnClickListener {
            // Clearing the text fires onTextChanged again, which reruns the filter on empty text
            // and hides this icon.
            binding.edtSearch.text?.clear()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window: Window? = dialog.window
        if (window != null) {
            val metrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(metrics)
            val dimDrawable = GradientDrawable()
            val navigationBarDrawable = GradientDrawable()
            navigationBarDrawable.shape = GradientDrawable.RECTANGLE
            navigationBarDrawable.setColor(resources.getColor(R.color.white))
            // The white layer is inset from the top by the full display height, e.g. 2000 px on a
            // 2000-px-tall display, so it fills only the space below that height.
            val layerDrawable = LayerDrawable(arrayOf<Drawable>(dimDrawable, navigationBarDrawable))
            layerDrawable.setLayerInsetTop(1, metrics.heightPixels)
            window.setBackgroundDrawable(layerDrawable)
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateDialog, so the custom theme applies when the dialog is built.
        this.setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }
}
