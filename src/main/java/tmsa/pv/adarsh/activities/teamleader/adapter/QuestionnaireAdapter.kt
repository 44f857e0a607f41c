/*
 * Shows a checklist questionnaire in which each row offers five answer options. Rows follow the
 * order of keyId, and each key looks up its question in the questions map. Tapping option n stores
 * code n in the answer map under that key, rebinds the row and passes the map to onSelectAns.
 * setAnswerSelected turns a stored code into a highlighted option, a coloured answer strip and its
 * label text. isEdit decides whether the options are shown and whether taps are recorded.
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
import tmsa.pv.adarsh.databinding.ItemChecklistQuestionBinding
import tmsa.pv.adarsh.model.InitialCheckListQuestion

/**
 * keyId fixes both the order and the number of rows. answer uses the same key strings as keyId and
 * is shared with the caller, which gets this same map through onSelectAns.
 */
class QuestionnaireAdapter(
    val activity: Activity,
    var keyId: ArrayList<String>,
    var questions: Map<String, InitialCheckListQuestion>,
    var answer: HashMap<String, Int>,
    var isEdit: Boolean,
    var onSelectAns: (HashMap<String, Int>) -> Unit,
) : RecyclerView.Adapter<QuestionnaireAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemChecklistQuestionBinding):RecyclerView.ViewHolder(binding.root){

        @SuppressLint("SetTextI18n")
        fun bind(position: Int, initialCheckListQuestion: InitialCheckListQuestion?, key: String){
            binding.question.text = initialCheckListQuestion?.question?:""
            binding.questionCount.text = "${position+1}"

            // Each option layout writes its own code, from opt1lay = 1 to opt5lay = 5. A later tap
            // on the same row overwrites the earlier code.
            binding.opt1lay.setOnClickListener{
                if(isEdit) {
                    answer[key] = 1
                    notifyItemChanged(position)
                    onSelectAns(answer)
                }
            }
            binding.opt2lay.setOnClickListener{
                if(isEdit) {
                    answer[key] = 2
                    notifyItemChanged(position)
                    onSelectAns(answer)
                }
            }
            binding.opt3lay.setOnClickListener{
                if(isEdit) {
                    answer[key] = 3
                    notifyItemChanged(position)
                    onSelectAns(answer)
                }
            }
            binding.opt4lay.setOnClickListener{
                if(isEdit) {
                    answer[key] = 4
                    notifyItemChanged(position)
                    onSelectAns(answer)
                }
            }
            binding.opt5lay.setOnClickListener{
                if(isEdit) {
                    answer[key] = 5
                    notifyItemChanged(position)
                    onSelectAns(answer)
                }
            }
            // All five options are reset first, because setAnswerSelected highlights only the
            // chosen one and the holder may be recycled.
            setAnswerUnSelected(binding)

            // For example, if answer[key] is 4, option 4 is highlighted and the strip shows
            // "Requires Immediate Attention" on opt4back. An unanswered key hides the strip.
            if(answer.containsKey(key)) {
                setAnswerSelected(answer[key], binding)
                binding.ansLay.visibility = View.VISIBLE
            }else{
                binding.ansLay.visibility = View.GONE
            }

            // In read-only mode the options are hidden, so only an answer already in the map is
            // shown, through the strip.
            if(isEdit)
                binding.optionLay.visibility = View.VISIBLE
            else
                binding.optionLay.visibility = View.GONE
        }

    }

    @SuppressLint("SetTextI18n")
    private fun setAnswerSelected(ans: Int?, binding: ItemChecklistQuestionBinding) {
        when(ans){
            1 -> {
                binding.opt1Txt.setBackgroundResource(R.drawable.item_checklist_opt1)
                binding.ansLay.setBackgroundColor(ContextCompat.getColor(activity,R.color.opt1back))
                binding.opt1Txt.setTextColor(ContextCompat.getColor(activity, R.color.white))
                binding.txtAns.setTextColor(ContextCompat.getColor(activity, R.color.white))
                binding.txtAns.text = "Checked and Found OK"
            }
            2 -> {
                binding.opt2Txt.setBackgroundResource(R.drawable.item_checklist_opt2)
                binding.opt2Txt.setTextColor(ContextCompat.getColor(activity,R.color.opt2border))
                binding.ansLay.setBackgroundColor(ContextCompat.getColor(activity,R.color.opt2back))
                binding.txtAns.text = "Checked and Corrected"
                binding.txtAns.setTextColor(ContextCompat.getColor(activity, R.color.opt2border))
            }
            3 -> {
                binding.opt3Txt.setBackgroundResource(R.drawable.item_checklist_opt3)
                binding.opt3Txt.setTextColor(ContextCompat.getColor(activity, R.color.opt3border))
                binding.ansLay.setBackgroundColor(ContextCompat.getColor(activity,R.color.opt3back))
                binding.txtAns.text = "May Require Attention in the Future"
                binding.txtAns.setTextColor(ContextCompat.getColor(activity, R.color.opt3border))
            }
            4 -> {
                binding.opt4Txt.setBackgroundResource(R.drawable.item_checklist_opt4)
                binding.opt4Txt.setTextColor(ContextCompat.getColor(activity, R.color.opt4border))
                binding.txtAns.text = "Requires Immediate Attention"
                binding.ansLay.setBackgroundColor(ContextCompat.getColor(activity,R.color.opt4back))
                binding.txtAns.setTextColor(ContextCompat.getColor(activity, R.color.opt4border))
            }
            5 -> {
                binding.opt5Txt.setBackgroundResource(R.drawable.item_checklist_opt5)
                binding.opt5Txt.setTextColor(ContextCompat.getColor(activity, R.color.white))
                binding.ansLay.setBackgroundColor(ContextCompat.getColor(activity,R.color.opt5back))
                binding.txtAns.text = "Part Not Available"
                binding.txtAns.setTextColor(ContextCompat.getColor(activity, R.color.white))
            }
        }
    }

    /**
     * Puts every option back to the unselected drawable with black text.
     */
    private fun setAnswerUnSelected(binding: ItemChecklistQuestionBinding) {
        binding.opt1Txt.setBackgroundResource(R.drawable.item_checklist_unselect)
        binding.opt1Txt.setTextColor(ContextCompat.getColor(activity,R.color.black))

        binding.opt2Txt.setBackgroundResource(R.drawable.item_checklist_unselect)
        binding.opt2Txt.setTextColor(ContextCompat.getColor(activity,R.color.black))

        binding.opt3Txt.setBackgroundResource(R.drawable.item_checklist_unselect)
        binding.opt3Txt.setTextColor(ContextCompat.getColor(activity,R.color.black))

        binding.opt4Txt.setBackgroundResource(R.drawable.item_checklist_unselect)
        binding.opt4Txt.setTextColor(ContextCompat.getColor(activity,R.color.black))

        binding.opt5Txt.setBackgroundResource(R.drawable.item_checklist_unselect)
        binding.opt5Txt.setTextColor(ContextCompat.getColor(activity,R.color.black))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return ViewHolder(ItemChecklistQuestionBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int {
        // The row count comes from keyId, not from the questions map. A key with no entry in the
        // map still gets a row.
        return keyId.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // If the key has no entry, the lookup gives null. bind then shows an empty question text
        // but still keeps the row's answer under the key.
        val question = questions[keyId[position]]
        holder.bind(position, question, keyId[position])
    }

}
