/*
 * Shows a two-column grid of home options along with counts of pending and active service
 * requests. The ViewModel is created in onAttach so that loadItems, called from onCreateView, can
 * observe it. A non-null token triggers the user-data load, which sets the adapter's login type
 * and then requests the service-request history count. A null token, or a 401 reply to the history
 * request, sends the user to LoginActivity. The pending count comes from a separate observer and
 * is not tied to the token.
 */
package tmsa.pv.adarsh.activities.dashboard.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.auth.LoginActivity
import tmsa.pv.adarsh.activities.servicebudy.activity.PartStockQueryActivity
import tmsa.pv.adarsh.activities.servicebudy.activity.ServiceCostCalculatorActivity
import tmsa.pv.adarsh.activities.servicebudy.activity.UpdateJobCardActivity
import tmsa.pv.adarsh.activities.servicebudy.activity.VehicleInfoActivity
import tmsa.pv.adarsh.activities.servicerequest.srdetails.model.ServiceRequestViewModel
import tmsa.pv.adarsh.application.ApplicationSingleTone
import tmsa.pv.adarsh.databinding.FragmentHomeBinding
import tmsa.pv.adarsh.datastore.SharedPrefs
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.ErrorResponse
import tmsa.pv.adarsh.model.SrHistoryRequest
import tmsa.pv.adarsh.model.SrHistoryResponse
import tmsa.pv.adarsh.network.ResponseCode
import tmsa.pv.adarsh.network.Status
import tmsa.pv.adarsh.rx.JobShow
import tmsa.pv.adarsh.rx.RxBus
import tmsa.pv.adarsh.utils.getLoginType
import tmsa.pv.adarsh.utils.getRefreshToken

class HomeFragment : Fragment() {

    /**
     * Inflated in onCreateView and set to null in onDestroyView, so the binding does not hold
     * views after they are destroyed.
     */
    private var _binding: FragmentHomeBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    private lateinit var homeViewModel :ServiceRequestViewModel
    /**
     * Assigned only in the token observer, before getUserData runs, so gettingActiveJobs always
     * finds it set.
     */
    private lateinit var token  : UserToken
    private lateinit var userData: UserData
    private val gson = Gson()
    /**
     * Holds the value that getLoginType derives from the user's postn_type_cd; it starts at 0
     * until user data arrives.
     */
    private var loginType = 0
    private var homeAdapter : HomeAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root
        loadItems()

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The ViewModel is scoped to this fragment, and ViewModelFactory receives the attaching
     * context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        homeViewModel =

