/*
 * Shows the parts checklist for one service request and records the option the user picks for each
 * part. onAttach builds the AccessoryViewModel before onCreateView calls initView, which needs it
 * to observe LiveData. The first parts emission goes to loadData, which groups parts under
 * sub-category headers, attaches the adapter, then copies in saved inventory selections. A row
 * click stores selectedPos and opens a selection dialog, whose callback writes the chosen option
 * back into that row. The host reads the result through checkValidation and getParts.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.servicerequest.adapters.PartAdapter
import tmsa.pv.adarsh.activities.servicerequest.srdetails.dialogues.PartSelectListFragment
import tmsa.pv.adarsh.activities.servicerequest.srdetails.model.AccessoryViewModel
import tmsa.pv.adarsh.databinding.FragmentPartsBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.BatteryMake
import tmsa.pv.adarsh.local.Parts
import tmsa.pv.adarsh.local.PartsInventory
import tmsa.pv.adarsh.local.ServiceRequest
import tmsa.pv.adarsh.local.Tyre
import tmsa.pv.adarsh.model.PartsRequest
import tmsa.pv.adarsh.model.SrDetailsModel
import tmsa.pv.adarsh.utils.serviceRequestData
import tmsa.pv.adarsh.utils.OnPartsClickListener

/**
 * detailsModel is the fallback for the number shown when no global service request exists, and its
 * VTABSSRNo keys the saved-inventory lookup.
 */
class PartsFragment(var detailsModel: SrDetailsModel = SrDetailsModel("", "", "", "")) : Fragment() {

