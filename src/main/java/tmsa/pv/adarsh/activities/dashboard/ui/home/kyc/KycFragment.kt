/*
 * Looks up a vehicle owner's KYC data by either registration number or chassis number, picked with
 * two tabs. The tab handlers set `type`, and getInfoApi reads it to put the search text into one
 * field of KycRequest and leave the other empty. The request is sent through
 * ServiceCircularViewModel with the token taken from its LiveData, so that token must have been
 * emitted before a search runs. A successful body is parsed with Gson and handed to
 * VehicleOwnerInfoActivity. An auth error refreshes the token and retries, and any other failure
 * ends in an error snackbar.
 */
package tmsa.pv.adarsh.activities.dashboard.ui.home.kyc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson

import java.io.Serializable

import okhttp3.ResponseBody

import retrofit2.Response

import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.servicebudy.dialogues.LoadingDialog
import tmsa.pv.adarsh.activities.servicebudy.viewmodel.ServiceCircularViewModel
import tmsa.pv.adarsh.databinding.FragmentKycBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.ErrorResponse
import tmsa.pv.adarsh.model.KycRequest
import tmsa.pv.adarsh.model.KycResponse
import tmsa.pv.adarsh.network.Status
import tmsa.pv.adarsh.utils.errorSnackbar
import tmsa.pv.adarsh.utils.getRefreshToken2

