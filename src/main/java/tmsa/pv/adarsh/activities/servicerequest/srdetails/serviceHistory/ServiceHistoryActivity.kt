/*
 * Shows a vehicle's service history and post-service feedback as two tabs, and refuses to start on
 * a rooted device. onCreate reads the registration and chassis numbers from the intent, builds the
 * view model and observes the stored token. Each token it receives runs initData, which sends two
 * requests: the history records, which go to the history tab, and the history id list, whose first
 * entry is kept. Error bodies are parsed into ErrorResponse, and an auth message with no detail
 * starts a token refresh that saves the new tokens and runs initData again. The tokenRefreshing
 * flag makes sure only one refresh starts per round, even when both requests fail.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails.serviceHistory

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson

import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.servicebudy.dialogues.LoadingDialog
import tmsa.pv.adarsh.activities.servicebudy.model.ServiceHistoryIdResponse
import tmsa.pv.adarsh.activities.servicebudy.model.ServiceHistoryRequestId
import tmsa.pv.adarsh.activities.servicebudy.model.ServiceHistoryRequestNew
import tmsa.pv.adarsh.activities.servicebudy.model.ServiceHistoryResponse
import tmsa.pv.adarsh.activities.servicebudy.viewmodel.ServiceCircularViewModel
import tmsa.pv.adarsh.databinding.ActivityServiceHistoryBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.ErrorResponse
import tmsa.pv.adarsh.network.Status
import tmsa.pv.adarsh.utils.RootUtil
import tmsa.pv.adarsh.utils.errorSnackbar
import tmsa.pv.adarsh.utils.getRefreshToken2

class ServiceHistoryActivity : AppCompatActivity() {

    /**
     * Inflated only on a non-rooted device, so on the rooted path this stays uninitialised and
     * must not be touched.
     */
    lateinit var binding: ActivityServiceHistoryBinding

    lateinit var viewModel: ServiceCircularViewModel
    /**
     * Shared by both requests in initData, so whichever response arrives first dismisses it.
     */
    private lateinit var loadingDialog: LoadingDialog

    /**
     * Read from the intent extra "txtChassisNo" and required: initData unwraps it with !!, so a
     * missing extra throws there.
     */
    var txtChassisNo: String? = null
    /**
     * Also required: initView and initData both unwrap it with !!.
     */
    private var txtVehicleRegNum: String? = null

    private lateinit var token: UserToken
    /**
     * Holds the srHistoryNo of the first entry in the history id response, or null when that list
     * is empty.
     */
    private var srHistoryNo: String? = null
    /**
     * Reset at the start of each initData round. It is set by whichever of the two requests first
     * reports an auth message, so the other request does not start a second refresh.
     */
    private var tokenRefreshing = false

    private lateinit var historyFragment: ServiceHistoryFragment
    private lateinit var psfFragment: PostServiceFeedbackFragment

    /**
     * Indexed by pager position, so the order must match the fragment order given to
     * ViewPagerAdapter: position 0 is history and position 1 is feedback.
     */
    private val titles = arrayOf("Service History", "Post Service Feedback")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root check runs before anything is inflated. On a rooted device, only the warning
        // dialog is shown.
        if (RootUtil.isDeviceRooted(applicationContext)) {
            showWarringDialog()
        } else {
            binding = ActivityServiceHistoryBinding.inflate(layoutInflater)
            setContentView(binding.root)
            // ViewModelFactory is given this activity as its argument, and the view model is
            // scoped to the activity.
            viewModel = ViewModelProvider(this, ViewModelFactory(this)).get(
                ServiceCircularViewModel::class.java
            )
            loadingDialog = LoadingDialog(this)
            txtVehicleRegNum = intent.getStringExtra("txtVehicleRegNum")
            txtChassisNo = intent.getStringExtra("txtChassisNo")
            // LiveData delivers to a lifecycle owner's observer only once it is started, so
            // initView below runs before initData can use historyFragment.
            getToken()
            initView()
        }
    }

    private fun showWarringDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.app_name))
        // Because the dialog cannot be cancelled, the Close button is the only way out, and it
        // finishes the activity.
        builder.setMessage("This Device is not supported!!\n or Device is rooted/not secure")
            .setCancelable(false)
            .setNegativeButton("Close") { dialog, id ->
                finish()
            }
        val alert = builder.create()
        //Setting the title manually
        alert.setTitle(getString(R.string.app_name))
        alert.show()
    }

    private fun initView() {
        historyFragment = ServiceHistoryFragment.newInstance()
        // The feedback tab gets the registration number directly, while the history tab is filled
        // later through setDetailsData.
        psfFragment = PostServiceFeedbackFragment.newInstance(txtVehicleRegNum!!)
        binding.viewPager2.adapter = ViewPagerAdapter(this, historyFragment, psfFragment)
        // As on the inventory pages: no restore of page fragments from saved state, so the
        // instances passed to the adapter, which initData fills, are the ones shown.
        binding.viewPager2.isSaveEnabled = false
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager2
        ) { tab, position ->
            tab.text = titles[position]
        }.attach()
        intiListener()
    }

    private fun getToken() {
        // Every emission replaces the token and runs initData again, so both requests are sent
        // again with the new token.
        viewModel.getToken().observe(this) { usertoke ->
            token = usertoke
            initData()
        }
    }

    fun initData() {
        // The dialog is shared by both requests. If the id response arrives first, it hides the
        // dialog while the history request is still pending.
        showLoadingDialog()
        // Cleared here so the refresh path below can run again after a refresh has itself led back
        // into initData.
        tokenRefreshing = false

        // Carries the registration number, the chassis number and two fixed numeric values to the
        // history endpoint.
        val requestNew = ServiceHistoryRequestNew(
            txtVehicleRegNum!!,
            txtChassisNo!!,
            10,
            1000
        )

        // The history id request takes the same two identifiers, but in chassis-then-registration
        // order.
        val requestId =
            ServiceHistoryRequestId(txtChassisNo!!, txtVehicleRegNum!!)

        // Status.SUCCESS means a response arrived, and the HTTP result is checked separately. A
        // non-2xx response is handled in the else branch by reading errorBody.
        viewModel.getServiceHistory(token = token, requestNew).observe(
            this
        ) {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data!!.isSuccessful) {
                        val gson = Gson()
                        // The body is read once as a string and parsed into ServiceHistoryResponse
                        // with Gson.
                        val response: ServiceHistoryResponse = gson.fromJson(
                            it.data.body()?.string(),
                            ServiceHistoryResponse::class.java
                        )

                        dismissLoadingDialog()

                        // The records and chassis number reach the fragment 200 ms later, through
                        // a Handler on the current thread's looper, instead of in this callback.
                        Handler(Looper.myLooper()!!).postDelayed({
                            historyFragment.setDetailsData(response.sr_records, response.chassisNo)
                        }, 200)
                    } else {
                        val errorResponse: ErrorResponse =
                            Gson().fromJson(
                                it.data.errorBody()?.string(),
                                ErrorResponse::class.java
                            )
                        // The branches work like this. If detail is non-empty, it is shown. If
                        // detail is empty and auth_msg is set, a token refresh starts. If both are
                        // empty, the generic error_msg_api text is shown. For example, a body with
                        // detail "" and auth_msg "expired" takes the refresh path.
                        if (errorResponse.detail.isEmpty()) {
                            if (errorResponse.auth_msg.isNotEmpty()) {
                                // return@observe leaves only this observer call. The loading
                                // dialog stays open, and the refresh already in progress is left
                                // to finish the round.
                                if (tokenRefreshing) return@observe
                                tokenRefreshing = true
                                // There are three callbacks. On success, the three token fields
                                // are stored and initData runs again. On an error response, a
                                // message is shown that prefers detail, then auth_msg, then the
                                // generic text. On a failure, its plain message string is shown.
                                getRefreshToken2(
                                    this,
                                    token,
                                    viewModel,
                                    this,
                                    Gson(),
                                    { refreshToken ->
                                        viewModel.saveDataInStore(
                                            "token_type",
                                            refreshToken.token_type
                                        )
                                        viewModel.saveDataInStore(
                                            "access_token",
                                            refreshToken.access_token
                                        )
                                        viewModel.saveDataInStore(
                                            "refresh_token",
                                            refreshToken.refresh_token
                                        )
                                        // The rerun resets tokenRefreshing and sends both requests
                                        // again.
                                        initData()
                                    },
                                    {
                                        dismissLoadingDialog()
                                        var s = getString(R.string.error_msg_api)
                                        if (it.detail.isNotEmpty()) {
                                            s = it.detail
                                        } else if (it.auth_msg.isNotEmpty()) {
                                            s = it.auth_msg
                                        }
                                        Snackbar.make(binding.root, s, Snackbar.LENGTH_LONG)
                                            .errorSnackbar(this)
                                            .show()
                                    },
                                    {
                                        dismissLoadingDialog()
                                        Snackbar.make(
                                            binding.root,
                                            it,
                                            Snackbar.LENGTH_LONG
                                        )
                                            .errorSnackbar(this)
                                            .show()
                                    }
                                )
                            } else {
                                dismissLoadingDialog()
                                Snackbar.make(
                                    binding.root,
                                    getString(R.string.error_msg_api),
                                    Snackbar.LENGTH_LONG
                                )
                                    .errorSnackbar(this)
                                    .show()
                            }
                        } else {
                            dismissLoadingDialog()
                            val s = errorResponse.detail
                            Snackbar.make(binding.root, s, Snackbar.LENGTH_LONG)
                                .errorSnackbar(this)
                                .show()
                        }
                    }
                }
                // If the error message is null, the dialog is dismissed and nothing is shown.
                Status.ERROR -> {
                    dismissLoadingDialog()
                    it.message?.let { str ->
                        Snackbar.make(
                            binding.root,
                            str,
                            Snackbar.LENGTH_LONG
                        )
                            .errorSnackbar(this)
                            .show()
                    }
                }
                else -> {}
            }
        }

        // This runs alongside the history request, and each observer is handled independently.
        viewModel.getServiceHistoryId(token = token, requestId).observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data!!.isSuccessful) {
                        val gson = Gson()
                        val response: ServiceHistoryIdResponse = gson.fromJson(
                            it.data.body()?.string(),
                            ServiceHistoryIdResponse::class.java
                        )

                        dismissLoadingDialog()
                        // firstOrNull leaves srHistoryNo null when the history list is empty
                        // instead of throwing.
                        srHistoryNo = response.history.firstOrNull()?.srHistoryNo
                    } else {
                        val errorResponse: ErrorResponse =
                            Gson().fromJson(
                                it.data.errorBody()?.string(),
                                ErrorResponse::class.java
                            )
                        if (errorResponse.detail.isEmpty()) {
                            if (errorResponse.auth_msg.isNotEmpty()) {
                                // Same flag as in the history observer, so the two observers
                                // together start at most one refresh per round.
                                if (tokenRefreshing) return@observe
                                tokenRefreshing = true
                                getRefreshToken2(
                                    this,
                                    token,
                                    viewModel,
                                    this,
                                    Gson(),
                                    { refreshToken ->
                                        viewModel.saveDataInStore(
                                            "token_type",
                                            refreshToken.token_type
                                        )
                                        viewModel.saveDataInStore(
                                            "access_token",
                                            refreshToken.access_token
                                        )
                                        viewModel.saveDataInStore(
                                            "refresh_token",
                                            refreshToken.refresh_token
                                        )
                                        // Reruns the whole round, so the history request is also
                                        // sent again, not only this one.
                                        initData()
                                    },
                                    {
                                        dismissLoadingDialog()
                                        var s = getString(R.string.error_msg_api)
                                        if (it.detail.isNotEmpty()) {
                                            s = it.detail
                                        } else if (it.auth_msg.isNotEmpty()) {
                                            s = it.auth_msg
                                        }
                                        Snackbar.make(binding.root, s, Snackbar.LENGTH_LONG)
                                            .errorSnackbar(this)
                                            .show()
                                    },
                                    {
                                        dismissLoadingDialog()
                                        Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                                            .errorSnackbar(this)
                                            .show()
                                    }
                                )
                            } else {
                                dismissLoadingDialog()
                                Snackbar.make(
                                    binding.root,
                                    getString(R.string.error_msg_api),
                                    Snackbar.LENGTH_LONG
                                )
                                    .errorSnackbar(this)
                                    .show()
                            }
                        } else {
                            dismissLoadingDialog()
                            val s = errorResponse.detail
                            Snackbar.make(binding.root, s, Snackbar.LENGTH_LONG)
                                .errorSnackbar(this)
                                .show()
                        }
                    }
                }
                // As above, an error with no message only dismisses the dialog.
                Status.ERROR -> {
                    dismissLoadingDialog()
                    it.message?.let { str ->
                        Snackbar.make(
                            this.binding.root,
                            str,
                            Snackbar.LENGTH_LONG
                        )
                            .errorSnackbar(this)
                            .show()
                    }
                }
                else -> {}
            }
        }
    }

    private fun showLoadingDialog() {
        loadingDialog.show()
    }

    fun dismissLoadingDialog() {
        loadingDialog.dismiss()
    }

    /**
     * The toolbar back icon behaves the same as the system back action.
     */
    private fun intiListener() {
        binding.icBack.setOnClickListener {
            onBackPressed()
        }
    }
}