    private lateinit var binding: FragmentPartsBinding
    private lateinit var viewModel: AccessoryViewModel
    private var partAdapter: PartAdapter? = null
    /**
     * Holds sub-category header Strings mixed with Parts rows. Adapter positions index straight
     * into it, so click and dialog code cast the entry at a position to Parts.
     */
    var dataList: ArrayList<Any> = ArrayList()
    lateinit var serviceRequest: ServiceRequest
    /**
     * Set by a row click and read later by the dialog callbacks; -1 until a row has been clicked.
     */
    private var selectedPos = -1
    /**
     * Kept on the fragment, not the view, so a recreated view reuses the built dataList instead of
     * rebuilding it.
     */
    var isFirstTime = true
    /**
     * This class only ever sets it to true, when a dialog option is chosen.
     */
    var isChanges = false
    private val tyreList = ArrayList<Tyre>()
    private val batteryList = ArrayList<BatteryMake>()
    private val rimsList = ArrayList<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPartsBinding.inflate(inflater, container, false)
        initView()

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before initView, which observes viewModel's LiveData; onAttach comes before
        // onCreateView in the fragment lifecycle.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(context)
        )[AccessoryViewModel::class.java]
    }

    private fun initView() {
        try {
            // If the global request is absent, serviceRequest stays uninitialized and setSRNum
            // falls back to detailsModel.
            if (serviceRequestData != null) {
                serviceRequest = serviceRequestData!!
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setSRNum()

        rimsList.clear()
        rimsList.add("Disk")
        rimsList.add("Alloy Wheels")

        viewModel.parts.observe(viewLifecycleOwner, Observer {
            if (isFirstTime) {
                isFirstTime = false
                loadData(it)
            } else if (binding.recyclerView.adapter == null) {
                setAdapter()
            }
        })

        viewModel.tyreList.observe(viewLifecycleOwner, Observer {
            // Each emission replaces the existing list.
            tyreList.clear()
            tyreList.addAll(it)
        })

        viewModel.batteryList.observe(viewLifecycleOwner, Observer {
            batteryList.clear()
            batteryList.addAll(it)
        })
    }

    private fun setSRNum() {
        if (this::serviceRequest.isInitialized) {
            // A null SRNo becomes the text "null", so both an empty and a "null" value count as
            // not yet created, and the temporary number is shown with the TEMP label.
            if (serviceRequest.SRNo.toString().isNotEmpty() && !serviceRequest.SRNo.toString()
                    .equals("null", true)
            ) {
                binding.srId.text = serviceRequest.SRNo.toString()
                binding.textView9.text = getString(R.string.CREATED)
            } else {
                binding.srId.text = serviceRequest.vTABSSRNo
                binding.textView9.text = getString(R.string.TEMP)
            }
        } else {
            if (detailsModel.srNo.isNotEmpty()) {
                binding.srId.text = detailsModel.srNo
                binding.textView9.text = getString(R.string.CREATED)
            } else {
                binding.srId.text = detailsModel.VTABSSRNo
                binding.textView9.text = getString(R.string.TEMP)
            }
        }
    }

    /**
     * A Parts row takes a saved row's table_id and optionSelected only when the ids are non-null
     * and equal and the codes match; the first match wins. Example: a row with id 7 and code X
     * gets the first inventory entry with id 7 and code X.
     */
    private fun setListData(partsList: List<PartsInventory>) {
        if (dataList.size != 0) {
            for (item in dataList) {
                if(item is Parts){
                    val listItem = item
                    for (inventoryItem in partsList) {
                        if (inventoryItem.id != null && inventoryItem.id == listItem.id && inventoryItem.code == listItem.code) {
                            listItem.tempId = inventoryItem.table_id
                            listItem.selectedValue = inventoryItem.optionSelected.toString()
                            break
                        }
                    }
                }
            }

            try {
                // A full refresh, since any row may have changed.
                partAdapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun loadData(partsList: List<Parts>?) {
        dataList.clear()


        // Throws if partsList is null. Each part gets a tempId built from its index and
        // detailsModel's string form; setListData may replace it with a saved table_id.
        val tempList: MutableList<Int> = partsList!!.mapIndexed { index, parts ->
            parts.tempId = "${index}${detailsModel}.SrNo"
            index
        } as MutableList<Int>

        val list: MutableList<Parts> = ArrayList()
        list.addAll(partsList)
        val hashMap = HashMap<String?, java.util.ArrayList<Parts>>()
        val subCategoryList = ArrayList<String>()


        // subCategoryList keeps first-seen order and hashMap collects the parts per category. A
        // part with a null sub_category is never put in the map, so it is not shown. Example:
        // A(Tyre), B(Glass), C(Tyre) gives ["Tyre", A, C, "Glass", B].
        for (part in list) {
            var partsInCategory = ArrayList<Parts>()
            if (hashMap.containsKey(part.sub_category)) {
                partsInCategory = hashMap[part.sub_category]!!
            } else {
                part.sub_category?.let {
                    subCategoryList.add(it)
                }
            }
            partsInCategory.add(part)
            part.sub_category?.let {
                hashMap.put(it, partsInCategory)
            }
        }

        if (subCategoryList.isNotEmpty() && hashMap.isNotEmpty()) {
            (subCategoryList as Iterable<String>).forEach { category ->
                val itemsInCategory = (hashMap)[category]
                if (itemsInCategory != null) {
                    dataList.add(category)
                    dataList.addAll(itemsInCategory)
                }
            }
        }


        // The adapter exists before the saved data arrives, so setListData's notify reaches it.
        setAdapter()
        loadSrPendingData()

    }

    private fun loadSrPendingData() {
        // An empty result leaves the defaults set in loadData.
        viewModel.getPartsInventoryData(detailsModel.VTABSSRNo) {
            if (it.isNotEmpty()) {
                setListData(it)
            }
        }
    }

    private fun setAdapter() {
        // The click lambda gets the adapter position of the row. Branches compare the part name
        // case-insensitively, and the first match decides which dialog opens. "mat" is an exact
        // match, so "Dicky Mat" reaches its own branch. A part that matches no branch opens
        // nothing.
        partAdapter = PartAdapter(requireActivity(), dataList) {
            val part: Parts = dataList[it] as Parts
            selectedPos = it
            if (part.name.equals(
                    "wheel caps",
                    true
                ) || part.name.equals("bumper", true) || part.name.equals(
                    "hub caps", true
                ) || part.name.equals(
                    "Rear View Mirrors", ignoreCase = true
                ) || part.name.equals("Rear View Mirror", ignoreCase = true)
            ) {
                openDialog(4)
            } else if (part.name.equals("Idol", ignoreCase = true)) {
                openDialog(5)
            } else if (part.name.equals("mad flaps", ignoreCase = true)) {
                openDialog(5)
            } else if (part.name.equals("mat", ignoreCase = true)) {
                openDialog(10)
            } else if (part.name.equals("Dicky Mat", ignoreCase = true)) {
                openDialog(5)
            } else if (part.name.equals("wiper blade", ignoreCase = true)) {
                openDialog(5)
            } else if (part.name.equals("Air bags", ignoreCase = true)) {
                openDialog(8)
            } else if (part.name.equals(
                    "Speaker Front", ignoreCase = true
                ) || part.name.equals("Speaker Rear", ignoreCase = true)
            ) {
                openDialog(5)
            } else if (part.name.equals("Head Light", ignoreCase = true)) {
                openDialog(2)
            } else if (part.sub_category!!.contains("Tyre", ignoreCase = true)) {
                val optionList = ArrayList<Any>()
                optionList.addAll(tyreList)
                openTyreDialog(optionList)
            } else if (part.name!!.contains("battery make", ignoreCase = true)) {
                val optionList = ArrayList<Any>()
                optionList.addAll(batteryList)
                openTyreDialog(optionList)
            } else if (part.name!!.contains("Rims", ignoreCase = true)) {
                val optionList = ArrayList<Any>()
                optionList.addAll(rimsList)
                openTyreDialog(optionList)
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = partAdapter
    }

    /**
     * Returns true once any part has a non-empty selection; an empty list gives false.
     */
    fun checkValidation(): Boolean {
        var isValid = false
        if (dataList.isNotEmpty()) {
            for (item in dataList) {
                if(item is Parts){
                    if (item.selectedValue.isNotEmpty()) {
                        isValid = true
                        break
                    }
                }
            }
        }
        return isValid
    }

    /**
     * Only selected parts become requests, in display order, carrying code, sub_category and the
     * chosen value.
     */
    fun getParts(): ArrayList<PartsRequest> {
        val partsRequests: ArrayList<PartsRequest> = ArrayList()
        if (dataList.isNotEmpty()) {
            for (item in dataList) {
                if(item is Parts){
                    if (item.selectedValue.isNotEmpty()) {
                        val part = PartsRequest(
                            item.code.toString(), item.sub_category.toString(), item.selectedValue
                        )
                        partsRequests.add(part)
                    }
                }
            }
        }
        return partsRequests
    }


    /**
     * The listPos number is passed unchanged to PartSelectListFragment.newInstance.
     */
    private fun openDialog(listPos: Int) {
        if (listPos != -1) {
            val partsDialog = PartSelectListFragment.newInstance(
                listPos, object : OnPartsClickListener {
                    override fun onPartsOptionClick(option: String) {
                        // Uses selectedPos as it stands when the option is picked, which is the
                        // position of the row whose click opened this dialog.
                        val part = dataList[selectedPos] as Parts
                        part.selectedValue = option
                        dataList[selectedPos] = part
                        // Only the edited row is redrawn.
                        partAdapter?.notifyItemChanged(selectedPos)
                        isChanges = true
                    }
                }
            )
            partsDialog.show(requireActivity().supportFragmentManager, partsDialog.tag)
        }
    }

    private fun openTyreDialog(optionList: ArrayList<Any>) {
        // Passes the option count, the true flag and the options themselves; the callback updates
        // the row the same way openDialog's does.
        val partsDialog = PartSelectListFragment.newInstance(
            optionList.size, object : OnPartsClickListener {
                override fun onPartsOptionClick(option: String) {
                    val part = dataList[selectedPos] as Parts
                    part.selectedValue = option
                    dataList[selectedPos] = part
                    partAdapter?.notifyItemChanged(selectedPos)
                    isChanges = true
                }
            }, true, optionList
        )
        partsDialog.show(requireActivity().supportFragmentManager, partsDialog.tag)
    }
}
