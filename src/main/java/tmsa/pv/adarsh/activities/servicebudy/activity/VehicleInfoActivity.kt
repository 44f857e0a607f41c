/*
 * Runs a vehicle lookup screen that finds a vehicle by registration or chassis number and then
 * shows its details and service history on two pages. Creating the screen checks for a rooted
 * device first, then binds views, starts observing stored user data and the token, and sets up a
 * two-page pager. Submitting calls getInfoApi, whose success stores the searched values and arms
 * isGetService. Selecting a page tab afterwards calls getServiceHistory once with those stored
 * values. Both requests share one error path, which can refresh the token and repeat the same
 * call.
 */
package tmsa.pv.adarsh.activities.servicebudy.activity

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.BaseActivity
import tmsa.pv.adarsh.activities.servicebudy.dialogues.LoadingDialog
import tmsa.pv.adarsh.activities.servicebudy.fragment.ServiceHistoryFragment
import tmsa.pv.adarsh.activities.servicebudy.fragment.VehicleDetailFragment
import tmsa.pv.adarsh.activities.servicebudy.model.ServiceHistoryRequestNew
import tmsa.pv.adarsh.activities.servicebudy.model.VehicleInfoRequest
import tmsa.pv.adarsh.activities.servicebudy.model.VehicleInfoResponse
import tmsa.pv.adarsh.activities.servicebudy.model.ServiceHistoryResponse
import tmsa.pv.adarsh.activities.servicebudy.viewmodel.ServiceCircularViewModel
import tmsa.pv.adarsh.databinding.ActivityVehicleInfoBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.ErrorResponse
import tmsa.pv.adarsh.network.ResponseCode
import tmsa.pv.adarsh.network.Status
import tmsa.pv.adarsh.utils.errorSnackbar
import tmsa.pv.adarsh.utils.getRefreshToken2
import tmsa.pv.adarsh.utils.RootUtil

/**
 * Holds the search mode, the user data and token, and the results of the last successful lookup,
 * which the history request reads.
 */
class VehicleInfoActivity : BaseActivity() {

    lateinit var binding: ActivityVehicleInfoBinding

    /**
     * Selects which request field gets the search text: 1 fills the registration number and 2
     * fills the chassis number. The chassis value is sent as vinno.
     */
    private var searchTabPos = 1

    lateinit var viewModel: ServiceCircularViewModel

    private val gson = Gson()

