/*
 * Shows a job card's checklist to a team leader and sends the leader's completion updates back.
 * The view model is built in onAttach, the view in onCreateView, and onViewCreated then uses the
 * view model's login flag to choose whether the submit bar shows and whether items can be edited,
 * before calling initData. initData waits for the stored token, fetches the checklist for the job
 * card number, turns it into the shared questions list and passes it to initAdapter. The adapter
 * hands the chosen item ids back into ans, and the submit button checks these against the
 * customer-approved items before asking for a remark and posting every item.
 */
package tmsa.pv.adarsh.activities.teamleader.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import tmsa.pv.adarsh.activities.teamleader.adapter.ChecklistUpdateAdapter
import tmsa.pv.adarsh.activities.teamleader.dialog.ChecklistRemarkDialog
import tmsa.pv.adarsh.activities.teamleader.viewmodel.ChecklistViewModel
import tmsa.pv.adarsh.application.ApplicationSingleTone
import tmsa.pv.adarsh.databinding.FragmentChecklistUpdatesBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.ActiveJobCardData
import tmsa.pv.adarsh.model.InitialCheckListQuestion
import tmsa.pv.adarsh.model.InitialCheckListRequest
import tmsa.pv.adarsh.model.InitialCheckListResponse
import tmsa.pv.adarsh.model.ServiceAdModel
import tmsa.pv.adarsh.model.SubmitTlActionResponse
import tmsa.pv.adarsh.model.SubmitTlChecklistRequest
import tmsa.pv.adarsh.network.Status
import tmsa.pv.adarsh.utils.errorSnackbar
import tmsa.pv.adarsh.utils.isNetworkAvailable

class ChecklistUpdatesFragment : Fragment() {

    internal lateinit var binding: FragmentChecklistUpdatesBinding
    private lateinit var checklistUpdateAdapter: ChecklistUpdateAdapter

    /**
     * Read again from the arguments on each initData call; a null job card gives an empty job card
     * number in both requests.
     */
    internal var active_job: ActiveJobCardData? = null
    internal lateinit var viewModel: ChecklistViewModel
    internal lateinit var token: UserToken
    /**
     * Comes from the arguments and only goes to the adapter; the submit bar and isEdit follow
     * viewModel.teamLeadLogIn instead.
     */
    private var isTeamLogin: Boolean = false

    /**
     * Checklist keys in the order the response map yields them; each key becomes a question's
     * que_id.
     */
    var keyId = arrayListOf<String>()
    var questions = arrayListOf<ServiceAdModel>()
    /**
     * Replaced as a whole by the adapter's callback, so it always holds the adapter's latest
     * selection rather than an accumulated one.
     */
    var ans = arrayListOf<String>()
    /**
     * Request payload keyed by que_id, so a later entry with the same id overwrites the earlier
     * one.
     */
    var answer = hashMapOf<String, InitialCheckListQuestion>()
    var isEdit = true

