/*
 * Shows a list of service checklist answers and lets the user mark each row as approved or not
 * approved. Each row shows the question and its recorded answer text. getIntAns turns that text
 * into a code from 1 to 5, and setAnswerColorSelected colours the row by that code. getAns decides
 * whether the two approval buttons are shown at all. A button tap writes 1 or 2 into the shared
 * answer map under the row's que_id, rebinds the row and hands the whole map to onSelectAns.
 * isEdit controls both whether taps are accepted and whether the buttons are visible.
 */
package tmsa.pv.adarsh.activities.teamleader.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.databinding.ItemChecklistQuestionAdBinding
import tmsa.pv.adarsh.model.ServiceAdModel

/**
 * answer is keyed by que_id and is changed in place, so the caller and the adapter share one map.
 * onSelectAns gets that same map instance after every change.
 */
class ForApprovalAdapter(
    val activity: Activity,
    var questions: ArrayList<ServiceAdModel>,
    var answer: HashMap<String, Int>,
    var isEdit: Boolean,
    var onSelectAns: (HashMap<String, Int>) -> Unit,
) : RecyclerView.Adapter<ForApprovalAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemChecklistQuestionAdBinding):RecyclerView.ViewHolder(binding.root){

        @SuppressLint("SetTextI18n")
        fun bind(position: Int, initialCheckListQuestion: ServiceAdModel?){
            binding.question.text = initialCheckListQuestion?.question?:""

            binding.txtAns.text = initialCheckListQuestion?.answer?:""
            binding.questionCount.text = "${position+1}"

            binding.customerApproved.setOnClickListener{
                if(isEdit){
                    // notifyItemChanged makes bind run again for this row, and that repaint is
                    // what highlights the tapped button. The callback then passes on the updated
                    // map.
                    answer[initialCheckListQuestion!!.que_id] = 1
                    notifyItemChanged(position)
                    onSelectAns(answer)
                }
            }
            binding.customerNotApproved.setOnClickListener{
                if(isEdit){
                    answer[initialCheckListQuestion!!.que_id] = 2
                    notifyItemChanged(position)
                    onSelectAns(answer)
                }
            }
            // setAnswerSelected highlights at most one button. Both buttons must be reset first,
            // or a recycled row could keep the other row's highlight.
            setAnswerUnSelected(binding)
            // For example, "Checked and Corrected" gives 2, which sets the opt2back background and
            // opt2border text. Text that is not recognised gives 0, which matches no branch, so no
            // colour is set.
            var ans = getIntAns(questions[position].answer?:"")
            setAnswerColorSelected(ans, binding)

            val question = initialCheckListQuestion!!
            // A button is highlighted only once the map holds a choice for this que_id.
            if(answer.containsKey(question.que_id))
                setAnswerSelected(answer[question.que_id], binding)

            // Approval buttons only appear for answers that need attention
            if(isEdit) {
                if(getAns(question.answer?:""))
                    binding.btnLayout.visibility = View.VISIBLE
                else
                    binding.btnLayout.visibility = View.GONE
            }else{
                binding.btnLayout.visibility = View.GONE
            }
        }

    }


    @SuppressLint("SetTextI18n")
    private fun setAnswerColorSelected(ans: Int?, binding: ItemChecklistQuestionAdBinding) {
        when(ans){
            1 -> {
                binding.ansLay.setBackgroundColor(ContextCompat.getColor(activity,R.color.opt1back))
                binding.txtAns.setTextColor(ContextCompat.getColor(activity, R.color.white))
            }
            2 -> {
                binding.ansLay.setBackgroundColor(ContextCompat.getColor(activity,R.color.opt2back))
                binding.txtAns.setTextColor(ContextCompat.getColor(activity, R.color.opt2border))
            }
            3 -> {
                binding.ansLay.setBackgroundColor(ContextCompat.getColor(activity,R.color.opt3back))
                binding.txtAns.setTextColor(ContextCompat.getColor(activity, R.color.opt3border))
            }
            4 -> {
                binding.ansLay.setBackgroundColor(ContextCompat.getColor(activity,R.color.opt4back))
                binding.txtAns.setTextColor(ContextCompat.getColor(activity, R.color.opt4border))
            }
            5 -> {
                binding.ansLay.setBackgroundColor(ContextCompat.getColor(activity,R.color.opt5back))
                binding.txtAns.setTextColor(ContextCompat.getColor(activity, R.color.white))
            }
        }
    }

    /**
     * Only codes 1 (approved) and 2 (not approved) have a button to highlight. Any other value
     * leaves both buttons in the reset look.
     */
    private fun setAnswerSelected(ans: Int?, binding: ItemChecklistQuestionAdBinding) {
        when(ans){
            1 -> {
                binding.customerApproved.setBackgroundResource(R.drawable.check_ad_opt1)
                binding.customerApproved.setTextColor(ContextCompat.getColor(activity,R.color.white))

            }
            2 -> {
                binding.customerNotApproved.setBackgroundResource(R.drawable.check_ad_opt2)
                binding.customerNotApproved.setTextColor(ContextCompat.getColor(activity,R.color.white))
            }
        }
    }

    private fun setAnswerUnSelected(binding: ItemChecklistQuestionAdBinding) {
        binding.customerApproved.setBackgroundResource(R.drawable.check_ad_unselect)
        binding.customerApproved.setTextColor(ContextCompat.getColor(activity,R.color.black))

        binding.customerNotApproved.setBackgroundResource(R.drawable.check_ad_unselect)
        binding.customerNotApproved.setTextColor(ContextCompat.getColor(activity,R.color.black))
    }

    /**
     * The match is exact and case-sensitive against the five answer labels. Any other text gives
     * 0.
     */
    private fun getIntAns(str: String): Int
    {
        var ans = 0
        ans = when(str){
            "Checked and Found OK"-> {
                1
            }
            "Checked and Corrected"-> {
               2
            }
            "May Require Attention in the Future"-> {
                3
            }
            "Requires Immediate Attention" -> {
                4
            }
            "Part Not Available"-> {
                5
            }
            else-> {
                0
            }

        }
        return ans
    }

    /**
     * Returns true only for "May Require Attention in the Future" and "Requires Immediate
     * Attention". Only those rows offer the approval buttons in edit mode.
     */
    private fun getAns(str: String): Boolean
    {
        var ans = false
        ans = when(str){
            "Checked and Found OK"-> {
                false
            }
            "Checked and Corrected"-> {
                false
            }
            "May Require Attention in the Future"-> {
                true
            }
            "Requires Immediate Attention" -> {
                true
            }
            "Part Not Available"-> {
                false
            }
            else-> {
                false
            }

        }
        return ans
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return ViewHolder(ItemChecklistQuestionAdBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int {
        return questions.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position indexes questions directly, and the row number shown on screen is position+1.
        holder.bind(position, questions[position])
    }

}
