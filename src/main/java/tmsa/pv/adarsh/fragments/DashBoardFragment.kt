/*
 * Shows the user's service request history as a paged list: getList requests records from the last
 * twelve days and appends each page to historyList, which SrHistoryAdapter renders. Scrolling to
 * the bottom of the NestedScrollView loads the next page, while pull-to-refresh and a 30-minute
 * timer reload from the first page; a separate 10-minute timer only redraws the list. pageStart is
 * the cursor shared by all these paths, and loadFailed steps it back when a later page fails.
 * viewModel must be set in onAttach, and the handlers must be created in setAdapter, before any
 * request or timer runs.
 */
package tmsa.pv.adarsh.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import retrofit2.HttpException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.auth.LoginActivity
import tmsa.pv.adarsh.activities.servicebudy.activity.VehicleHistoryActivity
import tmsa.pv.adarsh.activities.servicebudy.dialogues.DialogIconLegend
import tmsa.pv.adarsh.activities.servicerequest.adapters.SrHistoryAdapter
import tmsa.pv.adarsh.activities.servicerequest.srdetails.model.ServiceRequestViewModel
import tmsa.pv.adarsh.databinding.FragmentDashBoardBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.ErrorResponse
import tmsa.pv.adarsh.model.SrHistory
import tmsa.pv.adarsh.model.SrHistoryRequest
import tmsa.pv.adarsh.model.SrHistoryResponse
import tmsa.pv.adarsh.network.ResponseCode
import tmsa.pv.adarsh.network.Status
import tmsa.pv.adarsh.utils.errorSnackbar
import tmsa.pv.adarsh.utils.getRefreshToken
import tmsa.pv.adarsh.utils.isNetworkAvailable
import tmsa.pv.adarsh.utils.setServiceRequestData
import androidx.fragment.app.Fragment

