/*
 * Shows a service request's basic details, a job estimate summed from its job-card lines, and its
 * delivery date and time. The view model is created in onAttach, which the fragment lifecycle runs
 * before onCreateView, so initView can call getJobList. The request comes from newInstance's
 * arguments. The job list comes back in a callback that refills performList and then, on the UI
 * thread, either hides the estimation section or fills it through setEstimationData, which also
 * calls setDateTime. Plain fields are set at once, and estimates and delivery values appear only
 * after the callback.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails.srCarDetails

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import java.text.SimpleDateFormat
import tmsa.pv.adarsh.activities.servicerequest.srdetails.PerformJobViewModel
import tmsa.pv.adarsh.databinding.FragmentBasicInfoBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.ServiceRequest
import tmsa.pv.adarsh.local.ServiceRequestJobCardDetails

class BasicInfoFragment : Fragment() {
    private lateinit var binding: FragmentBasicInfoBinding
    private lateinit var viewModel: PerformJobViewModel
    private var srHistory: ServiceRequest? = null
    /**
     * Job-card lines for this request, replaced in full by each getJobList callback and read only
     * by setEstimationData.
     */
    private var performList = ArrayList<ServiceRequestJobCardDetails>()

    companion object {
        // The request travels as a Serializable under key "Data", the same key initView reads
        // back, so it stays in the fragment's arguments.
        fun newInstance(srHistory: ServiceRequest?): BasicInfoFragment {
            val basicInfoFragment = BasicInfoFragment()
            val args = Bundle()
            args.putSerializable("Data", srHistory)
            basicInfoFragment.arguments = args
            return basicInfoFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentBasicInfoBinding.inflate(layoutInflater, container, false)
        initView()
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // The nullable cast accepts a missing request, and every read below goes through ?. for
        // that case.
        srHistory = requireArguments().getSerializable("Data") as ServiceRequest?
        viewModel.getJobList(srHistory?.vTABSSRNo.toString()) { response ->
            performList.clear()
            performList.addAll(response)
            activity?.runOnUiThread {
                // Stops the update when the callback arrives after the fragment is no longer
                // attached to its activity.
                if (!isAdded) return@runOnUiThread
                if (performList.isEmpty()) {
                    binding.apply {
                        txtTitle2.visibility = View.GONE
                        view2.visibility = View.GONE
                        loutEstimation.visibility = View.GONE
                    }
                } else {
                    binding.apply {
                        txtTitle2.visibility = View.VISIBLE
                        view2.visibility = View.VISIBLE
                        loutEstimation.visibility = View.VISIBLE
                    }
                    // Delivery date and time are filled only on this non-empty path, because
                    // setEstimationData is what calls setDateTime.
                    setEstimationData()
                }
            }

        }

        binding.apply {

            txtOperation.text = srHistory?.operation
            txtLabourRate.text = srHistory?.labourRateList
            txtInsurance.text = srHistory?.insuranceCo
            txtCKms.text = srHistory?.kMS
            txtContactNum.text = srHistory?.contactPhone
            ivCall.setOnClickListener {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                val i = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:" + srHistory?.contactPhone)
                )
                startActivity(i)
            }

        }

    }

    @SuppressLint("SetTextI18n")
    private fun setDateTime() {
        val currentStr = srHistory
        currentStr?.let {
            if (!it.deliveryDate.isNullOrEmpty()) {
                try {
                    // Turns month/day/year input into day-month-year; if parsing throws, the catch
                    // shows the stored string unchanged.
                    val format = SimpleDateFormat("MM/dd/yyyy")
                    val date = currentStr.deliveryDate?.let { it1 -> format.parse(it1) }
                    val newFormat = SimpleDateFormat("dd-MM-yyyy")
                    val etaString = date?.let { it1 -> newFormat.format(it1) }
                    binding.txtDeliveryDate.text = etaString
                } catch (e: Exception) {
                    e.printStackTrace()
                    binding.txtDeliveryDate.text = currentStr.deliveryDate
                }
            }
            if (!it.deliveryTime.isNullOrEmpty()) {
                val dtString = currentStr.deliveryTime.toString()
                try {
                    // Drops the last three characters, so "10:30:00" becomes "10:30"; a value
                    // shorter than three characters throws, and the raw value is shown.
                    val etaString = dtString.substring(0, dtString.length - 3)
                    binding.txtDeliveryTime.text = etaString
                } catch (e: Exception) {
                    e.printStackTrace()
                    binding.txtDeliveryTime.text = dtString
                }

            }
            // All four date and time views are hidden when either value is missing, even if the
            // other one was written above.
            if (it.deliveryDate.isNullOrEmpty() || it.deliveryTime.isNullOrEmpty()) {
                binding.apply {
                    txtTitleOption8.visibility = View.GONE
                    txtTitleOption9.visibility = View.GONE
                    txtDeliveryDate.visibility = View.GONE
                    txtDeliveryTime.visibility = View.GONE
                }
            }
        } ?: binding.apply {
            txtTitleOption8.visibility = View.GONE
            txtTitleOption9.visibility = View.GONE
            txtDeliveryDate.visibility = View.GONE
            txtDeliveryTime.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setEstimationData() {

        var serviceHours: Double = 0.0
        var totalEstimationAmount: Float = 0f
        var estLabourCharges = 0.0
        var estPartsCharges = 0.0
        performList.forEach { item ->

            val stdhrs: Double = item.stdHrs.toString().toDouble()
            val cost: Float = item.price.toString().toFloat()
            val estLabour: Double = item.partsAmount!!
            val estParts: Double = item.jobsValue!!

            serviceHours += stdhrs
            // Through the crossed local names above, the parts total sums partsAmount and the
            // labour total sums jobsValue; the !! on those fields throws if either is null.
            estPartsCharges += estLabour
            estLabourCharges += estParts
            totalEstimationAmount += cost

        }

        binding.txtVoice.text = serviceHours.toString()
        binding.txtPartsAmount.text = "₹ $estPartsCharges"  // estimated parts charges
        binding.txtEstLabourAmount.text = "₹ $estLabourCharges"     // estimated labour charges
        binding.txtTotalAmount.text = "₹ $totalEstimationAmount"
        setDateTime()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set here because onAttach runs before onCreateView, so viewModel is ready when initView
        // uses it.
        viewModel =
            ViewModelProvider(
                this,
                ViewModelFactory(context)
            )[PerformJobViewModel::class.java]
    }


}
