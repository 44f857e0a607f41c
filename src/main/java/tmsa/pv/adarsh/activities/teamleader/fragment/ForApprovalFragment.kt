/*
 * Shows a job card's checklist so a team leader can record customer approval on the items flagged
 * for attention, then submits the choices. Once the view model supplies a token, one of two
 * checklist requests runs, chosen by whether the job already has a t2_action. Each request
 * rebuilds the question list and opens it in the adapter, either read-only or editable. The
 * adapter reports choices back through the shared ans map, which drives the progress counter. The
 * bottom button checks that every flagged item has a choice, asks for a remark, builds the submit
 * request from questions and ans, and closes the activity when the server reports status "200".
 */
package tmsa.pv.adarsh.activities.teamleader.fragment

import android.annotation.SuppressLint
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

import tmsa.pv.adarsh.activities.teamleader.adapter.ForApprovalAdapter
import tmsa.pv.adarsh.activities.teamleader.dialog.ChecklistRemarkDialog
import tmsa.pv.adarsh.activities.teamleader.viewmodel.ChecklistViewModel
import tmsa.pv.adarsh.application.ApplicationSingleTone
import tmsa.pv.adarsh.databinding.FragmentEscalationBinding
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

class ForApprovalFragment:Fragment() {
    private lateinit var forApprovalAdapter: ForApprovalAdapter
    lateinit var binding: FragmentEscalationBinding
    lateinit var viewModel: ChecklistViewModel

    /**
     * Maps a question id to the choice code the adapter reports: 1 or 2, as read by getAnswer. The
     * adapter callback replaces this whole map.
     */
    var ans = hashMapOf<String,Int>()
    /**
     * Filled only at submit time, one entry per question keyed by que_id, and sent as the
     * checklist body.
     */
    var answer = hashMapOf<String, InitialCheckListQuestion>()
    /**
     * Question ids in the order of the response's checklist keys; questions is built in this same
     * order before initAdapter sorts it.
     */
    var keyId = arrayListOf<String>()
    var questions = arrayListOf<ServiceAdModel>()
    /**
     * Set by whichever load path ran. It decides whether the adapter allows edits and whether the
     * progress row is shown.
     */
    var isEdit = true
    lateinit var token : UserToken

