/*
 * Shows the team-leader checklist for one job card and, when no action has been recorded yet, lets
 * the user answer it and submit it. Nothing loads until the view model's token arrives; its
 * observer then picks one of two requests. One loads an editable questionnaire, the other loads
 * past answers read-only. Questions are kept in a map keyed by string ids, and answers in `ans` as
 * codes 1–5, which getAnswer and getAns turn into label text and back. initAdapter hands these
 * maps to QuestionnaireAdapter, whose callback replaces `ans`; submit then reads `ans`,
 * `questions`, `keyId` and the token set by that observer.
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
import tmsa.pv.adarsh.activities.teamleader.adapter.QuestionnaireAdapter
import tmsa.pv.adarsh.activities.teamleader.dialog.ChecklistRemarkDialog
import tmsa.pv.adarsh.activities.teamleader.viewmodel.ChecklistViewModel
import tmsa.pv.adarsh.application.ApplicationSingleTone
import tmsa.pv.adarsh.databinding.FragmentQuestionnaireBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.ActiveJobCardData
import tmsa.pv.adarsh.model.InitialCheckListQuestion
import tmsa.pv.adarsh.model.InitialCheckListRequest
import tmsa.pv.adarsh.model.InitialCheckListResponse
import tmsa.pv.adarsh.model.SubmitTlActionResponse
import tmsa.pv.adarsh.model.SubmitTlChecklistRequest
import tmsa.pv.adarsh.network.Status
import tmsa.pv.adarsh.utils.errorSnackbar

class QuestionnaireFragment : Fragment() {

    companion object {
        /**
         * Stores the job under the "active_job" key, which initData reads back with the same key,
         * so the two strings must stay equal.
         */
        fun newInstance(active_job: ActiveJobCardData?) = QuestionnaireFragment().apply {
            arguments = Bundle().apply {
                putSerializable("active_job", active_job)
            }
        }
    }

    private lateinit var binding: FragmentQuestionnaireBinding
    private lateinit var viewModel: ChecklistViewModel
    private lateinit var token: UserToken
    private var active_job: ActiveJobCardData? = null
    /**
     * Question ids in the loaded map's own key order; the submit loop walks this list, not the
     * numerically sorted order the adapter shows.
     */
    var keyId: ArrayList<String> = ArrayList()
    var questions: HashMap<String, InitialCheckListQuestion> = HashMap()
    /**
     * Question id to answer code; its size is the answered count shown in the counter and checked
     * before submit.
     */
    var ans: HashMap<String, Int> = HashMap()
    /**
     * Filled only at submit time with question text, answer label and remark per id; a repeated
     * submit overwrites the same keys.
     */
    var answer: HashMap<String, InitialCheckListQuestion> = HashMap()
    /**
     * True for a fresh questionnaire, false when showing recorded answers; it decides whether the
     * progress row is shown and is passed to the adapter.
     */
    var isEdit: Boolean = true
    private lateinit var questionnaireAdapter: QuestionnaireAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQuestionnaireBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is created here, before onViewCreated, because initData observes its
        // token straight away.
        val viewModelFactory = ViewModelFactory(context)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(ChecklistViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initListener()
    }

    private fun initListener() {
        binding.buttonSubmit.setOnClickListener {
            // Only counts are compared. With 12 questions and 11 answers the toast below appears
            // instead of the dialog.
            if (ans.size == questions.size) {
                // The dialog's callback gets a single remark, and the loop copies that same remark
                // into every question's entry.
                val remarkDialog = ChecklistRemarkDialog { remark ->
                    for (i in keyId) {
                        val question = questions[i]?.question.orEmpty()
                        // A question with no code gets an empty answer; a code outside 1–5 also
                        // becomes "" through getAnswer.
                        val answer1 = if (ans.containsKey(i)) getAnswer(ans[i]) else ""
                        val que1 = InitialCheckListQuestion(question, answer1, remark)
                        answer[i] = que1
                    }
                    // A missing job or job-card number is sent as an empty string.
                    val request = SubmitTlChecklistRequest(
                        active_job?.jc_number.orEmpty(),
                        answer
                    )

                    binding.progressBar.visibility = View.VISIBLE
                    viewModel.submitTlCheckList(request, token).observe(viewLifecycleOwner) {
                        when (it.status) {
                            Status.SUCCESS -> {
                                binding.progressBar.visibility = View.GONE
                                // A SUCCESS result is expected to carry the response; `!!` throws
                                // if it does not.
                                val data = it.data!!
                                if (data.isSuccessful) {
                                    // The body is parsed with the shared Gson. The status is
                                    // compared as the text "200", and any other value leaves the
                                    // screen open with no message.
                                    val res = ApplicationSingleTone.gson.fromJson(
                                        data.body()?.string(),
                                        SubmitTlActionResponse::class.java
                                    )
                                    if (res.status == "200") {
                                        Toast.makeText(
                                            requireContext(),
                                            res.message.toString(),
                                            Toast.LENGTH_SHORT
                                        ).show()

                                        // Finishing the host activity after the toast ends the
                                        // whole checklist flow.
                                        requireActivity().finish()
                                    }
                                }
                            }
                            Status.ERROR -> {
                                binding.progressBar.visibility = View.GONE
                                // When the error carries no message, only the progress bar is
                                // hidden.
                                it.message?.let RUN@{ errorMsg ->
                                    val snackBar =
                                        Snackbar.make(binding.root, errorMsg, Snackbar.LENGTH_LONG)
                                    snackBar.errorSnackbar(requireActivity()).show()
                                }
                            }
                            // The progress bar stays visible while loading.
                            Status.LOADING -> {
                            }
                            else -> {
                                binding.progressBar.visibility = View.GONE
                            }
                        }
                    }
                }
                // The submit request is only made if the dialog calls back with a remark.
                remarkDialog.show(requireActivity().supportFragmentManager, remarkDialog.tag)
            } else {
                Toast.makeText(requireContext(), "Please give answer to all questions!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Turns an answer code into the label sent to the server, e.g. 3 becomes "May Require
     * Attention in the Future"; null or an unknown code gives "". getAns does the reverse.
     */
    private fun getAnswer(ans: Int?): String {
        return when (ans) {
            2 -> {
                "Checked and Corrected"
            }
            3 -> {
                "May Require Attention in the Future"
            }
            4 -> {
                "Requires Immediate Attention"
            }
            1 -> {
                "Checked and Found OK"
            }
            5 -> {
                "Part Not Available"
            }
            else -> {
                ""
            }
        }
    }

    private fun initData() {
        // Reads back the job stored by newInstance.
        active_job = requireArguments().getSerializable("active_job") as ActiveJobCardData


        // Each token emission stores the token and sends the chosen request again.
        viewModel.token.observe(viewLifecycleOwner, {
            token = it

            val req = InitialCheckListRequest(active_job?.jc_number ?: "")

            // Only an empty string means no action exists yet. A null t1_action, or a null job, is
            // not equal to "", so it takes the read-only branch.
            if (active_job?.t1_action == "") {
                binding.buttonSubmit.visibility = View.VISIBLE
                //hit for questionnaire
                binding.progressBar.visibility = View.VISIBLE

                viewModel.initialCheckList(req, token).observe(viewLifecycleOwner,
                    {
                        when (it.status) {
                            Status.SUCCESS -> {
                                binding.progressBar.visibility = View.GONE
                                val data = it.data!!
                                if (data.isSuccessful) {
                                    val res = ApplicationSingleTone.gson.fromJson(
                                        data.body()?.string(),
                                        InitialCheckListResponse::class.java
                                    )
                                    // A missing checklist becomes an empty map. The counter then
                                    // shows "0/0", and submit passes its count check with no
                                    // answers.
                                    questions = res.checklist ?: HashMap()
                                    // Ids are taken in the hash map's order, which need not be
                                    // numeric.
                                    keyId = ArrayList(questions.keys)

                                    // Shows answered over total, e.g. "0/12" for a fresh
                                    // questionnaire.
                                    binding.questionCount.text =
                                        "${ans.size}/${questions.size}"
                                    binding.questionProgress.max = questions.size
                                    binding.questionProgress.progress = ans.size
                                    isEdit = true
                                    initAdapter()
                                }
                            }
                            Status.ERROR -> {
                                binding.progressBar.visibility = View.GONE
                                it.message?.let RUN@{ errorMsg ->
                                    val snackBar =
                                        Snackbar.make(
                                            binding.root,
                                            errorMsg,
                                            Snackbar.LENGTH_LONG
                                        )
                                    snackBar.errorSnackbar(requireActivity()).show()
                                }
                            }
                            Status.LOADING -> {
                            }
                            else -> {
                                binding.progressBar.visibility = View.GONE
                            }
                        }
                    })
            } else {
                binding.buttonSubmit.visibility = View.GONE
                //hit for questionnaire
                binding.progressBar.visibility = View.VISIBLE

                viewModel.getActionChecklist(req, token).observe(viewLifecycleOwner,
                    {
                        when (it.status) {
                            Status.SUCCESS -> {
                                binding.progressBar.visibility = View.GONE
                                val data = it.data!!
                                if (data.isSuccessful) {
                                    val res = ApplicationSingleTone.gson.fromJson(
                                        data.body()?.string(),
                                        InitialCheckListResponse::class.java
                                    )
                                    // The read-only branch parses the same response type as the
                                    // editable one.
                                    questions = res.checklist ?: HashMap()
                                    keyId = ArrayList(questions.keys)
                                    // Fills `ans` from each stored response text, so recorded
                                    // answers appear selected.
                                    for (i in keyId) {
                                        val question = questions[i]?.response ?: ""
                                        // Text that getAns does not know is stored as 0, yet it
                                        // still counts as answered.
                                        ans[i] = getAns(question)
                                    }
                                    // After prefilling, every id has an entry, so the counter
                                    // shows e.g. "12/12".
                                    binding.questionCount.text =
                                        "${ans.size}/${questions.size}"
                                    binding.questionProgress.max = questions.size
                                    binding.questionProgress.progress = ans.size
                                    isEdit = false
                                    initAdapter()
                                }
                            }
                            Status.ERROR -> {
                                binding.progressBar.visibility = View.GONE
                                it.message?.let RUN@{ errorMsg ->
                                    val snackBar =
                                        Snackbar.make(
                                            binding.root,
                                            errorMsg,
                                            Snackbar.LENGTH_LONG
                                        )
                                    snackBar.errorSnackbar(requireActivity()).show()
                                }
                            }
                            Status.LOADING -> {
                            }
                            else -> {
                                binding.progressBar.visibility = View.GONE
                            }
                        }
                    })
            }
        })
    }

    /**
     * Maps a stored answer label back to its code, e.g. "Part Not Available" gives 5. Any other
     * text, including "", gives 0.
     */
    private fun getAns(question: String): Int {
        return when (question) {
            "Checked and Corrected" -> {
                2
            }
            "May Require Attention in the Future" -> {
                3
            }
            "Requires Immediate Attention" -> {
                4
            }
            "Checked and Found OK" -> {
                1
            }
            "Part Not Available" -> {
                5
            }
            else -> {
                0
            }
        }
    }

    private fun initAdapter() {
        if (isEdit)
            binding.quesProgress.visibility = View.VISIBLE
        else
            binding.quesProgress.visibility = View.GONE
        // question keys are numeric strings; order them numerically
        val sortedMap = questions.toList().sortedBy { it.first.toInt() }.toMap()
        // Sorting by toInt shows ids "1", "10", "2" as 1, 2, 10 rather than in string order, and a
        // non-numeric key throws. The ordered list and map decide the order of the rows.
        val id = ArrayList<String>(sortedMap.keys)
        // The adapter gets the current `ans`. Its callback replaces the fragment's map with the
        // one it reports, so the submit check and loop read the latest answers.
        questionnaireAdapter = QuestionnaireAdapter(requireActivity(), id, sortedMap, ans, isEdit) {
            ans = it
            // The counter and the bar are kept in step on every change, e.g. "5/12" with the bar
            // at 5 of 12.
            binding.questionCount.text = "${ans.size}/${sortedMap.size}"
            binding.questionProgress.max = sortedMap.size
            binding.questionProgress.progress = ans.size
        }
        // The rows are laid out as a plain vertical list.
        binding.questionRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.questionRecycler.adapter = questionnaireAdapter
    }
}
