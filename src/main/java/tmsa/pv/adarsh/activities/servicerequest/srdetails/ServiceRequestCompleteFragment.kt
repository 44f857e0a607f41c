/*
 * Shows the confirmation screen after a job card is created and lets the user share the generated
 * PDF. onAttach obtains PerformJobViewModel, onCreate subscribes to PdfEventData on RxBus, and
 * onCreateView reads the SrDetails and JobId arguments, starts PdfService, fills the summary text,
 * and fetches and then deletes the stored service request. isPdfDownloading is set when the
 * service starts and is cleared when a PDF event arrives. That event also sets pdfFilePath, and
 * the two share buttons read both fields. initView depends on viewModel, so onAttach must have run
 * first.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.dashboard.HomeActivity
import tmsa.pv.adarsh.activities.servicebudy.dialogues.LoadingDialog
import tmsa.pv.adarsh.databinding.FragmentServiceRequestCompleteBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.ServiceRequest
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.SrDetailsModel
import tmsa.pv.adarsh.rx.PdfEventData
import tmsa.pv.adarsh.rx.RxBus
import tmsa.pv.adarsh.service.PdfService
import tmsa.pv.adarsh.utils.setJobCardComplete

class ServiceRequestCompleteFragment : Fragment() {

    private var _binding: FragmentServiceRequestCompleteBinding? = null
    /**
     * Non-null access to _binding; reading it before onCreateView assigns _binding throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: PerformJobViewModel
    private lateinit var detailsModel: SrDetailsModel
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var serviceRequest: ServiceRequest
    private var token: UserToken? = null
    /**
     * Stays empty until getData reads the JobId argument.
     */
    private var jobId = ""
    /**
     * True from the moment PdfService is started in initView until a PdfEventData arrives. While
     * it is true, both share buttons only show a wait toast.
     */
    private var isPdfDownloading = false
    /**
     * An empty value means there is nothing to share; shareFile checks this before building a
     * content URI.
     */
    private var pdfFilePath = ""
    private var pdfSubscription: Subscription? = null

    companion object {
        fun newInstance() = ServiceRequestCompleteFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates only when no binding exists yet, so a recreated view reuses the earlier
        // binding, while initView still runs on every call.
        if (_binding == null) _binding =
            FragmentServiceRequestCompleteBinding.inflate(layoutInflater, container, false)
        initView()
        return  binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribed in onCreate, before the view exists, so the PDF result is caught even if it
        // arrives early. It is kept in pdfSubscription and ended in onDestroy.
        uploadAddEvent()
    }

    private fun uploadAddEvent() {
        // Events are delivered on the main thread, and distinctUntilChanged drops an event equal
        // to the one before it. For example, an event with isDownload false stores an empty path,
        // so a later share tap shows "PDF is not available to share".
        val clickSubscription = RxBus.getInstance().toObservable(PdfEventData::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .subscribe(
                { data ->
                    pdfFilePath = if (data.isDownload) data.pdfFile else ""
                    isPdfDownloading = false
                },
                { }
            )

        pdfSubscription = clickSubscription
    }

    private fun dismissLoadingDialog() {
        loadingDialog.dismiss()
    }

    private fun initView() {
        setJobCardComplete(true)

        // Must run before detailsModel and jobId are used below; reading the lateinit detailsModel
        // before this throws.
        getData()
        loadingDialog = LoadingDialog(requireContext())
        viewModel.token.observe(viewLifecycleOwner) { token ->
            token?.let {
                this.token = it
            }
        }

        // Set before the service starts, so share taps that come before the PDF event only get the
        // wait toast.
        isPdfDownloading = true
        // requireActivity throws rather than returning null, so this let block always runs.
        requireActivity()?.let {
            val serviceIntent = Intent(it, PdfService::class.java).apply {
                // The extras keyed "Details" and "jobId" carry the job data to PdfService.
                putExtra("Details", detailsModel as Serializable)
                putExtra("jobId", jobId)
            }
            requireActivity().startService(serviceIntent)
        }
        // Formats the current time using the device's default locale and time zone, as day, short
        // month name and year, followed by 12-hour time with AM/PM.
        val currentDate = SimpleDateFormat(
            "dd MMM yyyy, h:mm a"
        ).format(System.currentTimeMillis())

        binding.txtNewCard.text =
            "New Job Card ${jobId} for ${detailsModel.vehicleRegNo}  is successfully created"
        binding.txtShare.text = "This Job Card is shared with ${detailsModel.mobileNumber}"
        binding.txtDateTime.text = currentDate
        binding.buttonProceed.setOnClickListener {
            (requireActivity() as HomeActivity).backPressedJobDone()
        }
        // Looks up the stored service request by VTABSSRNo and keeps it. The deletion is posted
        // with runOnUiThread, so it runs on the main thread whichever thread delivers the
        // callback.
        viewModel.getServiceRequest(detailsModel.VTABSSRNo) { serviceReq ->
            serviceRequest = serviceReq
            requireActivity().runOnUiThread {
                viewModel.deleteServiceRequest(serviceReq)
            }


        }

        binding.home.setOnClickListener {
            (requireActivity() as HomeActivity).backPressedJobDone()
        }

        binding.btnShare.setOnClickListener {
            // Shares the PDF through a plain ACTION_SEND once the PDF event has arrived; until
            // then it only shows the wait toast.
            if (isPdfDownloading)
                Toast.makeText(
                    requireActivity(),
                    "Please wait data is downloading!!!",
                    Toast.LENGTH_SHORT
                ).show()
            else {
                shareFile(false)
            }
        }
        // Same guard as the share button, but shareFile(true) targets the package named by
        // R.string.wpPackage.
        binding.btnWhatsapp.setOnClickListener {
            if (isPdfDownloading)
                Toast.makeText(
                    requireActivity(),
                    "Please wait data is downloading!!!",
                    Toast.LENGTH_SHORT
                ).show()
            else {
                shareFile(true)
            }
        }
    }


    /**
     * The action bar is hidden while this screen is resumed and shown again in onStop. The !!
     * throws if the activity has no support action bar.
     */
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity?)!!.supportActionBar!!.hide()


    }

    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity?)!!.supportActionBar!!.show()

    }

    override fun onDestroy() {
        // Ends the RxBus subscription so that no event updates this fragment after it is
        // destroyed.
        pdfSubscription?.unsubscribe()
        pdfSubscription = null
        super.onDestroy()
    }

    private fun shareFile(isWPShare: Boolean) {
        // Requires loadingDialog, which initView creates.
        dismissLoadingDialog()
        if (pdfFilePath.isEmpty()) {
            Toast.makeText(requireContext(), "PDF is not available to share", Toast.LENGTH_SHORT).show()
            return
        }

        val fileLocation = File(pdfFilePath)
        // The authority is the package name plus ".provider". It must match a FileProvider
        // declared in the manifest that covers this path, otherwise getUriForFile throws
        // IllegalArgumentException.
        val uri = FileProvider.getUriForFile(
            requireContext(),
            "${requireContext().packageName}.provider",
            fileLocation
        )
        if (isWPShare) {
            try {
                val share = Intent(Intent.ACTION_SEND)
                share.type = "application/pdf"
                share.setPackage(getString((R.string.wpPackage)))
                // Grants the receiving app read access to the content URI. Without this grant it
                // cannot open the file.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                share.putExtra(Intent.EXTRA_STREAM, uri)
                startActivity(share)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireContext(), getString(R.string.share_to_wp_error), Toast.LENGTH_SHORT).show()
            }
        }
        else {
            val intent = Intent(Intent.ACTION_SEND)
            // Assigning flags replaces any existing flags, leaving only the read grant for the URI
            // passed both as data and as EXTRA_STREAM.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.setDataAndType(uri, "application/pdf")
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            try {
                requireActivity().startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireContext(), "No app found to share the PDF", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The ViewModel is scoped to this fragment and is created in onAttach, so it exists before
        // initView uses it.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(context)
        )[PerformJobViewModel::class.java]
    }

    private fun getData() {
        // requireArguments throws if no arguments were set, and the cast throws if "SrDetails" is
        // absent.
        detailsModel = requireArguments().getSerializable("SrDetails") as SrDetailsModel
        // A missing JobId gives null, and toString turns it into the text "null", which would then
        // appear in the summary.
        jobId = requireArguments().getString("JobId").toString()

    }
}
