/*
 * Shows checklist questions as read-only rows, ordered by the keyId list and looked up by key in
 * the questions map. Each bind writes the texts and restores the answer colors captured when the
 * holder was built. It then applies the option colors chosen from the answer text, and finally
 * lets a few fixed responses override them. A stored response of "Completed" is shown as "Customer
 * Approved", and it is the only case that reveals the confirm layout.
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
import tmsa.pv.adarsh.model.InitialCheckListQuestion

class ChecklistClosedAdapter(
    val activity: Activity, var keyId: ArrayList<String>,
    var questions: HashMap<String, InitialCheckListQuestion>


) :
    RecyclerView.Adapter<ChecklistClosedAdapter.ViewHolder>() {


    inner class ViewHolder(val binding: ItemChecklistUpdateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured from the freshly inflated row before any bind changes it, so a recycled holder
         * can restore the layout's own text colors for answers that match no option.
         */
        private val defaultAnsTextColors = binding.txtAns.textColors
        /**
         * The constant state is kept instead of the drawable, so each bind gets its own new
         * drawable at the reset below; it is null when the layout has no background, and the
         * background is then cleared.
         */
        private val defaultAnsBackground = binding.ansLay.background?.constantState

        fun bind(position: Int, initialCheckListQuestion: InitialCheckListQuestion?, key: String) {
            binding.question.text = initialCheckListQuestion?.question ?: ""
            binding.txtAns.text = initialCheckListQuestion?.response ?: ""
            binding.questionCount.text = (position + 1).toString()


                // Every row in this adapter gets the same status text, whatever its response.
                binding.checklistStatus.text = "Completed"



            // A null question or response is treated as an empty answer. The base colors set here
            // are then overridden below for specific responses.
            binding.txtAns.setTextColor(defaultAnsTextColors)
            binding.ansLay.background = defaultAnsBackground?.newDrawable()
            // Example: "Checked and Found OK" maps to 1, giving the opt1 background with white
            // text; "Customer Not Approved" and "Completed" map to 0, so the defaults stay until
            // the branches below recolor them.
            setAnswerColorSelected(getIntAns(initialCheckListQuestion?.response ?: ""), binding)
            // These checks run after the option colors, so they win: "Part Not Available" first
            // gets the option 5 colors and is then repainted with the option 4 pair.
            if (initialCheckListQuestion?.response == "Customer Not Approved" || initialCheckListQuestion?.response == "Part Not Available") {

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


            } else if (initialCheckListQuestion?.response == "Completed") {
                // Only the displayed text is replaced; the model still holds "Completed".
                binding.txtAns.text = "Customer Approved"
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


            } else {
                // Needed because a recycled holder may still show the confirm layout from an
                // earlier "Completed" row.
                binding.confirmLayout.visibility = View.GONE
            }

        }

        // Maps an answer text to its option number (0 when unknown)
        private fun getIntAns(s: String): Int {
            // Matching is exact and case-sensitive, so any other spelling or spacing falls through
            // to 0.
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

        /**
         * Only values 1 to 5 change anything; 0, null or any other number leaves the current
         * colors as they are. Options 1 and 5 use white text on their background color, while 2 to
         * 4 pair each background with its matching border color.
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
     * The count follows keyId, so map entries without a key in that list are never shown.
     */
    override fun getItemCount(): Int = keyId.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The question may be null if the key is missing from the map, and bind then shows it with
        // an empty answer.
        holder.bind(position, questions[keyId[position]], keyId[position])

    }
}
