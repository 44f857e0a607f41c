/*
 * Lets the user set a fuel gauge reading in 21 steps with minus and plus buttons, and can render
 * the gauge area to a PNG file. pinInt holds the current step, and showPinPoint maps it to a
 * pointer drawable and percentage label, pulling out-of-range values back to step 1. On view
 * creation, the header shows the SR number from the shared serviceRequestData or from
 * detailsModel. The view model then loads any stored reading and image path for VTABSSRNo and
 * redraws on the UI thread. viewModel must be assigned in onAttach before onCreateView uses it.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.servicerequest.srdetails.model.AccessoryViewModel
import tmsa.pv.adarsh.databinding.FragmentFuelGaugeBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.Fuel
import tmsa.pv.adarsh.local.ServiceRequest
import tmsa.pv.adarsh.model.SrDetailsModel
import tmsa.pv.adarsh.utils.serviceRequestData
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat

/**
 * detailsModel supplies the SR numbers used for the header, the inventory lookup and the image
 * folder; isSrPending true skips the default pointer draw, leaving the stored reading to set it.
 */
class FuelGaugeFragment(
        private var detailsModel: SrDetailsModel = SrDetailsModel("", "", "", ""),
        private var isSrPending: Boolean = false,
) : Fragment() {

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentFuelGaugeBinding? = null
    var captureImage1ActivityResultLauncher: ActivityResultLauncher<Intent>? =
        null
    private var serviceRequest: ServiceRequest? = null
    /**
     * Set by every plus or minus press and never cleared here, so callers can tell the reading was
     * edited.
     */
    var isChanges: Boolean = false
    var isImageCapture: Int = 0
    private lateinit var viewModel: AccessoryViewModel
    /**
     * Gauge step: step n shows (n-1)*5 percent, so 11 shows 50% and 21 shows 100%; showPinPoint
     * pulls 0 or out-of-range values back to 1.
     */
    var pinInt: Int = 1
    var fuelList: ArrayList<Fuel> = arrayListOf()
    /**
     * Holds the stored fuelImage value as text, as loaded for this SR.
     */
    var imageFilePath: String = ""
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFuelGaugeBinding.inflate(inflater, container, false)

        // Copies the shared request once; a failure is only logged, leaving serviceRequest null so
        // setSRNum falls back to detailsModel.
        try {
            if (serviceRequestData != null)
                serviceRequest = serviceRequestData!!
        } catch (e: Exception) {
            e.printStackTrace()
        }

        setSRNum()
        intListener()
        if (!isSrPending) {
            showPinPoint(pinInt)
        }

        // An empty stored fuel value keeps the current step, and a non-empty one must parse as an
        // integer step; the redraw is posted to the UI thread because the callback's thread is not
        // assumed.
        viewModel.getFuelInventory(detailsModel.VTABSSRNo) {
            if (it.fuel.toString().isNotEmpty()) {
                pinInt = (it.fuel.toString().toInt())
            }
            imageFilePath = (it.fuelImage).toString()
            Log.d("FuelGauge","imageFilePath==>>> $imageFilePath")
            requireActivity().runOnUiThread {
                showPinPoint(pinInt)
            }
        }
        // This local shadows the field; the observer is bound to the view lifecycle and copies
        // each emission into the field list.
        val fuelList = viewModel.fuelList
        fuelList.observe(viewLifecycleOwner) {
            // Each emission replaces the contents of the existing list.
            this.fuelList.clear()
            this.fuelList.addAll(it)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



    }

    private fun setSRNum() {
        if (serviceRequest != null) {
            Log.d("setSRNum", "SRNo ==>> " + serviceRequest!!.SRNo)
            // SRNo is compared against the text "null" as well as empty, because toString on a
            // null value yields "null"; a real number marks the request CREATED, otherwise the
            // temporary vTABSSRNo is shown as TEMP.
            if (serviceRequest?.SRNo.toString().isNotEmpty() &&
                    !serviceRequest!!.SRNo.toString().equals("null", ignoreCase = true)
            ) {
                binding.srId.text = serviceRequest!!.SRNo.toString()
                binding.textView9.text = getString(R.string.CREATED)
            } else {
                binding.srId.text = serviceRequest!!.vTABSSRNo
                binding.textView9.text = getString(R.string.TEMP)
            }
        } else if (detailsModel.srNo.isNotEmpty()) {
            binding.srId.text = detailsModel.srNo
            binding.textView9.text = getString(R.string.CREATED)
        } else {
            binding.srId.text = detailsModel.VTABSSRNo
            binding.textView9.text = getString(R.string.TEMP)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to this fragment; onCreateView calls into it, so this assignment has to come
        // first.
        viewModel = ViewModelProvider(this, ViewModelFactory(context))[AccessoryViewModel::class.java]
    }

    private fun intListener() {

        binding.buttonMinus.setOnClickListener { clickMinus() }
        binding.buttonplus.setOnClickListener { clickPlus() }
    }

    private fun clickMinus() {
        // No lower bound here: from step 1 this gives 0, which showPinPoint maps back to 1, so the
        // gauge stays at 0%.
        pinInt -= 1
        showPinPoint(pinInt)
        isChanges = true
    }

    /**
     * Stops at step 21 (100%) rather than going past it.
     */
    private fun clickPlus() {
        if (pinInt < 21) pinInt += 1
        showPinPoint(pinInt)
        isChanges = true
    }

    /**
     * Step 11 uses pin_pos_center, so steps 12 to 21 use pin_pos11 to pin_pos20, one lower than
     * the step; e.g. step 16 shows pin_pos15 and 75%.
     */
    private fun showPinPoint(_pinInt: Int) {
        when (_pinInt) {
            // Reached by pressing minus at step 1; the step is reset so the next plus goes to 2.
            0 -> {
                pinInt = 1
                binding.imageViewPinPointer.setImageResource(R.drawable.pin_pos01)
                binding.textViewPercentage.text = "0%"
            }
            1 -> {
                binding.imageViewPinPointer.setImageResource(R.drawable.pin_pos01)
                binding.textViewPercentage.text = "0%"
            }
            2 -> {
                binding.imageViewPinPointer.setImageResource(R.drawable.pin_pos02)
                binding.textViewPercentage.text = "5%"
            }
            3 -> {
                binding.imageViewPinPointer.setImageResource(R.drawable.pin_pos03)
                binding.textViewPercentage.text = "10%"
            }
            4 -> {
                binding.imageViewPinPointer.setImageResource(R.drawable.pin_pos04)
                binding.textViewPercentage.text = "15%"
            }
            5 -> {
                binding.imageViewPinPointer.setImageResource(R.drawable.pin_pos05)
                binding.textViewPercentage.text = "20%"
            }
            6 -> {
                binding.imageViewPinPointer.setImageResource(R.drawable.pin_pos06)
                binding.textViewPercentage.text = "25%"
            }
            7 -> {
                binding.imageViewPinPointer.setImageResource(R.drawable.pin_pos07)
                binding.textViewPercentage.text = "30%"
            }
            8 -> {
                binding.imageViewPinPointer.setImageResource(R.drawable.pin_pos08)
                binding.textViewPercentage.text = "35%"
            }
            9 -> {
                binding.imageViewPinPointer.setImageResource(R.drawable.pin_pos09)
                binding.textViewPercentage.text = "40%"
            }
            10 -> {
                binding.imageViewPinPointer.setImageResource(R.drawable.pin_pos10)
                binding.textViewPercentage.text = "45%"
            }
            11 -> {
                binding.imageViewPinPointer.setImageResource(R.drawable.pin_pos_center)
                binding.textViewPercentage.text = "50%"
            }
            12 -> {
                binding.imageViewPinPointer.setImageResource(R.drawable.pin_pos11)
                binding.textViewPercentage.text = "55%"
            }
            13 -> {
                binding.imageViewPinPointer.setImageResource(R.drawable.pin_pos12)
                binding.textViewPercentage.text = "60%"
            }
            14 -> {
                binding.imageViewPinPointer.setImageResource(R.drawable.pin_pos13)
                binding.textViewPercentage.text = "65%"
            }
            15 -> {
                binding.imageViewPinPointer.setImageResource(R.drawable.pin_pos14)
                binding.textViewPercentage.text = "70%"
            }
            16 -> {
                binding.imageViewPinPointer.setImageResource(R.drawable.pin_pos15)
                binding.textViewPercentage.text = "75%"
            }
            17 -> {
                binding.imageViewPinPointer.setImageResource(R.drawable.pin_pos16)
                binding.textViewPercentage.text = "80%"
            }
            18 -> {
                binding.imageViewPinPointer.setImageResource(R.drawable.pin_pos17)
                binding.textViewPercentage.text = "85%"
            }
            19 -> {
                binding.imageViewPinPointer.setImageResource(R.drawable.pin_pos18)
                binding.textViewPercentage.text = "90%"
            }
            20 -> {
                binding.imageViewPinPointer.setImageResource(R.drawable.pin_pos19)
                binding.textViewPercentage.text = "95%"
            }
            21 -> {
                pinInt = 21
                binding.imageViewPinPointer.setImageResource(R.drawable.pin_pos20)
                binding.textViewPercentage.text = "100%"
            }
            else -> {
                pinInt = 1
                binding.imageViewPinPointer.setImageResource(R.drawable.pin_pos01)
                binding.textViewPercentage.text = "0%"
            }
        }

    }

    /**
     * Draws loutMeter at its current laid-out size; if the view has no size yet, createBitmap
     * throws and the catch returns an empty string, as it does for any write failure.
     */
    fun saveFuelData(): String {
        return try {
            // Create a bitmap of the desired size
            val bitmap = Bitmap.createBitmap(
                    binding.loutMeter.width,
                    binding.loutMeter.height,
                    Bitmap.Config.RGB_565
            )
            val canvas = Canvas(bitmap)
            binding.loutMeter.draw(canvas)

            // Images go in a per-SR folder under the app's files directory, created on first use.
            val filePath =
                    File(requireActivity().filesDir.toString() + File.separator + "Image" + detailsModel.VTABSSRNo)
            val imageFormat: String =
                    SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(System.currentTimeMillis())
            val file = File(filePath.path + File.separator)
            if (!file.exists()) {
                file.mkdirs()
            }
            // The name uses the current time in milliseconds, so each save adds a new file rather
            // than replacing the last.
            val file2 = File(file, "fuel_${System.currentTimeMillis()}.png")
            val fOut: OutputStream = FileOutputStream(file2)
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, fOut) // saving the image
            fOut.flush()
            fOut.close()
            // Cleared only after a successful write; the returned absolute path identifies the
            // saved image.
            isImageCapture = 0
            file2.absolutePath
        } catch (e: Exception) {
            ""
        }
    }
}
