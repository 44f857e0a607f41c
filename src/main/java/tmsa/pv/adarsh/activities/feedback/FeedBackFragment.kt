/*
 * Collects user feedback. The user picks one of eight string-resource feedback areas from a
 * dialog, which reveals a remark field and submit bar, and then submits both through
 * ServiceCircularViewModel as a FeedbackAddRequest. The view model is built in onAttach, and
 * onCreateView inflates the binding and wires the listeners, while user data and the token arrive
 * later through LiveData observers. A submit shows the loader and posts the request with the
 * current token; on success it shows the server message, notifies the refresh listener and clears
 * the form. An error carrying only an auth message triggers a token refresh, stores the new tokens
 * and resubmits.
 */
package tmsa.pv.adarsh.activities.feedback

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.servicebudy.dialogues.AllOptionDialog
import tmsa.pv.adarsh.activities.servicebudy.dialogues.LoadingDialog
import tmsa.pv.adarsh.activities.servicebudy.model.FeedbackAddRequest
import tmsa.pv.adarsh.activities.servicebudy.model.FeedbackAddResponse
import tmsa.pv.adarsh.activities.servicebudy.viewmodel.ServiceCircularViewModel
import tmsa.pv.adarsh.databinding.FragmentFeedBackBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.interfaces.FeedBackAddListener
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.ErrorResponse
import tmsa.pv.adarsh.network.Status
import tmsa.pv.adarsh.utils.errorSnackbar
import tmsa.pv.adarsh.utils.getRefreshToken2
import tmsa.pv.adarsh.utils.successSnackbar

