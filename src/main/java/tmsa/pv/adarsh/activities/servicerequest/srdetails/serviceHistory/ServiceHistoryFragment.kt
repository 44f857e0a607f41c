/*
 * Shows a chassis's service history records in a RecyclerView and, when a row is tapped, fetches
 * that record's complaint description and expands the row. onAttach creates the view model before
 * onCreateView builds the binding, loading dialog and adapter. Observing user data in turn starts
 * observing the token, which fills the token field asynchronously. The host calls setDetailsData
 * to replace the shared recordList and set chassisNo, and both token and chassisNo must be set
 * before a row tap runs getComplaintJcDesc. A failure that carries only an auth message refreshes
 * the token, stores it and retries the same row.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails.serviceHistory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson

import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.servicebudy.adapter.ServiceHistoryAdapter
import tmsa.pv.adarsh.activities.servicebudy.dialogues.LoadingDialog
import tmsa.pv.adarsh.activities.servicebudy.model.ComplaintJcDescRequest
import tmsa.pv.adarsh.activities.servicebudy.model.ComplaintJcDescResponse
import tmsa.pv.adarsh.activities.servicebudy.model.ServiceHistory
import tmsa.pv.adarsh.activities.servicebudy.viewmodel.ServiceCircularViewModel
import tmsa.pv.adarsh.databinding.FragmentServiceHistoryBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.ErrorResponse
import tmsa.pv.adarsh.network.Status
import tmsa.pv.adarsh.utils.errorSnackbar
import tmsa.pv.adarsh.utils.getRefreshToken2

class ServiceHistoryFragment : Fragment() {

    /**
     * The adapter holds this same list, so setDetailsData changes it in place and item positions
     * from the adapter index straight into it.
     */
    private val recordList = ArrayList<ServiceHistory>()
    lateinit var binding: FragmentServiceHistoryBinding
    lateinit var viewModel: ServiceCircularViewModel
    private var adapter: ServiceHistoryAdapter? = null
    private var userData: UserData? = null
    private var serviceHistoryActivity: ServiceHistoryActivity? = null
    private lateinit var loadingDialog: LoadingDialog
    private val gson = Gson()
    /**
     * Set only by setDetailsData; getComplaintJcDesc reads it, so a call before any data arrives
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var chassisNo: String

    /**
     * Filled by the getToken observer; until the stored token emits, reading it in
     * getComplaintJcDesc throws.
     */
    private lateinit var token: UserToken



    companion object {
        fun newInstance(): ServiceHistoryFragment {
            val fragment = ServiceHistoryFragment()
            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentServiceHistoryBinding.inflate(layoutInflater)
        loadingDialog = LoadingDialog(requireContext())
        // A null activity gives null here, but a non-null host of another type throws
        // ClassCastException.
        serviceHistoryActivity = activity as ServiceHistoryActivity?

        initView()
        return binding.root
    }

    private fun initView() {

        // The token is requested only after user data has emitted, so the token field stays unset
        // until both observers fire.
        viewModel.getUserData().observe(
            viewLifecycleOwner,
            {
                userData = it
                getToken()
            }
        )

        // The click callback receives the tapped row's position, which getComplaintJcDesc uses as
        // an index into recordList.
        adapter = ServiceHistoryAdapter(recordList) {
            getComplaintJcDesc(it)
        }
        binding.apply {
            recyclerView.adapter = adapter
        }
    }

    private fun getToken() {
        viewModel.getToken().observe(
            viewLifecycleOwner,
            {
                token = it
            }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreateView, so viewModel is ready when initView observes it.
        viewModel =
            ViewModelProvider(this, ViewModelFactory(context))[ServiceCircularViewModel::class.java]
    }

    fun setDetailsData(srRecords: ArrayList<ServiceHistory>, chassisNum: String) {

        recordList.clear()
        recordList.addAll(srRecords)
        chassisNo = chassisNum
        // Once onCreateView has run, the existing adapter is told to redraw the new list;
        // otherwise initView builds one around the same recordList.
        adapter?.notifyDataSetChanged() ?: initView()
        // An empty list hides the RecyclerView and shows loutNoData instead; any other size shows
        // the list.
        if (recordList.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.loutNoData.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.loutNoData.visibility = View.GONE
        }

    }

    private fun showLoadingDialog() {
        loadingDialog.show()
    }

    internal fun dismissLoadingDialog() {
        loadingDialog.dismiss()
    }

    internal fun getComplaintJcDesc(pos: Int) {
        // The dialog stays up through any loading emissions and is closed on every SUCCESS or
        // ERROR branch below, except when a refresh retries the call.
        showLoadingDialog()
        val complaintJcDescRequest =
            ComplaintJcDescRequest(chassisNo, recordList[pos].SR_HISTORY_NUM)

        viewModel.getComplaintJcDesc(
            token,
            complaintJcDescRequest
        )
            .observe(viewLifecycleOwner, Observer {

                when (it.status) {
                    Status.SUCCESS -> {
                        // Status.SUCCESS only means a response came back; isSuccessful then
                        // separates 2xx replies from HTTP error replies.
                        if (it.data!!.isSuccessful) {
                            val res = it.data.body()
                            // The raw body is read once as a string and parsed with Gson into the
                            // response model.
                            val data: ComplaintJcDescResponse = gson.fromJson(res?.string(), ComplaintJcDescResponse::class.java)
                            dismissLoadingDialog()
                                // Storing the description and setting isShowMore makes the adapter
                                // expand this row, and notifyItemChanged rebinds only that
                                // position.
                                recordList[pos].apply {
                                    complaintJcDesc = data
                                    isShowMore = true
                                }
                                adapter?.notifyItemChanged(pos)
                        } else {
                            dismissLoadingDialog()
                            // The error body is parsed into ErrorResponse, whose detail and
                            // auth_msg choose the branch below.
                            val error: ErrorResponse = gson.fromJson(
                                it.data.errorBody()?.string(),
                                ErrorResponse::class.java
                            )
                            // No detail but an auth message means the token expired: refresh it and retry
                            if (error.detail.isEmpty()) {
                                // An empty detail with a non-empty auth_msg starts a token
                                // refresh; if both are empty, the generic API error is shown.
                                if (error.auth_msg.isNotEmpty()) {

                                    // On success, the three token fields are saved to the store
                                    // and the same row is requested again, which shows the loading
                                    // dialog anew.
                                    getRefreshToken2(
                                        context = requireActivity(),
                                        token = token,
                                        viewModel = viewModel,
                                        owner = viewLifecycleOwner,
                                        gson = gson,
                                        onSuccessListener = {
                                            viewModel.saveDataInStore("token_type", it.token_type)
                                            viewModel.saveDataInStore("access_token", it.access_token)
                                            viewModel.saveDataInStore("refresh_token", it.refresh_token)

                                            getComplaintJcDesc(pos)
                                        },
                                        onErrorDataListener = {
                                            dismissLoadingDialog()
                                            val errorStr = if (it.detail.isNotEmpty()) {
                                                // The message falls back from detail to auth_msg to
                                                // the generic API error string, so the Snackbar
                                                // always has text.
                                                it.detail
                                            } else if (it.auth_msg.isNotEmpty()) {
                                                it.auth_msg
                                            } else {
                                                getString(R.string.error_msg_api)
                                            }
                                            Snackbar.make(
                                                binding.root,
                                                errorStr,
                                                Snackbar.LENGTH_LONG
                                            ).errorSnackbar(requireContext()).show()
                                        },
                                        onErrorListener = {
                                            dismissLoadingDialog()
                                            Snackbar.make(
                                                binding.root,
                                                it,
                                                Snackbar.LENGTH_LONG
                                            ).errorSnackbar(requireContext()).show()
                                        }
                                    )
                                } else {
                                    dismissLoadingDialog()
                                    Snackbar.make(
                                        binding.root,
                                        getString(R.string.error_msg_api),
                                        Snackbar.LENGTH_LONG
                                    ).errorSnackbar(requireContext()).show()
                                }
                            }else{
                                // A non-empty detail is shown as it is; the dialog was already
                                // dismissed before parsing.
                                val errorMsg = error.detail
                                Snackbar.make(binding.root, errorMsg, Snackbar.LENGTH_LONG).errorSnackbar(requireActivity()).show()
                            }
                        }
                    }

                    // A network-level error closes the dialog, and a Snackbar appears only when
                    // the resource carries a message.
                    Status.ERROR -> {
                        dismissLoadingDialog()
                        if (it.message!=null)
                            Snackbar.make(binding.root, it.message, Snackbar.LENGTH_LONG).errorSnackbar(requireActivity()).show()
                    }
                    else -> {}
                }
            })
    }
}
