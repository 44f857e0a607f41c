/*
 * Shows a vehicle's KYC details and its service history in two tabs, but first refuses to run on a
 * rooted device. When the device passes the root check, onCreate builds the view model, binding
 * and loading dialog, then initView reads KycData from the intent and wires a ViewPager2 to the
 * two fragment instances held in fields. The first tab selection after setup triggers
 * getServiceHistory, guarded by isGetService. That call posts the registration or chassis number
 * and parses the response with Gson. It then hands the records to the history fragment after a 200
 * ms delay, or on an auth error refreshes the token and calls itself again.
 */
package tmsa.pv.adarsh.activities.dashboard.ui.home.kyc

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson

import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.servicebudy.dialogues.LoadingDialog
import tmsa.pv.adarsh.activities.servicebudy.fragment.ServiceHistoryFragment
import tmsa.pv.adarsh.activities.servicebudy.model.ServiceHistoryRequest
import tmsa.pv.adarsh.activities.servicebudy.model.ServiceHistoryResponse
import tmsa.pv.adarsh.activities.servicebudy.viewmodel.ServiceCircularViewModel
import tmsa.pv.adarsh.databinding.ActivityVehicleOwnerInfoBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.ErrorResponse
import tmsa.pv.adarsh.model.KycData
import tmsa.pv.adarsh.network.Status
import tmsa.pv.adarsh.utils.RootUtil
import tmsa.pv.adarsh.utils.errorSnackbar
import tmsa.pv.adarsh.utils.getRefreshToken2

class VehicleOwnerInfoActivity : AppCompatActivity() {


