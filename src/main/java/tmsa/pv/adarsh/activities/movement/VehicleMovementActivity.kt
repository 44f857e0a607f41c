/*
 * Shows vehicle movement records for a date range and an optional registration number, fetched
 * through VehicleMovementViewModel and listed by VehicleMovementAdapter. On a rooted device it
 * shows only a blocking dialog. Otherwise it wires the listeners and the adapter, then waits for
 * the stored token and then the security data before loading today's records. The filters live in
 * regNumber, fromDate and toDate, which callVehicleMovement reads each time it builds a request.
 * The search box, the empty-text watcher and the date range picker each change those fields and
 * then call it, and the parsed and ordered results are pushed into the adapter.
 */
package tmsa.pv.adarsh.activities.movement

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.application.ApplicationSingleTone
import tmsa.pv.adarsh.databinding.ActivityVehicleMovementBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.UserSecurityData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.ErrorResponse
import tmsa.pv.adarsh.model.VehicleMovement
import tmsa.pv.adarsh.model.VehicleMovementData
import tmsa.pv.adarsh.model.VehicleMovementResponse
import tmsa.pv.adarsh.network.Status
import tmsa.pv.adarsh.utils.errorSnackbar
import tmsa.pv.adarsh.utils.RootUtil

class VehicleMovementActivity : AppCompatActivity() {

    private var vehicleMovementAdapter: VehicleMovementAdapter?=null
    private lateinit var viewModel: VehicleMovementViewModel
    private lateinit var binding: ActivityVehicleMovementBinding
    /**
     * Sent as an empty string when no registration number has been searched.
     */
    private var regNumber: String=""
    private lateinit var token: UserToken
    /**
     * Both dates use the "MM/dd/yyyy HH:mm:ss" pattern with the English locale; clearFilters
     * empties them, and the date picker treats an empty value as the current moment.
     */
    var fromDate:String=""
    var toDate:String=""
    lateinit var userSecurityData: UserSecurityData