class KycFragment : Fragment() {
    lateinit var binding: FragmentKycBinding
    lateinit var loadingDialog: LoadingDialog
    private val gson = Gson()
    private lateinit var token: UserToken
    /**
     * 0 means a registration-number search and 1 a chassis-number search; it starts at 0, so
     * submits build registration requests until the second tab is tapped.
     */
    var type = 0
    lateinit var viewModel: ServiceCircularViewModel
    /**
     * The view model is created here so it exists before onCreateView calls initView, which
     * observes its token.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(context = context)
        )[ServiceCircularViewModel::class.java]
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentKycBinding.inflate(layoutInflater, container, false)
        // A new dialog is built for each view, and it belongs to that view's context.
        loadingDialog = LoadingDialog(requireContext())
        initView()
        return binding.root
    }
    private fun initView() {
        // Bound to viewLifecycleOwner so updates stop when the view is destroyed; each emission
        // replaces the token used by the next request.
        viewModel.token.observe(viewLifecycleOwner) {
            token = it
        }
        initListener()
    }

    private fun initListener() {
        // Each tab click swaps the highlight: the tapped tab gets the selected drawable and white
        // text, the other gets a white background and theme-coloured text, and the hint changes to
        // the field now searched.
        binding.tabSearch1.setOnClickListener {
            type = 0
            binding.tabSearch1.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.tab_custom_select)
            binding.tabSearch1.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.tabSearch2.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.white
                )
            )
            binding.tabSearch2.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.theme_color
                )
            )
            binding.searchField.hint = getString(R.string.search_Vehicle_Registration)
        }
        binding.tabSearch2.setOnClickListener {
            type = 1
            binding.tabSearch2.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.tab_custom_select)
            binding.tabSearch2.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.tabSearch1.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.white
                )
            )
            binding.tabSearch1.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.theme_color
                )
            )
            binding.searchField.hint = getString(R.string.search_Vehicle_Chassis)
        }
        binding.buttonSubmit.setOnClickListener {

            // Only emptiness is checked, so text of spaces still reaches the API; empty input
            // shows a toast for the current type instead.
            if (binding.searchField.text.toString().isNotEmpty()) {
                getInfoApi()
            } else {
                if (type == 0) {
                    Toast.makeText(requireActivity(), getString(R.string.Enter_Vehicle_Registration_Number), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(requireActivity(), getString(R.string.EnterChassisNumber), Toast.LENGTH_SHORT).show()

                }
            }
        }
    }
    fun getInfoApi() {
        showLoading()
        // Worked example: with type 1 and text "ABC", regNo is "" and chasisNo is "ABC", so the
        // request is KycRequest("", "ABC").
        val regNo = if (type == 0) binding.searchField.text.toString() else ""
        val chasisNo = if (type == 1) binding.searchField.text.toString() else ""
        val kycRequest = KycRequest(regNo, chasisNo)
        // Each call adds a new observer on a new LiveData, and token-refresh retries call this
        // method again.
        viewModel.getKyc(token, kycRequest).observe(viewLifecycleOwner) { it ->
            when (it.status) {
                Status.SUCCESS -> {
                    // On SUCCESS the data is asserted non-null; the HTTP status still decides
                    // between the body and the error body.
                    val tokenResponse: Response<ResponseBody> = it.data!!
                    if (tokenResponse.isSuccessful) {
                        val string = tokenResponse.body()
                        // The body stream is read once here; the parsed data is cast to
                        // Serializable and sent under the key "KycData", which the receiving
                        // activity must read by the same key.
                        val kycResponse = gson.fromJson(string!!.string(), KycResponse::class.java)
                        dismissLoadingDialog()
                        startActivity(
                            Intent(requireActivity(), VehicleOwnerInfoActivity::class.java).putExtra(
                                "KycData", kycResponse.data as Serializable?
                            )
                        )
                    }  else {
                        val string = tokenResponse.errorBody()
                        val errorResponse =
                            gson.fromJson(string!!.string(), ErrorResponse::class.java)
                        // A non-empty detail is shown as is; an empty detail with a non-empty
                        // auth_msg is treated as an expired token; if both are empty, the generic
                        // API error string is shown.
                        if (errorResponse.detail.isEmpty()) {
                            if (errorResponse.auth_msg.isNotEmpty()) {
                                // Token expired: refresh it, store the new one and retry the request
                                getRefreshToken2(
                                    requireContext(),
                                    token,
                                    viewModel,
                                    viewLifecycleOwner,
                                    gson,
                                    {
                                        // The new token type, access token and refresh token are
                                        // stored before the retry, and the retry reads the current
                                        // tab and search text again.
                                        viewModel.saveDataInStore("token_type", it.token_type)
                                        viewModel.saveDataInStore("access_token", it.access_token)
                                        viewModel.saveDataInStore("refresh_token", it.refresh_token)
                                        getInfoApi()
                                    },
                                    {
                                        dismissLoadingDialog()
                                        // On a refresh error, detail is preferred, then auth_msg,
                                        // then the generic string, so the user never sees an empty
                                        // message.
                                        val erMsg =
                                            if (it.detail.isNotEmpty()) it.detail else if (it.auth_msg.isNotEmpty()) it.auth_msg else getString(
                                                R.string.error_msg_api
                                            )
                                        val snackbar = Snackbar.make(binding.root, erMsg, Snackbar.LENGTH_LONG)
                                        snackbar.errorSnackbar(requireContext()).show()
                                    },
                                    {
                                        // This callback gets a plain message string rather than an
                                        // ErrorResponse and shows it as it is.
                                        dismissLoadingDialog()
                                        val snackbar = Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                                        snackbar.errorSnackbar(requireContext()).show()
                                    }
                                )
                            } else {
                                // On this path the dialog is dismissed directly, since no refresh
                                // or retry follows.
                                dismissLoadingDialog()
                                val erMsg = getString(
                                    R.string.error_msg_api
                                )
                                val snackbar = Snackbar.make(binding.root, erMsg, Snackbar.LENGTH_LONG)
                                snackbar.errorSnackbar(requireContext()).show()
                            }
                        } else {
                            dismissLoadingDialog()
                            val snackbar = Snackbar.make(
                                binding.root, errorResponse.detail, Snackbar.LENGTH_LONG
                            )
                            snackbar.errorSnackbar(requireActivity()).show()
                        }
                    }
                }

                // Nothing to do here, because showLoading already displayed the dialog before the
                // call.
                Status.LOADING -> {

                }

                // The dialog is closed even when message is null, in which case no snackbar
                // appears.
                Status.ERROR -> {
                    dismissLoadingDialog()
                    it.message?.let { messageText ->
                        val snackbar = Snackbar.make(
                            binding.root, messageText, Snackbar.LENGTH_LONG
                        )
                        snackbar.errorSnackbar(requireContext()).show()
                    }

                }

                else -> {
                    // Any other status is handled the same way as ERROR.
                    dismissLoadingDialog()
                    it.message?.let { messageText ->
                        val snackbar = Snackbar.make(
                            binding.root, messageText, Snackbar.LENGTH_LONG
                        )
                        snackbar.errorSnackbar(requireContext()).show()
                    }
                }
            }
        }

    }
    /**
     * Called from every path that ends a request, so the dialog opened in getInfoApi stays up
     * through a refresh-and-retry and closes only when the final outcome arrives.
     */
    fun dismissLoadingDialog() {
        loadingDialog.dismiss()
    }

    private fun showLoading() {
        loadingDialog.show()
    }

    /**
     * Takes no arguments; every search value comes from user input at run time.
     */
    companion object {
        @JvmStatic
        fun newInstance(): KycFragment {
            return KycFragment()
        }
    }
}