    /**
     * On a rooted device only the blocking dialog is shown, so viewModel, binding, loadingDialog
     * and the fragments stay uninitialized and no listener is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (RootUtil.isDeviceRooted(applicationContext)) {
            showWarringDialog()
        } else {
            viewModel = ViewModelProvider(this, ViewModelFactory(this)).get(ServiceCircularViewModel::class.java)
            binding = ActivityVehicleInfoBinding.inflate(layoutInflater)
            setContentView(binding.root)
            loadingDialog = LoadingDialog(this)
            initView()
            initAdapter()
        }
    }

    /**
     * The dialog cannot be cancelled, so the only way out is Close, which ends the activity.
     */
    private fun showWarringDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(getString(R.string.app_name))
        alertDialogBuilder.setMessage("This Device is not supported!!\n or Device is rooted/not secure").setCancelable(false).setNegativeButton("Close") { _: DialogInterface?, _: Int ->
            finish()
        }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.setTitle(getString(R.string.app_name))
        alertDialog.show()
    }

    private fun initAdapter() {
        // Fragments the fragment manager restored after recreation are reused, and new ones are
        // created only when none exist. This keeps detailFragment and historyFragment pointing at
        // the instances actually on screen, which the lookup callbacks fill with data.
        detailFragment = supportFragmentManager.fragments.filterIsInstance<VehicleDetailFragment>().firstOrNull() ?: VehicleDetailFragment.newInstance()
        historyFragment = supportFragmentManager.fragments.filterIsInstance<ServiceHistoryFragment>().firstOrNull() ?: ServiceHistoryFragment.newInstance()
        binding.viewPager2.adapter = ViewPagerAdapter(this, detailFragment, historyFragment)
        // Swiping is turned off, so pages change only through the tab layout, whose selection
        // listener triggers the history load.
        binding.viewPager2.isUserInputEnabled = false
        // Hidden at start; the text watcher shows it once the search field has text.
        binding.icClose.visibility = View.GONE
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab: TabLayout.Tab, i: Int ->
            tab.setText(titles[i])
        }.attach()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // History loads at most once per successful lookup, because getServiceHistory
                // clears isGetService. Later tab switches reuse the loaded data until another
                // lookup succeeds.
                if (isGetService) {
                    getServiceHistory()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    private fun initView() {
        // The token observer is registered only after user data arrives. getInfoApi reads both
        // userData and token, so it needs both emissions to have happened first.
        viewModel.userData.observe(this) { userData ->
            this@VehicleInfoActivity.userData = userData
            getToken()
        }
        listener()
    }

    lateinit var userData: UserData

    lateinit var token: UserToken

    private fun getToken() {
        viewModel.token.observe(this) { it1 -> token = it1 }
    }

    /**
     * Wires the back button, submit, clear, the two search-mode tabs and the text watcher.
     */
    private fun listener() {
        binding.apply {
            ivBack.setOnClickListener { onBackPressed() }
            buttonSubmit.setOnClickListener {
                // A non-empty field starts the lookup. An empty one shows a snackbar whose wording
                // matches the current mode. Whitespace counts as non-empty.
                if (searchField.text.toString().isNotEmpty()) {
                    getInfoApi()
                } else {
                    val key =
                        if (searchTabPos == 1) getString(R.string.EnterVehicleRegistrationNumber)
                        else getString(R.string.Enter_Vehicle_Chassis_Number)
                    errorSnackbar(Snackbar.make(this@VehicleInfoActivity.binding.root, key, Snackbar.LENGTH_LONG), this@VehicleInfoActivity).show()
                }
            }
            icClose.setOnClickListener {
                // Clearing the field also hides the results area.
                searchField.setText("")
                loutInfo.visibility = View.GONE
            }
            tabSearch1.setOnClickListener {
                // Choosing registration mode restyles both tabs, changes the hint, clears the
                // field and hides the results. This keeps results from one mode from showing under
                // the other.
                searchTabPos = 1
                tabSearch1.background = ContextCompat.getDrawable(this@VehicleInfoActivity, R.drawable.tab_custom_select)
                tabSearch1.setTextColor(ContextCompat.getColor(this@VehicleInfoActivity, R.color.white))
                tabSearch2.setBackgroundColor(ContextCompat.getColor(this@VehicleInfoActivity, R.color.white))
                tabSearch2.setTextColor(ContextCompat.getColor(this@VehicleInfoActivity, R.color.theme_color))
                searchField.hint = getString(R.string.Search_by_Vehicle_Registration_Number)
                loutInfo.visibility = View.GONE
                searchField.setText("")
            }
            tabSearch2.setOnClickListener {
                // The chassis-mode counterpart of the registration tab: it makes the same view
                // changes with the styling reversed.
                searchTabPos = 2
                tabSearch2.background = ContextCompat.getDrawable(this@VehicleInfoActivity, R.drawable.tab_custom_select)
                tabSearch2.setTextColor(ContextCompat.getColor(this@VehicleInfoActivity, R.color.white))
                tabSearch1.setBackgroundColor(ContextCompat.getColor(this@VehicleInfoActivity, R.color.white))
                tabSearch1.setTextColor(ContextCompat.getColor(this@VehicleInfoActivity, R.color.theme_color))
                searchField.hint = getString(R.string.Search_by_Vehicle_Chassis_Number)
                loutInfo.visibility = View.GONE
                searchField.setText("")
            }
            searchField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The clear icon is visible exactly when the field has text, including after
                    // setText("") from the mode tabs.
                    if (searchField.text.toString().isEmpty()) icClose.visibility = View.GONE else icClose.visibility = View.VISIBLE
                }
            })
        }
    }

    /**
     * Resource ids for the page tab titles, indexed by pager position.
     */
    private val titles = arrayOf(R.string.vehicleDetail, R.string.serviceHistory)

    private fun showLoadingDialog() {
        loadingDialog.show()
    }

    internal fun dismissLoadingDialog() {
        loadingDialog.dismiss()
    }

    private lateinit var detailFragment: VehicleDetailFragment
    private lateinit var historyFragment: ServiceHistoryFragment
    /**
     * Builds a VehicleInfoRequest from the current mode and text. For example, mode 2 with
     * "ABC123" gives vinno = "ABC123" and registrationNo = "". It then observes a fresh LiveData
     * for the result, so each call adds its own observer.
     */
    internal fun getInfoApi() {
        showLoadingDialog()
        val division = arrayListOf(getString(R.string.All))
        val subdivision = arrayListOf("TMCV", "TM")
        val status = getString(R.string.str_true)
        var registrationNo = ""
        var vinno = ""
        when (searchTabPos) {
            1 -> registrationNo = binding.searchField.text.toString()
            2 -> vinno = binding.searchField.text.toString()
        }
        // The arguments are positional: the same division list is passed three times, the same
        // status string three times, and the user's division and organization ids come last.
        val req = VehicleInfoRequest(
            division,
            status,
            status,
            division,
            "tmlcvworkshopapp",
            subdivision,
            status,
            division,
            vinno,
            registrationNo,
            userData.division_id,
            userData.organization_id
        )
        val response = viewModel.getVehicleInfo(token, req)
        response.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // A successful body is read as a raw string and parsed with Gson. Only the
                    // first entry of vehicle_details is used.
                    if (it.data!!.isSuccessful) {
                        val oResponse = gson.fromJson(it.data.body()?.string(), VehicleInfoResponse::class.java)
                        val vehicle = oResponse.vehicle_details.firstOrNull()
                        // An empty vehicle list shows the generic API error and leaves the earlier
                        // search state and isGetService unchanged.
                        if (vehicle == null) {
                            dismissLoadingDialog()
                            errorSnackbar(Snackbar.make(binding.root, getString(R.string.error_msg_api), Snackbar.LENGTH_LONG), this).show()
                            return@observe
                        }
                        // These three values are what getServiceHistory sends later. Editing the
                        // search field after this point does not change the history query.
                        chassisNo = vehicle.chassis_num
                        searchedRegistrationNo = registrationNo
                        searchedVinno = vinno
                        dismissLoadingDialog()
                        runOnUiThread {
                            // Arming isGetService makes the next tab selection fetch the service
                            // history for this vehicle.
                            isGetService = true
                            binding.loutInfo.visibility = View.VISIBLE
                            // The detail fragment receives the whole response 200 ms later on the
                            // main looper, after the results area is made visible.
                            Handler(Looper.myLooper()!!).postDelayed({
                                detailFragment.setDetailsData(oResponse)
                            }, 200)
                        }
                    } else if (it.data.code() == ResponseCode.InternalServerError.code || it.data.code() == ResponseCode.NotFound.code || it.data.code() == ResponseCode.RequestTimeOut.code || it.data.code() == ResponseCode.TimeOut.code) {
                        dismissLoadingDialog()
                        errorSnackbar(Snackbar.make(binding.root, getString(R.string.error_msg_api), Snackbar.LENGTH_LONG), this).show()
                    } else {
                        // Any other failure parses the error body. The message shown is detail, or
                        // message when detail is empty. When both are empty and auth_msg is set,
                        // the token is refreshed instead of showing an error.
                        val eResponse = gson.fromJson(it.data.errorBody()?.string(), ErrorResponse::class.java)
                        val detail = if (eResponse.detail.isEmpty()) eResponse.message else eResponse.detail
                        if (detail.isEmpty()) {
                            if (eResponse.auth_msg.isNotEmpty()) {
                                // On a refresh success, the three token fields are saved through
                                // the view model and getInfoApi runs again with the same mode and
                                // text, reopening the loading dialog. The two failure callbacks
                                // dismiss the dialog and show the refresh error.
                                getRefreshToken2(this, token, viewModel, this, gson, {
                                    viewModel.saveDataInStore("token_type", it.token_type)
                                    viewModel.saveDataInStore("access_token", it.access_token)
                                    viewModel.saveDataInStore("refresh_token", it.refresh_token)
                                    getInfoApi()
                                }, {
                                    dismissLoadingDialog()
                                    val message = if (it.detail.isNotEmpty()) {
                                        it.detail
                                    } else if (it.auth_msg.isNotEmpty()) {
                                        it.auth_msg
                                    } else getString(R.string.error_msg_api)
                                    errorSnackbar(Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG), this).show()
                                }, {
                                    dismissLoadingDialog()
                                    errorSnackbar(Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG), this).show()
                                })
                            } else {
                                dismissLoadingDialog()
                                errorSnackbar(Snackbar.make(binding.root, getString(R.string.error_msg_api), Snackbar.LENGTH_LONG), this).show()
                            }
                        } else {
                            dismissLoadingDialog()
                            errorSnackbar(Snackbar.make(binding.root, detail, Snackbar.LENGTH_LONG), this).show()
                        }
                    }
                }
                // The loading dialog is always dismissed, but a snackbar appears only when the
                // resource carries a message.
                Status.ERROR -> {
                    dismissLoadingDialog()
                    val message2 = it.message
                    message2?.let { mes -> errorSnackbar(Snackbar.make(binding.root, mes, Snackbar.LENGTH_LONG), this).show() }
                }
                else -> {
                }
            }
        }
    }

    /**
     * True only between a successful lookup and the next history request.
     */
    private var isGetService = false
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Set only by a successful lookup. getServiceHistory reads it, which is reached only through
     * isGetService, so it is assigned by then.
     */
    private lateinit var chassisNo: String
    private var searchedRegistrationNo = ""
    private var searchedVinno = ""
    /**
     * Clears isGetService before sending, so later tab changes do not fetch again. A retry after a
     * token refresh calls this method directly and so is not blocked by the flag.
     */
    internal fun getServiceHistory() {
        showLoadingDialog()
        isGetService = false
        var registrationNo = ""
        var chasno = ""
        // The values sent by the lookup that enabled this call are used, not the current search
        // text.
        registrationNo = searchedRegistrationNo
        chasno = searchedVinno
        // Sends the stored registration number and chassis value, which the lookup filled one of,
        // with the fixed values 10 and 1000.
        val req = ServiceHistoryRequestNew(
            registrationNo,
            chasno,
            10,
            1000
        )
        viewModel.getServiceHistory(token, req).observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data!!.isSuccessful) {
                        val response = gson.fromJson(it.data.body()?.string(), ServiceHistoryResponse::class.java)
                        dismissLoadingDialog()
                        binding.loutInfo.visibility = View.VISIBLE
                        // The history fragment gets sr_records and the chassis number from the
                        // lookup after the same 200 ms delay used for the details.
                        Handler(Looper.myLooper()!!).postDelayed({
                            historyFragment.setDetailsData(response.sr_records, chassisNo)
                        }, 200)
                    } else {
                        // Unlike getInfoApi, status codes are not checked here and message is
                        // never used. An empty detail leads to a token refresh when auth_msg is
                        // set, and to the generic error otherwise.
                        val eResponse = gson.fromJson(it.data.errorBody()?.string(), ErrorResponse::class.java)
                        if (eResponse.detail.isEmpty()) {
                            if (eResponse.auth_msg.isNotEmpty()) {
                                getRefreshToken2(this, token, viewModel, this, gson, {
                                    viewModel.saveDataInStore("token_type", it.token_type)
                                    viewModel.saveDataInStore("access_token", it.access_token)
                                    viewModel.saveDataInStore("refresh_token", it.refresh_token)
                                    // After a refresh succeeds and the tokens are saved, the same
                                    // stored values are requested again.
                                    getServiceHistory()
                                }, {
                                    dismissLoadingDialog()
                                    val message = if (it.detail.isNotEmpty()) {
                                        it.detail
                                    } else if (it.auth_msg.isNotEmpty()) {
                                        it.auth_msg
                                    } else getString(R.string.error_msg_api)
                                    errorSnackbar(Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG), this).show()
                                }, {
                                    dismissLoadingDialog()
                                    errorSnackbar(Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG), this).show()
                                })
                            } else {
                                dismissLoadingDialog()
                                errorSnackbar(Snackbar.make(binding.root, getString(R.string.error_msg_api), Snackbar.LENGTH_LONG), this).show()
                            }
                        } else {
                            dismissLoadingDialog()
                            errorSnackbar(Snackbar.make(binding.root, eResponse.detail, Snackbar.LENGTH_LONG), this).show()
                        }
                    }
                }
                Status.ERROR -> {
                    dismissLoadingDialog()
                    val message2 = it.message
                    message2?.let { mes -> errorSnackbar(Snackbar.make(binding.root, mes, Snackbar.LENGTH_LONG), this).show() }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Returns the instances it was given rather than building new ones, so the activity can push
     * data into the fragments it holds. The pager has exactly two pages: 0 for details and 1 for
     * history.
     */
    class ViewPagerAdapter(fa: FragmentActivity, private var detailFragment: VehicleDetailFragment, private var historyFragment: ServiceHistoryFragment) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = 2
        override fun createFragment(position: Int): Fragment =
            when (position) {
                0 -> {
                    detailFragment
                }
                1 -> {
                    historyFragment
                }
                else -> {
                    // Reached only for a position outside 0..1.
                    throw UninitializedPropertyAccessException("lateinit property fragment has not been initialized")
                }
            }

    }}
