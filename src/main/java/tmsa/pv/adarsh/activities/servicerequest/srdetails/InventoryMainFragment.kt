/*
 * Runs the inventory step of a service request as three tabbed pages (fuel, accessories, parts)
 * and, on Proceed, either uploads the combined inventory or records it as not uploaded before
 * moving on. onAttach sets up the tab titles and the ViewModel. onViewCreated then reads the
 * arguments, builds the child pages from them, and wires the pager and the button. Uploading
 * builds the request from all three pages and checks both the HTTP result and a "status" field in
 * the JSON body. An error body that carries only "detail" triggers a token refresh and a retry.
 * Every successful path ends in showNextScreen, which stores the page data locally and navigates
 * on with the same argument keys.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson

import org.json.JSONObject

import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.servicebudy.dialogues.LoadingDialog
import tmsa.pv.adarsh.activities.servicerequest.srdetails.model.ServiceRequestViewModel
import tmsa.pv.adarsh.databinding.FragmentInventoryMainBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.FuelInventory
import tmsa.pv.adarsh.local.ServiceRequest
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.InventoryRequest
import tmsa.pv.adarsh.model.SrDetailsModel
import tmsa.pv.adarsh.network.Status
import tmsa.pv.adarsh.utils.errorSnackbar
import tmsa.pv.adarsh.utils.getRefreshToken
import tmsa.pv.adarsh.utils.isNetworkAvailable
import tmsa.pv.adarsh.utils.successSnackbar

class InventoryMainFragment : Fragment() {
    lateinit var viewModel: ServiceRequestViewModel
    private var _binding: FragmentInventoryMainBinding? = null
    /**
     * Non-null view of the binding; only valid from onCreateView onward, since it throws while
     * _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Empty until onAttach fills it. The tab mediator indexes it by pager position, so its three
     * entries line up with the three pages in adapter order.
     */
    private var titles = arrayOf<String>()
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Assigned by the token observer in initView and passed both to the save request and to the
     * refresh helper.
     */
    private lateinit var token: UserToken
    private val gson = Gson()

    private lateinit var detailsModel: SrDetailsModel
    /**
     * Defaults to false when the "SrPending" argument is absent; it also decides whether
     * serviceRequest is ever assigned.
     */
    private var isSrPending: Boolean = false
    /**
     * Only assigned when isSrPending is true, and showNextScreen reads it only under that same
     * condition.
     */
    private lateinit var serviceRequest: ServiceRequest

    private lateinit var fuelGaugeFragment: FuelGaugeFragment
    private lateinit var accessoryFragment: AccessoryFragment
    private lateinit var partsFragment: PartsFragment
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInventoryMainBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        titles = arrayOf(context.getString(R.string.fuel),
            context.getString(R.string.inventory),
            context.getString(R.string.parts))
        // Built here, before the view exists, so initView can observe it. It is scoped to this
        // fragment, so the children reach it only through this class.
        viewModel = ViewModelProvider(this, ViewModelFactory(context)).get(ServiceRequestViewModel::class.java)
    }

    private fun initView() {
        viewModel.token.observe(viewLifecycleOwner, { token = it })
        // Must come before the child fragments are built, because their constructors take
        // detailsModel and isSrPending.
        getData()
        fuelGaugeFragment = FuelGaugeFragment(detailsModel, isSrPending)
        accessoryFragment = AccessoryFragment(detailsModel)
        partsFragment= PartsFragment(detailsModel)
        loadingDialog = LoadingDialog(requireContext())
        val viewPager2 = binding.viewPager2
        viewPager2.adapter = ViewPagerAdapter(this,
            fuelGaugeFragment,
            accessoryFragment,
            partsFragment
        )
        // Turning off state saving keeps ViewPager2 from restoring saved pages, so the adapter
        // always shows the instances created just above.
        binding.viewPager2.isSaveEnabled = false
        // Each tab takes titles[position]. For example, position 1 (the accessory page) gets the
        // inventory string.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2){
                tab, position ->
            tab.text = titles[position]
        }.attach()

        binding.buttonProceed.setOnClickListener {

            // Both validations run on every tap, before the network check and whether or not
            // anything changed.
            partsFragment.checkValidation()
            accessoryFragment.checkValidation()
            // Online: upload only if some page reports changes; otherwise go straight on. Offline:
            // if changes exist, set the SR's inventory flag to 0 (a successful 200 save sets it to
            // 1) and proceed without uploading.
            if (isNetworkAvailable(requireActivity())){
                if (fuelGaugeFragment.isChanges || accessoryFragment.isChanges || partsFragment.isChanges) {
                    saveInventory()
                } else {
                    showNextScreen()
                }
            }else{

                if (fuelGaugeFragment.isChanges || accessoryFragment.isChanges || partsFragment.isChanges) {
                    viewModel.updateInventoryFlag(0,detailsModel.VTABSSRNo)
                }
                showNextScreen()
            }
        }
    }

    internal fun saveInventory() {
        fuelGaugeFragment.isChanges
        showLoadingDialog()
        // The fuel value is sent as the string form of pinInt, and the other two lists come from
        // the pages' getters.
        val inventoryRequest = InventoryRequest(
            detailsModel.srCCId, detailsModel.VTABSSRNo, fuelGaugeFragment.pinInt.toString(),
            accessoryFragment.getAccessories(), partsFragment.getParts()
        )
        // The returned LiveData is observed with the view lifecycle, so no callbacks arrive after
        // the view is destroyed. Each call, including a retry, registers a new observer.
        val saveInventory = viewModel.saveInventory(token,inventoryRequest)
        saveInventory.observe(viewLifecycleOwner, { result->
            when(result.status){
                // AUTH and CACHED (like LOADING below) do nothing, so the loading dialog stays
                // visible until a SUCCESS or ERROR result arrives.
                Status.AUTH, Status.CACHED -> {}
                Status.SUCCESS->{
                    // A successful HTTP response still carries its own outcome in the JSON body,
                    // so the "status" field is what decides success.
                    val isSuccess = result.data!!.isSuccessful
                    if (isSuccess) {
                        val rawResponse = result.data.body()?.string()
                        val jsonObject = JSONObject(rawResponse!!)

                        var message = jsonObject.get("message").toString()
                        val statusCode = jsonObject.getInt("status")
                        dismissLoadingDialog()
                        // Only a body status of 200 counts as saved. Any other value, for example
                        // 400 with a message, shows that message as an error.
                        when (statusCode) {
                            200 -> {
                                // Clearing every isChanges flag means a later Proceed with no
                                // edits skips the upload.
                                viewModel.updateInventoryFlag(1,detailsModel.VTABSSRNo)
                                fuelGaugeFragment.isChanges = false
                                accessoryFragment.isChanges = false
                                partsFragment.isChanges = false
                                val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
                                successSnackbar(snackbar, requireContext()).show()
                                // The 500 ms delay leaves the success snackbar on screen first.
                                // The isAdded/view check skips navigation if the fragment left in
                                // the meantime.
                                Handler(Looper.myLooper()!!).postDelayed({
                                    if (isAdded && view != null) showNextScreen()
                                },500)
                            }
                            else -> {
                                // An empty server message falls back to the generic API error
                                // text.
                                if (message.isEmpty()) {
                                    message = getString(R.string.error_msg_api)
                                }
                                dismissLoadingDialog()
                                val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
                                errorSnackbar(snackbar, requireContext()).show()
                            }
                        }
                    } else {
                        val rawResponse = result.data.errorBody()?.string()
                        // A null or blank error body is parsed as "{}", so the optString calls
                        // below return "" instead of JSON parsing throwing.
                        val jsonObject = JSONObject(if (rawResponse.isNullOrBlank()) "{}" else rawResponse)

                        val message = jsonObject.optString("message")

                        // Branch order: a "message" is shown directly; with no message but a
                        // "detail", the token is refreshed; with neither, the generic error is
                        // shown. For example, {"detail":"expired"} leads to a refresh.
                        if (message.isEmpty()) {
                            val detailMessage = jsonObject.optString("detail")
                            if (detailMessage.isNotEmpty()) {
                                // The three lambdas handle refresh success, a structured refresh
                                // error, and a plain message string, in that order.
                                getRefreshToken(
                                    requireContext(),
                                    token,
                                    viewModel,
                                    viewLifecycleOwner,
                                    gson,
                                    { userToken ->
                                        viewModel.saveDataInStore("token_type", userToken.token_type)
                                        // The new token fields are stored before saveInventory
                                        // runs again, and that rerun shows the loading dialog
                                        // again.
                                        viewModel.saveDataInStore("access_token", userToken.access_token)
                                        viewModel.saveDataInStore("refresh_token", userToken.refresh_token)
                                        saveInventory()
                                    },
                                    { error ->
                                        dismissLoadingDialog()
                                        // Error text preference: detail first, then auth_msg, then
                                        // the generic API message.
                                        var errorMessage = getString(R.string.error_msg_api)
                                        if (error.detail.isNotEmpty()) {
                                            errorMessage = error.detail
                                        } else if (error.auth_msg.isNotEmpty()) {
                                            errorMessage = error.auth_msg
                                        }
                                        val snackbar = Snackbar.make(binding.root, errorMessage, Snackbar.LENGTH_LONG)
                                        errorSnackbar(snackbar, requireContext()).show()
                                    },
                                    { m ->
                                        dismissLoadingDialog()
                                        val snackbar = Snackbar.make(binding.root, m, Snackbar.LENGTH_LONG)
                                        errorSnackbar(snackbar, requireContext()).show()
                                    }
                                )
                            } else {
                                dismissLoadingDialog()
                                // detailMessage is always empty on this branch, so this shows the
                                // generic API error text.
                                val snackbar = Snackbar.make(binding.root, detailMessage.ifEmpty { getString(R.string.error_msg_api) }, Snackbar.LENGTH_LONG)
                                errorSnackbar(snackbar, requireActivity()).show()
                            }
                        } else {
                            dismissLoadingDialog()
                            val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
                            errorSnackbar(snackbar, requireActivity()).show()
                        }
                    }
                }
                Status.ERROR->{
                    dismissLoadingDialog()
                    // The dialog is always dismissed, but a snackbar appears only when the result
                    // carries a message.
                    result.message?.let { message ->
                        val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
                        errorSnackbar(snackbar, requireActivity()).show()
                    }
                }
                Status.LOADING->{

                }
            }
        })



    }


    private fun showLoadingDialog() {
        loadingDialog.show()
    }

    internal fun dismissLoadingDialog() {
        loadingDialog.dismiss()
    }

    /**
     * Shared exit for the online and offline paths. It stores fuel, accessory and parts data
     * locally under the SR number, then navigates with the SR details and pending state.
     */
    private fun showNextScreen() {
        if (fuelGaugeFragment.imageFilePath.isEmpty()) {
            // Fuel data is saved, and its path kept, only when no image path exists yet, so repeat
            // visits reuse the first path.
            fuelGaugeFragment.imageFilePath = fuelGaugeFragment.saveFuelData()
        }
        var code = ""
        var name = ""
        // With an empty fuel list, code and name stay "" in the stored record. Otherwise the first
        // entry supplies them.
        if (fuelGaugeFragment.fuelList.isNotEmpty()){
            code= fuelGaugeFragment.fuelList[0].code.toString()
            name=fuelGaugeFragment.fuelList[0].name.toString()
        }
        Log.d("FuelGauge save","imageFilePath==>>> ${fuelGaugeFragment.imageFilePath}")
        val fuelInventory = FuelInventory(detailsModel.VTABSSRNo,fuelGaugeFragment.pinInt.toString(),fuelGaugeFragment.imageFilePath,0,code,name)
        viewModel.insertFuelInventory(fuelInventory)
        viewModel.insertInventoryList(accessoryFragment.dataList,detailsModel.VTABSSRNo)
        viewModel.insertPartsInventoryList(partsFragment.dataList,detailsModel.VTABSSRNo)
        // Both pages are set back to their first-time state before leaving.
        accessoryFragment.isFirstTime = true
        partsFragment.isFirstTime = true
        val controller = NavHostFragment.findNavController(this)
        val bundle = Bundle()
        // These keys match those read in getData, so the next screen receives the same SR details
        // and pending state.
        bundle.putSerializable("SrDetails", detailsModel)
        bundle.putBoolean("SrPending", isSrPending)
        if (isSrPending) {
            bundle.putSerializable("SrPendingData",serviceRequest)
        }
        controller.navigate(R.id.action_nav_new_sr_inventory_main_to_nav_new_sr_customer_complaint, bundle)
    }

    private fun getData() {
        // requireArguments throws if the fragment has no arguments, and the casts fail if a key
        // holds another type.
        detailsModel = requireArguments().getSerializable("SrDetails") as SrDetailsModel
        isSrPending = requireArguments().getBoolean("SrPending",false)
        if (isSrPending){
            serviceRequest = requireArguments().getSerializable("SrPendingData") as ServiceRequest
        }
    }
}
