/*
 * Shows a paginated list of active job cards and lets the user open checklists, view fault codes
 * and record floor actions on each card. The view model is created in onAttach, and onViewCreated
 * then reads the token and user data, starts the first page load, builds the adapter over the
 * shared activeJobCards list and starts the timers. getList is the one path that fills that list:
 * offset 0 replaces its contents, and later offsets, requested by scrolling to the bottom, append
 * to it, with pageStart and pageLimit tracking the paging. Two Handler chains run alongside, one
 * redrawing the list every 10 minutes and one reloading the first page every 30 minutes, and
 * onDestroyView clears both. Failed calls in getList and floorActions go through the same ladder:
 * the Unauthenticated code opens LoginActivity, an auth_msg triggers a token refresh and retry,
 * and any other error is shown in a snackbar.
 */
package tmsa.pv.adarsh.fragments

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import retrofit2.HttpException
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.auth.LoginActivity
import tmsa.pv.adarsh.activities.servicerequest.srdetails.model.ServiceRequestViewModel
import tmsa.pv.adarsh.activities.teamleader.ClosedChecklistActivity
import tmsa.pv.adarsh.activities.teamleader.CreateCheckListActivity
import tmsa.pv.adarsh.activities.teamleader.adapter.SrHistoryTlAdapter
import tmsa.pv.adarsh.activities.teamleader.dialog.FaultCodeDialog
import tmsa.pv.adarsh.application.ApplicationSingleTone
import tmsa.pv.adarsh.databinding.FragmentDashBoardTlBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.ActiveJobCardData
import tmsa.pv.adarsh.model.ActiveJobCardRequest
import tmsa.pv.adarsh.model.ActiveJobCardResponse
import tmsa.pv.adarsh.model.ErrorResponse
import tmsa.pv.adarsh.model.FloorActionRequest
import tmsa.pv.adarsh.model.ReadingFaultCodeData
import tmsa.pv.adarsh.model.ReadingFaultCodeRequest
import tmsa.pv.adarsh.model.ReadingFaultCodeResponse
import tmsa.pv.adarsh.model.SubmitTlActionResponse
import tmsa.pv.adarsh.network.ResponseCode
import tmsa.pv.adarsh.network.Status
import tmsa.pv.adarsh.utils.errorSnackbar
import tmsa.pv.adarsh.utils.getRefreshToken
import tmsa.pv.adarsh.utils.isNetworkAvailable
import tmsa.pv.adarsh.utils.successSnackbar

class DashBoardTlFragment : Fragment() {
    lateinit var binding: FragmentDashBoardTlBinding
    lateinit var viewModel: ServiceRequestViewModel
    /**
     * Last fault-code data returned by fetchOdo, handed to FaultCodeDialog when it is non-null.
     */
    var fetchData: ReadingFaultCodeData? = null
    /**
     * runnable and handler drive the 10-minute list redraw, and runnable1 and handler1 drive the
     * 30-minute first-page reload; all four stay null until setAdapter creates them.
     */
    private var runnable1: Runnable? = null
    private var runnable: Runnable? = null
    private var handler: Handler? = null
    private var handler1: Handler? = null
    /**
     * Rows handed to the adapter; getList and the swipe listener change this list in place and
     * then notify the adapter.
     */
    private val activeJobCards = ArrayList<ActiveJobCardData>()
    /**
     * When true, getList and floorActions skip hiding the loaders on success, and floorActions
     * also skips showing them.
     */
    private var isSwipeRefresh: Boolean = false
    private var adapter: SrHistoryTlAdapter? = null
    private lateinit var userData: UserData
    private lateinit var token: UserToken
    private val gson = Gson()
    /**
     * Page size sent with every list request, and the step pageStart moves by on each scroll load.
     */
    private val pageAdd = 10
    /**
     * Offset of the most recently requested page; 0 selects the full-screen progressBar, and any
     * other value selects the bottom idPBLoading loader.
     */
    private var pageStart = 0
    /**
     * total_record from the last successful list response; it starts at 0, so scroll loading stays
     * off until a first page has arrived.
     */
    private var pageLimit = 0