    /**
     * The adapter is created with this list, but each response reassigns the field, so afterwards
     * it is no longer the list the adapter holds.
     */
    var vehicleMovementList:ArrayList<VehicleMovementData> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In the rooted branch, viewModel and binding are never initialized and no listener is
        // set, so only the dialog may run.
        if (RootUtil.isDeviceRooted(this.applicationContext)) {
         showWarringDialog()
        }else{
        val viewModelFactory = ViewModelFactory(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(VehicleMovementViewModel::class.java)

        binding = ActivityVehicleMovementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initListener()
        initAdapter()
        initData()

    }
        }
    /**
     * The dialog cannot be cancelled, so Close, which finishes the activity, is the only way out.
     */
    private fun showWarringDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(getString(R.string.app_name))
        alertDialogBuilder.setMessage("This Device is not supported!!\n or Device is rooted/not secure")
            .setCancelable(false)
            .setNegativeButton("Close"
            ) { dialog, id ->
                finish()
            }
        val alert11 = alertDialogBuilder.create()
        alert11.setTitle(getString(R.string.app_name))
        alert11.show()
    }

    private fun initAdapter() {
        vehicleMovementAdapter = VehicleMovementAdapter(this, vehicleMovementList)
        binding.movementRecycler.layoutManager = LinearLayoutManager(this)
        binding.movementRecycler.adapter = vehicleMovementAdapter
    }

    private fun initData() {
        // Every request needs both token and userSecurityData, so the default load waits until
        // both have been emitted; each securityUserData emission starts another default load.
        viewModel.token.observe(this, Observer {
            token=it
            viewModel.securityUserData.observe(this, Observer {
                userSecurityData = it
                callDefaultVehicleMovement()
            })
        })
    }

    /**
     * Default range is from midnight today to now; at 14:35:10 it runs from that day's 00:00:00 to
     * 14:35:10, and the format drops milliseconds.
     */
    private fun callDefaultVehicleMovement() {
        val fromCalendar = Calendar.getInstance()
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0)
        fromCalendar.set(Calendar.MINUTE, 0)
        fromCalendar.set(Calendar.SECOND, 0)
        fromDate = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH).format(fromCalendar.time)
        val toCalendar = Calendar.getInstance()
        toDate=SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH).format(toCalendar.time)
        callVehicleMovement()
    }

    /**
     * Used when the picker is cancelled, just before today's default range is reloaded.
     */
    private fun clearFilters() {
        regNumber=""
        fromDate=""
        toDate=""
    }
    private fun callVehicleMovement() {
        // The label shows the exact strings that go into the request.
        binding.tvSearchFilters.text="From : ${fromDate}   To: ${toDate}"
        // userSecurityData is lateinit and must already have been set by the observer in initData;
        // reading it earlier throws, and null ids throw on the force unwrap.
        val movementRequest = VehicleMovement(
            userSecurityData?.division_id!!,
            userSecurityData?.organization_id!!,
            regNumber,
            fromDate,
            toDate
        )
        // The returned LiveData is observed with this activity as owner; only SUCCESS is handled,
        // and every other status does nothing.
        val list = viewModel.vehicleMovement(token, movementRequest)
        list.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    // A SUCCESS result whose HTTP response is not successful goes to the else
                    // branch, which reads the error body instead.
                    if (it.data!!.isSuccessful) {
                        try {
                            // The raw body is read as a string and parsed with Gson; a null body
                            // or bad JSON falls into the outer catch, which shows the exception
                            // message.
                            val userData =
                                ApplicationSingleTone.gson.fromJson(
                                    it.data!!.body()?.string(),
                                    VehicleMovementResponse::class.java
                                )
                            // A missing data array is treated as no records.
                            vehicleMovementList = userData.data ?: ArrayList()
                            if(vehicleMovementList.size==0){
                                // The adapter is emptied so rows from an earlier search do not
                                // stay on screen.
                                vehicleMovementAdapter?.vehicleMovementList = ArrayList()
                                vehicleMovementAdapter?.notifyDataSetChanged()
                                val warringSnakeBar = Snackbar.make(binding.root, "No records found", Snackbar.LENGTH_LONG)

                                errorSnackbar(warringSnakeBar, this).show()
                            }else{
                                try {

                                    // Entries with a gate-in time come first, newest first; the rest follow
                                    val nullGateInDateTime =
                                        vehicleMovementList.filter { it.gate_in_datetime == null || it.gate_in_datetime == "" }
                                    // For example, A with a late gate-in, B with none and C with
                                    // an early gate-in come out as A, C, B. The filter tests
                                    // gate_in_datetime, while the sort key is gateinDateTime.
                                    val sorGateInDateTime =
                                        vehicleMovementList.filter { it.gate_in_datetime != null && it.gate_in_datetime != "" }
                                            .sortedBy { it.gateinDateTime }.reversed()
                                    val listSorted = ArrayList<VehicleMovementData>()
                                    listSorted.addAll(sorGateInDateTime)
                                    listSorted.addAll(nullGateInDateTime)
                                    vehicleMovementAdapter?.vehicleMovementList = ArrayList(listSorted)

                               vehicleMovementAdapter?.notifyDataSetChanged()
                                }catch (e:Exception){
                                    try {
                                        // If the split ordering throws, the whole list is sorted
                                        // descending by gateinDateTime, and vehicleMovementList
                                        // keeps that sorted copy.
                                        vehicleMovementList = ArrayList(vehicleMovementList.sortedByDescending { it.gateinDateTime })
                                        vehicleMovementAdapter?.vehicleMovementList = ArrayList(vehicleMovementList)

                                        vehicleMovementAdapter?.notifyDataSetChanged()

                                    }catch (e:Exception){
                                        // If the fallback sort also fails, the adapter keeps
                                        // whatever rows it showed before.
                                        val warringSnakeBar = Snackbar.make(binding.root, e.localizedMessage, Snackbar.LENGTH_LONG)
                                        errorSnackbar(warringSnakeBar, this).show()

                                    }



                                }
                            }


                        } catch (e: Exception) {
                            val warringSnakeBar = Snackbar.make(binding.root, e.localizedMessage, Snackbar.LENGTH_LONG)
                            errorSnackbar(warringSnakeBar, this).show()

                        }
                    } else {
                        // The error body is parsed as ErrorResponse; when it or its detail is
                        // null, the generic message is shown.
                        val detail = (ApplicationSingleTone.gson.fromJson(
                            it.data?.errorBody()?.string(),
                            ErrorResponse::class.java
                        ))?.detail
                        val message: String = detail ?: "Unable to load records"
                        val warringSnakeBar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
                        errorSnackbar(warringSnakeBar, this).show()
                    }
                }
                else -> {
                }
            }
        })
    }

    private fun initListener() {
       binding.btnBack.setOnClickListener {
           onBackPressed()
       }
        binding.edtRegNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {            }

            override fun afterTextChanged(s: Editable) {
         // Typing alone never searches; only emptying the box resets regNumber and reloads with
         // the current dates.
         if (s.length==0){
             regNumber=""
  callVehicleMovement()
         }
            }
        })
        // Only the search IME action starts a search, but the listener returns true for every
        // action, so each one is consumed.
        binding.edtRegNumber.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                regNumber = binding.edtRegNumber.text.toString()
                callVehicleMovement()
            }
            true
        });
        binding.datePicker.setOnClickListener {
            // Clearing a box that held text also fires the watcher above, which reloads once with
            // the current dates before any range is picked.
            binding.edtRegNumber.text?.clear()
            regNumber=""
            val builder = MaterialDatePicker.Builder.dateRangePicker()
            val fromCal=Calendar.getInstance()
           // The picker opens on the range currently in force; an empty date falls back to the
           // present moment.
           val fMilli= if (fromDate!="") {
               val fromDateFormatter = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH)
               val fromDateString: Date? = fromDateFormatter.parse(fromDate)
               fromDateString?.time
           } else {
               fromCal.timeInMillis
           }
            val toCal=Calendar.getInstance()

           val tMilli=   if (toDate!="") {
               val toDateFormatter = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH)
               val toDateString: Date? = toDateFormatter.parse(toDate)
            toDateString?.time
           } else {
            toCal.timeInMillis
           }
            builder.setSelection(androidx.core.util.Pair(fMilli, tMilli))
            // DateValidatorPointBackward.now() lets the user pick only days up to today.
            val startDate=CalendarConstraints.Builder() .setValidator(DateValidatorPointBackward.now())
            builder.setCalendarConstraints(startDate.build())
            val picker = builder.build()
            picker.show(supportFragmentManager, picker.toString())
            picker.addOnNegativeButtonClickListener{
                clearFilters()
                callDefaultVehicleMovement()
            }
            // Both ends of the picked range arrive as milliseconds and are turned back into the
            // request's string format.
            picker.addOnPositiveButtonClickListener {
                val fc=Calendar.getInstance()
                fc.timeInMillis= it.first!!
                // The start is moved to 00:00:00 of the first picked day.
                fc.set(Calendar.HOUR_OF_DAY, 0)
                fc.set(Calendar.MINUTE, 0)
                fc.set(Calendar.SECOND, 0)
                val c=Calendar.getInstance()
                c.timeInMillis= it.second!!
                // Setting hour 24 on the lenient Calendar rolls over to midnight at the start of
                // the next day, so a range ending on the 10th sends the 11th at 00:00:00 as
                // toDate.
                c.set(Calendar.HOUR_OF_DAY, 24)
                c.set(Calendar.MINUTE, 0)
                c.set(Calendar.SECOND, 0)

                // regNumber is empty here because it was cleared when the picker opened.
                fromDate= SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH).format(fc.timeInMillis)
                toDate= SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH).format(c.timeInMillis)
                callVehicleMovement()
            }
        }

    }
}
