/*
 * Lists the job card lines added to a service request, showing billing, rate, complaint and job
 * codes, job count, parts amount, and labour and total amounts with 18% added. DTC lines also show
 * their fault code and description, and only lines with isModify equal to 0 show a delete icon
 * that reports their position.
 */
package tmsa.pv.adarsh.activities.servicerequest.adapters

import android.icu.text.DecimalFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tmsa.pv.adarsh.databinding.LayoutAddJobBinding
import tmsa.pv.adarsh.local.ServiceRequestJobCardDetails

class AddJobAdapter(
    private var dataList: ArrayList<ServiceRequestJobCardDetails>,
    val onDeleteListener: (position: Int) -> Unit
) : RecyclerView.Adapter<AddJobAdapter.ViewHolder>() {

    /**
     * Formats with at most two decimals and drops trailing zeros, e.g. 12.5 shows "12.5" and 3.0
     * shows "3".
     */
    private val df = DecimalFormat("#.##")

    inner class ViewHolder(val binding: LayoutAddJobBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutAddJobBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]
        // Only DTC complaints show the fault code row; other rows clear the text so a recycled
        // view never keeps an old code.
        if (data.complaintCode == "DTC") {
            holder.binding.llcFaultcode.visibility = View.VISIBLE
            holder.binding.txtFaultCode.text =
                data.TMFaultCode + " - " + data.TMFaultCodeDesc
        } else {
            holder.binding.llcFaultcode.visibility = View.GONE
            holder.binding.txtFaultCode.text = ""
        }
        holder.binding.txtBillingType.text = data.billingType
        holder.binding.txtRateType.text = data.rateType
        holder.binding.txtComplaintCode.text = data.complaintCode
        holder.binding.txtJobCode.text = data.jobCode.toString()
        holder.binding.txtNetJob.text = data.noOfJobs.toString()
        holder.binding.txtPartsAmount.text = df.format(data.partsAmount)
        // A zero labour value is shown as is; any other value gets 18% added, e.g. 100.0 shows
        // "118".
        if (data.jobsValue == 0.0) {
            holder.binding.txtLabourAmount.text = df.format(data.jobsValue)
        }else{
            val jobValueAfterGST = (data.jobsValue!!)+((data.jobsValue!!*18f)/100)
            holder.binding.txtLabourAmount.text = df.format(jobValueAfterGST)
        }
        // Example: price 500 with parts 200 gives jobValue 300, so the total shown is 500 + 54 =
        // "554".
        val price = data.price.toString().toFloat()
        val jobValue = price -
                data.partsAmount!!
        // 18% is added only on the part of the price beyond the parts amount
        val fgstValue = price + (jobValue * 18f / 100)
        holder.binding.txtAmount.text = df.format(fgstValue)
        // Rows with isModify equal to 0 can be deleted; every other value hides the icon.
        if (data.isModify == 0) holder.binding.ivDelete.visibility = View.VISIBLE
        else holder.binding.ivDelete.visibility = View.GONE

        holder.binding.ivDelete.setOnClickListener {
            onDeleteListener(position)
        }
    }

    override fun getItemCount() = dataList.size
}
