/*
 * Shows a bottom sheet set to 85% of screen height that cannot be closed by dragging, tapping
 * outside or pressing back, with two tabs in a ViewPager2: fault codes and complaint codes.
 * onCreate sets the theme, onCreateDialog gives the window a layered background, and onCreateView
 * inflates the layout and builds the tabs. Once the dialog is shown, the show listener resizes and
 * locks the sheet. Picking complaints passes them to onSelectComplaint and then closes the sheet.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails.dialogues

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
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
import android.view.Window
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import java.util.ArrayList

import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.servicebudy.adapter.AllOptionAdapter
import tmsa.pv.adarsh.activities.servicerequest.srdetails.ComplaintCodeFragment
import tmsa.pv.adarsh.activities.servicerequest.srdetails.FaultCodeFragment
import tmsa.pv.adarsh.activities.teamleader.ViewPagerAdapter
import tmsa.pv.adarsh.databinding.LayoutFaultComplaintBinding
import tmsa.pv.adarsh.local.ComplaintJobCodeLink
import tmsa.pv.adarsh.model.ReadingFaultCode

/**
 * Full-height bottom sheet with a fault-code tab and a complaint-code tab. faultCodes may be null,
 * in which case FaultCodeFragment gets an empty list. onSelectComplaint receives the chosen complaints just
 * before the sheet closes.
 */
class FaultComplaintDialog(
    var faultCodes: ArrayList<ReadingFaultCode>? = null,
    var complaints: ArrayList<ComplaintJobCodeLink> = arrayListOf(),
    val onSelectComplaint: ((ArrayList<ComplaintJobCodeLink>) -> Unit) = {}
) : BottomSheetDialogFragment() {
    lateinit var adapter: AllOptionAdapter
    private lateinit var binding: LayoutFaultComplaintBinding
    // Tab labels are looked up by ViewPager2 position, so their order must match the fragments
    // list: index 0 is faults, index 1 is complaints.
    private val titles = arrayOf(
        "FAULT CODES",
        "COMPLAINT CODE"
    )
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutFaultComplaintBinding.inflate(inflater, container, false)
        initView()
        // The sheet's internal container exists only once the dialog is shown, so sizing happens
        // in the show listener. The zero-delay post runs it on a later pass of the message loop,
        // after the show completes.
        dialog!!.setOnShowListener { dialog: DialogInterface ->
            android.os.Handler(Looper.myLooper()!!).postDelayed({
                val d = dialog as BottomSheetDialog
                d.setCancelable(false)
                d.setCanceledOnTouchOutside(false)
                // design_bottom_sheet is the Material container that wraps this layout, so its
                // height is changed instead of the binding root's.
                val bottomSheetInternal: FrameLayout = d.findViewById(R.id.design_bottom_sheet)!!
                val layoutParams: ViewGroup.LayoutParams? = bottomSheetInternal.layoutParams
                val windowHeight = getWindowHeight()
                // For example, a display 2000 px tall gives a sheet 1700 px tall.
                layoutParams?.height = windowHeight
                bottomSheetInternal.layoutParams = layoutParams

                val behavior: BottomSheetBehavior<*> =
                    BottomSheetBehavior.from(bottomSheetInternal)
                // Expanded together with skipCollapsed keeps the sheet from resting at its peek
                // height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                behavior.setBottomSheetCallback(object :
                    BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Forcing any drag straight back to expanded stops the user from pulling
                        // the sheet down to close it.
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }, 0)
        };
        return binding.root;
    }

    private fun getWindowHeight(): Int {
        // Bottom sheet height: 85% of the screen height
        val displayMetrics = DisplayMetrics()
        (context as Activity?)!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The result is truncated: 1999 px gives 1699.15, stored as 1699.
        return (displayMetrics.heightPixels * 0.85).toInt()
    }


    @SuppressLint("NewApi")
    private fun initView() {
        // A null faultCodes is replaced with an empty list, so the fragment always gets a list.
        val faultCodeFragment =
            FaultCodeFragment.newInstance(
                faultCodes ?: ArrayList()
            )

        val complaintCodeFragment =
            ComplaintCodeFragment.newInstance(
                complaints,
                onSelectComplaint = {
                    onSelectComplaint(it)
                    dismiss()
                }
            )


        binding.btnClose.setOnClickListener {
            dismiss()
        }
        val fragments = arrayListOf<Fragment>()
        fragments.add(faultCodeFragment)
        fragments.add(complaintCodeFragment)

        binding.viewPager2.adapter =
            ViewPagerAdapter(requireActivity().supportFragmentManager, lifecycle, fragments)
        // The mediator names each tab from titles by its position, and attach builds the tabs from
        // the adapter's item count.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager2
        ) { tab: TabLayout.Tab?, position: Int ->
            tab!!.text = titles[position]
        }.attach()

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        var window: Window? = dialog.window
        if (window != null) {
            var metrics = DisplayMetrics()
            window!!.windowManager.defaultDisplay.getMetrics(metrics)
            // This layer is an empty GradientDrawable with no color set, and it spans the whole
            // window as layer 0.
            val dimDrawable: Drawable =
                GradientDrawable()
            // White layer pushed down by the screen height, so it only shows behind the navigation bar
            val navigationBarDrawable = GradientDrawable()
            navigationBarDrawable.shape = GradientDrawable.RECTANGLE
            navigationBarDrawable
                .setColor(ContextCompat.getColor(requireContext(), R.color.white))
            val layers = arrayOfNulls<Drawable>(
                2
            )
            layers[0] = dimDrawable
            layers[1] = navigationBarDrawable
            val windowBackground = LayerDrawable(layers)
            // Index 1 refers to navigationBarDrawable because of the order in which the layers
            // array is filled, so that order must stay as it is.
            windowBackground.setLayerInsetTop(1, metrics.heightPixels)
            window!!.setBackgroundDrawable(windowBackground)
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before onCreateDialog builds the dialog, for the custom bottom
        // sheet theme to take effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }
}
