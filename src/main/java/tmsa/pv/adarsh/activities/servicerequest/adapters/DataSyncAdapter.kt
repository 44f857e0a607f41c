/*
 * Lists sync entries with their name and last sync time, and swaps a row's sync button for a
 * progress bar while that entry is syncing. Each row's data comes from list, and its syncing flag
 * comes from syncList at the same index, so syncList must be at least as long as list. Tapping
 * sync passes the row position to onClickListener. The adapter never edits syncList, so the
 * progress bar only appears after the caller changes the flag and notifies the adapter.
 */
package tmsa.pv.adarsh.activities.servicerequest.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Locale

import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.databinding.ItemDataSyncBinding
import tmsa.pv.adarsh.local.SyncData

class DataSyncAdapter(
    private val context: Context,
    private val list: List<SyncData>,
    private val syncList: List<Boolean>,
    private val onClickListener: (Int) -> Unit

) : RecyclerView.Adapter<DataSyncAdapter.ViewHolder>() {
    /**
     * "HH" is the 24-hour field, so 13:05 and 01:05 print as 13:05 and 01:05.
     */
    val format = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemDataSyncBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(holder, position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(val binding: ItemDataSyncBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(holder: ViewHolder, position: Int) {
            holder.binding.txtTitle.text = list[position].name
            val format1 = format.format(list[position].dateTime)
            // The localized last-sync label comes first, then a space, then dateTime formatted
            // with the shared pattern.
            holder.binding.txtTime.text = "${context.getString(R.string.last_sync_time)} $format1"
            // A true flag means the entry is mid-sync, so the button is hidden and the progress
            // bar shows in its place. A false flag restores the button and hides the progress bar.
            if (syncList[position]) {
                binding.btnSync.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.btnSync.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
            }
            holder.binding.btnSync.setOnClickListener {
                onClickListener(position)
            }
        }
    }
}