            ViewModelProvider(this, ViewModelFactory(context))[ServiceRequestViewModel::class.java]

    }

    /**
     * Sets up the grid and the adapter, then registers the observers for the token and the pending
     * count. All observers use viewLifecycleOwner, so they are removed when the view is destroyed.
     */
    private fun loadItems(){

        val layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerViewHome.layoutManager = layoutManager

        val icons = intArrayOf(R.drawable.ic_service_requests, R.drawable.ic_service_history)
        // Only two options are shown, and the position of each title matches its icon in icons.
        val title = arrayOf(getString(R.string.home_option_1), getString(R.string.home_option_4))

        // The click handler receives a position and picks the action by comparing that title's
        // text with the option strings, not by comparing positions. home_option_1 posts JobShow on
        // RxBus instead of opening a screen.
        homeAdapter = HomeAdapter(requireActivity(),icons, title,
            onClickListener = {
                if (title[it] == getString(R.string.home_option_2)) {
                    NavHostFragment.findNavController(this).navigate(R.id.action_nav_kycFragment)
                }
                else if (title[it] == getString(R.string.home_option_1)) {
                    RxBus.getInstance().post(JobShow())
                }
                else if (title[it] == getString(R.string.home_option_3)) {
                    startActivity(
                        Intent(
                            requireContext(),
                            PartStockQueryActivity::class.java
                        )
                    )
                }
                else if (title[it] == getString(R.string.home_option_4)) {
                    startActivity(
                        Intent(
                            requireContext(),
                            VehicleInfoActivity::class.java
                        )
                    )
                }
                else if (title[it] == getString(R.string.home_option_5)) {
                    startActivity(
                        Intent(
                            requireContext(),
                            UpdateJobCardActivity::class.java
                        )
                    )
                }
                else if (title[it] == getString(R.string.home_option_6)) {
                    startActivity(
                        Intent(
                            requireContext(),
                            ServiceCostCalculatorActivity::class.java
                        )
                    )
                }
            })
        binding.recyclerViewHome.adapter = homeAdapter

        homeViewModel.getToken().observe(viewLifecycleOwner) {
            if (it != null) {
                token = it
                getUserData()
            } else {
                // With no token, the code clears preferences and the local database and sets the
                // splash flag. It then starts login in a new, cleared task so that the back stack
                // is dropped.
                SharedPrefs(requireActivity()).getAllClear()
                homeViewModel.deleteDataBase()
                ApplicationSingleTone.setSplash(true)
                startActivity(
                    Intent(requireActivity(), LoginActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
            }
        }

        homeViewModel.getServiceRequestPending().observe(viewLifecycleOwner) {
            // If the pending list is null or empty, the count shown is 0.
            if (it != null && it.isNotEmpty()) {
                setPendingJobs(it.size)
            } else {
                setPendingJobs(0)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onPrepareOptionsMenu is called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Assumes the menu has at least two items; with fewer, getItem throws.
        menu.getItem(0).isVisible = false
        menu.getItem(1).isVisible = false
    }
    private fun getUserData() {
        // Every emission of user data updates the login type and starts a new history request.
        homeViewModel.getUserData().observe(viewLifecycleOwner) {
            userData = it
            requireActivity().runOnUiThread {
                setLoginEnable()
            }
            gettingActiveJobs()
        }
    }
    private fun setLoginEnable() {
        // The adapter is told the login type after it is created, so the grid can change once user
        // data arrives.
        loginType = userData.postn_type_cd.getLoginType()
        homeAdapter?.setLoginType1(loginType)
    }
    private fun gettingActiveJobs() {
        // The request's dates are built in MM/dd/yyyy format with an English locale.
        val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
        val currentDate = sdf.format(System.currentTimeMillis())
        val sdbf = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
        val yesterday = Calendar.getInstance()
        // Subtracting 288 hours moves the date back 12 days. For example, if today is the 20th,
        // the other date is the 8th of the same month.
        yesterday.add(Calendar.HOUR,-288)
        val yesterdayDate = sdbf.format(yesterday.timeInMillis)
        // The current date is passed before the earlier date.
        val srhDto = SrHistoryRequest(userData.division_id,userData.organization_id,0,1,currentDate,yesterdayDate )
        homeViewModel.getSrhHistory(token,srhDto).observe(viewLifecycleOwner){
            when(it.status){
                Status.SUCCESS->{
                    // The response body is read once with string(), and total_record becomes the
                    // active count.
                    if(it.data!!.isSuccessful){
                        val data = gson.fromJson(it.data.body()?.string(), SrHistoryResponse::class.java)
                        setActiveJobs(data.total_record)
                        return@observe
                    }else if(it.data.code() == ResponseCode.Unauthenticated.code){
                        val intent = Intent(activity,LoginActivity::class.java).setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                        activity?.run {
                            startActivity(intent)
                            finishAffinity()
                        }
                        return@observe
                    }
                    // Other failed replies reach this point. A token refresh is requested only when
                    // auth_msg is set and either detail is empty or the status is 500. Parse
                    // errors are ignored so that the count still resets.
                    kotlin.run {
                        try {
                            val error = gson.fromJson(it.data.errorBody()?.string(), ErrorResponse::class.java)
                            if (error.detail.isEmpty() || it.data.code() == ResponseCode.InternalServerError.code) {
                                if( error.auth_msg.isNotEmpty())
                                    requireActivity()
                                        .getRefreshToken(
                                            token,
                                            homeViewModel,
                                            viewLifecycleOwner,
                                            gson,
                                            onClear = {},
                                            onError = {},
                                            onSuccess = {})
                            }
                        }catch (_:Exception){}
                    }
                    // Any failed reply that is not a 401 sets the active count to 0, whether or
                    // not a refresh was requested.
                    setActiveJobs(0)
                }
                // A network-level error also shows 0. Other statuses leave the count unchanged.
                Status.ERROR->{
                    setActiveJobs(0)
                }
                else -> {}
            }
        }
    }
    /**
     * Writes the active-request count into textView.
     */
    private fun setActiveJobs(pos : Int){
        binding.textView.text = pos.toString()
    }
    /**
     * Writes the pending-request count into textView3.
     */
    private fun setPendingJobs(pos : Int){
        binding.textView3.text = pos.toString()
    }

}
