/*
 * Shows the accessories of one service request as a checkable list and reports the user's ticks to
 * the host. onAttach creates the view model, which onCreateView needs for its observer. The first
 * emission of viewModel.accessories fills dataList and builds the adapter, and loadItems then asks
 * the view model for saved inventory rows for this VTABSSRNo so that setListData can restore
 * earlier ticks and images. The host reads the result through isChanges, checkValidation and
 * getAccessories.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.servicerequest.adapters.AccessoryAdapter
import tmsa.pv.adarsh.activities.servicerequest.srdetails.model.AccessoryViewModel
import tmsa.pv.adarsh.databinding.FragmentAccessoryBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.Accessories
import tmsa.pv.adarsh.local.Inventory
import tmsa.pv.adarsh.local.ServiceRequest
import tmsa.pv.adarsh.model.SrDetailsModel
import tmsa.pv.adarsh.utils.serviceRequestData

/**
 * With the default of four empty strings, setSRNum falls into its VTABSSRNo branch when
 * serviceRequest was never assigned.
 */
class AccessoryFragment(var detailsModel: SrDetailsModel = SrDetailsModel("", "", "", "")) : Fragment() {

    private var _binding: FragmentAccessoryBinding? = null
    private var accessoryAdapter: AccessoryAdapter? = null
    /**
     * Only the adapter's click callback sets this to true, and nothing shown resets it.
     */
    var isChanges = false
    lateinit var serviceRequest: ServiceRequest
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: AccessoryViewModel
    var dataList = ArrayList<Accessories>()
    private var imageFilePath: String = ""
    private var selectPos = -1
    /**
     * Lets only the first emission replace dataList, so later emissions cannot wipe the user's
     * ticks.
     */
    var isFirstTime = true
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is kept when the view is created again, so the same list and adapter come
        // back, and the else branch only refreshes the SR label.
        if (_binding == null) {
            _binding = FragmentAccessoryBinding.inflate(inflater, container, false)
            // Depends on onAttach having set viewModel already.
            viewModel.accessories.observe(viewLifecycleOwner) {
                if (isFirstTime) {
                    isFirstTime = false
                    dataList.clear()
                    dataList.addAll(it)
                    // Temporary id: list position followed by the SR number
                    dataList.mapIndexed { index, accessories ->
                        accessories.tempId = index.toString() + detailsModel.VTABSSRNo
                    }
                    loadItems()
                }
            }
            try {
                // Leaves serviceRequest uninitialised when there is no shared request, and
                // setSRNum checks for that.
                if (serviceRequestData != null) {
                    serviceRequest = serviceRequestData!!
                }
            }catch (ex: Exception){
                ex.printStackTrace()
            }
            setSRNum()
        } else {
            try {
                if (serviceRequestData != null) {
                    serviceRequest = serviceRequestData!!
                }
            }catch (ex: Exception){
                ex.printStackTrace()
            }
            setSRNum()
        }
        return binding.root
    }

    private fun setSRNum() {
        if (::serviceRequest.isInitialized) {
            // A null SRNo prints as "null", so that case also gets the temporary number and the
            // TEMP label.
            if (serviceRequest.SRNo.toString().isNotEmpty() &&
                !serviceRequest.SRNo.toString().equals("null",true)
            ) {
                binding.srId.text = serviceRequest.SRNo.toString()
                binding.textView9.text = getString(R.string.CREATED)
            } else {
                binding.srId.text = serviceRequest.vTABSSRNo
                binding.textView9.text = getString(R.string.TEMP)
            }
        } else {
            if (detailsModel.srNo.length > 0) {
                binding.srId.text = detailsModel.srNo
                binding.textView9.text = getString(R.string.CREATED)
            } else {
                binding.srId.text = detailsModel.VTABSSRNo
                binding.textView9.text = getString(R.string.TEMP)
            }
        }
    }

    /**
     * Copies saved state onto the item whose id and code both match. The first match wins, its
     * table_id replaces tempId, and unmatched items keep their defaults.
     */
    private fun setListData(inventoryList: List<Inventory>) {
        dataList.forEach { accessories ->
            for (inventory in inventoryList) {
                if (accessories.id == inventory.id && accessories.code == inventory.code) {
                    accessories.serviceChecked = getBooleanValue(inventory.isSelected)
                    accessories.imagePath = inventory.image.toString()
                    accessories.tempId = inventory.table_id
                    accessories.isImageUpload = inventory.isImageUpload
                    break
                }
            }
        }
        try {
            accessoryAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only 1 counts as selected; null, 0 and any other value give false.
     */
    private fun getBooleanValue(isSelected: Int?): Boolean {
        return isSelected != null && isSelected == 1
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel =
            ViewModelProvider(this, ViewModelFactory(context)).get(AccessoryViewModel::class.java)
    }

    private fun loadItems() {
        val mLayoutManager: LinearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setLayoutManager(mLayoutManager)
        // The callback gets the clicked position and marks the list as changed.
        accessoryAdapter = AccessoryAdapter(dataList) {
            selectPos = it
            isChanges = true
        }
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                binding.recyclerView.context,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.recyclerView.adapter = accessoryAdapter
        // Runs after the adapter is attached so that setListData's notifyDataSetChanged redraws
        // the restored rows.
        loadPendingData()
    }

    private fun loadPendingData() {
        viewModel.getAccessoriesData(detailsModel.VTABSSRNo) {
            // An empty result leaves the freshly loaded list untouched.
            if (it.isNotEmpty()) {
                setListData(it)
            }
        }
    }

    /**
     * return@forEach only ends the current lambda call, so the loop goes on; the result is true
     * once any item is ticked and false for an empty list.
     */
    fun checkValidation(): Boolean {
        var isValid = false
        dataList.forEach {
            if (it.serviceChecked) {
                isValid = true
                return@forEach
            }
        }
        return isValid
    }

    /**
     * Returns the codes of ticked items in list order.
     */
    fun getAccessories(): ArrayList<String> {
        val list = ArrayList<String>()
        dataList.forEach {
            if (it.serviceChecked) {
                list.add(it.code.toString())
            }
        }
        return list
    }

    /**
     * The completion callback ignores both the path and the uri.
     */
    private fun scanFile() {
        MediaScannerConnection.scanFile(
            activity, arrayOf(imageFilePath), null
        ) { path, uri -> }
    }


}