class DashBoardFragment : Fragment() {
    /**
     * Holds total_record from the last successful response; while it is 0, scrolling to the bottom
     * never requests another page.
     */
    private var pageLimit: Int = 0
    /**
     * Page size sent with each request, and the step by which pageStart advances or is rolled
     * back.
     */
    private val pageAdd: Int = 10
    private val gson = Gson()
    private lateinit var userData: UserData
    private lateinit var token: UserToken
    /**
     * handler with runnable redraws the list every 10 minutes; handler1 with runnable1 reloads the
     * first page every 30 minutes. All four are created in setAdapter.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    /**
     * Offset of the latest page requested. A value of 0 makes getList show the full progress bar
     * and replace the list instead of appending to it.
     */
    private var pageStart: Int = 0
    private var handler1: Handler? = null
    private var runnable1: Runnable? = null
    lateinit var binding: FragmentDashBoardBinding
    lateinit var viewModel: ServiceRequestViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentDashBoardBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    companion object {
        fun newInstance() = DashBoardFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        try {
            binding.idPBLoading.visibility = View.GONE

            // Starts the first load and installs the scroll listener; setAdapter must run before
            // setPostDelayed2 because handler1 and runnable1 are only created there.
            getToken()

            setAdapter()
            setPostDelayed2()

            binding.swipeRefresh.setOnRefreshListener {
                if (requireActivity().isNetworkAvailable()) {
                    // The list is cleared and the adapter notified before the request, so stale
                    // rows vanish at once instead of when the response arrives.
                    pageStart = 0
                    historyList.clear()
                    adapter?.notifyDataSetChanged()
                    getList(pageStart, pageAdd)
                } else {
                    // Without network no request is made, so nothing else would stop the spinner.
                    binding.swipeRefresh.isRefreshing = false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getToken() {
        token = viewModel.token_2
        userData = viewModel.userData_2

        // Without network no request is made, but the scroll listener is still installed so paging
        // can start later.
        if (requireActivity().isNetworkAvailable()) {
            getList(pageStart, pageAdd)
        }
        setScrollViewListener()

    }

    private fun getUserData() {
        try {
            viewModel.userData.observe(viewLifecycleOwner) { it ->
                it?.let {
                    userData = it
                    if (requireActivity().isNetworkAvailable()) {
                        setPostDelayed2()
                        getList(pageStart, pageAdd)
                    }
                    setScrollViewListener()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setScrollViewListener() {
        try {
            // The condition holds when the scroll offset equals the content height minus the
            // viewport height, which is the very bottom. A page is requested only when neither
            // loading indicator is visible, so only one scroll load runs at a time, and only while
            // pageStart is below pageLimit.
            binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                    if (binding.progressBar.visibility != View.VISIBLE){
                        if (binding.idPBLoading.visibility != View.VISIBLE){
                            if (requireActivity().isNetworkAvailable()){
                                if (pageStart < pageLimit) {
                                    pageStart += pageAdd
                                    // Restarting the 30-minute timer pushes the next automatic
                                    // reload a full period past this page load.
                                    removeHandler2()
                                    setPostDelayed2()
                                    getList(pageStart, pageAdd)
                                }
                            }
                        }
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stays null until setAdapter runs; the success path in getList creates it if it is still
     * null.
     */
    private var adapter: SrHistoryAdapter? = null

    /**
     * Backs the adapter and is cleared and refilled in place, so the adapter keeps working on the
     * same list.
     */
    private var historyList = ArrayList<SrHistory>()

    private fun setAdapter() {
        try {
            // A row click acts only when no job card is open and jc_number is null or empty; it
            // opens DialogIconLegend, whose callback navigates to the new request screen with the
            // clicked item as activeNum. The second callback's index points into filterDataList,
            // so it picks the right vehicle while a search filter is applied.
            adapter =
                SrHistoryAdapter(requireActivity(), historyList, { it ->
                    if (!it.jobCardOpenFlag) {
                        if (it.jc_number.isNullOrEmpty()) {
                            // Clears any stored service request data before the new-request flow
                            // opens.
                            setServiceRequestData(null)
                            DialogIconLegend(requireActivity(), { i ->
                                NavHostFragment.findNavController(this).navigate(
                                    R.id.action_job_card_to_new_sr,
                                    Bundle().apply {
                                        putBoolean("active", true)
                                        putBoolean("SrPending", false)
                                        putSerializable("activeNum", it)
                                    }
                                )
                            }).show(requireActivity().supportFragmentManager, "DialogIconLegend")
                        }
                    }
                }, { i ->
                    startActivity(
                        Intent(requireActivity(), VehicleHistoryActivity::class.java)
                            .putExtra("Data", adapter!!.filterDataList[i].regNum)
                            .putExtra("txtChassisNo", adapter!!.filterDataList[i].chassisNum)
                    )

                })
            binding.recyclerView.adapter = adapter
            // Redraws the rows every 10 minutes and posts itself again for as long as the list has
            // items; on an empty list it removes itself, and the next successful load starts it
            // again.
            runnable = Runnable {
                if (historyList.size != 0) {
                    adapter?.notifyDataSetChanged()
                    setPostDelayed()
                } else {
                    removeHandler()
                }
            }

            // Both handlers post to the calling thread's looper; the !! throws if that thread has
            // none.
            handler = Handler(Looper.myLooper()!!)
            handler1 = Handler(Looper.myLooper()!!)
            // Resets the cursor and reloads the first page, and getList replaces the list on
            // success. It posts itself again only when the network is available, so a run without
            // network stops the 30-minute cycle until setPostDelayed2 is called again.
            runnable1 = Runnable {
                if (requireActivity().isNetworkAvailable()) {
                    pageStart = 0
                    getList(pageStart, pageAdd)
                    setPostDelayed2()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * These helpers dereference handler, runnable, handler1 and runnable1 with !!, so they throw
     * if setAdapter has not yet created them.
     */
    private fun removeHandler() {
        handler!!.removeCallbacks(runnable!!)
    }

    private fun setPostDelayed() {
        handler!!.postDelayed(runnable!!, 10 * 60 * 1000)
    }

    /**
     * Posts without removing an earlier post, so callers that need only one pending reload call
     * removeHandler2 first, as the scroll listener does.
     */
    private fun setPostDelayed2() {
        handler1!!.postDelayed(runnable1!!, 30 * 60 * 1000)
    }

    private fun removeHandler2() {
        handler1!!.removeCallbacks(runnable1!!)
    }

    /**
     * Pending runnables are removed so that neither timer fires after the view is destroyed. A new
     * view posts them again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        removeHandler2()
        removeHandler()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is scoped to this fragment and must exist before onViewCreated, because
        // getToken reads token_2 and userData_2 from it.
        viewModel =
            ViewModelProvider(this, ViewModelFactory(context)).get(ServiceRequestViewModel::class.java)
    }

    internal fun getList(pageStart: Int, size: Int) {
        // Pull-to-refresh stays disabled during the request and is turned back on when it ends.
        binding.swipeRefresh.isEnabled = false
        try {
            // The first page uses the full progress bar and later pages use the bottom indicator;
            // the scroll listener checks both to avoid overlapping loads.
            if (pageStart == 0) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.idPBLoading.visibility = View.VISIBLE
            }

            var sdf = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
            val strDate = sdf.format(System.currentTimeMillis())

            val cal = Calendar.getInstance()
            // Going back 24 * 12 = 288 hours makes the range cover the last twelve days; both ends
            // use MM/dd/yyyy with an English locale, so the format does not follow the device
            // language.
            cal.add(Calendar.HOUR, -24 * 12)
            val fromDate = sdf.format(cal.timeInMillis)
            Log.d("getList", "fromDate ==>>> $fromDate")

            // The current date is passed before fromDate, matching the constructor's positional
            // order.
            val requestData = SrHistoryRequest(
                userData.division_id,
                userData.organization_id,
                pageStart, size, strDate, fromDate
            )

            // Each call registers a new observer on the LiveData it gets back, using the view
            // lifecycle as the owner.
            viewModel.getSrhHistory(token, requestData).observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.SUCCESS -> {
                        // The pageStart used in this observer is the parameter captured for this
                        // request, not the field, so a refresh started in the meantime does not
                        // change which rows this response clears.
                        if (it.data!!.isSuccessful) {
                            binding.progressBar.visibility = View.GONE

                            val data = gson.fromJson(
                                it.data.body()?.string(),
                                SrHistoryResponse::class.java
                            )
                            // A page-0 response replaces the list, so a refresh or the 30-minute
                            // reload never duplicates rows; later pages are appended.
                            pageLimit = data.total_record
                            if (pageStart == 0) {
                                historyList.clear()
                            }
                            if (data.data.isNotEmpty()) {
                                historyList.addAll(data.data)
                            }
                            requireActivity().runOnUiThread {
                                if (pageStart == 0) {
                                    binding.progressBar.visibility = View.GONE
                                } else {
                                    binding.idPBLoading.visibility = View.GONE
                                }
                                try {
                                    if (adapter == null) {
                                        setAdapter()
                                    } else {
                                        adapter!!.notifyDataSetChanged()
                                    }
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                                // Removing before posting keeps a single pending redraw, however
                                // many pages arrive.
                                removeHandler()
                                setPostDelayed()
                            }
                            // Pull-to-refresh is turned back on only here and in loadFailed, so
                            // every ending path clears the disabled state set at the start.
                            binding.swipeRefresh.isEnabled = true
                            binding.swipeRefresh.isRefreshing = false
                        } else { //if api not successfully got data
                            // After starting login and clearing the task, the code returns
                            // without parsing the error body below.
                            if (it.data.code() == ResponseCode.Unauthenticated.code) {
                                // An unauthenticated response clears the task, opens login and
                                // finishes every activity in this task's affinity.
                                activity?.startActivity(
                                    Intent(
                                        requireActivity(),
                                        LoginActivity::class.java
                                    ).apply {
                                        flags =
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    })
                                activity?.finishAffinity()
                                return@observe
                            }

                            // A null or unparsable error body falls back to an empty
                            // ErrorResponse, so the checks below still have fields to read.
                            val error =
                                gson.fromJson(
                                    it.data.errorBody()?.string(),
                                    ErrorResponse::class.java
                                ) ?: ErrorResponse()

                            // An empty detail with an empty auth_msg shows the generic error. An
                            // empty detail with a non-empty auth_msg tries a token refresh. A
                            // non-empty detail is shown as it is.
                            if (error.detail.isEmpty()) {
                                if (error.auth_msg.isEmpty()) {
                                    loadFailed(pageStart)
                                    errorSnackbar(
                                        Snackbar.make(
                                            binding.root,
                                            getString(R.string.error_msg_api),
                                            Snackbar.LENGTH_LONG
                                        ), requireActivity()
                                    ).show()
                                    return@observe
                                }

                                // On success the three new token values are saved and the same
                                // page is requested again; the two failure callbacks each stop
                                // loading and show a message.
                                getRefreshToken(
                                    requireActivity(),
                                    token, viewModel, viewLifecycleOwner, gson,
                                    {
                                        // update access-token to local
                                        viewModel.saveDataInStore(
                                            "token_type",
                                            it.token_type
                                        )
                                        viewModel.saveDataInStore(
                                            "access_token",
                                            it.access_token
                                        )
                                        viewModel.saveDataInStore(
                                            "refresh_token",
                                            it.refresh_token
                                        )
                                        getList(pageStart, size)
                                    },
                                    {
                                        loadFailed(pageStart)

                                        // The message is chosen in order: detail first, then
                                        // auth_msg, then the generic text; for example, an empty
                                        // detail with a non-empty auth_msg shows auth_msg.
                                        var message = getString(R.string.error_msg_api)
                                        if (it.detail.isNotEmpty()) {
                                            message = it.detail
                                        } else if (it.auth_msg.isNotEmpty()) {
                                            message = it.auth_msg
                                        }

                                        errorSnackbar(
                                            Snackbar.make(
                                                binding.root,
                                                message,
                                                Snackbar.LENGTH_LONG
                                            ), requireActivity()
                                        ).show()
                                        return@getRefreshToken
                                    },
                                    {
                                        loadFailed(pageStart)
                                        errorSnackbar(
                                            Snackbar.make(
                                                binding.root,
                                                it,
                                                Snackbar.LENGTH_LONG
                                            ), requireContext()
                                        ).show()
                                    }
                                )
                            } else {
                                // The server's detail text is shown as it is, after loading has
                                // been stopped and the cursor rolled back.
                                loadFailed(pageStart)
                                errorSnackbar(
                                    Snackbar.make(
                                        binding.root,
                                        error.detail,
                                        Snackbar.LENGTH_LONG
                                    ), requireActivity()
                                ).show()
                            }
                        }
                    }
                    Status.ERROR -> {
                        try {
                            // The indicator and cursor are reset even when there is no message to
                            // show.
                            loadFailed(pageStart)

                            it.message?.let { message ->
                                errorSnackbar(
                                    Snackbar.make(
                                        binding.root,
                                        message,
                                        Snackbar.LENGTH_LONG
                                    ), requireContext()
                                ).show()
                            }
                        } catch (e: HttpException) {
                            val code = e.code()
                        }
                    }
                    else -> {}
                }
            }
        } catch (e: Exception) {
            // The exception text is recorded under a custom key, and the load indicators stay as
            // they were.
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().setCustomKey("DashBoardFragment", e.toString())
        }
    }

    fun searchText(newText: String) {
        // Filters the displayed rows by the given text; it does nothing until the adapter exists.
        adapter?.filter?.filter(newText)
    }

    internal fun hideLoading() {
        // Chooses the indicator from the current field, which matches the one getList showed
        // unless pageStart changed while the request was running.
        if (pageStart == 0) {
            binding.progressBar.visibility = View.GONE
        } else {
            binding.idPBLoading.visibility = View.GONE
        }
    }

    private fun loadFailed(requestedStart: Int) {
        hideLoading()
        binding.swipeRefresh.isEnabled = true
        binding.swipeRefresh.isRefreshing = false
        // Rolls the cursor back so the same page can be requested again: a failed request for 20
        // while pageStart is still 20 sets it to 10, and the next scroll to the bottom asks for 20
        // again. If a refresh has reset pageStart to 0 in the meantime, the values differ and
        // nothing changes.
        if (requestedStart > 0 && pageStart == requestedStart) {
            pageStart -= pageAdd
        }
    }
}
