/*
 * Renders post-service feedback entries as a question, an answer and an optional star rating. The
 * list is fixed at construction. Each bind finds its entry through the holder's absolute adapter
 * position instead of the position argument.
 */
package tmsa.pv.adarsh.activities.servicebudy.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tmsa.pv.adarsh.activities.servicebudy.model.Psf
import tmsa.pv.adarsh.databinding.LayoutPostServiceFeedbackBinding

class PostServiceFeedbackAdapter(private var feedbackList: List<Psf>):RecyclerView.Adapter<PostServiceFeedbackAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutPostServiceFeedbackBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The holder passes itself so bind can read its own absoluteAdapterPosition, and the
        // position parameter is not used.
        holder.bind(holder)

    }

    override fun getItemCount(): Int {
        return feedbackList.size
    }

    inner class ViewHolder(val binding: LayoutPostServiceFeedbackBinding): RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(holder: ViewHolder) {
            val currentPosition = holder.absoluteAdapterPosition

            binding.question.text = feedbackList[currentPosition].question
            binding.answer.text = feedbackList[currentPosition].description

            // Hide the rating bar when no rating was given
            if (feedbackList[currentPosition].rating.isEmpty()){
                binding.ratingBar.visibility = View.GONE
            } else {
                // VISIBLE must be set again here because a recycled row may have been hidden by an
                // earlier bind.
                binding.ratingBar.visibility = View.VISIBLE
                // The rating is stored as text and converted with toFloat, so "4" gives 4.0f.
                binding.ratingBar.rating = feedbackList[currentPosition].rating.toFloat()
            }

        }

    }
}
