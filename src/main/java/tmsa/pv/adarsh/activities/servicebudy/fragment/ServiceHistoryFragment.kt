/*
 * Shows a chassis's service history records in a list and, when the adapter's callback fires for a
 * row, fetches that record's ComplaintJcDescResponse and expands the row. The host passes records
 * through setDetailsData, which refills the list the adapter already holds. getComplaintJcDesc
 * then observes LiveData from the view model and branches on the outcome. An auth_msg error
 * triggers a token refresh and a retry of the same row.
 */
package tmsa.pv.adarsh.activities.servicebudy.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson

import okhttp3.ResponseBody

import retrofit2.Response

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
import tmsa.pv.adarsh.model.Resource
import tmsa.pv.adarsh.network.Status
import tmsa.pv.adarsh.utils.errorSnackbar
import tmsa.pv.adarsh.utils.getRefreshToken2

class ServiceHistoryFragment : Fragment() {

    lateinit var binding: FragmentServiceHistoryBinding
    private lateinit var token: UserToken
    private lateinit var userData: UserData
    /**
     * Set only by setDetailsData, and getComplaintJcDesc reads it, so records must be supplied
     * before any row callback fires.
     */
    private lateinit var chassisNo: String
    private lateinit var viewModel: ServiceCircularViewModel
    var adapter: ServiceHistoryAdapter? = null
    /**
     * The same list instance is given to the adapter, so setDetailsData refills it in place and
     * the notify calls see the new contents.
     */
    private var recordList = ArrayList<ServiceHistory>()
    private val gson = Gson()
    lateinit var loadingDialog: LoadingDialog

    companion object {
        fun newInstance() = ServiceHistoryFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentServiceHistoryBinding.inflate(layoutInflater)
        // Built here because LoadingDialog needs a context, which requireContext only gives once
        // the fragment is attached.
        loadingDialog = LoadingDialog(requireContext())
        // initView uses viewModel, which onAttach has already built because attach comes before
        // view creation.
        initView()
        return binding.root
    }

    private fun initView() {
        // The token is only observed after user data arrives, and token stays uninitialized until
        // that observer fires, so getComplaintJcDesc cannot build its call before then.
        viewModel.userData.observe(viewLifecycleOwner) {
            userData = it
            getToken()
        }
        adapter = ServiceHistoryAdapter(recordList) { pos ->
            getComplaintJcDesc(pos)
        }
        binding.recyclerView.adapter = adapter
    }

    private fun getToken() {
        viewModel.token.observe(viewLifecycleOwner) {
            token = it
        }
    }

    /**
     * Initialize ViewModel
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // ViewModelFactory(context) builds the view model, which is scoped to this fragment and so
        // lives as long as the fragment does.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(context)
        )[ServiceCircularViewModel::class.java]
    }

    fun setDetailsData(srRecords: ArrayList<ServiceHistory>, chassisNum: String) {
        recordList.clear()
        recordList.addAll(srRecords)
        chassisNo = chassisNum
        // If no adapter exists yet, initView creates one over the already filled list instead of
        // notifying.
        adapter?.notifyDataSetChanged() ?: initView()
        // An empty list, for example a chassis with no service records, hides the list and shows
        // the no-data layout instead.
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
        showLoadingDialog()
        // pos indexes recordList directly, so it must match the adapter's position in the same
        // list.
        val complaintJcDescRequest = ComplaintJcDescRequest(chassisNo, recordList[pos].SR_HISTORY_NUM)
        val response: LiveData<Resource<Response<ResponseBody>>> =
            viewModel.getComplaintJcDesc(token, complaintJcDescRequest)

        response.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    // SUCCESS only means the call completed, and the HTTP status still decides
                    // whether the body or the error body is parsed.
                    if (response.data!!.isSuccessful) {
                        val response1 = gson.fromJson(
                            response.data.body()?.string(),
                            ComplaintJcDescResponse::class.java
                        )
                        dismissLoadingDialog()
                        // The description is stored on the row itself and isShowMore is set, so
                        // redrawing just this position shows the row expanded.
                        recordList[pos].complaintJcDesc = response1
                        recordList[pos].isShowMore = true
                        adapter?.notifyItemChanged(pos)
                    } else {
                        dismissLoadingDialog()
                        val res = gson.fromJson(
                            response.data.errorBody()?.string(),
                            ErrorResponse::class.java
                        ) ?: ErrorResponse()
                        // Message precedence: a detail is shown as is, an auth_msg leads to a
                        // token refresh, and anything else gets the generic API error.
                        if (res.detail.isNotEmpty()) {
                            val msg = res.detail
                            val snackBar = Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG)
                            snackBar.errorSnackbar(requireActivity()).show()
                        } else if (res.auth_msg.isNotEmpty()) {
                            // The loading dialog stays up through the refresh. The first callback
                            // gets new token data, the second an error response and the third a
                            // plain message.
                            getRefreshToken2(
                                requireActivity(), token,
                                viewModel,
                                viewLifecycleOwner,
                                gson,
                                {
                                    viewModel.saveDataInStore("token_type", it.token_type)
                                    viewModel.saveDataInStore("access_token", it.access_token)
                                    viewModel.saveDataInStore("refresh_token", it.refresh_token)
                                    // The new tokens are saved before the retry, and the retry
                                    // shows the loading dialog again for the same row.
                                    getComplaintJcDesc(pos)
                                },
                                {
                                    dismissLoadingDialog()
                                    // The generic message is used only when the error has neither
                                    // a detail nor an auth_msg.
                                    var msg = getString(R.string.error_msg_api)
                                    if (it.detail.isNotEmpty()) {
                                        msg = it.detail
                                    } else if (it.auth_msg.isNotEmpty()) {
                                        msg = it.auth_msg
                                    }
                                    val snackBar =
                                        Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG)
                                    snackBar.errorSnackbar(requireContext()).show()
                                },
                                {
                                    dismissLoadingDialog()
                                    val snackBar =
                                        Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                                    snackBar.errorSnackbar(requireContext()).show()
                                })
                        } else {
                            dismissLoadingDialog()
                            val snackBar = Snackbar.make(
                                binding.root,
                                getString(R.string.error_msg_api),
                                Snackbar.LENGTH_LONG
                            )
                            snackBar.errorSnackbar(requireContext()).show()
                        }
                    }
                }

                Status.ERROR -> {
                    dismissLoadingDialog()
                    // A null message only dismisses the dialog, with no snackbar.
                    response.message?.let {
                        val snackBar = Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                        snackBar.errorSnackbar(requireActivity()).show()
                    }
                }

                else -> {
                }
            }
        }
    }
}