    companion object {

        fun newInstance(
            active_job: ActiveJobCardData,
            teamLeadLogIn: Boolean
        ): ChecklistUpdatesFragment {
            return ChecklistUpdatesFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("active_job", active_job)
                    // The flag is written as a Serializable but read back with getBoolean, which
                    // works because the boxed Boolean is stored under the same key.
                    putSerializable("isTeamLogin", teamLeadLogIn)
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentChecklistUpdatesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stays off until initAdapter has shown a first list, so a pull cannot start before the
        // initial load finishes.
        binding.swipeRefresh.isEnabled = false

        // Decides whether the submit bar shows and whether the adapter allows editing; a
        // non-team-lead view is read-only.
        if (viewModel.teamLeadLogIn) {
            binding.loutBtnBottom.visibility = View.VISIBLE

            isEdit = true
        } else {
            binding.loutBtnBottom.visibility = View.GONE
            isEdit = false
        }

        initData(true)

        binding.swipeRefresh.setOnRefreshListener {
            // When offline, only the refresh spinner is stopped and the current list is kept.
            if (requireActivity().isNetworkAvailable()) {
                initData(false)
            } else {
                binding.swipeRefresh.isRefreshing = false
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created here so the view model exists before onViewCreated reads teamLeadLogIn; a
        // provider scoped to this fragment returns the same instance on later calls.
        viewModel =
            ViewModelProvider(this, ViewModelFactory(context)).get(ChecklistViewModel::class.java)
    }


    private fun initData(showLoader: Boolean) {
        active_job =
            requireArguments().getSerializable("active_job") as ActiveJobCardData
        isTeamLogin = requireArguments().getBoolean("isTeamLogin")

        // Each token emission starts a fresh checklist request, and token must be set here before
        // the submit button can use it.
        viewModel.token.observe(viewLifecycleOwner) {
            token = it

            val jobID = active_job?.jc_number ?: ""

            var checklistRequest = InitialCheckListRequest(jc_number = jobID)

            // Pull-to-refresh passes false, so only the first load shows the centre progress bar.
            if(showLoader == true) {
                binding.progressBar.visibility = View.VISIBLE
            }

            viewModel.getAdvisorActionChecklist(checklistRequest, token)
                .observe(viewLifecycleOwner) { resources ->
                    when (resources.status) {
                        Status.SUCCESS -> {
                            binding.progressBar.visibility = View.GONE
                            binding.swipeRefresh.isRefreshing = false
                            // An unsuccessful HTTP response only hides the loaders and leaves the
                            // current list unchanged.
                            if (resources.data!!.isSuccessful) {
                                var allData = ApplicationSingleTone.gson.fromJson(
                                    resources.data!!.body()?.string(),
                                    InitialCheckListResponse::class.java
                                )

                                keyId = ArrayList(allData.checklist?.keys.orEmpty())

                                // For a checklist such as {"q1": {question "Brakes", response
                                // "Customer Approved"}}, this gives ServiceAdModel("q1", "Brakes",
                                // "Customer Approved"); a missing question or response becomes an
                                // empty string.
                                var model = keyId.map { ServiceAdModel(it, allData.checklist!![it]?.question?:"", allData.checklist!![it]?.response?:"", )  }
                                questions = ArrayList(model)

                                initAdapter()
                            }
                        }
                        Status.ERROR -> {
                            binding.progressBar.visibility = View.GONE
                            binding.swipeRefresh.isRefreshing = false
                            // Errors without a message hide the loaders silently.
                            resources.message?.let {
                                val snackbar_error = Snackbar.make(
                                    binding.root, it,
                                    Snackbar.LENGTH_LONG
                                )
                                errorSnackbar(snackbar_error, requireActivity()).show()
                            }

                        }
                        // Nothing happens here; the progress bar was already shown before the
                        // request if showLoader was true.
                        Status.LOADING -> {

                        }
                        else -> {
                            binding.progressBar.visibility = View.GONE
                        }
                    }
                }


        }

        binding.buttonSubmit.setOnClickListener {

            // Only items whose stored answer is exactly "Customer Approved" are counted.
            val list = questions.filter { getAns(it.answer) }

            // Submission needs the adapter's selection count to equal the approved count, for
            // example 3 approved items and 3 ids in ans; only the counts are compared, not which
            // ids they are.
            if(ans.size == list.size) {
                val remarkDialog = ChecklistRemarkDialog { remark ->
                    questions.forEach {
                        // Every question is sent, not only the approved ones, and each one carries
                        // the same remark typed in the dialog.
                        answer[it.que_id] = InitialCheckListQuestion(
                            question = it.question,
                            response = getAnswer(ans.contains(it.que_id), it.answer),
                            t3_action_remark = remark
                        )
                    }


                    val jobID = active_job?.jc_number ?: ""

                    var checklistRequest = SubmitTlChecklistRequest(jc_number = jobID, checklist = answer)
                    binding.progressBar.visibility = View.VISIBLE

                    viewModel.submitTlUpdateCheckList(checklistRequest, token)
                        .observe(viewLifecycleOwner) { resources ->
                            when (resources.status) {
                                Status.SUCCESS -> {
                                    binding.progressBar.visibility = View.GONE
                                    if (resources.data!!.isSuccessful) {
                                        var allData = ApplicationSingleTone.gson.fromJson(
                                            resources.data!!.body()?.string(),
                                            SubmitTlActionResponse::class.java
                                        )

                                        // Status is compared as a string; any other value leaves
                                        // the screen open with no message.
                                        if (allData.status == "200")
                                        {
                                            Toast.makeText(requireContext(), allData.message.toString(), Toast.LENGTH_SHORT).show()
                                            // Closes the whole host activity after a successful
                                            // submit, not just this fragment.
                                            requireActivity().finish()
                                        }

                                    }
                                }
                                Status.ERROR -> {
                                    binding.progressBar.visibility = View.GONE
                                    resources.message?.let {
                                        val snackbar_error = Snackbar.make(
                                            binding.root, it,
                                            Snackbar.LENGTH_LONG
                                        )
                                        errorSnackbar(snackbar_error, requireActivity()).show()
                                    }

                                }
                                Status.LOADING -> {

                                }
                                else -> {
                                    binding.progressBar.visibility = View.GONE
                                }
                            }
                        }

                }
                remarkDialog.show(requireActivity().supportFragmentManager, remarkDialog.tag)
            }else {
                Toast.makeText(requireContext(), "Please first complete all approval!", Toast.LENGTH_SHORT).show()
            }



        }

    }

    /**
     * Returns "Completed" for a selected item; otherwise it keeps the item's original response, so
     * unselected items are sent back unchanged.
     */
    internal fun getAnswer(i: Boolean, answer: String): String {

        return when (i) {
            true -> "Completed"
            false -> answer
        }
    }

    internal fun initAdapter() {
        binding.swipeRefresh.isEnabled = true
        binding.swipeRefresh.isRefreshing = false

        // Customer-approved items are listed first
        if (questions.size > 1) {
            // With answers [Not Approved, Approved, Approved], compareValues(b, a) places true
            // before false, giving [Approved, Approved, Not Approved]; items with equal flags keep
            // their relative order because sortWith is stable.
            questions.sortWith { questions1, questions2 ->
                val a = getAns(questions1.answer)
                val b = getAns(questions2.answer)
                compareValues(b, a)
            }
        }

       // The adapter gets the same questions and ans lists that the submit button later reads, and
       // its callback replaces ans with each new selection.
       checklistUpdateAdapter =
            ChecklistUpdateAdapter(requireActivity(),questions, ans, isEdit, isTeamLogin) {
                ans = it
            }
        binding.updateRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.updateRecycler.adapter = checklistUpdateAdapter
    }

    /**
     * Only the exact text "Customer Approved" counts as approved; any other value, including an
     * empty response, counts as not approved.
     */
    private fun getAns(s: String): Boolean {
        return when (s) {
            "Customer Approved" -> true
            "Customer Not Approved" -> false
            else -> false
        }
    }
}
