/*
 * Shows today's gate-in records as a paged list that grows as the user scrolls, and that reloads
 * on swipe and on timers. onAttach creates the view model. onCreateView then runs initView, which
 * builds the adapter and handlers, arms a 30-minute reload, reads the token and user data,
 * requests the first page and attaches the scroll listener. getList sends a GateInRequest with an
 * offset and size, and adds the parsed rows to historyList, which the adapter shares. It also
 * stores total_record as the paging limit. If a next-page load fails, hideLoading rolls the offset
 * back, and onDestroyView clears both handlers' pending posts.
 */
package tmsa.pv.adarsh.fragments

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import retrofit2.HttpException

import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.auth.LoginActivity
import tmsa.pv.adarsh.activities.servicerequest.adapters.GateInAdapter
import tmsa.pv.adarsh.activities.servicerequest.srdetails.model.ServiceRequestViewModel
import tmsa.pv.adarsh.databinding.FragmentGateInBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.ErrorResponse
import tmsa.pv.adarsh.model.GateInRequest
import tmsa.pv.adarsh.model.GetInData
import tmsa.pv.adarsh.model.GetInResponse
import tmsa.pv.adarsh.network.ResponseCode
import tmsa.pv.adarsh.network.Status
import tmsa.pv.adarsh.utils.errorSnackbar
import tmsa.pv.adarsh.utils.getRefreshToken
import tmsa.pv.adarsh.utils.isNetworkAvailable
import tmsa.pv.adarsh.utils.setServiceRequestData

class GateInFragment : Fragment() {

    /**
     * Response and error bodies arrive as raw strings and are parsed here into GetInResponse or
     * ErrorResponse.
     */
    private val gson = Gson()
    lateinit var binding: FragmentGateInBinding
    private lateinit var token: UserToken
    var adapter: GateInAdapter? = null
    lateinit var viewModel: ServiceRequestViewModel