class FeedBackFragment : Fragment() {
    lateinit var loadingDialog: LoadingDialog
    /**
     * Assigned in onAttach, which runs before onCreateView, so initView can observe it straight
     * away.
     */
    private lateinit var viewModel: ServiceCircularViewModel
    lateinit var binding: FragmentFeedBackBinding
    var userData: UserData? = null
    /**
     * Set only when the token LiveData emits, and getToken starts that observation only after
     * userData emits; getFeedback reads it, so a token must have arrived before a submit.
     */
    private lateinit var token: UserToken
    private val gson = Gson()
    /**
     * The options shown by AllOptionDialog; the index the dialog returns selects an entry from
     * this list.
     */
    private val feedbackList = ArrayList<String>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to this fragment as ViewModelStoreOwner, so the view model lives as long as the
        // fragment rather than the activity.
        viewModel = ViewModelProvider(this, ViewModelFactory(context)).get(ServiceCircularViewModel::class.java)
    }

    companion object {
        fun newInstance() = FeedBackFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFeedBackBinding.inflate(layoutInflater, container, false)
        loadingDialog = LoadingDialog(requireContext())
        initView()
        return binding.root
    }

    /**
     * Must be set through setOnRefreshListener before a successful submit, because the success
     * path calls it without a check.
     */
    private lateinit var refreshListener: FeedBackAddListener
    fun setOnRefreshListener(listener: FeedBackAddListener) {
        this.refreshListener = listener
    }

    private fun initView() {

        // Both start hidden; the text watcher on the feedback field shows them once an area has
        // been chosen.
        binding.textInputRemark.visibility = View.GONE
        binding.loutBtnBottom.visibility = View.GONE

        viewModel.userData.observe(viewLifecycleOwner, {
            this.userData = it
            // Each userData emission calls getToken, which registers another token observer; every
            // one of those observers just overwrites token with the latest value.
            getToken()
        })
        intiListener()
    }

    private fun getToken() {
        viewModel.token.observe(viewLifecycleOwner, {
            this.token = it
        })
    }

    private fun intiListener() {

        // Cleared first because this runs on every onCreateView while the list is a fragment
        // field, so a recreated view would otherwise show each option twice.
        feedbackList.clear()
        feedbackList.add(getString(R.string.feedback_option_1))
        feedbackList.add(getString(R.string.feedback_option_2))
        feedbackList.add(getString(R.string.feedback_option_3))
        feedbackList.add(getString(R.string.feedback_option_4))
        feedbackList.add(getString(R.string.feedback_option_5))
        feedbackList.add(getString(R.string.feedback_option_6))
        feedbackList.add(getString(R.string.feedback_option_7))
        feedbackList.add(getString(R.string.feedback_option_8))

        // The feedback field works as a picker: a click opens the dialog, and its callback
        // receives the chosen index, e.g. 0 writes the text of feedback_option_1 into the field.
        binding.textInputFeedback.editText?.setOnClickListener {

            val selectFeedbackLabel = getString(R.string.SelectFeedbackArea)
            val languageDialog = AllOptionDialog("$selectFeedbackLabel", feedbackList) {

                binding.textInputFeedback.editText?.setText(feedbackList[it])
            }
            languageDialog.show(requireActivity().supportFragmentManager, languageDialog.tag)
        }

        binding.textInputFeedback.editText?.addTextChangedListener(object :
            TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Visibility follows the field's current text, so the setText("") in resetValue also
            // passes through here and hides the remark and button bar.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.textInputFeedback.editText?.text.toString().isNotEmpty()) {
                    binding.textInputRemark.visibility = View.VISIBLE
                    binding.loutBtnBottom.visibility = View.VISIBLE

                } else {
                    binding.textInputRemark.visibility = View.GONE
                    binding.loutBtnBottom.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // The request is sent only when both fields pass validation.
        binding.buttonSubmit.setOnClickListener {

            if (checkAllFields()){

                getFeedback()
            }
        }
    }

    private fun resetValue() {
        binding.textInputFeedback.editText?.setText("")
        binding.textInputRemark.editText?.setText("")
        binding.textInputRemark.visibility = View.GONE
        binding.loutBtnBottom.visibility = View.GONE
    }

    /**
     * Stops at the first empty field, so only one error is set per attempt. The feedback text is
     * checked untrimmed, but the remark is trimmed, so a remark made only of spaces fails.
     */
    private fun checkAllFields(): Boolean {
        val feedbackField = binding.textInputFeedback.editText

        if (feedbackField?.text.toString().isEmpty()) {
            binding.textInputFeedback.error = getString(R.string.this_field_is_required)
            return false
        }

        val remarkField = binding.textInputRemark.editText

        if (remarkField?.text.toString().trim().isEmpty()) {
            binding.textInputRemark.error = getString(R.string.this_field_is_required)
            return false
        }

        return true
    }

    /**
     * Also called again from the token-refresh success callback, which resends the same form
     * contents with the newly stored token.
     */
    private fun getFeedback() {
        showLoader()


        val request = FeedbackAddRequest(
            binding.textInputFeedback.editText?.text.toString(),
            binding.textInputRemark.editText?.text.toString()
        )
        // Each call returns a new LiveData observed under the view lifecycle, so every submit or
        // retry adds its own observer.
        viewModel.getAddFeedback(
            request,
            token

        ).observe(viewLifecycleOwner) { it ->

            when (it.status) {

                Status.SUCCESS -> {

                    // SUCCESS means the call completed; the HTTP outcome is checked separately
                    // through isSuccessful, and data is assumed to be non-null here.
                    if (it.data!!.isSuccessful) {
                        val responseBody = it.data.body()
                        // The raw body string is parsed into FeedbackAddResponse, and its msg
                        // becomes the snackbar text.
                        val response = gson.fromJson(
                            responseBody?.string(),
                            FeedbackAddResponse::class.java
                        )
                        dismissLoader()

                        successSnackbar(
                            Snackbar.make(
                                binding.root,
                                response.msg,
                                Snackbar.LENGTH_LONG
                            ), requireActivity()
                        ).show()
                        // The listener is notified before the form is reset, so the host can
                        // refresh while the cleared form hides the remark field again.
                        refreshListener.onRefreshFeedBack()
                        resetValue()
                    } else {

                        // The loader is closed before the error is classified; the
                        // refresh-and-retry path reopens it when getFeedback runs again.
                        loadingDialog.dismiss()
                        val errorBody = it.data.errorBody()
                        val response =
                            gson.fromJson(errorBody?.string(), ErrorResponse::class.java)

                        // Order of handling: a non-empty detail is shown as is; otherwise a
                        // non-empty auth_msg starts a token refresh; otherwise a generic API error
                        // is shown.
                        if (response.detail.isEmpty()) {
                            if (response.auth_msg.isNotEmpty()) {

                                // Session expired: refresh the token, then retry the submission
                                getRefreshToken2(
                                    requireContext(),
                                    token,
                                    viewModel,
                                    viewLifecycleOwner,
                                    gson,
                                    onSuccessListener = {
                                        viewModel.saveDataInStore("token_type", it.token_type)
                                        viewModel.saveDataInStore("access_token", it.access_token)
                                        viewModel.saveDataInStore("refresh_token", it.refresh_token)
                                        getFeedback()
                                    },
                                    onErrorDataListener = {
                                        dismissLoadingDialog()
                                        var resultError =
                                            getString(R.string.error_msg_api)
                                        if (it.detail.isNotEmpty()) {
                                            // In the refresh failure, detail takes priority over
                                            // auth_msg, and the generic message is used when both
                                            // are empty.
                                            resultError = it.detail
                                        } else if (it.auth_msg.isNotEmpty()) {
                                            resultError = it.auth_msg
                                        }

                                        errorSnackbar(
                                            Snackbar.make(
                                                binding.root,
                                                resultError,
                                                Snackbar.LENGTH_LONG
                                            ), requireContext()
                                        ).show()

                                    },
                                    onErrorListener = {
                                        dismissLoadingDialog()
                                        errorSnackbar(
                                            Snackbar.make(
                                                binding.root,
                                                it,
                                                Snackbar.LENGTH_LONG
                                            ), requireContext()
                                        ).show()
                                    })
                            } else {
                                dismissLoadingDialog()
                                errorSnackbar(
                                    Snackbar.make(
                                        binding.root,
                                        getString(R.string.error_msg_api),
                                        Snackbar.LENGTH_LONG
                                    ), requireContext()
                                ).show()
                            }

                        } else {
                            // On this branch the loader has already been dismissed earlier in the
                            // error path, so only the server's detail text is shown.
                            errorSnackbar(
                                Snackbar.make(
                                    binding.root,
                                    response.detail,
                                    Snackbar.LENGTH_LONG
                                ), requireActivity()
                            ).show()
                        }
                    }
                }

                // A failure without a response; the snackbar appears only when the resource
                // carries a message, though the loader is dismissed either way.
                Status.ERROR -> {
                    loadingDialog.dismiss()
                    it.message?.let { it1 ->

                        errorSnackbar(
                            Snackbar.make(
                                binding.root,
                                it1,
                                Snackbar.LENGTH_LONG
                            ), requireContext()
                        ).show()
                    }
                }

                // Nothing to do, because showLoader already opened the dialog before the request
                // was made.
                Status.LOADING -> {
                }
                else -> {}
            }
        }
    }

    /**
     * Used by the error paths, while dismissLoader is used on success; both close the same dialog.
     */
    private fun dismissLoadingDialog() {
        loadingDialog.dismiss()
    }

    private fun showLoader() {
        loadingDialog.show()
    }

    private fun dismissLoader() {
        loadingDialog.dismiss()
    }
}