    /**
     * Read from the fragment arguments in initData, so it is only usable after onViewCreated.
     */
    lateinit var active_job : ActiveJobCardData
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEscalationBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }
    companion object {
        /**
         * Stores the job under the key "active_job", which initData reads back through
         * requireArguments. A ForApprovalFragment built without this method has no arguments, so
         * requireArguments would throw there.
         */
        fun newInstance(active_job: ActiveJobCardData): ForApprovalFragment {
            return ForApprovalFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("active_job", active_job)
                }
            }
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is created in onAttach, which runs before onViewCreated, so it already
        // exists when initData observes it.
        viewModel = ViewModelProvider(this, ViewModelFactory(context))[ChecklistViewModel::class.java]
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        active_job = requireArguments().getSerializable("active_job") as ActiveJobCardData

        // All loading happens inside this observer. Each new token value sets the token field,
        // starts a fresh request and adds another result observer.
        viewModel.token.observe(viewLifecycleOwner) { t ->
            this.token = t
            // A null jc_number is sent as an empty string.
            var request = InitialCheckListRequest(active_job.jc_number?:"")
            binding.progressBar.visibility = View.VISIBLE
            // A non-empty t2_action means the job has already been actioned. The submit button is
            // hidden and the advisor checklist is shown read-only.
            if(active_job.t2_action.isNullOrEmpty().not()){
                binding.loutBtnBottom.visibility = View.GONE
                var request = InitialCheckListRequest(active_job.jc_number?:"")
                binding.progressBar.visibility = View.VISIBLE
                viewModel.getAdvisorActionChecklist(request = request, token = t).observe(viewLifecycleOwner){
                    when(it.status){
                        Status.SUCCESS->{
                            binding.progressBar.visibility = View.GONE
                            // Only a successful HTTP response is parsed. Otherwise the progress
                            // bar is hidden and no list appears.
                            if(it.data!!.isSuccessful){
                                val res = ApplicationSingleTone.gson.fromJson(it.data.body()?.string(), InitialCheckListResponse::class.java)
                                keyId = ArrayList(res.checklist?.keys.orEmpty())
                                // Each id becomes a ServiceAdModel with its question and response
                                // text, where a missing value becomes an empty string.
                                questions = ArrayList(keyId.map { id ->
                                    ServiceAdModel(id,res.checklist!![id]?.question?:"",res.checklist!![id]?.response?:"")
                                })
                                // Shows answered over flagged. For example, with 5 questions of
                                // which 3 carry an attention response and no choices yet, this
                                // reads "0/3" and the bar max is 3.
                                binding.questionCount.text = "${ans.size}/${questions.count { getAns(it.answer) }}"
                                binding.questionProgress.max = questions.count { getAns(it.answer) }
                                binding.questionProgress.progress = ans.size
                                // Read-only mode: the adapter gets isEdit false and initAdapter
                                // hides the progress row.
                                isEdit = false
                                initAdapter()
                            }
                        }
                        Status.ERROR->{
                            binding.progressBar.visibility = View.GONE
                            it.message?.let { it1 ->
                                errorSnackbar(Snackbar.make(binding.root,
                                    it1, Snackbar.LENGTH_LONG),requireActivity()).show() }
                        }
                        Status.LOADING->{
                        }
                        else->{
                            binding.progressBar.visibility = View.GONE
                        }
                    }
                }
            }else{
                binding.loutBtnBottom.visibility = View.VISIBLE
                // Not yet actioned: the button is shown and the actionable checklist loads in
                // editable mode.
                viewModel.getActionChecklist(request = request, token = t).observe(viewLifecycleOwner){
                    when(it.status){
                        Status.SUCCESS->{
                            binding.progressBar.visibility = View.GONE
                            if(it.data!!.isSuccessful){
                                val res = ApplicationSingleTone.gson.fromJson(it.data.body()?.string(), InitialCheckListResponse::class.java)
                                keyId = ArrayList(res.checklist?.keys.orEmpty())
                                questions = ArrayList(keyId.map { id ->
                                    ServiceAdModel(id,res.checklist!![id]?.question?:"",res.checklist!![id]?.response?:"")
                                })
                                binding.questionCount.text = "${ans.size}/${questions.count { getAns(it.answer) }}"
                                binding.questionProgress.max = questions.count { getAns(it.answer) }
                                binding.questionProgress.progress = ans.size
                                isEdit = true
                                initAdapter()
                            }
                        }
                        Status.ERROR->{
                            binding.progressBar.visibility = View.GONE
                            it.message?.let { it1 ->
                                errorSnackbar(Snackbar.make(binding.root,
                                    it1, Snackbar.LENGTH_LONG),requireActivity()).show() }
                        }
                        Status.LOADING->{
                        }
                        else->{
                            binding.progressBar.visibility = View.GONE
                        }
                    }
                }
            }
        }

        binding.loutBtnBottom.setOnClickListener {
            // Only flagged questions count. With 3 flagged items, ans must hold exactly 3 entries
            // before the dialog opens.
            if(ans.size == questions.count { getAns(it.answer) }){

                // The callback receives the remark typed in the dialog, and that single remark is
                // attached to every question.
                val dialog = ChecklistRemarkDialog(){

                    var jc_number = active_job.jc_number ?: ""
                    // Questions with a choice in ans are sent with that choice's label. All others
                    // keep their original response text.
                    questions.forEach { model ->
                        answer[model.que_id] = InitialCheckListQuestion(model.question,if(ans.containsKey(model.que_id)) getAnswer(ans[model.que_id])else model.answer,t2_action_remark = it)
                    }
                    val tlAddRequest = SubmitTlChecklistRequest(jc_number,answer)

                    binding.progressBar.visibility = View.VISIBLE
                    // Uses the token field rather than t, so this relies on the token observer
                    // having run at least once.
                    viewModel.submitAdvisorCheckList(tlAddRequest,token = token).observe(viewLifecycleOwner){
                        when(it.status){
                            Status.SUCCESS->{
                                binding.progressBar.visibility = View.GONE
                                if(it.data!!.isSuccessful){
                                    val res = ApplicationSingleTone.gson.fromJson(it.data.body()?.string(),SubmitTlActionResponse::class.java)
                                    // Status is compared as the string "200". Any other value
                                    // leaves the screen open with no message.
                                    if(res.status == "200"){
                                        Toast.makeText(requireContext(), "${res.message}", Toast.LENGTH_SHORT).show()
                                        requireActivity().finish()
                                    }
                                }
                            }
                            Status.ERROR->{
                                binding.progressBar.visibility = View.GONE
                                it.message?.let { it1 ->
                                    errorSnackbar(Snackbar.make(binding.root,
                                        it1, Snackbar.LENGTH_LONG),requireActivity()).show() }
                            }
                            Status.LOADING->{
                            }
                            else->{
                                binding.progressBar.visibility = View.GONE
                            }
                        }
                    }
                }
                dialog.show(requireActivity().supportFragmentManager, dialog.tag)
            }else{
                Toast.makeText(requireContext(), "Please give answer to all questions!", Toast.LENGTH_SHORT).show()
            }
        }
    }
    /**
     * Turns an adapter choice code into the label that is submitted. Null or any other code gives
     * an empty string.
     */
    fun getAnswer(i:Int?):String{
        return when (i) {
            1 -> {
                "Customer Approved"
            }
            2 -> {
                "Customer Not Approved"
            }
            else -> {
                ""
            }
        }
    }
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    fun initAdapter(){
        if(isEdit)
            binding.quesProgress.visibility = View.VISIBLE
        else
            binding.quesProgress.visibility = View.GONE
        // Questions needing attention are listed first
        if(questions.size>1)
            // The sort is descending on getAns, so true (flagged) items come first. Because the
            // list sort is stable, the server order is kept within each group; for example [ok,
            // flagged, ok] becomes [flagged, ok, ok].
            questions.sortWith { t, t2 ->  compareValues(getAns(t2.answer),getAns(t.answer)) }
        // The adapter receives the current ans map and mode. Its callback swaps in the updated map
        // and recomputes the counter and bar the same way as after loading.
        forApprovalAdapter = ForApprovalAdapter(requireActivity(),questions,ans,isEdit){
            ans = it
            binding.questionCount.text = "${ans.size}/${questions.count { getAns(it.answer) }}"
            binding.questionProgress.max = questions.count { getAns(it.answer) }
            binding.questionProgress.progress = ans.size
        }
        binding.questionRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.questionRecycler.adapter = forApprovalAdapter
    }

    // Whether the checklist answer flags an issue that needs attention
    fun getAns(s: String): Boolean {
        // Exact, case-sensitive match on the two attention labels. Any other response, including
        // an empty string, counts as not flagged and is excluded from the required total.
        return when (s) {
            "May Require Attention in the Future","Requires Immediate Attention" -> {
                true
            }
            else -> {
                false
            }
        }
    }
}
