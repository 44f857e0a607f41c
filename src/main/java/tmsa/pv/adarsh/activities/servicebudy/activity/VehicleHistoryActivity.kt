/*
 * Shows the service history of one vehicle, identified by a registration number and chassis number
 * taken from the launching intent. On a rooted device it only shows a blocking dialog and never
 * builds the screen. Otherwise data moves from onCreate to initView, then the userData observer,
 * then getToken, then the token observer, then getServiceHistory, which fills recordList and the
 * adapter. Tapping a row calls getComplaintJcDesc, which loads extra details into that record and
 * redraws it. Both requests share the same error path, and `token` must be set before either runs.
 */
package tmsa.pv.adarsh.activities.servicebudy.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.servicebudy.adapter.ServiceHistoryAdapter
import tmsa.pv.adarsh.activities.servicebudy.dialogues.LoadingDialog
import tmsa.pv.adarsh.activities.servicebudy.model.ComplaintJcDescRequest
import tmsa.pv.adarsh.activities.servicebudy.model.ComplaintJcDescResponse
import tmsa.pv.adarsh.activities.servicebudy.model.ServiceHistory
import tmsa.pv.adarsh.activities.servicebudy.model.ServiceHistoryRequestNew
import tmsa.pv.adarsh.activities.servicebudy.model.ServiceHistoryResponse
import tmsa.pv.adarsh.activities.servicebudy.viewmodel.ServiceCircularViewModel
import tmsa.pv.adarsh.databinding.ActivityVehicleHistoryBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.ErrorResponse
import tmsa.pv.adarsh.network.Status
import tmsa.pv.adarsh.utils.errorSnackbar
import tmsa.pv.adarsh.utils.getRefreshToken2
import tmsa.pv.adarsh.utils.RootUtil

/**
 * Screen that lists service records and expands a record with its complaint details on tap.
 */
class VehicleHistoryActivity : AppCompatActivity() {

    lateinit var binding: ActivityVehicleHistoryBinding
    /**
     * Stays null until the first successful history load, so calls on it are null-safe.
     */
    private var adapter: ServiceHistoryAdapter? = null
    private lateinit var loadingDialog: LoadingDialog

