/*
 * Shows a list of feedback history entries fetched through ServiceCircularViewModel. onAttach
 * builds the view model first, so onCreateView can subscribe to its token LiveData, and each token
 * that arrives is stored in the token field and starts getFeedbackList. That method observes the
 * feedback request, parses a successful body with Gson into FeedbackHistoryRequest, copies its
 * results into feedbackList and rebinds the RecyclerView adapter. A failed response either shows
 * an error snackbar or, when the error carries only an auth message, refreshes the stored tokens
 * and repeats the request.
 */
package tmsa.pv.adarsh.activities.feedback

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.servicebudy.adapter.FeedBackHistoryAdapter
import tmsa.pv.adarsh.activities.servicebudy.dialogues.LoadingDialog
import tmsa.pv.adarsh.activities.servicebudy.model.FeedbackHistory
import tmsa.pv.adarsh.activities.servicebudy.model.FeedbackHistoryRequest
import tmsa.pv.adarsh.activities.servicebudy.viewmodel.ServiceCircularViewModel
import tmsa.pv.adarsh.databinding.FragmentFeedBackHistoryBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.ErrorResponse
import tmsa.pv.adarsh.network.Status
import tmsa.pv.adarsh.utils.errorSnackbar
import tmsa.pv.adarsh.utils.getRefreshToken2

class FeedBackHistoryFragment : Fragment() {
    private val gson = Gson()
    /**
     * Set from the view model's token LiveData; getFeedbackList reads it as the request header, so
     * it must not run before the first token arrives.
     */
    private lateinit var token: UserToken
    lateinit var binding: FragmentFeedBackHistoryBinding
    private lateinit var viewModel: ServiceCircularViewModel
    var adapter: FeedBackHistoryAdapter? = null
    /**
     * Passed to each new adapter; it is cleared and refilled in place on each successful load
     * rather than replaced.
     */
    private var feedbackList = ArrayList<FeedbackHistory>()
    lateinit var loadingDialog: LoadingDialog

    companion object {
        fun newInstance(): FeedBackHistoryFragment {
            return FeedBackHistoryFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentFeedBackHistoryBinding.inflate(layoutInflater, container, false)
        loadingDialog = LoadingDialog(requireContext())
        // Relies on viewModel, which onAttach has already set because a fragment is attached
        // before its view is created.
        initView()
        return binding.root
    }

    private fun initView() {
        // Observing with viewLifecycleOwner ties the subscription to the view, so it stops when
        // the view is destroyed; each token value reloads the list.
        viewModel.token.observe(viewLifecycleOwner) {
            token = it
            getFeedbackList()
        }
    }

    private fun setAdapterData() {
        binding.recyclerView.visibility = View.VISIBLE
        // A new adapter over the same list is built on each load, so the RecyclerView is rebound
        // rather than notified of item changes.
        adapter = FeedBackHistoryAdapter(feedbackList)
        binding.recyclerView.adapter = adapter
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to this fragment and created here, before onCreateView needs it.
        viewModel = ViewModelProvider(this, ViewModelFactory(context)).get(
            ServiceCircularViewModel::class.java
        )
    }

    //getFeedback
    fun getFeedbackList() {
        // Shows the progress bar, then requests feedback with the current token and reacts to each
        // status the returned LiveData emits.
        binding.progressBar.visibility = View.VISIBLE
        // Captured so that the token refresh below receives the same token this request used.
        val header = token
        viewModel.getFeedback(header).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    val response = it.data!!
                    // isSuccessful is true only for HTTP 2xx codes; any other code goes to the
                    // error-body branch.
                    if (response.isSuccessful) {

                        val dataResponse = response.body()?.string()
                        val customerResponse =
                            gson.fromJson(
                                dataResponse,
                                FeedbackHistoryRequest::class.java
                            )

                        // Clearing first keeps repeated loads, such as the one after a token
                        // refresh, from duplicating entries.
                        feedbackList.clear()
                        feedbackList.addAll(customerResponse.data.result)
                        dismissLoader()
                        setAdapterData()
                    } else {
                        dismissLoader()
                        val errorResponse = response.errorBody()?.string()
                        // Gson returns null for a null or empty error body, so a default
                        // ErrorResponse is used instead and the object read below is never null.
                        val errorResponseData = gson.fromJson(
                            errorResponse,
                            ErrorResponse::class.java
                        ) ?: ErrorResponse()

                        // Chooses the outcome: a non-empty detail is shown as is, an empty detail
                        // with a non-empty auth_msg starts a token refresh, and both empty show
                        // the generic error_msg_api text. For example, detail "" with auth_msg
                        // "token invalid" takes the refresh path.
                        if (errorResponseData.detail.isEmpty()){
                            if (errorResponseData.auth_msg.isNotEmpty()){
                                // On refresh success the three new token values are stored and the
                                // request runs again; on a refresh error response or a plain error
                                // message a snackbar is shown instead.
                                getRefreshToken2(
                                    requireContext()!!,
                                    header,
                                    viewModel,
                                    viewLifecycleOwner,
                                    gson, { refreshTokenResponse ->
                                        //set the new access and refresh token
                                        viewModel.saveDataInStore("token_type", refreshTokenResponse.token_type)
                                        viewModel.saveDataInStore("access_token", refreshTokenResponse.access_token)
                                        viewModel.saveDataInStore("refresh_token", refreshTokenResponse.refresh_token)


                                        //repeat the api call
                                        getFeedbackList()


                                    }, { errorResponse ->
                                        dismissLoader()
                                        // Falls back from detail to auth_msg to the generic
                                        // string, so an error with both fields empty still shows a
                                        // message.
                                        var responseMessage: String =
                                            getString(R.string.error_msg_api)

                                        if (errorResponse.detail.isNotEmpty())
                                            responseMessage = errorResponse.detail
                                        else if (errorResponse.auth_msg.isNotEmpty())
                                            responseMessage = errorResponse.auth_msg

                                        errorSnackbar(
                                            Snackbar.make(
                                                binding.root,
                                                responseMessage,
                                                Snackbar.LENGTH_LONG
                                            ), requireContext()!!
                                        ).show()
                                    }, { error ->
                                        dismissLoader()
                                        errorSnackbar(
                                            Snackbar.make(
                                                binding.root,
                                                error,
                                                Snackbar.LENGTH_LONG
                                            ), requireContext()!!
                                        ).show()
                                    })
                            }else {
                                dismissLoader()
                                errorSnackbar(
                                    Snackbar.make(
                                        binding.root,
                                        getString(R.string.error_msg_api),
                                        Snackbar.LENGTH_LONG
                                    ), requireContext()!!
                                ).show()
                            }
                        }else{
                            errorSnackbar(
                                Snackbar.make(
                                    binding.root,
                                    errorResponseData.detail,
                                    Snackbar.LENGTH_LONG
                                ), requireContext()!!
                            ).show()
                        }

                    }
                }
                // These statuses need no action here; the progress bar stays visible until SUCCESS
                // or ERROR arrives.
                Status.LOADING, Status.AUTH, Status.CACHED -> {}
                Status.ERROR -> {
                    dismissLoader()
                    // When the error has no message, no snackbar is shown and only the progress
                    // bar is hidden.
                    it.message?.let { it1 ->
                        errorSnackbar(
                            Snackbar.make(
                                binding.root,
                                it1,
                                Snackbar.LENGTH_LONG
                            ), requireContext()!!
                        ).show()
                    }
                }

            }
        }
    }

    //..hide progress bar
    internal fun dismissLoader() {
        binding.progressBar.visibility = View.GONE
    }

}
