/*
 * Shows service history records as cards with dealer, close date, service type, odometer reading
 * and amount, plus a complaint and job section that can be expanded. Each record's isShowMore flag
 * stores whether it is expanded, so the state survives view recycling. bind applies that flag, and
 * the view-more button toggles both the views and the flag. While a record's complaintJcDesc is
 * null, the button expands nothing and only reports the position to onClickListener. This adapter
 * fills the detail texts only when the row is bound again.
 */
package tmsa.pv.adarsh.activities.servicebudy.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import tmsa.pv.adarsh.activities.servicebudy.model.ServiceHistory
import tmsa.pv.adarsh.databinding.ItemServiceHistoryBinding

class ServiceHistoryAdapter(private val labels: List<ServiceHistory>,val  onClickListener:(Int) -> Unit) : RecyclerView.Adapter<ServiceHistoryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(ItemServiceHistoryBinding.inflate(inflater,parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

       holder.bind(position)
    }

    override fun getItemCount(): Int {
        return labels.size
    }

    inner class ViewHolder(val binding: ItemServiceHistoryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {

            binding.txtServiceAt.text = labels[position].SERVICE_AT_DEALER
            // CLOSE_DATE goes through parseDate, and this call sits outside the try block below.
            binding.txtServiceDate.text = parseDate(labels[position].CLOSE_DATE)
            binding.txtDealerCity.text = labels[position].CITY
            binding.txtDealerContact.text = labels[position].DEALER_CONTACT_NUMBER
            binding.txtServiceType.text = labels[position].SR_TYPE
            binding.txtServiceKms.text = labels[position].ODOMTR_RDNG
            binding.txtAmount.text = labels[position].INVC_AMT
            binding.txtDivisionName.text = labels[position].div_name

           try {
               // When complaintJcDesc is null, the four complaint and job texts are not set at all
               // on this bind.
               if (labels[position].complaintJcDesc != null){
                   // A missing or empty record list clears the complaint and job texts, so none are
                   // left from an earlier bind of this view.
                   if (labels[position].complaintJcDesc?.sr_detail_records != null && labels[position].complaintJcDesc?.sr_detail_records!!.size != 0){
                       // The first record supplies the complaint description and customer voice,
                       // and the second record, if present, supplies the job description and
                       // status.
                       val details = labels[position].complaintJcDesc?.sr_detail_records!!
                       binding.txtComplaintDes.text = details[0].C_J_P_DESCRTPTION
                       binding.txtComplaintVoice.text = details[0].CUSTOMER_VOICE

                        // Fall back to the first record when there is no second one
                        try {

                            binding.txtJobDes.text = details[1].C_J_P_DESCRTPTION
                            binding.txtJobStatus.text = details[1].C_J_P_STATUS
                        } catch (e:Exception){
                            binding.txtJobDes.text = details[0].C_J_P_DESCRTPTION
                            binding.txtJobStatus.text = details[0].C_J_P_STATUS
                        }
                   } else {
                       binding.txtComplaintDes.text = ""
                       binding.txtComplaintVoice.text = ""
                       binding.txtJobDes.text = ""
                       binding.txtJobStatus.text = ""
                   }


               }
           } catch (e:Exception){
               e.printStackTrace()
           }


            // Applying the stored flag on every bind stops a recycled view from keeping the
            // previous record's expanded state. A rotation of 180 marks the button as expanded and
            // 0 marks it as collapsed.
            when (labels[position].isShowMore) {
                true ->{
                    binding.jobLay.visibility = View.VISIBLE
                    binding.complaintLay.visibility = View.VISIBLE
                    binding.btnViewMore.rotation = 180F
                }
                false -> {
                    binding.jobLay.visibility = View.GONE
                    binding.complaintLay.visibility = View.GONE
                    binding.btnViewMore.rotation = 0F
                }
            }

            binding.btnViewMore.setOnClickListener {
                // The row counts as collapsed only when both sections are GONE, and this check
                // reads the current views rather than isShowMore.
                when (binding.jobLay.visibility == View.GONE && binding.complaintLay.visibility == View.GONE) {
                    true -> {
                        // Details not loaded yet: let the caller fetch them
                        if (labels[position].complaintJcDesc == null){
                            // The position reported here is the one captured when this row was
                            // bound.
                            onClickListener(position)
                        } else {
                            binding.jobLay.visibility = View.VISIBLE
                            binding.complaintLay.visibility = View.VISIBLE
                            labels[position].isShowMore = true
                            binding.btnViewMore.rotation = 180F

                        }
                    }
                    false -> {
                        // Clearing the flag keeps the row collapsed when it is bound again later.
                        labels[position].isShowMore = false
                        binding.jobLay.visibility = View.GONE
                        binding.complaintLay.visibility = View.GONE
                        binding.btnViewMore.rotation = 0F

                    }
                }
            }

        }

    }

    /**
     * Converts text in the form yyyy-MM-dd'T'HH:mm:ss to MMM dd,yyyy hh:mm a using the default
     * locale and time zone, so an input time of 14:05 prints as 02:05 PM. parse throws
     * ParseException when the text does not start with the input pattern.
     */
    private fun parseDate(strCurrentDate: String):String{
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val newDate = format.parse(strCurrentDate)
        val outPutDate = SimpleDateFormat("MMM dd,yyyy hh:mm a")
        return outPutDate.format(newDate)
    }


}
