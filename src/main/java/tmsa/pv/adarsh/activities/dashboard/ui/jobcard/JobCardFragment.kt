/*
 * Hosts four child list pages in a ViewPager2 with titled tabs, sends toolbar search text to the
 * page on screen, and offers a button that starts a new service request. The pending page reports
 * long-click selection through a LongClickListener. This fragment then swaps the tab bar and
 * button for a delete action and posts a ToolbarShow event on RxBus. The four page fields are
 * created eagerly, but onCreate replaces them with any pages the pager restored. That way the
 * adapter, the listener and the search routing all act on the instances actually shown.
 */
package tmsa.pv.adarsh.activities.dashboard.ui.jobcard

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.core.view.MenuItemCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.databinding.JobCardFragmentBinding
import tmsa.pv.adarsh.fragments.DashBoardFragment
import tmsa.pv.adarsh.fragments.DashBoardTlFragment
import tmsa.pv.adarsh.fragments.GateInFragment
import tmsa.pv.adarsh.fragments.SrPendingFragment
import tmsa.pv.adarsh.interfaces.LongClickListener
import tmsa.pv.adarsh.rx.RxBus
import tmsa.pv.adarsh.rx.ToolbarShow
import tmsa.pv.adarsh.utils.setServiceRequestData

class JobCardFragment : Fragment() {
    private var _binding: JobCardFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Item reported by the pending page's last long click; while it is 0 the delete button does
     * nothing.
     */
    var selectedItem = 0

    private var gateInFragment: GateInFragment = GateInFragment.newInstance()
    private var dashBoardTlFragment: DashBoardTlFragment = DashBoardTlFragment.newInstance()
    private var dashBoardFragment: DashBoardFragment = DashBoardFragment.newInstance()
    private var srPendingFragment: SrPendingFragment = SrPendingFragment.newInstance()

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        _binding = JobCardFragmentBinding.inflate(inflater, container, false)
        // onCreate runs before this, so the listener goes on the restored pending page when there
        // is one.
        srPendingFragment.setLongClickListener(object : LongClickListener {
            override fun longClick(isShowToolbar: Boolean, isShowSelected: Boolean, item: Int) {
                selectedItem = item
                // Swipe paging follows isShowToolbar here, overriding the false default set below
                // once a long click arrives.
                binding.viewPager2.isUserInputEnabled = isShowToolbar
                if (isShowSelected) {
                    binding.delete.isVisible = true
                    binding.loutTab.isVisible = false
                    binding.fab.isVisible = false
                } else {
                    binding.delete.isVisible = false
                    binding.fab.isVisible = true
                    binding.loutTab.isVisible = true
                }
                RxBus.getInstance().post(ToolbarShow(isShowToolbar, item))
            }
        })

        // Swiping starts off, so pages change only through the tabs until the long-click listener
        // turns it on.
        binding.viewPager2.isUserInputEnabled = false
        binding.viewPager2.adapter = ViewPagerAdapter(
            this,
            gateInFragment,
            dashBoardFragment,
            srPendingFragment,
            dashBoardTlFragment
        )
        // Titles are looked up by position, so the titles array must stay in the adapter's page
        // order.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            tab.setText(titles[position])
        }.attach()
        binding.fab.setOnClickListener {
            // Offline, a dialog asks before going on; both paths clear the service request data
            // with null, then open the new-request screen with SrPending and active set to false.
            if (isNetworkConnected()) {
                setServiceRequestData(null)
                findNavController().navigate(R.id.action_job_card_to_new_sr, bundleOf("SrPending" to false, "active" to false))
            } else {
                showNetworkAlertDialog()
            }
        }

        binding.delete.setOnClickListener {
            // A nonzero selection opens a confirm dialog whose delete button asks the pending page
            // to remove its selected items.
            if (selectedItem != 0) {
                val builder = AlertDialog.Builder(context)
                builder.setTitle(getString(R.string.deletePending))
                builder.setMessage(getString(R.string.deleteMsg))
                builder.setPositiveButton(R.string.actionDelete) { dialog, which ->
                    dialog.dismiss()
                    srPendingFragment.deleteSelectedItem()
                }
                builder.setNegativeButton(R.string.actionCancel) { dialog, which ->
                    dialog.dismiss()
                }
                builder.show()
            }

        }

        return binding.root
    }

    private fun showNetworkAlertDialog() {
        val alertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
        alertDialogBuilder.setMessage(getString(R.string.network_msg_dialog))
        alertDialogBuilder.setPositiveButton(getString(R.string.action_Continue)) { dialog, _ ->
            setServiceRequestData(null)
            findNavController().navigate(R.id.action_job_card_to_new_sr, bundleOf("SrPending" to false, "active" to false))
            dialog.cancel()
        }
        alertDialogBuilder.setNegativeButton(getString(R.string.actionCancel)) { dialog, _ ->
            dialog.cancel()
        }
        alertDialogBuilder.show()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun isNetworkConnected(): Boolean {
        val cm =
            (requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // Returns true only when an active network exists and reports connected; no active network
        // gives false.
        if (cm.activeNetworkInfo != null) {
            if (cm.activeNetworkInfo!!.isConnected) {
                return true
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation, keep using the pages the pager restored (tags follow the adapter order).
        gateInFragment = childFragmentManager.findFragmentByTag("f0") as? GateInFragment ?: gateInFragment
        dashBoardFragment = childFragmentManager.findFragmentByTag("f1") as? DashBoardFragment ?: dashBoardFragment
        srPendingFragment = childFragmentManager.findFragmentByTag("f2") as? SrPendingFragment ?: srPendingFragment
        dashBoardTlFragment = childFragmentManager.findFragmentByTag("f3") as? DashBoardTlFragment ?: dashBoardTlFragment
        // Without this, onPrepareOptionsMenu is not called and the search view never gets its
        // listener.
        setHasOptionsMenu(true)
    }


    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Assumes the host menu has at least one item and an action_search item whose action view
        // is a SearchView; otherwise this or the cast below throws.
        menu.getItem(0).isVisible = true
        val searchItem = menu.findItem(R.id.action_search)
        val searchView =
            MenuItemCompat.getActionView(searchItem) as SearchView
        searchView.queryHint = getString(R.string.search)
        // Runs each time the menu is prepared, replacing the previous query listener.
        setupSearchView(searchView)

    }

    private fun setupSearchView(mSearchView: SearchView) {
        /**
         * On Query Text Listener set on search view
         */
        mSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // Each text change, including a null one, is forwarded to the child on the current
                // page while the view lasts. The positions here mirror the adapter order.
                val frgmtPos = _binding?.viewPager2?.currentItem
                when (frgmtPos) {
                    0 -> {
                        gateInFragment.searchText(newText)
                    }
                    1 -> {
                        dashBoardFragment.searchText(newText)

                    }
                    2 -> {
                        srPendingFragment.searchText(newText)
                    }
                    3 -> {
                        dashBoardTlFragment.searchText(newText)
                    }
                    else -> {}
                }
                return true
            }

            // Submitting is consumed without any action; filtering happens only on text changes.
            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means later binding reads throw until onCreateView runs again.
        _binding = null
    }

    /**
     * Order: gate-in, active, pending, job card. Index 2 here labels the page srPendingFragment
     * fills.
     */
    private val titles = arrayOf(
        R.string.GATE_IN,
        R.string.active,
        R.string.sr_jc_pending,
        R.string.sr_job_card
    )

}