    private lateinit var userData: UserData
    /**
     * The same list instance is handed to the adapter, so it is only mutated in place and the
     * adapter is then notified.
     */
    private val historyList = ArrayList<GetInData>()
    /**
     * handler runs runnable, which redraws the rows every 10 minutes, and handler1 runs runnable1,
     * which reloads the first page every 30 minutes.
     */
    private var handler: Handler? = null
    private var handler1: Handler? = null
    private var runnable: Runnable? = null
    private var runnable1: Runnable? = null
    /**
     * Serves both as the page size sent to the server and as the step added to pageStart for each
     * further page.
     */
    val pageAdd = 10
    /**
     * Offset of the most recently requested page; it moves forward before a scroll request and
     * back in hideLoading if that request fails.
     */
    private var pageStart=0
    /**
     * Holds total_record from the last successful response and starts at 0, so scroll paging is
     * blocked until the first page succeeds.
     */
    private var pageLimit=0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGateInBinding.inflate(layoutInflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        // Must run before setPostDelayed2 and getList, because it creates the handlers and
        // runnables that those calls dereference with !!.
        setAdapter()
        setPostDelayed2()
        try {
            binding.progressBar.visibility = View.GONE


            getToken()
            // A pull resets the offset and empties the list before requesting, so old rows vanish
            // at once; when offline it only stops the spinner.
            binding.swipeRefresh.setOnRefreshListener {
                if (requireActivity().isNetworkAvailable()) {
                    pageStart=0
                    historyList.clear()
                    adapter?.notifyDataSetChanged()
                    getList(true,pageStart,pageAdd)
                } else {
                    binding.swipeRefresh.isRefreshing = false
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun getToken() {

        // token and userData are lateinit, so they must be assigned here before getList reads them
        // to build the request.
        token = viewModel.token_2
        userData = viewModel.userData_2
        getList(true,pageStart,pageAdd)

        // Attached after the first request, so paging can only follow once page 0 has been asked
        // for.
        setScrollViewListener()
    }

    private fun setScrollViewListener() {

        try {
            // Fires only at the exact bottom: with content 2400 px tall and a 1800 px viewport,
            // scrollY must equal 600.
            binding.scrollView.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
                if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                    // While either spinner shows, a request is in flight, so this check keeps page
                    // requests from overlapping.
                    if (binding.progressBar.visibility != View.VISIBLE && binding.idPBLoading.visibility != View.VISIBLE) {
                        if (requireActivity().isNetworkAvailable()) {
                            // With pageLimit 25, scrolling requests offsets 10, 20 and then 30;
                            // after that, 30 < 25 fails and paging stops.
                            if (pageStart < pageLimit) {
                                pageStart += pageAdd
                                // The 30-minute reload, armed with the view, restarts from this
                                // page load. Removing it first keeps at most one post pending.
                                removeHandler2()
                                setPostDelayed2()
                                getList(true,pageStart,pageAdd)
                            }

                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
}

    private fun setAdapter() {
        // Both callbacks passed to the adapter do the same thing: clear the stored service request
        // and navigate with GateIn set and the tapped record as "activeNum".
        adapter = GateInAdapter(requireActivity(), historyList,
            { data ->
                if(isNetworkConnected()){
                    setServiceRequestData(null);

                    findNavController().navigate(R.id.action_job_card_to_new_sr, Bundle().apply {
                        putBoolean("GateIn",true)
                        putBoolean("active",false)
                        putBoolean("SrPending",false)
                        putSerializable("activeNum",data)
                    })
                }else{
                    showNetworkAlertDialog()
                }

            })
            {data ->
                if(isNetworkConnected()){
                    setServiceRequestData(null);

                    findNavController().navigate(R.id.action_job_card_to_new_sr, Bundle().apply {
                        putBoolean("GateIn",true)
                        putBoolean("active",false)
                        putBoolean("SrPending",false)
                        putSerializable("activeNum",data)
                    })
                }else{
                    showNetworkAlertDialog()
                }
            }
        binding.recyclerView.adapter = adapter

        //Handler For refresh Data
        runnable = Runnable {
            if (historyList.size != 0) {
                adapter?.notifyDataSetChanged()
                setPostDelayed()
            } else {
                removeHandler()
            }
        }
        // Bound to the looper of the thread running onCreateView, so both runnables execute on
        // that thread.
        handler = Handler(Looper.myLooper()!!)
        handler1 = Handler(Looper.myLooper()!!)
        // Periodically reloads the first page
        runnable1 = Runnable {
            if (requireActivity().isNetworkAvailable()) {
                pageStart=0
                getList(true,0,pageAdd)
                setPostDelayed2()
            }
        }
    }

    /**
     * Continue navigates to the same destination but without the GateIn flag or any record.
     */
    private fun showNetworkAlertDialog() {
        val alert = AlertDialog.Builder(requireContext())
        alert.setMessage(getString(R.string.network_msg_dialog))
        alert.setPositiveButton(getString(R.string.action_Continue)) { dialog, _ ->

            setServiceRequestData(null);

            findNavController().navigate(R.id.action_job_card_to_new_sr,Bundle().apply {
                putBoolean("SrPending",false)
                putBoolean("active",false)
            })
            dialog.cancel()

        }
        alert.setNegativeButton (getString(R.string.actionCancel)){dialog, _ ->
            dialog.cancel()

        }
        alert.show()
    }

    private fun isNetworkConnected(): Boolean {
        val cm = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // True only when an active network exists and reports itself connected; this is a separate
        // check from the isNetworkAvailable extension used elsewhere.
        return cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
    }

    /**
     * Observes the user data LiveData; a null value is ignored, and a non-null one is stored and
     * triggers a request at the current pageStart.
     */
    private fun getUserData(showProgress: Boolean) {

        try {

            val userData = viewModel.userData
            userData.observe(viewLifecycleOwner) {
                when (it) {
                    null -> {

                    }

                    else -> {
                        this.userData = it
                        if (requireActivity().isNetworkAvailable()) {
                            getList(showProgress,pageStart,pageAdd)
                        }

                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Inside this method, pageStart means the parameter, which shadows the field; the callbacks
     * below, including the retry after a token refresh, use the value passed in.
     */
    internal fun getList(showProgress: Boolean,pageStart:Int,size:Int) {
        if (requireActivity().isNetworkAvailable()) {
            // Page 0 shows the full progress bar and later pages show the bottom loader;
            // hideLoading uses which one is visible to decide whether to roll back.
            if (pageStart == 0) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.idPBLoading.visibility = View.VISIBLE
            }
            // The English locale keeps the day/month/year digits ASCII whatever the device locale
            // is.
            val sdf2 = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            val strDate2: String = sdf2.format(System.currentTimeMillis())
            val getInRequest = GateInRequest(
                userData.dealer_code,
                userData.division_id, userData.organization_id,
                strDate2,pageStart,size
            )
            // Each call returns new LiveData observed for the view's lifetime, so every request
            // adds its own observer.
            viewModel.getGateInList(
                token,
                getInRequest
            ).observe(
                viewLifecycleOwner
            )
            {


                when (it.status) {
                    Status.SUCCESS -> {

                        // data is a Retrofit Response, so isSuccessful means a 2xx code; any other
                        // code falls through to the branches below.
                        if (it.data!!.isSuccessful) {

                            binding.progressBar.visibility = View.GONE
                            val response =
                                gson.fromJson(
                                    it.data.body()?.string(),
                                    GetInResponse::class.java
                                )
                            // Refreshed on every success, so the paging bound follows the server's
                            // current total.
                            pageLimit=response.total_record

                            // The timed reload does not clear the list first, so clearing here
                            // makes a page-0 result replace the rows rather than append to them.
                            if(pageStart==0) {
                                historyList.clear()
                            }
                            val list=response.data
                            if (!list.isNullOrEmpty()) {
                                historyList.addAll(
                                    list
                                )
                            }

                            requireActivity().runOnUiThread {
                                if(pageStart==0) {
                                    binding.progressBar.visibility = View.GONE
                                }else{
                                    binding.idPBLoading.visibility = View.GONE
                                }


                                try {
                                    if (adapter == null) {
                                        setAdapter()
                                    } else {
                                        adapter?.notifyDataSetChanged()
                                    }

                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // Removing before posting restarts the 10-minute redraw from this
                                // load and keeps one post pending at most.
                                removeHandler()
                                setPostDelayed()
                            }
                            binding.swipeRefresh.isEnabled = true
                            binding.swipeRefresh.isRefreshing = false

                        } else if (it.data.code() == ResponseCode.Unauthenticated.code) {
                            val intent =
                                Intent(activity, LoginActivity::class.java)
                            intent.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            activity?.startActivity(intent)
                            activity?.finishAffinity()

                        } else if (it.data.code() == ResponseCode.InternalServerError.code) {
                            hideLoading()
                            Snackbar.make(
                                binding.root,
                                getString(R.string.error_msg_api),
                                Snackbar.LENGTH_LONG
                            ).errorSnackbar(requireActivity()).show()

                        } else {
                            // A missing or empty error body makes fromJson return null, and the
                            // default ErrorResponse is used instead.
                            val response =
                                gson.fromJson(
                                    it.data.errorBody()?.string(),
                                    ErrorResponse::class.java
                                ) ?: ErrorResponse()
                            // detail is shown when present; otherwise a non-empty auth_msg starts
                            // a token refresh; otherwise the generic message is shown.
                            if (response.detail.isEmpty()) {
                                if (response.auth_msg.isNotEmpty()) {
                                    // On success, the three token fields are saved and the same
                                    // page is requested again without the full progress bar.
                                    requireActivity().getRefreshToken(
                                        token,
                                        viewModel,
                                        viewLifecycleOwner,
                                        gson,
                                        { refreshTokenResponse ->
                                            viewModel.saveDataInStore(
                                                "token_type",
                                                refreshTokenResponse.token_type
                                            )
                                            viewModel.saveDataInStore(
                                                "access_token",
                                                refreshTokenResponse.access_token
                                            )
                                            viewModel.saveDataInStore(
                                                "refresh_token",
                                                refreshTokenResponse.refresh_token
                                            )
                                            getList(false,pageStart,pageAdd)
                                        },
                                        { refreshTokenErrorResponse ->
                                            hideLoading()
                                            // Chooses the message in this order: detail, then
                                            // auth_msg, then the generic API error.
                                            var error = getString(R.string.error_msg_api)
                                            if (refreshTokenErrorResponse.detail.isNotEmpty()) {
                                                error = refreshTokenErrorResponse.detail
                                            } else if (refreshTokenErrorResponse.auth_msg.isNotEmpty())
                                                error = refreshTokenErrorResponse.auth_msg

                                            Snackbar.make(
                                                binding.root,
                                                error,
                                                Snackbar.LENGTH_LONG
                                            ).errorSnackbar(requireActivity()).show()
                                        },
                                        { failureMessage ->
                                            hideLoading()
                                            Snackbar.make(
                                                binding.root,
                                                failureMessage,
                                                Snackbar.LENGTH_LONG
                                            ).errorSnackbar(requireContext()).show()
                                        })
                                } else {
                                    hideLoading()
                                    Snackbar.make(
                                        binding.root,
                                        getString(R.string.error_msg_api),
                                        Snackbar.LENGTH_LONG
                                    ).errorSnackbar(requireActivity()).show()
                                }
                            } else {
                                hideLoading()
                                Snackbar.make(
                                    binding.root,
                                    response.detail,
                                    Snackbar.LENGTH_LONG
                                ).errorSnackbar(requireActivity()).show()
                            }

                        }


                    }

                    // Hides both loaders, rolling back a failed next-page offset, and shows the
                    // message only if one is present.
                    Status.ERROR -> {
                        try {
                            hideLoading()

                            it.message?.let { msg ->
                                Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG)
                                    .errorSnackbar(requireContext()).show()

                            }

                        } catch (e: HttpException) {
                            e.code()
                        }
                    }

                    else -> {}

                }

            }
        }
    }

    /**
     * Undoes a failed next-page offset so the next scroll asks for the same page again, e.g. 20
     * back to 10; maxOf keeps the value from dropping below 0.
     */
    internal fun hideLoading() {
        binding.progressBar.visibility = View.GONE
        if (binding.idPBLoading.visibility == View.VISIBLE) {
            binding.idPBLoading.visibility = View.GONE
            pageStart = maxOf(0, pageStart - pageAdd)
        }
        binding.swipeRefresh.isRefreshing = false

    }

    private fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to this fragment and created in onAttach, so it exists before onCreateView reads
        // it.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(context)
        )[ServiceRequestViewModel::class.java]
    }

    override fun onDestroyView() {
        // Drops pending posts so neither runnable touches the binding after the view is gone.
        handler?.removeCallbacksAndMessages(null)
        handler1?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    fun searchText(newText: String) {
        // Passes the query to the adapter's filter; historyList itself is left unchanged.
        adapter?.filter?.filter(newText)
    }

    companion object {
        @JvmStatic
        fun newInstance() = GateInFragment()
    }

    private fun removeHandler() {
        // The !! here requires setAdapter to have created the handler and runnable.
        handler!!.removeCallbacks(runnable!!)
    }

    private fun setPostDelayed() {
        handler!!.postDelayed(runnable!!, 10 * 60000)
    }

    private fun setPostDelayed2() {
        handler1!!.postDelayed(runnable1!!, 30 * 60000)
    }

    private fun removeHandler2() {
        handler1!!.removeCallbacks(runnable1!!)
    }
}
