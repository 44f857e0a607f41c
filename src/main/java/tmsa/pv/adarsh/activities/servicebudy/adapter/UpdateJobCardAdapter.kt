/*
 * Lists job cards, and each row shows only the entry's job number. onBindViewHolder looks up the
 * entry by position and passes the object itself to bind, which writes job_num into txtNum.
 * updateJobCardList is a public var that is read on every count and bind.
 */
package tmsa.pv.adarsh.activities.servicebudy.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tmsa.pv.adarsh.activities.servicebudy.model.UpdateJobCardListData
import tmsa.pv.adarsh.databinding.LayoutUpdateJobCardBinding

class UpdateJobCardAdapter(val activity: Activity, var updateJobCardList:ArrayList<UpdateJobCardListData>):RecyclerView.Adapter<UpdateJobCardAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpdateJobCardAdapter.ViewHolder {
      return ViewHolder(LayoutUpdateJobCardBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: UpdateJobCardAdapter.ViewHolder, position: Int) {
        // Passing the element instead of its position means bind does not access the list itself.
        holder.bind(updateJobCardList[position])

    }

    override fun getItemCount(): Int {
       return updateJobCardList.size
    }


    inner class ViewHolder(val binding:LayoutUpdateJobCardBinding):RecyclerView.ViewHolder(binding.root){
        fun bind(updateJobCardListData: UpdateJobCardListData){

            binding.txtNum.text =updateJobCardListData.job_num

        }
    }



}
