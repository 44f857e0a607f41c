/*
 * Shows the post-service feedback list for one vehicle registration number in a RecyclerView. The
 * view model is created in onAttach, then onCreateView inflates the binding and observes the
 * stored token, and each token emission runs initView, which sends the feedback request and
 * observes its LiveData against the view lifecycle. A successful response body is parsed with Gson
 * into the adapter's list. A failed one is parsed as an ErrorResponse: an auth message starts a
 * token refresh that saves the new tokens through the view model, and other failures show an error
 * snackbar.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails.serviceHistory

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
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.servicebudy.adapter.PostServiceFeedbackAdapter
import tmsa.pv.adarsh.activities.servicebudy.dialogues.LoadingDialog
import tmsa.pv.adarsh.activities.servicebudy.model.PostServiceDataResponse
import tmsa.pv.adarsh.activities.servicebudy.model.PostServiceRequest
import tmsa.pv.adarsh.activities.servicebudy.viewmodel.ServiceCircularViewModel
import tmsa.pv.adarsh.databinding.FragmentPostServiceFeedbackBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.ErrorResponse
import tmsa.pv.adarsh.network.Status
import tmsa.pv.adarsh.utils.errorSnackbar
import tmsa.pv.adarsh.utils.getRefreshToken2

class PostServiceFeedbackFragment : Fragment() {

    private var adapter: PostServiceFeedbackAdapter? = null
    lateinit var binding: FragmentPostServiceFeedbackBinding
    private lateinit var token: UserToken
    /**
     * Filled in initView from the "Data" argument that newInstance stores.
     */
    private var vehicleRegNum: String = ""
    lateinit var viewModel: ServiceCircularViewModel
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Holds the LiveData of the latest request, so that the next token emission can detach its
     * observers before starting a new request.
     */
    private var feedbackLiveData: LiveData<*>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentPostServiceFeedbackBinding.inflate(layoutInflater)
        loadingDialog = LoadingDialog(requireContext())
        // Relies on viewModel already being set, which holds because onAttach runs before
        // onCreateView.
        getToken()
        return binding.root
    }

    private fun getToken() {
        // Any later emission of the token runs initView again, so the request is repeated with
        // that token.
        viewModel.token.observe(viewLifecycleOwner) {
            token = it
            initView()
        }
    }

    private fun initView() {
        // requireArguments throws if the fragment was built without arguments. A missing key gives
        // null, which toString turns into the text "null" instead of failing.
        vehicleRegNum = requireArguments().getString("Data").toString()
        val request = PostServiceRequest(vehicleRegNum, "")
        // The observer is bound to the fragment view's lifecycle, and the previous request's
        // observers are removed before a new request is observed.
        val feedback = viewModel.getServicePostFeedBack(token, request)
        feedbackLiveData?.removeObservers(viewLifecycleOwner)
        feedbackLiveData = feedback
        feedback.observe(
            /* owner = */ viewLifecycleOwner
        ) {
            // Statuses other than SUCCESS and ERROR fall to the empty else branch and change
            // nothing on screen.
            when (it.status) {
                Status.SUCCESS -> {
                    // SUCCESS only means a response arrived. isSuccessful then separates HTTP
                    // success, whose body is read, from an error status, whose errorBody is read.
                    // Each body's string() consumes it, so it can be read only once.
                    if (it.data?.isSuccessful == true) {
                        val loginResponse = Gson().fromJson(
                            it.data?.body()?.string(),
                            PostServiceDataResponse::class.java
                        )

                        // Each successful response builds a new adapter, which replaces whatever
                        // list was shown before.
                        adapter = PostServiceFeedbackAdapter(loginResponse.psf)
                        binding.recyclerView.adapter = adapter
                        dismissLoadingDialog()
                    } else {
                        val loginResponse = Gson().fromJson(
                            it.data?.errorBody()?.string(),
                            ErrorResponse::class.java
                        )
                        // A non-empty detail is shown as it is. Only when detail is empty does
                        // auth_msg decide between a token refresh and the generic error text.
                        if (loginResponse.detail.isEmpty()) {

                            if (loginResponse.auth_msg.isNotEmpty()) {
                                // The refresh result arrives through one of three callbacks. On
                                // success the new token type, access token and refresh token are
                                // written under separate keys.
                                getRefreshToken2(
                                    context = requireContext(),
                                    token = token,
                                    viewModel = viewModel,
                                    owner = this,
                                    gson = Gson(),
                                    onSuccessListener = { newTokens ->
                                        viewModel.saveDataInStore(
                                            "token_type", newTokens.token_type
                                        )
                                        viewModel.saveDataInStore(
                                            "access_token", newTokens.access_token
                                        )
                                        viewModel.saveDataInStore(
                                            "refresh_token", newTokens.refresh_token
                                        )
                                    },
                                    onErrorDataListener = { error ->
                                        dismissLoadingDialog()
                                        var msg = getString(R.string.error_msg_api)
                                        if (error.detail.isNotEmpty()) {
                                            // detail wins over auth_msg, and the generic string
                                            // resource is used only when both are empty. For
                                            // example, an empty detail with auth_msg "expired"
                                            // shows "expired".
                                            msg = error.detail
                                        } else if (error.auth_msg.isNotEmpty()) {
                                            msg = error.auth_msg
                                        }
                                        Snackbar.make(
                                            binding.root,
                                            msg,
                                            Snackbar.LENGTH_LONG
                                        )
                                            .errorSnackbar(requireContext())
                                            .show()
                                    },
                                    onErrorListener = { message ->
                                        dismissLoadingDialog()
                                        Snackbar.make(
                                            binding.root,
                                            message,
                                            Snackbar.LENGTH_LONG
                                        )
                                            .errorSnackbar(requireContext())
                                            .show()
                                    }

                                )
                            } else {
                                // With neither detail nor auth_msg there is no server text to
                                // show, so the generic API error message is used.
                                dismissLoadingDialog()
                                Snackbar.make(
                                    binding.root,
                                    getString(R.string.error_msg_api),
                                    Snackbar.LENGTH_LONG
                                )
                                    .errorSnackbar(requireContext())
                                    .show()
                            }
                        } else {
                            val error = loginResponse.detail
                            Snackbar.make(binding.root, error, Snackbar.LENGTH_LONG)
                                .errorSnackbar(requireContext())
                                .show()
                        }

                    }
                }

                // The dialog is dismissed even when message is null, in which case no snackbar
                // appears.
                Status.ERROR -> {
                    dismissLoadingDialog()
                    it.message?.let { msgError ->
                        Snackbar.make(binding.root, msgError, Snackbar.LENGTH_LONG)
                            .errorSnackbar(requireContext())
                            .show()
                    }
                }

                else -> {}
            }
        }
    }


    companion object {

        /**
         * JvmStatic exposes newInstance as a static method to Java callers.
         */
        @JvmStatic
        fun newInstance(vehicleRegNum: String): PostServiceFeedbackFragment {
            return PostServiceFeedbackFragment().apply {
                arguments = Bundle().apply {
                    // This key has to match the one initView reads, or the registration number
                    // becomes "null".
                    putString("Data", vehicleRegNum)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val factory = ViewModelFactory(context)
        // Scoping the view model to this fragment keeps it across configuration changes of this
        // fragment only. Creating it here ensures it exists before onCreateView uses it.
        viewModel = ViewModelProvider(this, factory)[ServiceCircularViewModel::class.java]
    }

    internal fun dismissLoadingDialog() {
        // loadingDialog is assigned in onCreateView, so calling this before the view is created
        // throws UninitializedPropertyAccessException.
        loadingDialog.dismiss()
    }
}