    private val gson = Gson()
    lateinit var binding: ActivityVehicleOwnerInfoBinding
    internal lateinit var viewModel: ServiceCircularViewModel
    lateinit var loadingDialog: LoadingDialog
    /**
     * Stays null if the intent has no "KycData" extra; the request then goes out with both numbers
     * empty.
     */
    private var kycData: KycData? = null
    /**
     * Assigned only when the token LiveData emits, so it must have emitted before
     * getServiceHistory runs or reading it throws.
     */
    private lateinit var token: UserToken
    private lateinit var historyFragment: ServiceHistoryFragment
    /**
     * Order must match the adapter positions, because TabLayoutMediator picks the title by
     * position: 0 is details, 1 is service history.
     */
    private val titles = arrayOf(
        R.string.Details,
        R.string.ServiceHistory,
    )
    /**
     * Created with the activity so the instance the adapter returns is the same one setData is
     * later called on.
     */
    private var vehicleDetailsFragment: VehicleDetailsFragment = VehicleDetailsFragment.newInstance()
    /**
     * Cleared by getServiceHistory, so later tab selections do not fetch again; the token-refresh
     * retry calls getServiceHistory directly and bypasses it.
     */
    var isGetService: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a rooted device nothing else is set up: binding, viewModel and loadingDialog stay
        // uninitialized and only the dialog is shown.
        if (RootUtil.isDeviceRooted(applicationContext)) {
            showWarringDialog()
        } else {
            viewModel =
                ViewModelProvider(this, ViewModelFactory(this)).get(ServiceCircularViewModel::class.java)
            binding = ActivityVehicleOwnerInfoBinding.inflate(layoutInflater)
            setContentView(binding.root)
            loadingDialog = LoadingDialog(this)
            initView()
        }
    }

    /**
     * The dialog is not cancelable, so its Close button, which finishes the activity, is the only
     * way out.
     */
    private fun showWarringDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.app_name))
        builder.setMessage("This Device is not supported!!\n or Device is rooted/not secure").setCancelable(false)
            .setNegativeButton(
                "Close"
            ) { dialog, which -> finish() }
        val alert = builder.create()
        alert.setTitle(getString(R.string.app_name))
        alert.show()
    }

    private fun initView() {
        // The nullable cast yields null instead of throwing when the extra is missing.
        kycData = intent.getSerializableExtra("KycData") as KycData?

        historyFragment = ServiceHistoryFragment.newInstance()
        binding.viewPager2.adapter =
            ViewPagerAdapter(this, vehicleDetailsFragment,historyFragment)
        // Swiping is off, so pages change only through tab taps relayed by the mediator.
        binding.viewPager2.isUserInputEnabled = false
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            tab.setText(titles[position])
        }.attach()
        viewModel.getToken().observe(this) { token = it }
        listener()
        // Give the details fragment time to attach before filling it
        Handler(Looper.myLooper()!!).postDelayed({
            try {
                vehicleDetailsFragment.setData(kycData)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }, 200)
    }

    /**
     * Returns the fragment instances built by the activity instead of creating new ones, so the
     * activity can push data into them directly.
     */
    class ViewPagerAdapter(
        fa: FragmentActivity,
        var vehicleDetailsFragment: VehicleDetailsFragment,
        var historyFragment: ServiceHistoryFragment,
    ) :
        FragmentStateAdapter(fa) {

        override fun getItemCount(): Int {
            // Must equal the size of titles; it also keeps createFragment's position within 0..1.
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            // A position other than 0 or 1 would leave this unassigned and reading it would throw;
            // getItemCount rules that out.
            lateinit var fragment: Fragment
            when (position) {
                0 -> fragment = vehicleDetailsFragment
                1 -> fragment = historyFragment
            }
            return fragment
        }
    }

    private fun listener() {
        binding.ivBack.setOnClickListener { onBackPressed() }
        // Fires on every tab selection, including going back to Details; only the first one
        // fetches because of isGetService.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (isGetService) {
                    getServiceHistory()
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
    }


    private fun showLoadingDialog() {
        loadingDialog.show()
    }

    internal fun dismissLoadingDialog() {
        loadingDialog.dismiss()
    }

    internal fun getServiceHistory() {
        showLoadingDialog()
        // The flag is cleared before the request, so a failed fetch is not retried by switching
        // tabs.
        isGetService = false
        var regNo = ""
        // Example: registration "AB12" gives regNo "AB12" and chassisNo "". A null or empty
        // registration sends the chassis number with an empty regNo.
        regNo = kycData?.registrationNumber?.toString() ?: ""
        var chassisNo = ""
        // Fall back to the chassis number when there is no registration number
        if (regNo.isEmpty()) {
            chassisNo = kycData?.chassisNumber?.toString() ?: ""
            regNo = ""
        }
        // Each call observes a new LiveData from the view model, so every retry adds its own
        // observer.
        viewModel.getServiceHistory(
            token, ServiceHistoryRequest(
                chassis_num = chassisNo, registration_num = regNo
            )
        ).observe(this) { resources ->


            when (resources.status) {
                Status.SUCCESS -> {
                    // SUCCESS only means a response arrived; HTTP error codes still land here and
                    // are told apart by isSuccessful.
                    if (resources.data!!.isSuccessful) {
                        val serviceHistoryResponse: ServiceHistoryResponse =
                            gson.fromJson(
                                resources.data!!.body()?.string(),
                                ServiceHistoryResponse::class.java
                            )
                        dismissLoadingDialog()
                        // Delayed the same 200 ms as initView before filling the history fragment.
                        Handler(Looper.myLooper()!!).postDelayed({
                            historyFragment.setDetailsData(serviceHistoryResponse.sr_records,serviceHistoryResponse.chassisNo)
                        }, 200)
                    } else {
                        // The error body is parsed as ErrorResponse. A non-empty detail is shown
                        // as is; otherwise a non-empty auth_msg starts a token refresh, and
                        // anything else gets the generic message.
                        val errorResponse: ErrorResponse = gson.fromJson(
                            resources.data!!.errorBody()?.string(), ErrorResponse::class.java
                        )
                        if (errorResponse.detail.isEmpty()) {
                            if (errorResponse.auth_msg.isNotEmpty()) {
                                // The three callbacks handle a refreshed token, a parsed error,
                                // and a plain message string, in that order.
                                getRefreshToken2(
                                    this,
                                    token,
                                    viewModel,
                                    this,
                                    gson,
                                    { token ->
                                        viewModel.saveDataInStore(
                                            "token_type",
                                            token.token_type
                                        )
                                        viewModel.saveDataInStore(
                                            "access_token",
                                            token.access_token
                                        )
                                        viewModel.saveDataInStore(
                                            "refresh_token",
                                            token.refresh_token
                                        )
                                        // Retry after saving all three token parts; it shows the
                                        // loading dialog again and reads the token field, which
                                        // may not yet reflect the new values.
                                        getServiceHistory()
                                    },
                                    { error ->
                                        dismissLoadingDialog()
                                        // Precedence is detail, then auth_msg, then the generic
                                        // API error string.
                                        var msg: String = getString(R.string.error_msg_api)
                                        if (error.detail.isNotEmpty()) {
                                            msg = error.detail
                                        } else if (error.auth_msg.isNotEmpty()) {
                                            msg = error.auth_msg
                                        }
                                        val snackbar = Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG)
                                        snackbar.errorSnackbar(this).show()
                                    },
                                    {
                                        dismissLoadingDialog()

                                        val snackbar: Snackbar =
                                            Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                                        snackbar.errorSnackbar(this).show()
                                    })
                            } else {
                                dismissLoadingDialog()
                                val snackbar =
                                    Snackbar.make(
                                        binding.root,
                                        getString(R.string.error_msg_api),
                                        Snackbar.LENGTH_LONG
                                    )
                                snackbar.errorSnackbar(this).show()
                            }
                        } else {
                            dismissLoadingDialog()
                            val snackbar =
                                Snackbar.make(binding.root, errorResponse.detail, Snackbar.LENGTH_LONG)
                            snackbar.errorSnackbar(this).show()
                        }
                    }
                }
                // Nothing to do here, since the loading dialog is already shown before the
                // request.
                Status.LOADING -> {

                }
                // The dialog is always dismissed, but a snackbar appears only when the resource
                // carries a message.
                Status.ERROR -> {
                    dismissLoadingDialog()
                    resources.message?.let { message ->
                        val snackbar: Snackbar =
                            Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
                        snackbar.errorSnackbar(this).show()
                    }
                }
                else -> {
                    dismissLoadingDialog()
                    resources.message?.let { message ->
                        val snackbar: Snackbar =
                            Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
                        snackbar.errorSnackbar(this).show()
                    }
                }


            }
        }
    }
}
