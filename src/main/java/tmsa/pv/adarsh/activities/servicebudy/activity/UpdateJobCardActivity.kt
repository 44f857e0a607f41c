/*
 * Looks up job cards for a vehicle by registration or chassis number, then shows the matches and
 * the customer details of a job card in two pager fragments. On a rooted device onCreate shows
 * only a blocking dialog. Otherwise the view model's user data, once it arrives, starts
 * observation of the token that every request sends. Submitting runs getUpdateJobCardDetail, which
 * fills jobCardList and sets isGetService; the next pager tab selection then runs getJobDetails
 * for the first job card and clears the flag. Both requests handle a failed response the same way:
 * they show the server detail, or refresh the token and retry on an auth message, or else show a
 * generic error.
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
import tmsa.pv.adarsh.activities.servicebudy.fragment.UpdateCustomerInfoFragment
import tmsa.pv.adarsh.activities.servicebudy.fragment.UpdateJobCardFragment
import tmsa.pv.adarsh.activities.servicebudy.model.UpdateJobCardDetailsRequest
import tmsa.pv.adarsh.activities.servicebudy.model.UpdateJobCardListData
import tmsa.pv.adarsh.activities.servicebudy.model.UpdateJobCardListResponse
import tmsa.pv.adarsh.activities.servicebudy.model.UpdateJobCardRequest
import tmsa.pv.adarsh.activities.servicebudy.viewmodel.ServiceCircularViewModel
import tmsa.pv.adarsh.databinding.ActivityUpdateJobCardBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.ErrorResponse
import tmsa.pv.adarsh.model.UpdateJobCardDetails
import tmsa.pv.adarsh.network.Status
import tmsa.pv.adarsh.utils.RootUtil
import tmsa.pv.adarsh.utils.errorSnackbar
import tmsa.pv.adarsh.utils.getRefreshToken2

class UpdateJobCardActivity : BaseActivity() {
    /**
     * binding, loadingDialog and viewModel are assigned only in the non-rooted branch of onCreate,
     * and every listener and observer below depends on that branch having run.
     */
    lateinit var binding: ActivityUpdateJobCardBinding
    lateinit var loadingDialog: LoadingDialog
    lateinit var viewModel: ServiceCircularViewModel
    private val gson = Gson()
    /**
     * Set from the view model's user data stream in initObserver.
     */
    private var userData: UserData? = null
    /**
     * Indexed by pager position: 0 is the job card list and 1 is customer info. This order must
     * match ViewPagerAdapter and the "f0"/"f1" tags in initView.
     */
    private val titles = arrayOf(
        R.string.JobCards,
        R.string.CustomerInfo
    )
    private lateinit var updateCustomerInfoFragment: UpdateCustomerInfoFragment
    private lateinit var updateJobCardFragment: UpdateJobCardFragment
    /**
     * 1 means search by registration number and 2 means search by chassis number. The value picks
     * the empty-field message and which request field receives the text. It starts at 1, so
     * registration is the default mode.
     */
    private var searchTabPos = 1
    /**
     * Filled asynchronously by getToken. Both requests read it when they are called.
     */
    private lateinit var token: UserToken
    /**
     * Becomes true after a search that returns records, so the next pager tab selection fetches
     * customer details. It is cleared only when that fetch succeeds, so a failed fetch is tried
     * again on the next tab selection.
     */
    private var isGetService = false
    /**
     * Holds the latest non-empty search result. It is cleared and refilled on each such result,
     * and getJobDetails reads only its first entry.
     */
    private var jobCardList = ArrayList<UpdateJobCardListData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Avoid rooted devices using the service app
        if (RootUtil.isDeviceRooted(applicationContext)) {
            // Device is rooted
            showWarringDialog()
        } else {
            // Device is not rooted
            binding = ActivityUpdateJobCardBinding.inflate(layoutInflater)
            // ViewModelProvider returns the same view model for this activity across configuration
            // changes, so the observers registered below attach to data the view model already
            // holds.
            viewModel = ViewModelProvider(
                this,
                ViewModelFactory(this)
            )[ServiceCircularViewModel::class.java]
            setContentView(binding.root)
            loadingDialog = LoadingDialog(this)
            initObserver()
            initView()
        }
    }


    /*
        * @method showWarringDialog()
        * */
    private fun showWarringDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        // The dialog cannot be cancelled, so the Close button is the only way out, and it finishes
        // the activity. The title is set on both the builder and the created dialog.
        builder.setTitle(getString(R.string.app_name))
            .setMessage("This Device is not supported!!\n or Device is rooted/not secure")
            .setCancelable(false)
            .setNegativeButton("Close", DialogInterface.OnClickListener { dialog, i ->
                finish()
            })
        val alertDialog: AlertDialog = builder.create()
        alertDialog.setTitle(getString(R.string.app_name))
        alertDialog.show()
    }


    /*
    * @method initObserver() to initialise observer
    * */
    private fun initObserver() {
        // Each emission of user data calls getToken, which registers a token observer. The token
        // therefore becomes available only after user data has been delivered.
        viewModel.userData.observe(this) {
            userData = it
            getToken()
        }
    }


    /*
    * @method getToken to get current token
    * */
    private fun getToken() {
        // Replaces the cached token whenever the stream emits, including after the refresh flows
        // save new token values into the store.
        viewModel.token.observe(this) {
            token = it
        }
    }


    /*
     * @method initView to initialise view
     * */
    private fun initView() {
        binding.icClose.visibility = View.GONE
        binding.loutInfo.visibility = View.GONE
        // FragmentStateAdapter tags its fragments "f" plus the item id, which is "f0" and "f1"
        // with default ids. Reusing those instances after recreation keeps these fields pointing
        // at the fragments the pager actually restored, so setDetailsData reaches the fragments
        // that are on screen.
        updateJobCardFragment = supportFragmentManager.findFragmentByTag("f0") as? UpdateJobCardFragment
            ?: UpdateJobCardFragment.newInstance()
        updateCustomerInfoFragment = supportFragmentManager.findFragmentByTag("f1") as? UpdateCustomerInfoFragment
            ?: UpdateCustomerInfoFragment.newInstance()
        // The adapter returns these exact instances, and their order must match titles.
        binding.viewPager2.adapter = ViewPagerAdapter(
            this,
            updateJobCardFragment,
            updateCustomerInfoFragment
        )
        // The mediator labels each tab from titles and keeps tab selection in step with pager
        // swipes, so the tab listener in listener() also fires when the user swipes.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager2
        ) { tab, position -> tab.setText(titles[position]) }.attach()
        listener()
    }


    /*
    * @method listener() to handle click events
    * */
    private fun listener() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.buttonSubmit.setOnClickListener {
            // Only empty text is rejected; text made of spaces alone is sent as the search value.
            if (binding.searchField.text.toString().isNotEmpty()) {
                getUpdateJobCardDetail()
            } else {
                // For example, with chassis mode selected (searchTabPos 2) and an empty field, the
                // chassis number prompt is shown.
                val errorMsg = if (searchTabPos == 1) {
                    getString(R.string.Enter_Vehicle_Registration_Number)
                } else {
                    getString(R.string.Enter_Vehicle_Chassis_Number)
                }
                errorSnackbar(
                    Snackbar.make(
                        binding.root,
                        errorMsg,
                        Snackbar.LENGTH_LONG
                    ),
                    this
                )
                    .show()
            }
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Only a change of selection acts; reselecting the current tab does nothing. Either
            // tab triggers the fetch while isGetService is true.
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (isGetService)
                    getJobDetails()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }


        })

        // Clearing the text also fires the TextWatcher below, which hides this icon again.
        binding.icClose.setOnClickListener {
            binding.searchField.setText("")
            binding.loutInfo.visibility = View.GONE
        }

        // tabSearch1 and tabSearch2 are search mode toggles, separate from the pager TabLayout.
        // Each swaps the highlight styles and the hint, hides the results and clears the field, so
        // text typed in one mode is not submitted under the other.
        binding.tabSearch1.setOnClickListener {
            searchTabPos = 1
            binding.tabSearch1.background = ContextCompat.getDrawable(
                this,
                R.drawable.tab_custom_select
            )
            binding.tabSearch1.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.tabSearch2.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            binding.tabSearch2.setTextColor(ContextCompat.getColor(this, R.color.theme_color))
            binding.searchField.hint = getString(R.string.Enter_Vehicle_Registration_Number)
            binding.loutInfo.visibility = View.GONE
            binding.searchField.setText("")
        }

        // Mirror of the registration toggle above, with the roles of the two buttons swapped and
        // searchTabPos set to 2.
        binding.tabSearch2.setOnClickListener {
            searchTabPos = 2
            binding.tabSearch2.background = ContextCompat.getDrawable(
                this,
                R.drawable.tab_custom_select
            )
            binding.tabSearch2.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.tabSearch1.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            binding.tabSearch1.setTextColor(ContextCompat.getColor(this, R.color.theme_color))
            binding.searchField.hint = getString(R.string.Enter_Vehicle_Chassis_Number)
            binding.loutInfo.visibility = View.GONE
            binding.searchField.setText("")
        }

        binding.searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                // The clear icon is visible only while the field holds text; initView hides it at
                // start.
                if (binding.searchField.text.toString().isEmpty()) {
                    binding.icClose.visibility = View.GONE
                } else {
                    binding.icClose.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(p0: Editable?) {}
        })
    }


    /*
   * @method showLoadingDialog()
   * */
    private fun showLoadingDialog() {
        loadingDialog.show()
    }


    /*
    * @method dismissLoadingDialog()
    * */
    private fun dismissLoadingDialog() {
        loadingDialog.dismiss()
    }


    /*
    * @method getJobDetails to get details according to token
    * */
    private fun getJobDetails() {
        // The loading dialog opens before the request and is dismissed on every outcome except the
        // token refresh success path. That path calls this method again, which reopens the dialog.
        showLoadingDialog()
        // Details are always requested for the first job card of the latest search.
        val requestModel = UpdateJobCardDetailsRequest(
            jobCardList[0].job_num
        )
        // A new observer is attached on every call, including each retry after a token refresh.
        viewModel.getUpdateJobCardDetails(
            token, requestModel
        ).observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // A successful HTTP response is parsed with Gson from the raw body string into
                    // UpdateJobCardDetails.
                    if (it.data?.isSuccessful!!) {
                        val updateJobCardDetails: UpdateJobCardDetails =
                            gson.fromJson(
                                it.data?.body()?.string(),
                                UpdateJobCardDetails::class.java
                            )
                        dismissLoadingDialog()
                        runOnUiThread {
                            // The flag is reset here, so switching tabs again does not repeat the
                            // request until another search succeeds.
                            isGetService = false
                            if (::updateCustomerInfoFragment.isInitialized)
                                updateCustomerInfoFragment.setDetailsData(
                                    updateJobCardDetails
                                )
                        }
                    } else {
                        // The error body is parsed as ErrorResponse, and then one branch is
                        // chosen: a non-empty detail is shown, else a non-empty auth_msg starts a
                        // token refresh, else the generic API error is shown.
                        val errorResponse = gson.fromJson(
                            it.data?.errorBody()?.string(), ErrorResponse::class.java
                        )
                        if (!errorResponse?.detail.isNullOrEmpty()) {
                            dismissLoadingDialog()
                            errorSnackbar(
                                Snackbar.make(
                                    binding.root,
                                    errorResponse.detail,
                                    Snackbar.LENGTH_LONG
                                ),
                                this
                            )
                                .show()
                        } else if (!errorResponse?.auth_msg.isNullOrEmpty()) {
                            // On success, the three refreshed token fields are saved and the fetch
                            // is rerun. On an error response the message prefers detail, then
                            // auth_msg, then the generic text; for example, an empty detail and a
                            // non-empty auth_msg shows the auth_msg.
                            getRefreshToken2(this, token, viewModel, this, gson, onSuccessListener = {
                                viewModel.saveDataInStore("token_type", it.token_type)
                                viewModel.saveDataInStore("access_token", it.access_token)
                                viewModel.saveDataInStore("refresh_token", it.refresh_token)
                                getJobDetails()
                            }, onErrorDataListener = {
                                dismissLoadingDialog()
                                var errorMsg = getString(R.string.error_msg_api)
                                if (it.detail.isNotEmpty())
                                    errorMsg = it.detail
                                else if (it.auth_msg.isNotEmpty()) {
                                    errorMsg = it.auth_msg
                                }
                                errorSnackbar(
                                    Snackbar.make(
                                        binding.root,
                                        errorMsg,
                                        Snackbar.LENGTH_LONG
                                    ),
                                    this
                                )
                                    .show()
                            }, onErrorListener = {
                                dismissLoadingDialog()
                                errorSnackbar(
                                    Snackbar.make(
                                        binding.root,
                                        it,
                                        Snackbar.LENGTH_LONG
                                    ),
                                    this
                                )
                                    .show()
                            })
                        } else {
                            dismissLoadingDialog()
                            errorSnackbar(
                                Snackbar.make(
                                    binding.root,
                                    getString(R.string.error_msg_api),
                                    Snackbar.LENGTH_LONG
                                ),
                                this
                            )
                                .show()
                        }
                    }
                }
                // A snackbar appears only when the error carries a message, but the loading dialog
                // is always dismissed.
                Status.ERROR -> {
                    dismissLoadingDialog()
                    it.message?.let { msg -> errorSnackbar(Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG), this).show() }
                }
                // Nothing is done on LOADING because the dialog is already showing from the start
                // of the method.
                Status.LOADING -> {}
                else -> {}
            }
        }
    }


    /*
    * @method getUpdateJobCardDetail to get details according to token
    * */
    private fun getUpdateJobCardDetail() {
        showLoadingDialog()
        // Only one of the two values receives the field text. For example, in chassis mode the
        // text goes to search_val2 and search_val1 stays blank.
        var search_val1 = ""
        var search_val2 = ""
        if (searchTabPos == 1) {
            search_val1 = binding.searchField.text.toString()
        } else if (searchTabPos == 2) {
            search_val2 = binding.searchField.text.toString()
        }
        // The arguments are the fixed literal, then the chassis value, then the registration
        // value; the literal is the same on every request.
        val requestModel = UpdateJobCardRequest(
            "1-8QAJ2N",
            search_val2,
            search_val1
        )
        viewModel.getUpdateJobCard(
            token, requestModel
        ).observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // As in getJobDetails, the body string is parsed once into the list response.
                    if (it.data?.isSuccessful!!) {
                        val updateJobCardResponse: UpdateJobCardListResponse =
                            gson.fromJson(
                                it.data?.body()?.string(),
                                UpdateJobCardListResponse::class.java
                            )
                        dismissLoadingDialog()
                        runOnUiThread {
                            // On an empty result the results layout is hidden, while isGetService
                            // and jobCardList keep whatever values they already had.
                            if (updateJobCardResponse.data.isEmpty()) {
                                binding.loutInfo.visibility = View.GONE
                                errorSnackbar(
                                    Snackbar.make(
                                        binding.root,
                                        "Record not found.",
                                        Snackbar.LENGTH_LONG
                                    ),
                                    this
                                )
                                    .show()
                            } else {
                                binding.loutInfo.visibility = View.VISIBLE
                                // Arms the customer-info fetch for the next pager tab selection,
                                // which will use the first entry added just below.
                                isGetService = true
                                jobCardList.clear()
                                jobCardList.addAll(updateJobCardResponse.data)
                                // Sends the list to the job card fragment 200 ms later on the
                                // current looper. The closure captures this response's list, so a
                                // newer search within that window posts its own update after this
                                // one.
                                Handler(Looper.myLooper()!!).postDelayed(
                                    {
                                        if (::updateJobCardFragment.isInitialized)
                                            updateJobCardFragment.setDetailsData(
                                                updateJobCardResponse.data
                                            )
                                    },
                                    200
                                )
                            }
                        }
                    } else {
                        // Same three-way error handling as in getJobDetails: show detail, refresh
                        // the token on auth_msg, or show the generic API error.
                        val errorResponse = gson.fromJson(
                            it.data?.errorBody()?.string(),
                            ErrorResponse::class.java
                        )
                        if (!errorResponse?.detail.isNullOrEmpty()) {
                            dismissLoadingDialog()
                            errorSnackbar(
                                Snackbar.make(
                                    binding.root,
                                    errorResponse.detail,
                                    Snackbar.LENGTH_LONG
                                ), this
                            )
                                .show()
                        } else if (!errorResponse?.auth_msg.isNullOrEmpty()) {
                            // The retry calls getUpdateJobCardDetail again, which rereads
                            // searchField and searchTabPos. Edits made while the refresh runs
                            // therefore change the retried query.
                            getRefreshToken2(
                                this,
                                token,
                                viewModel,
                                this,
                                gson,
                                onSuccessListener = {
                                    viewModel.saveDataInStore("token_type", it.token_type)
                                    viewModel.saveDataInStore("access_token", it.access_token)
                                    viewModel.saveDataInStore("refresh_token", it.refresh_token)
                                    getUpdateJobCardDetail()
                                }, onErrorDataListener = {
                                    dismissLoadingDialog()
                                    var errorMsg = getString(R.string.error_msg_api)
                                    if (it.detail.isNotEmpty())
                                        errorMsg = it.detail
                                    else if (it.auth_msg.isNotEmpty()) {
                                        errorMsg = it.auth_msg
                                    }
                                    errorSnackbar(
                                        Snackbar.make(
                                            binding.root,
                                            errorMsg,
                                            Snackbar.LENGTH_LONG
                                        ),
                                        this
                                    )
                                        .show()
                                }, onErrorListener = {
                                    dismissLoadingDialog()
                                    errorSnackbar(
                                        Snackbar.make(
                                            binding.root,
                                            it,
                                            Snackbar.LENGTH_LONG
                                        ),
                                        this
                                    )
                                        .show()
                                })
                        } else {
                            dismissLoadingDialog()
                            errorSnackbar(
                                Snackbar.make(
                                    binding.root,
                                    getString(R.string.error_msg_api),
                                    Snackbar.LENGTH_LONG
                                ), this
                            )
                                .show()
                        }
                    }
                }
                // A network-level error dismisses the dialog and shows its message only if one is
                // present.
                Status.ERROR -> {
                    dismissLoadingDialog()
                    it.message?.let { msg ->
                        errorSnackbar(
                            Snackbar.make(
                                binding.root,
                                msg,
                                Snackbar.LENGTH_LONG
                            ), this
                        )
                            .show()
                    }
                }
                // LOADING is ignored because the dialog was shown before the request started.
                Status.LOADING -> {}
                else -> {}
            }

        }
    }


    /*
      * @class ViewPagerAdapter to a adapter of viewpager
      * */
    class ViewPagerAdapter(
        fa: FragmentActivity,
        private val updateJobCardFragment: UpdateJobCardFragment,
        private val updateCustomerInfoFragment: UpdateCustomerInfoFragment
    ) : FragmentStateAdapter(fa) {
        /**
         * Fixed at two pages, matching the two entries in titles.
         */
        override fun getItemCount(): Int = 2

        /**
         * Returns the instances passed in by the activity instead of creating new ones, so the
         * activity's setDetailsData calls reach the displayed pages. Any position outside 0 and 1
         * falls back to the job card fragment.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> updateJobCardFragment
                1 -> updateCustomerInfoFragment
                else -> updateJobCardFragment
            }
        }
    }
}
