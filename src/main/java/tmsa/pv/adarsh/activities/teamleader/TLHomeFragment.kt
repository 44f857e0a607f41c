/*
 * Shows a team-leader home screen with two counts: the total of active job cards in textView3 and
 * a team-leader user total in textView. onAttach creates the view model, onCreateView inflates the
 * binding and calls loadItems, the token observer calls getUserData, and once user data arrives
 * and the network is up, getList and getTLMyCount each send a request. Both handlers share one
 * pattern: on HTTP success they parse the body with Gson and write a count. On failure they either
 * go to login or show or recover from an ErrorResponse. The token and userData fields must be set
 * by their observers before either request is built.
 */
package tmsa.pv.adarsh.activities.teamleader

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.auth.LoginActivity
import tmsa.pv.adarsh.activities.dashboard.ui.home.HomeAdapter
import tmsa.pv.adarsh.activities.servicerequest.srdetails.model.ServiceRequestViewModel
import tmsa.pv.adarsh.databinding.FragmentHomeBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.ActiveJobCardRequest
import tmsa.pv.adarsh.model.ActiveJobCardResponse
import tmsa.pv.adarsh.model.ErrorResponse
import tmsa.pv.adarsh.model.GateTlCountRequest
import tmsa.pv.adarsh.model.GateTlCountResponse
import tmsa.pv.adarsh.network.ResponseCode
import tmsa.pv.adarsh.network.Status
import tmsa.pv.adarsh.utils.errorSnackbar
import tmsa.pv.adarsh.utils.getRefreshToken
import tmsa.pv.adarsh.utils.isNetworkAvailable

/**
 * Reads and writes views only through binding, so every callback here assumes it runs while the
 * view exists.
 */
class TLHomeFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not keep the view tree
     * after it is destroyed; the binding getter below throws outside that window.
     */
    private var _binding: FragmentHomeBinding? = null
    /**
     * Assigned in onAttach, which runs before onCreateView, so loadItems can use it without a null
     * check.
     */
    lateinit var homeViewModel: ServiceRequestViewModel
    private val gson = Gson()
    private var homeAdapter: HomeAdapter? = null
    /**
     * Set by the user-data observer; getList and getTLMyCount read it, so calling them before that
     * observer fires throws UninitializedPropertyAccessException.
     */
    private lateinit var userData: UserData
    /**
     * Set by the getToken observer in loadItems and passed to each request and to getRefreshToken.
     */
    private lateinit var token: UserToken
    private var loginType: Int = 0

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Called after the binding is set, since loadItems writes labels through binding straight
        // away.
        loadItems()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to this fragment as owner, so the same ServiceRequestViewModel instance is
        // returned while the fragment's store lives.
        homeViewModel =
            ViewModelProvider(
                this,
                ViewModelFactory(context)
            )[ServiceRequestViewModel::class.java]
    }

    private fun loadItems() {
        // Hides the request button and relabels the two titles, reusing a shared home layout for
        // the team-leader view.
        binding.requestBtnLay.visibility = View.GONE
        binding.textView4.text = getString(R.string.my_job_cards)
        binding.textView5.text = getString(R.string.total_job_cards)
        // Each token emission stores the token and calls getUserData again, which registers
        // another user-data observer.
        homeViewModel.getToken().observe(viewLifecycleOwner) {
            token = it
            getUserData()
        }

    }

    private fun getUserData() {
        // The try covers registering the observer; the lambda body runs later when the LiveData
        // emits.
        try {
            homeViewModel.getUserData().observe(viewLifecycleOwner) {
                // A null user record is skipped, and with no network neither request is sent and
                // nothing is shown.
                if (it != null) {
                    userData = it
                    if (isNetworkAvailable(requireActivity())) {
                        getList()
                        getTLMyCount()
                    }

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun getTLMyCount() {
        // Builds the count request from the stored user record: organization, division, login and
        // position type, in that order.
        val gateTlCountRequest = GateTlCountRequest(
            userData.organization_id,
            userData.division_id,
            userData.user_login_s,
            userData.postn_type_cd
        )
        homeViewModel.getTlCount(token, gateTlCountRequest)
            .observe(viewLifecycleOwner) {
                // Only SUCCESS is acted on; every other status falls into the empty else branch.
                when (it.status) {
                    Status.SUCCESS -> {
                        // SUCCESS is expected to carry a response, hence the !!; isSuccessful
                        // means an HTTP 2xx code.
                        if (it.data!!.isSuccessful) {
                            val response = gson.fromJson(
                                it.data.body()?.string(),
                                GateTlCountResponse::class.java
                            )

                            // The parsed total goes straight to the view; for example,
                            // tl_user_total 12 shows as "12".
                            binding.textView.text = response.tl_user_total.toString()


                        } else {

                            // After the redirect to login, nothing else is handled for this
                            // response.
                            if (it.data.code() == ResponseCode.Unauthenticated.code) {
                                // CLEAR_TOP with CLEAR_TASK, then finishAffinity, leaves login as
                                // the only screen in the task.
                                val intent = Intent(activity, LoginActivity::class.java)
                                intent.flags =
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                activity?.startActivity(intent)
                                activity?.finishAffinity()
                                return@observe
                            }
                            // Gson returns null for a null or empty error body, so the elvis falls
                            // back to a default ErrorResponse.
                            val response =
                                gson.fromJson(
                                    it.data.errorBody()?.string(),
                                    ErrorResponse::class.java
                                ) ?: ErrorResponse()
                            // The message fields are checked in a fixed order: detail, then
                            // auth_msg, then message, then a generic string. For example, an empty
                            // detail with a non-empty auth_msg takes the refresh path.
                            if (response.detail.isNotEmpty()) {
                                errorSnackbar(
                                    Snackbar.make(
                                        binding.root,
                                        response.detail,
                                        Snackbar.LENGTH_LONG
                                    ), requireActivity()
                                ).show()
                            } else if (response.auth_msg.isNotEmpty()) {
                                // getRefreshToken takes three callbacks: new tokens on success, an
                                // ErrorResponse on a failed refresh, and a plain message string.
                                getRefreshToken(requireActivity(), token, homeViewModel,
                                    viewLifecycleOwner,
                                    gson,
                                    {
                                        // All three token parts are stored before the retry.
                                        homeViewModel.saveDataInStore("token_type", it.token_type)
                                        homeViewModel.saveDataInStore(
                                            "access_token",
                                            it.access_token
                                        )
                                        homeViewModel.saveDataInStore(
                                            "refresh_token",
                                            it.refresh_token
                                        )
                                        // The retry reads the token field, which only changes when
                                        // the getToken observer in loadItems fires, not in this
                                        // callback.
                                        getTLMyCount()
                                    },
                                    {
                                        // On a failed refresh, shows the first non-empty field of
                                        // detail and auth_msg, or the generic API error.
                                        errorSnackbar(
                                            Snackbar.make(
                                                binding.root,
                                                if (it.detail.isNotEmpty()) {
                                                    it.detail
                                                } else if (it.auth_msg.isNotEmpty()) {
                                                    it.auth_msg
                                                } else {
                                                    getString(R.string.error_msg_api)
                                                },
                                                Snackbar.LENGTH_LONG
                                            ), requireActivity()
                                        ).show()
                                    },
                                    {
                                        // This callback receives a ready message string and shows
                                        // it as is.
                                        errorSnackbar(
                                            Snackbar.make(
                                                binding.root,
                                                it, Snackbar.LENGTH_LONG
                                            ), requireContext()
                                        ).show()
                                    })
                            } else if (response.message.isNotEmpty()) {
                                // Reached only when both detail and auth_msg are empty.
                                errorSnackbar(
                                    Snackbar.make(
                                        binding.root,
                                        response.message,
                                        Snackbar.LENGTH_LONG
                                    ), requireActivity()
                                ).show()
                            } else {
                                errorSnackbar(
                                    Snackbar.make(
                                        binding.root,
                                        getString(R.string.error_msg_api),
                                        Snackbar.LENGTH_LONG
                                    ), requireActivity()
                                ).show()
                            }


                        }
                    }
                    else -> {
                    }
                }
            }
    }

    private fun getList() {
        // Dealer, division and organization come from the user record; the other three arguments
        // are fixed as written. Only total_record of the reply is used, not any records.
        val activeJobCard =
            ActiveJobCardRequest(
                userData.dealer_code,
                userData.division_id,
                userData.organization_id,
                "",
                0,
                10
            )
        homeViewModel.getActiveJobCard(token, activeJobCard)
            .observe(viewLifecycleOwner) {
                // As in getTLMyCount, every status other than SUCCESS is ignored.
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data!!.isSuccessful) {
                            val response = gson.fromJson(
                                it.data.body()?.string(),
                                ActiveJobCardResponse::class.java
                            )

                            // For example, total_record 40 shows as "40".
                            binding.textView3.text = response.total_record.toString()
                        } else {

                            // The unauthenticated case goes to login, as in getTLMyCount.
                            if (it.data.code() == ResponseCode.Unauthenticated.code) {
                                val intent = Intent(activity, LoginActivity::class.java)
                                intent.flags =
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                activity?.startActivity(intent)
                                activity?.finishAffinity()
                                return@observe
                            }
                            // Same error parsing and fallback as getTLMyCount.
                            val response =
                                gson.fromJson(
                                    it.data.errorBody()?.string(),
                                    ErrorResponse::class.java
                                ) ?: ErrorResponse()
                            // Same priority as in getTLMyCount: detail, auth_msg with token
                            // refresh, message, then the generic error.
                            if (response.detail.isNotEmpty()) {
                                errorSnackbar(
                                    Snackbar.make(
                                        binding.root,
                                        response.detail,
                                        Snackbar.LENGTH_LONG
                                    ), requireActivity()
                                ).show()
                            } else if (response.auth_msg.isNotEmpty()) {
                                getRefreshToken(requireActivity(), token, homeViewModel,
                                    viewLifecycleOwner,
                                    gson,
                                    {
                                        homeViewModel.saveDataInStore("token_type", it.token_type)
                                        homeViewModel.saveDataInStore(
                                            "access_token",
                                            it.access_token
                                        )
                                        homeViewModel.saveDataInStore(
                                            "refresh_token",
                                            it.refresh_token
                                        )
                                        // After storing the refreshed tokens, the whole job-card
                                        // request is sent again.
                                        getList()
                                    },
                                    {
                                        errorSnackbar(
                                            Snackbar.make(
                                                binding.root,
                                                if (it.detail.isNotEmpty()) {
                                                    it.detail
                                                } else if (it.auth_msg.isNotEmpty()) {
                                                    it.auth_msg
                                                } else {
                                                    getString(R.string.error_msg_api)
                                                },
                                                Snackbar.LENGTH_LONG
                                            ), requireActivity()
                                        ).show()
                                    },
                                    {
                                        errorSnackbar(
                                            Snackbar.make(
                                                binding.root,
                                                it, Snackbar.LENGTH_LONG
                                            ), requireContext()
                                        ).show()
                                    })
                            } else if (response.message.isNotEmpty()) {
                                errorSnackbar(
                                    Snackbar.make(
                                        binding.root,
                                        response.message,
                                        Snackbar.LENGTH_LONG
                                    ), requireActivity()
                                ).show()
                            } else {
                                errorSnackbar(
                                    Snackbar.make(
                                        binding.root,
                                        getString(R.string.error_msg_api),
                                        Snackbar.LENGTH_LONG
                                    ), requireActivity()
                                ).show()
                            }


                        }
                    }
                    else -> {
                    }
                }
            }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag, the menu callbacks below would not be called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The safe call tolerates a missing settings item, but getItem(0) and getItem(1) throw if
        // the menu has fewer than two items.
        menu.findItem(R.id.action_settings)?.isVisible = false
        menu.getItem(0).isVisible = false
        menu.getItem(1).isVisible = false
    }

    /**
     * Writes to the same view that getTLMyCount fills with the team-leader total.
     */
    private fun setActiveJobs(pos: Int) {
        binding.textView.text = pos.toString()

    }

    /**
     * Writes to the same view that getList fills with total_record.
     */
    private fun setPendingJobs(pos: Int) {
        binding.textView3.text = pos.toString()
    }

}
