/*
 * Lists feedback history entries, one row per FeedbackHistory, filling the title, remarks, date
 * and status text from its fb_area, user_remarks, updated_time and status fields. Rows take no
 * clicks. The adapter only reads feedbackList, so whoever changes that list must also notify the
 * adapter.
 */
package tmsa.pv.adarsh.activities.servicebudy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tmsa.pv.adarsh.activities.servicebudy.model.FeedbackHistory
import tmsa.pv.adarsh.databinding.ItemFeedbackHistoryBinding

class FeedBackHistoryAdapter(
    private var feedbackList: ArrayList<FeedbackHistory>
) :
    RecyclerView.Adapter<FeedBackHistoryAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemFeedbackHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(holder: ViewHolder) {
            // The index comes from the holder's absoluteAdapterPosition instead of the position
            // passed to onBindViewHolder; during a normal bind both point to the same entry.
            val position = holder.absoluteAdapterPosition
            binding.apply {
                txtTitle.text = feedbackList[position].fb_area
                txtDec.text = feedbackList[position].user_remarks
                txtDate.text = feedbackList[position].updated_time

                txtStatus.text = feedbackList[position].status
            }


        }



    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemFeedbackHistoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(holder)
    }

    override fun getItemCount(): Int {
        return feedbackList.size
    }
}