    private lateinit var token: UserToken
    lateinit var viewModel: ServiceCircularViewModel
    private val gson = Gson()
    private var userData: UserData? = null
    /**
     * Shared by both requests and by the adapter. Rows are added on each successful history load,
     * and this class never clears the list.
     */
    private var recordList = ArrayList<ServiceHistory>()
    private var regNo = ""
    /**
     * Starts as the intent value, then is replaced by the chassis number from the history
     * response, which detail requests send.
     */
    private var chassisNum = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check runs before the view model and binding are created, so on a rooted device
        // neither is ever initialised and only the dialog is shown.
        if (RootUtil.isDeviceRooted(applicationContext)) {
            showWarringDialog()
        } else {
            viewModel = ViewModelProvider(this, ViewModelFactory(this))[ServiceCircularViewModel::class.java]
            binding = ActivityVehicleHistoryBinding.inflate(layoutInflater)
            setContentView(binding.root)
            initView()
        }
    }

    /**
     * The dialog cannot be cancelled, so its Close button, which finishes the activity, is the
     * only way out.
     */
    private fun showWarringDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.app_name))
        builder.setMessage("This Device is not supported!!\n or Device is rooted/not secure")
            .setCancelable(false)
            .setNegativeButton("Close") { dialog, which -> finish() }
        val alert = builder.create()
        alert.setTitle(getString(R.string.app_name))
        alert.show()
    }


    private fun initView() {
        loadingDialog = LoadingDialog(this)
        // A missing extra yields a null String?, and toString() on null gives the text "null",
        // which is then sent as the registration number.
        regNo = intent.getStringExtra("Data").toString()
        chassisNum = intent.getStringExtra("txtChassisNo").toString()



        // Each userData emission calls getToken, which adds another token observer, so the history
        // load waits until user data has arrived.
        viewModel.userData.observe(this) {
            userData = it
            getToken()
        }


        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }


    private fun setAdapter() {
        // The row click callback receives the adapter position, which getComplaintJcDesc uses to
        // index recordList.
        adapter = ServiceHistoryAdapter(recordList) { pos ->
            getComplaintJcDesc(pos)
        }
        binding.recyclerView.adapter = adapter
    }


    private fun getToken() {
        // Each token emission stores the token and then reloads the history with it.
        viewModel.token.observe(this) {
            token = it
            getServiceHistory()
        }
    }

    private fun showLoadingDialog() {
        loadingDialog.show()
    }

    internal fun dismissLoadingDialog() {
        loadingDialog.dismiss()
    }

    internal fun getServiceHistory() {
        showLoadingDialog()
        // The offset and size are fixed values and do not depend on how many records are already
        // loaded.
        val shrn = ServiceHistoryRequestNew(
            registration_num = regNo,
            chassisNo = chassisNum,
            offset = 10,
            size = 1000
        )

        // Every call observes a new LiveData, and the when block reacts to ERROR and SUCCESS and
        // ignores every other status.
        viewModel.getServiceHistory(token, shrn).observe(this) {
            when (it.status) {
                Status.ERROR -> {
                    dismissLoadingDialog()
                    val msg = it.message
                    if (msg != null) {
                        Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                }

                Status.SUCCESS -> {
                    // A SUCCESS status is assumed to always carry the HTTP response. It still has
                    // to be checked for a 2xx code below.
                    val response = it.data!!
                    if (response.isSuccessful) {
                        // The raw body is read as a string and parsed with Gson. The loading
                        // dialog stays up until parsing finishes.
                        val data = gson.fromJson(response.body()?.string(), ServiceHistoryResponse::class.java)
                        dismissLoadingDialog()
                        chassisNum = data.chassisNo
                        data.sr_records.forEach {

                            recordList.add(it)
                        }

                        // The first success creates the adapter over recordList; later successes
                        // only notify the existing adapter that its data changed.
                        if (adapter != null) {
                            adapter?.notifyDataSetChanged()
                        } else {
                            setAdapter()
                        }

                        // If the response brings no records and nothing was loaded before, the
                        // no-data layout replaces the list.
                        if (recordList.isEmpty()) {
                            binding.recyclerView.visibility = View.GONE
                            binding.loutNoData.visibility = View.VISIBLE
                        } else {
                            binding.recyclerView.visibility = View.VISIBLE
                            binding.loutNoData.visibility = View.GONE
                        }

                    } else {
                        val errBody = response.errorBody()
                        // Gson returns null for an empty error body, so a default ErrorResponse is
                        // used instead and the field checks below still run.
                        val errorResponse = gson.fromJson(errBody?.string(), ErrorResponse::class.java) ?: ErrorResponse()

                        // A non-empty detail is shown as is. Without one, a non-empty auth_msg
                        // starts a token refresh, and if both are empty a generic message is
                        // shown. For example, detail "" with auth_msg "expired" leads to a
                        // refresh.
                        if (errorResponse.detail.isNullOrEmpty()) {
                            if (errorResponse.auth_msg.isNotEmpty()) {
                                // Refresh the token, store it and retry the request
                                getRefreshToken2(this, token, viewModel, this, gson, {
                                    viewModel.saveDataInStore("token_type", it.token_type)
                                    viewModel.saveDataInStore("access_token", it.access_token)
                                    viewModel.saveDataInStore("refresh_token", it.refresh_token)
                                    // After the three values are saved, the same history request
                                    // runs again and shows its own loading dialog.
                                    getServiceHistory()
                                }, {
                                    dismissLoadingDialog()
                                    // The message uses detail first, then auth_msg, then the
                                    // generic API error string.
                                    var msg = getString(R.string.error_msg_api)
                                    if (it.detail.isNotEmpty()) {
                                        msg = it.detail
                                    } else if (it.auth_msg.isNotEmpty()) {
                                        msg = it.auth_msg
                                    }
                                    Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG)
                                        .errorSnackbar(this).show()
                                }, {
                                    dismissLoadingDialog()
                                    Snackbar.make(binding.root, "$it", Snackbar.LENGTH_LONG)
                                        .errorSnackbar(this).show()
                                })

                            } else {
                                dismissLoadingDialog()
                                Snackbar.make(
                                    binding.root,
                                    getString(R.string.error_msg_api),
                                    Snackbar.LENGTH_LONG
                                ).errorSnackbar(this).show()

                            }
                        } else {
                            dismissLoadingDialog()
                            val msg = errorResponse.detail
                            Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG)
                                .errorSnackbar(this).show()
                        }
                    }
                }

                else -> {}
            }
        }
    }


    /**
     * `pos` must be a valid index into recordList, because the record's SR_HISTORY_NUM is read
     * before any request is made.
     */
    internal fun getComplaintJcDesc(pos: Int) {
        showLoadingDialog()
        val req = ComplaintJcDescRequest(
            chassis_num = chassisNum,
            sr_history_num = recordList[pos].SR_HISTORY_NUM
        )
        viewModel.getComplaintJcDesc(token, req).observe(this) {
            when (it.status) {
                Status.ERROR -> {
                    dismissLoadingDialog()
                    val msg = it.message
                    if (msg != null) {
                        Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG)
                            .errorSnackbar(this).show()
                    }
                }

                Status.SUCCESS -> {
                    val response = it.data!!
                    if (response.isSuccessful) {
                        val data = gson.fromJson(response.body()?.string(), ComplaintJcDescResponse::class.java)
                        dismissLoadingDialog()
                        // The details are stored on the record itself, and isShowMore is set so
                        // the adapter can show them. notifyItemChanged redraws only that row.
                        recordList[pos].complaintJcDesc = data
                        recordList[pos].isShowMore = true
                        adapter?.notifyItemChanged(pos)

                    } else {
                        // Unlike the history flow, the dialog is dismissed before the error body
                        // is checked, so a refresh retry reopens it.
                        dismissLoadingDialog()
                        val errBody = response.errorBody()
                        val errorResponse = gson.fromJson(errBody?.string(), ErrorResponse::class.java)

                        if (errorResponse.detail.isNullOrEmpty()) {
                            // The same detail, then auth_msg, then generic message order applies
                            // here as in getServiceHistory.
                            if (errorResponse.auth_msg.isNotEmpty()) {
                                // Refresh the token, store it and retry the request
                                getRefreshToken2(this, token, viewModel, this, gson, {
                                    viewModel.saveDataInStore("token_type", it.token_type)
                                    viewModel.saveDataInStore("access_token", it.access_token)
                                    viewModel.saveDataInStore("refresh_token", it.refresh_token)
                                    // The retry uses the same position, so it updates the same
                                    // record.
                                    getComplaintJcDesc(pos)
                                }, {
                                    dismissLoadingDialog()
                                    var msg = getString(R.string.error_msg_api)
                                    if (it.detail.isNotEmpty()) {
                                        msg = it.detail
                                    } else if (it.auth_msg.isNotEmpty()) {
                                        msg = it.auth_msg
                                    }
                                    Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG)
                                        .errorSnackbar(this).show()
                                }, {
                                    dismissLoadingDialog()
                                    Snackbar.make(binding.root, "$it", Snackbar.LENGTH_LONG)
                                        .errorSnackbar(this).show()
                                })

                            } else {
                                dismissLoadingDialog()
                                Snackbar.make(
                                    binding.root,
                                    getString(R.string.error_msg_api),
                                    Snackbar.LENGTH_LONG
                                ).errorSnackbar(this).show()
                            }
                        } else {
                            // The server's detail text is shown directly to the user.
                            val msg = errorResponse.detail
                            Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG)
                                .errorSnackbar(this).show()
                        }
                    }
                }

                else -> {}
            }
        }
    }


}
