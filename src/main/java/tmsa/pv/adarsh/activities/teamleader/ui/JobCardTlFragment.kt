/*
 * Builds a screen with a single-tab ViewPager2 whose page is a DashBoardTlFragment, plus a search
 * box in the options menu that forwards each query change to that page. Long-press selection from
 * an SrPendingFragment arrives through a LongClickListener. It swaps the tab strip for the delete
 * button, toggles swiping and posts a ToolbarShow event on RxBus. The binding lives only between
 * onCreateView and onDestroyView, and the search listener needs dashBoardTlFragment set in
 * onCreateView.
 */
package tmsa.pv.adarsh.activities.teamleader.ui

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator

import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.databinding.JobCardFragmentBinding
import tmsa.pv.adarsh.fragments.DashBoardTlFragment
import tmsa.pv.adarsh.fragments.SrPendingFragment
import tmsa.pv.adarsh.interfaces.LongClickListener
import tmsa.pv.adarsh.rx.RxBus
import tmsa.pv.adarsh.rx.ToolbarShow
import tmsa.pv.adarsh.utils.setServiceRequestData

class JobCardTlFragment : Fragment() {

    private var _binding: JobCardFragmentBinding? = null
    /**
     * Non-null access to _binding; throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private lateinit var srPendingFragment: SrPendingFragment
    private lateinit var dashBoardTlFragment: DashBoardTlFragment
    /**
     * Last selection count reported by the long-click callback; starts at 0.
     */
    var selectedItem = 0

    /**
     * Tab titles indexed by page position, so there must be one per page the adapter reports.
     */
    private val titles = arrayOf(
        R.string.active
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = JobCardFragmentBinding.inflate(inflater, container, false)
       srPendingFragment = SrPendingFragment.newInstance()
       // FragmentStateAdapter tags the page at position 0 as "f0", so after recreation the
       // restored page is reused and search text reaches the fragment actually shown.
       dashBoardTlFragment = childFragmentManager.findFragmentByTag("f0") as? DashBoardTlFragment
           ?: DashBoardTlFragment.newInstance()
        binding.fab.visibility = View.GONE

        // toolbar long click listener
        srPendingFragment.setLongClickListener(object : LongClickListener {
            override fun longClick(isShowToolbar: Boolean,isShowSelected:Boolean, selected: Int) {
                selectedItem=selected
                // Swiping follows the toolbar flag; the assignment further down sets the starting
                // state to disabled.
                binding.viewPager2.isUserInputEnabled = isShowToolbar
                // With items selected the delete button replaces the tab strip; otherwise the tabs
                // return, and the fab stays hidden either way.
                if (isShowSelected) {
                    binding.delete.visibility = View.VISIBLE
                    binding.loutTab.visibility = View.GONE
                    binding.fab.visibility = View.GONE
                } else {
                    binding.delete.visibility = View.GONE
                    binding.fab.visibility = View.GONE
                    binding.loutTab.visibility = View.VISIBLE
                }
                // Posts the same flag and count so RxBus subscribers can react to the selection
                // state.
                RxBus.getInstance().post(ToolbarShow(isShowToolbar, selected))
            }
        })

        binding.viewPager2.isUserInputEnabled = false
        // view pager adapter
        binding.viewPager2.adapter = ViewPagerAdapter(this,dashBoardTlFragment)

        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            tab.setText(titles[position])
        }.attach()

        binding.fab.setOnClickListener { }


        return binding.root
    }

    private fun showNetworkAlertDialog() {

        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(getString(R.string.network_msg_dialog))
        // Continue clears the stored service request data, then navigates to the new request
        // screen with both flags false.
        builder.setPositiveButton(getString(R.string.action_Continue)) { dialog, _ ->
            setServiceRequestData(null)
            findNavController().navigate(
               R.id.action_job_card_to_new_sr,
                bundleOf(
                    "SrPending" to false,
                    "active" to false
                )
            )
            dialog.cancel()
        }
        builder.setNegativeButton(getString(R.string.actionCancel)) { dialog, _ ->
            dialog.cancel()
        }
        builder.show()
    }

    private fun isNetworkConnected(): Boolean {
        val cm =
            requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // True only when an active network exists and reports connected; no active network gives
        // false.
        return cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Expects the menu to hold at least one item; getItem(0) throws on an empty menu.
        menu.getItem(0).isVisible=true
        val item = menu.findItem(R.id.action_search)
        val searchView = MenuItemCompat.getActionView(item) as SearchView
        searchView.queryHint = getString(R.string.search)
        // Runs on each menu preparation, replacing the previous query listener.
        setupSearchView(searchView)
        menu.findItem(R.id.action_settings)?.isVisible = false
    }

    private fun setupSearchView(mSearchView: SearchView) {
        mSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                dashBoardTlFragment.searchText(newText)
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning true marks submit as handled; filtering already happened on each
                // change.
                return true
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