    companion object {
        fun newInstance(): DashBoardTlFragment {
            return DashBoardTlFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDashBoardTlBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * initView needs the view model from onAttach and the binding from onCreateView, so it runs
     * only after both exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        try {
            // The first page request starts here, before the adapter exists; the success handler
            // in getList calls setAdapter itself if adapter is still null.
            getToken()
            setAdapter()
            // Starts the 30-minute reload chain; this needs runnable1 and handler1, which
            // setAdapter has just created.
            setPostDelayed2()


            // A pull-to-refresh empties the list and notifies the adapter at once, so old cards
            // vanish while offset 0 reloads.
            binding.swipeRefresh.setOnRefreshListener {
                if (isNetworkAvailable(requireActivity())) {
                    pageStart = 0
                    activeJobCards.clear()
                    adapter?.notifyDataSetChanged()
                    getList(pageStart, pageAdd)
                } else {
                    // Without a network no request is made, so the spinner is stopped here;
                    // otherwise it would keep turning.
                    binding.swipeRefresh.isRefreshing = false
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getToken() {
        // Token and user data are read synchronously from the view model, and the first page
        // request depends on them.
        token = viewModel.token_2
        userData = viewModel.userData_2

        // Without a network no first page is requested, but the scroll listener is still attached;
        // it will not load anything while pageLimit is 0.
        if (isNetworkAvailable(requireActivity())) {
            getList(pageStart, pageAdd)

        }
        setScrollViewListener()

    }


    /**
     * Waits for user data from the view model, then loads the first page and attaches the scroll
     * listener. A null emission is ignored, and the swipe stays disabled until a list load
     * responds.
     */
    private fun getUserData() {
        binding.swipeRefresh.isEnabled = false
        try {
            viewModel.userData.observe(viewLifecycleOwner) {
                if (it != null) {
                    userData = it
                    if (isNetworkAvailable(requireActivity())) {
                        getList(pageStart, pageAdd)

                    }
                    setScrollViewListener()

                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun setAdapter() {
        try {
            // The adapter receives the shared list, the teamLeadLogIn flag and three callbacks for
            // fault codes, checklists and floor actions.
            adapter = SrHistoryTlAdapter(requireActivity(),
                activeJobCards,
                viewModel.teamLeadLogIn,
                onClickFault = { data ->

                    val listData = ArrayList<String>()
                    listData.add(data?.chassis_number ?: "")


                    val requestData = ReadingFaultCodeRequest(listData)
                    binding.progressBar.visibility = View.VISIBLE
                    viewModel.fetchOdo(requestData, token).observe(viewLifecycleOwner) {
                        // The request carries one chassis number, or an empty string when the card
                        // is null; the progress bar shown before the call is hidden on SUCCESS,
                        // ERROR and the other non-loading statuses.
                        when (it.status) {
                            Status.SUCCESS -> {
                                binding.progressBar.visibility = View.GONE

                                // A SUCCESS status is assumed to carry a response, so a missing
                                // one throws here.
                                val apiResponse = it?.data!!
                                // An unsuccessful HTTP response shows nothing; only the progress
                                // bar is hidden.
                                if (apiResponse.isSuccessful) {
                                    val response = ApplicationSingleTone.gson.fromJson(
                                        apiResponse.body()?.string(), ReadingFaultCodeResponse::class.java
                                    )

                                    // success true with data opens the dialog, success true with
                                    // null data does nothing, and any other value of success shows
                                    // the not-found snackbar.
                                    if (response.success == true) {
                                        fetchData = response.data

                                        if (response.data != null) {
                                            val dialog = FaultCodeDialog(fetchData)
                                            dialog.show(requireActivity().supportFragmentManager, dialog.tag)
                                        }
                                    } else {

                                        errorSnackbar(
                                            Snackbar.make(
                                                binding.root, "Fault Code data not found", Snackbar.LENGTH_LONG
                                            ), requireActivity()
                                        ).show()
                                    }


                                }
                            }

                            Status.LOADING -> {

                            }

                            Status.ERROR -> {

                                binding.progressBar.visibility = View.GONE
                                it.message?.let { it1 ->
                                    errorSnackbar(
                                        Snackbar.make(
                                            binding.root, it1, Snackbar.LENGTH_LONG
                                        ), requireActivity()
                                    ).show()
                                }

                            }

                            else -> {
                                binding.progressBar.visibility = View.GONE

                            }

                        }
                    }


                },
                onClickChecklist = {
                    // Only the team lead who owns the job card may act on it
                    if (!userData.user_login_s.equals(it.tl_username, ignoreCase = true) && viewModel.teamLeadLogIn) {
                        // Reached only for a team-lead login whose login name differs, ignoring
                        // case, from the card's tl_username; other logins never get this error.
                        errorSnackbar(
                            Snackbar.make(
                                binding.root, "Use same Team Lead login to perform this action", Snackbar.LENGTH_LONG
                            ), requireActivity()
                        ).show()
                    } else if (!it.t3_action.isNullOrEmpty()) {
                        // A card with a non-empty t3_action opens in ClosedChecklistActivity and
                        // any other card in CreateCheckListActivity, both with the card under the
                        // extra key active_job.
                        startActivity(
                            Intent(requireContext(), ClosedChecklistActivity::class.java).putExtra(
                                "active_job", it
                            )
                        )
                    } else {
                        startActivity(
                            Intent(requireContext(), CreateCheckListActivity::class.java).putExtra(
                                "active_job", it
                            )
                        )
                    }
                },
                clickFloor = { jc_number: String, type: String, tl_username: String ->
                    if (type == "floor_out") {
                        // Only floor_out asks for confirmation; every other type goes straight to
                        // floorActions, which applies its own ownership check.
                        val alertDialogBuilder = AlertDialog.Builder(requireContext())
                        alertDialogBuilder.setTitle("Floor Out")
                        alertDialogBuilder.setMessage("Are you sure you want to Floor Out?")
                        alertDialogBuilder.setPositiveButton(R.string.actionFloorOut) { dialog, _ ->
                            dialog.dismiss()
                            floorActions(jc_number, type, tl_username)

                        }
                        alertDialogBuilder.setNegativeButton(R.string.actionCancel) { dialog, _ ->
                            dialog.dismiss()
                        }
                        alertDialogBuilder.show()
                    } else {
                        floorActions(jc_number, type, tl_username)
                    }

                })
            binding.recyclerView.adapter = adapter

            // Every 10 minutes the adapter is redrawn and the timer re-armed, as long as the list
            // has rows; an empty list stops the chain until the next successful load restarts it.
            runnable = Runnable {
                if (activeJobCards.size != 0) {
                    adapter?.notifyDataSetChanged()
                    setPostDelayed()
                } else {
                    removeHandler()
                }
            }
            // Both handlers post to the looper of the calling thread; with no looper, the !!
            // throws and the catch below hides the loader.
            handler = Handler(Looper.myLooper()!!)
            handler1 = Handler(Looper.myLooper()!!)
            // Every 30 minutes the first page is reloaded, replacing whatever pages were loaded;
            // with no network the chain is not re-armed and stops.
            runnable1 = Runnable {
                if (isNetworkAvailable(requireActivity())) {
                    pageStart = 0
                    getList(pageStart, pageAdd)
                    setPostDelayed2()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // If setup fails, the loader for the current pageStart is hidden so it does not stay
            // on screen.
            hideLoading()
        }
    }

    private fun setScrollViewListener() {
        try {
            binding.scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
                override fun onScrollChange(
                    scrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int
                ) {
                    // Load the next page once the bottom of the list is reached
                    if (scrollY == scrollView.getChildAt(0).measuredHeight - scrollView.measuredHeight) {
                        // A new page is requested only while no loader is visible, a network is
                        // present and pageStart is below pageLimit. For example, with a
                        // total_record of 25, requests go out at offsets 0, 10, 20 and 30, and
                        // then 30 < 25 fails and scrolling stops asking.
                        if (binding.progressBar.visibility != View.VISIBLE && binding.idPBLoading.visibility != View.VISIBLE && isNetworkAvailable(requireActivity()) && pageStart < pageLimit) {
                            pageStart += pageAdd
                            // Restarting the 30-minute timer postpones runnable1, which would
                            // otherwise reset pageStart to 0 and replace the pages loaded by
                            // scrolling.
                            removeHandler2()
                            setPostDelayed2()
                            getList(pageStart, pageAdd)
                        }
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun floorActions(jc_number: String, type: String, tl_username: String) {
        try {
            // Every type except floor_in must come from the card's own team lead, compared
            // ignoring case; unlike the checklist check, this applies whatever the login type.
            if (type != "floor_in") {
                if (!userData.user_login_s.equals(tl_username, ignoreCase = true)) {
                    errorSnackbar(
                        Snackbar.make(
                            binding.root, "Use same Team Lead login to perform this action", Snackbar.LENGTH_LONG
                        ), requireActivity()
                    ).show()
                    return
                }

            }
            // The loader is chosen from the field pageStart, so a floor action taken after
            // scrolling shows the bottom loader.
            if (!isSwipeRefresh) {
                if (pageStart == 0) binding.progressBar.visibility = View.VISIBLE
                else binding.idPBLoading.visibility = View.VISIBLE
            }

            // A missing dsm_name is sent as an empty string.
            val floorActionRequest = FloorActionRequest(
                userData.user_login_s, userData.dsm_name.orEmpty(), jc_number, type
            )
            viewModel.floorAction(floorActionRequest, token).observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.SUCCESS -> {

                        val apiResponse = it?.data!!
                        if (apiResponse.isSuccessful) {
                            // The snackbar message is optional; the list reload below runs either
                            // way.
                            if (!isSwipeRefresh) hideLoading()
                            val submitActionResponse = ApplicationSingleTone.gson.fromJson(
                                apiResponse.body()?.string(), SubmitTlActionResponse::class.java
                            )

                            submitActionResponse.message?.let { message ->
                                successSnackbar(
                                    Snackbar.make(
                                        binding.root, message, Snackbar.LENGTH_LONG
                                    ), requireActivity()
                                ).show()
                            }
                            // After a successful floor action, the list is reloaded from offset 0
                            // so the card shows its new state.
                            pageStart = 0
                            getList(pageStart, pageAdd)

                        } else {
                            // After the login screen is started and the task finished, nothing else
                            // is handled for this response.
                            if (apiResponse.code() == ResponseCode.Unauthenticated.code) {
                                activity?.startActivity(
                                    Intent(
                                        this@DashBoardTlFragment.activity, LoginActivity::class.java
                                    ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                )
                                activity?.finishAffinity()
                                return@observe
                            }
                            // A missing error body makes Gson return null, and the chain below
                            // then falls through to the generic error message.
                            val errorResponse = gson.fromJson(
                                apiResponse.errorBody()?.string(), ErrorResponse::class.java
                            )
                            // Error text is chosen in this order: detail, then auth_msg, which
                            // triggers a token refresh instead of a message, then message, then
                            // the generic R.string.error_msg_api.
                            if (errorResponse?.detail.isNullOrEmpty()) {
                                if (errorResponse?.auth_msg.isNullOrEmpty()) {
                                    if (!errorResponse?.message.isNullOrEmpty()) {
                                        hideLoading()
                                        errorSnackbar(
                                            Snackbar.make(
                                                binding.root, errorResponse.message, Snackbar.LENGTH_LONG
                                            ), requireActivity()
                                        ).show()
                                    } else {
                                        hideLoading()
                                        errorSnackbar(
                                            Snackbar.make(
                                                binding.root, getString(R.string.error_msg_api), Snackbar.LENGTH_LONG
                                            ), requireActivity()
                                        ).show()
                                    }
                                } else {
                                    // After a refresh, the three new token values are stored and
                                    // the same floor action is retried in full, including the
                                    // ownership check and the loader.
                                    getRefreshToken(requireActivity(),
                                        token,
                                        viewModel,
                                        viewLifecycleOwner,
                                        gson,
                                        onSuccessListener = {
                                            viewModel.saveDataInStore("token_type", it.token_type)
                                            viewModel.saveDataInStore("access_token", it.access_token)
                                            viewModel.saveDataInStore("refresh_token", it.refresh_token)
                                            floorActions(jc_number, type, tl_username)
                                        },
                                        onErrorDataListener = {
                                            hideLoading()
                                            var message2 = getString(R.string.error_msg_api)
                                            if (it.detail.length > 0) {
                                                // In a refresh failure, detail takes precedence over
                                                // auth_msg, and the generic text is used when both
                                                // are empty.
                                                message2 = it.detail

                                            } else if (it.auth_msg.length > 0) {
                                                message2 = it.auth_msg
                                            }
                                            errorSnackbar(
                                                Snackbar.make(
                                                    binding.root, message2, Snackbar.LENGTH_LONG
                                                ), requireActivity()
                                            ).show()
                                        },
                                        onErrorListener = {
                                            hideLoading()

                                            errorSnackbar(
                                                Snackbar.make(
                                                    binding.root, it, Snackbar.LENGTH_LONG
                                                ), requireContext()
                                            ).show()

                                        })
                                }
                            } else {
                                // Reached when the error body has a non-empty detail, which is
                                // shown as it is.
                                hideLoading()
                                errorSnackbar(
                                    Snackbar.make(
                                        binding.root, errorResponse.detail, Snackbar.LENGTH_LONG
                                    ), requireActivity()
                                ).show()

                            }

                        }

                    }

                    Status.ERROR -> {
                        try {
                            // Failures reported by the view model as an ERROR status only hide the
                            // loader and show its message, if there is one.
                            hideLoading()
                            it.message?.let { message2 ->
                                errorSnackbar(
                                    Snackbar.make(
                                        binding.root, message2, Snackbar.LENGTH_LONG
                                    ), requireContext()
                                ).show()

                            }

                        } catch (e: HttpException) {
                            e.code()
                        }
                    }

                    Status.LOADING -> {

                    }

                    else -> {}
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Setup errors are printed and stored as a Crashlytics custom key, which is attached
            // to later crash reports rather than being sent by itself.
            FirebaseCrashlytics.getInstance().setCustomKey("DashBoardFragment", e.toString())
        }
    }

    override fun onDestroyView() {
        // Clearing both handlers stops the redraw and reload chains, which would otherwise run
        // against a destroyed view.
        handler?.removeCallbacksAndMessages(null)
        handler1?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is scoped to this fragment and is created here, before onViewCreated
        // reads token_2 and userData_2 from it.
        viewModel = ViewModelProvider(this, ViewModelFactory(context)).get(ServiceRequestViewModel::class.java)
    }


    /**
     * The parameter pageStart shadows the field inside this method and its observer, while
     * hideLoading and loadFailed read the field.
     */
    internal fun getList(pageStart: Int, size: Int) {
        // The swipe stays disabled until a SUCCESS or ERROR status arrives.
        binding.swipeRefresh.isEnabled = false
        try {
            if (pageStart == 0) binding.progressBar.visibility = View.VISIBLE
            else binding.idPBLoading.visibility = View.VISIBLE

            // The fourth request value is empty for a team-lead login and is the user's login name
            // otherwise; the dealer, division and organization come from userData in both cases.
            val activeJobCardRequest: ActiveJobCardRequest = if (viewModel.teamLeadLogIn) {
                ActiveJobCardRequest(
                    userData.dealer_code,
                    userData.division_id,
                    userData.organization_id,
                    "",
                    pageStart,
                    size
                )
            } else {
                ActiveJobCardRequest(
                    userData.dealer_code,
                    userData.division_id,
                    userData.organization_id,
                    userData.user_login_s,
                    pageStart,
                    size
                )
            }
            viewModel.getActiveJobCard(token, activeJobCardRequest).observe(viewLifecycleOwner) {
                // A LOADING status leaves the swipe disabled, and every terminal status re-enables
                // it and stops its spinner.
                if (it.status == Status.SUCCESS || it.status == Status.ERROR) {
                    binding.swipeRefresh.isEnabled = true
                    binding.swipeRefresh.isRefreshing = false
                }
                when (it.status) {
                    Status.SUCCESS -> {

                        // A SUCCESS status is assumed to carry a response, so a missing one throws
                        // here.
                        val apiResponse = it?.data!!
                        if (apiResponse.isSuccessful) {
                            if (!isSwipeRefresh) hideLoading()
                            val activeJobCardResponse =
                                gson.fromJson(apiResponse.body()?.string(), ActiveJobCardResponse::class.java)
                            // The scroll listener compares pageStart with this total to decide
                            // whether more pages exist.
                            pageLimit = activeJobCardResponse.total_record
                            // Offset 0 replaces the list, which covers both the 30-minute reload
                            // and the reload after a floor action, since neither clears the list
                            // first.
                            if (pageStart == 0) activeJobCards.clear()
                            if (activeJobCardResponse.data.isNotEmpty()) {
                                activeJobCards.addAll(activeJobCardResponse.data)
                            }

                            requireActivity().runOnUiThread {

                                if (pageStart == 0) binding.progressBar.visibility = View.GONE
                                else binding.idPBLoading.visibility = View.GONE

                                try {
                                    // The adapter is built here only when setup has not produced
                                    // it; it is built over activeJobCards, which already holds the
                                    // new rows.
                                    if (adapter == null) setAdapter()
                                    else adapter?.notifyDataSetChanged()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                // Each successful load restarts the 10-minute redraw timer, so it
                                // counts from this load.
                                removeHandler()
                                setPostDelayed()
                            }
                            // The swipe stays disabled from the start of getList until a
                            // response arrives, so a refresh cannot start while a load is in
                            // flight.
                            binding.swipeRefresh.isEnabled = true
                            binding.swipeRefresh.isRefreshing = false
                        } else {
                            // The Unauthenticated code opens LoginActivity in a cleared task and
                            // finishes every activity of this task, so nothing else is done with
                            // this response.
                            if (apiResponse.code() == ResponseCode.Unauthenticated.code) {
                                activity?.startActivity(
                                    Intent(
                                        this@DashBoardTlFragment.activity, LoginActivity::class.java
                                    ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                )
                                activity?.finishAffinity()
                                return@observe
                            }
                            // As in floorActions, a missing error body yields null and falls
                            // through to the generic message.
                            val errorResponse = gson.fromJson(
                                apiResponse.errorBody()?.string(), ErrorResponse::class.java
                            )
                            if (errorResponse?.detail.isNullOrEmpty()) {
                                if (errorResponse?.auth_msg.isNullOrEmpty()) {
                                    if (!errorResponse?.message.isNullOrEmpty()) {
                                        loadFailed(pageStart)
                                        errorSnackbar(
                                            Snackbar.make(
                                                binding.root, errorResponse.message, Snackbar.LENGTH_LONG
                                            ), requireActivity()
                                        ).show()
                                    } else {
                                        loadFailed(pageStart)
                                        errorSnackbar(
                                            Snackbar.make(
                                                binding.root, getString(R.string.error_msg_api), Snackbar.LENGTH_LONG
                                            ), requireActivity()
                                        ).show()
                                    }
                                } else {
                                    // After a refresh, the same page is requested again with the
                                    // same size.
                                    getRefreshToken(requireActivity(),
                                        token,
                                        viewModel,
                                        viewLifecycleOwner,
                                        gson,
                                        onSuccessListener = {
                                            viewModel.saveDataInStore("token_type", it.token_type)
                                            viewModel.saveDataInStore("access_token", it.access_token)
                                            viewModel.saveDataInStore("refresh_token", it.refresh_token)
                                            getList(pageStart, size)
                                        },
                                        onErrorDataListener = {
                                            loadFailed(pageStart)
                                            var message2 = getString(R.string.error_msg_api)
                                            if (it.detail.length > 0) {
                                                message2 = it.detail

                                            } else if (it.auth_msg.length > 0) {
                                                message2 = it.auth_msg
                                            }
                                            errorSnackbar(
                                                Snackbar.make(
                                                    binding.root, message2, Snackbar.LENGTH_LONG
                                                ), requireActivity()
                                            ).show()
                                        },
                                        onErrorListener = {
                                            loadFailed(pageStart)

                                            errorSnackbar(
                                                Snackbar.make(
                                                    binding.root, it, Snackbar.LENGTH_LONG
                                                ), requireContext()
                                            ).show()

                                        })
                                }
                            } else {
                                // A non-empty detail is shown as it is, after the failed page is
                                // stepped back.
                                loadFailed(pageStart)
                                errorSnackbar(
                                    Snackbar.make(
                                        binding.root, errorResponse.detail, Snackbar.LENGTH_LONG
                                    ), requireActivity()
                                ).show()

                            }

                        }

                    }

                    Status.ERROR -> {
                        try {
                            // A failed later page is stepped back so the next scroll asks for it
                            // again; a failed first page leaves pageStart at 0.
                            loadFailed(pageStart)
                            it.message?.let { message2 ->
                                errorSnackbar(
                                    Snackbar.make(
                                        binding.root, message2, Snackbar.LENGTH_LONG
                                    ), requireContext()
                                ).show()

                            }

                        } catch (e: HttpException) {
                            e.code()
                        }
                    }

                    Status.LOADING -> {

                    }

                    else -> {}
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()

            // Setup errors are printed and stored as a Crashlytics custom key, which is attached
            // to later crash reports.
            FirebaseCrashlytics.getInstance().setCustomKey("DashBoardFragment", e.toString())
        }

    }


    /**
     * Hides the loader that matches the field pageStart: the full-screen one for offset 0, the
     * bottom one for any later offset.
     */
    fun hideLoading() {
        if (pageStart == 0) binding.progressBar.visibility = View.GONE
        else binding.idPBLoading.visibility = View.GONE
    }

    /**
     * Hides the loader and steps back over a later page that failed, so the next scroll asks for
     * it again.
     */
    private fun loadFailed(requestedStart: Int) {
        hideLoading()
        // With pageAdd 10, a failed request at offset 20 sets pageStart back to 10, so the next
        // scroll asks for 20 again. Offset 0 is never stepped back, and pageStart is left alone if
        // another request has moved it since.
        if (requestedStart > 0 && pageStart == requestedStart) pageStart -= pageAdd
    }

    fun searchText(newText: String) {
        // Filtering goes through the adapter's filter; before the adapter exists, the call does
        // nothing.
        adapter?.filter?.filter(newText)
    }

    private fun removeHandler() {
        // Requires setAdapter to have created handler and runnable, or the !! throws.
        handler!!.removeCallbacks(runnable!!)
    }

    private fun setPostDelayed() {
        // 10 * 60 * 1000 gives a 600,000 ms delay, which is 10 minutes; the 1000 is converted to
        // Long, so the product is a Long.
        handler!!.postDelayed(runnable!!, 10 * 60 * 1000.toLong())
    }

    private fun setPostDelayed2() {

        // 30 * 60 * 1000 gives a 1,800,000 ms delay, which is 30 minutes; as with the 10-minute
        // timer, setAdapter must run first.
        handler1!!.postDelayed(runnable1!!, 30 * 60 * 1000.toLong())
    }

    private fun removeHandler2() {
        // Removes only the pending runnable1; the scroll listener calls this before re-posting, so
        // only one reload is ever queued from there.
        handler1!!.removeCallbacks(runnable1!!)
    }
}
