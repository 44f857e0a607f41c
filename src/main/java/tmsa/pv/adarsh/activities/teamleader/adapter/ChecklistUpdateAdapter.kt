/*
 * Lists service questions with their answers and lets the user mark "Customer Approved" items as
 * confirmed. Confirmation state lives in the ans list of question ids, which is the list given to
 * the constructor and is changed in place. Each bind reads that list to show "Completed" with a
 * thumb. Each tap on the confirm layout adds or removes the row's id and then passes the same list
 * to onSelectAns. Taps change nothing while isEdit is false.
 */
package tmsa.pv.adarsh.activities.teamleader.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.databinding.ItemChecklistUpdateBinding
import tmsa.pv.adarsh.model.ServiceAdModel

class ChecklistUpdateAdapter(
    val activity: Activity, var questions: ArrayList<ServiceAdModel>,
    var ans: ArrayList<String>, var isEdit: Boolean, var isTeamLogin: Boolean,
    var onSelectAns: (ArrayList<String>) -> Unit


) :
    RecyclerView.Adapter<ChecklistUpdateAdapter.ViewHolder>() {


    inner class ViewHolder(val binding: ItemChecklistUpdateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The question is declared nullable, but the id check further down dereferences it with
         * !!, so this relies on onBindViewHolder passing the non-null elements of questions.
         */
        fun bind(position: Int, initialCheckListQuestion: ServiceAdModel?) {
            binding.question.text = initialCheckListQuestion?.question ?: ""
            binding.txtAns.text = initialCheckListQuestion?.answer ?: ""
            binding.questionCount.text = (position + 1).toString()


            // Only the "Customer Approved" branch shows the confirm layout, and the click listener
            // sits on that layout, so only those rows can be toggled. A null or unlisted answer
            // takes the else branch and gets the same colors as an approved one, but no confirm
            // layout.
            when (initialCheckListQuestion?.answer) {


                "Part Not Available" -> {
                    binding.txtAns.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.opt4border
                        )
                    )
                    binding.ansLay.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.opt4back
                        )
                    )
                    binding.confirmLayout.visibility = View.GONE

                }


                "Customer Approved" -> {
                    binding.txtAns.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.opt2border
                        )
                    )
                    binding.ansLay.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.opt2back
                        )
                    )

                        binding.confirmLayout.visibility = View.VISIBLE
                        binding.ivthumb.visibility=View.GONE
                        // Default status for an approved row; the id check below replaces it with
                        // "Completed" when the id is already in ans.
                        binding.checklistStatus.text = "Confirm"

                }

                "Customer Not Approved" -> {
                    binding.txtAns.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.opt4border
                        )
                    )
                    binding.ansLay.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.opt4back
                        )
                    )
                    binding.confirmLayout.visibility = View.GONE

                }


                else -> {
                    binding.txtAns.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.opt2border
                        )
                    )
                    binding.ansLay.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.opt2back
                        )
                    )
                    binding.confirmLayout.visibility = View.GONE

                }
            }



            ///// check isComplete or not
            if (ans.contains(initialCheckListQuestion!!.que_id)) {
                // Runs after the answer branches, so a confirmed approved row ends up showing
                // "Completed" with the thumb instead of "Confirm".
                binding.checklistStatus.text = "Completed"
                binding.ivthumb.visibility=View.VISIBLE
            }
            // The listener is replaced on every bind, so it always acts on the question currently
            // bound to this holder.
            binding.confirmLayout.setOnClickListener {
                // isEdit is read at tap time, so changing it on the adapter takes effect for rows
                // already on screen without a rebind.
                if (!isEdit)
                    return@setOnClickListener
                    // Toggle: with ans = ["q1"], a tap on q1 gives [] and shows "Confirm"; a
                    // second tap gives ["q1"] again and shows "Completed". Ids are only added when
                    // absent, so taps never create duplicates.
                    if (ans.contains(initialCheckListQuestion.que_id)) {
                        ans.remove(initialCheckListQuestion.que_id)
                        binding.checklistStatus.text = "Confirm"
                        binding.ivthumb.visibility=View.GONE


                    } else {
                        ans.add(initialCheckListQuestion.que_id)
                        binding.checklistStatus.text = "Completed"
                        binding.ivthumb.visibility=View.VISIBLE


                    }


                    // The callback gets the adapter's own list after every toggle, not a copy;
                    // changing it there also changes what later binds read.
                    onSelectAns(ans)

            }

        }


        /**
         * Same mapping as the read-only adapter: values 1 to 5 set a background and text color
         * pair, and anything else, including null, leaves the colors unchanged.
         */
        private fun setAnswerColorSelected(
            ans: Int?,
            binding: ItemChecklistUpdateBinding
        ) {
            when (ans) {
                1 -> {

                    binding.ansLay.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.opt1back
                        )
                    )
                    binding.txtAns.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    )


                }

                2 -> {


                    binding.ansLay.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.opt2back
                        )
                    )
                    binding.txtAns.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.opt2border
                        )
                    )
                }

                3 -> {


                    binding.ansLay.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.opt3back
                        )
                    )
                    binding.txtAns.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.opt3border
                        )
                    )
                }

                4 -> {


                    binding.ansLay.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.opt4back
                        )
                    )
                    binding.txtAns.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.opt4border
                        )
                    )
                }

                5 -> {


                    binding.ansLay.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.opt5back
                        )
                    )
                    binding.txtAns.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    )
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding = ItemChecklistUpdateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    /**
     * One row per question; the ans list does not affect the count.
     */
    override fun getItemCount(): Int = questions.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position also supplies the shown number, so the first question is labelled 1.
        holder.bind(position, questions[position])

    }

    // Maps an answer text to its option number (0 when unknown)
    private fun getIntAns(s: String): Int {
        // Exact, case-sensitive match; "Part Not Available" is 5 here, while bind colors that
        // answer with the option 4 pair directly.
        when (s) {
            "Checked and Corrected" -> {
                return 2
            }

            "Checked and Found OK" -> {
                return 1
            }

            "May Require Attention in the Future" -> {
                return 3
            }

            "Requires Immediate Attention" -> {
                return 4
            }

            "Part Not Available" -> {
                return 5
            }


            else -> return 0
        }
    }
}
