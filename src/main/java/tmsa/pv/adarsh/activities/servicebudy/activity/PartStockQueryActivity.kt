/*
 * Lets a user pick a PPL value, load its parts, tick parts, fetch inventory counts for the ticked
 * parts and email the result. onCreate either shows a blocking dialog when RootUtil reports a
 * rooted device, or builds the view model and binding and wires the screen in initView. Three
 * panels are switched by visibility: the fetched list (partsStockList behind
 * PartsStockListAdapter), the edit list over selectedPartsList, and a suggestion panel that the
 * code here only hides. selectedPartsList is the state shared by submit, count fetch, edit removal
 * and mailing. Each of the three API calls handles an auth error by refreshing the token, storing
 * it and calling itself again with the same arguments.
 */
package tmsa.pv.adarsh.activities.servicebudy.activity

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson

import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.BaseActivity
import tmsa.pv.adarsh.activities.servicebudy.adapter.PartsStockEditAdapter
import tmsa.pv.adarsh.activities.servicebudy.adapter.PartsStockListAdapter
import tmsa.pv.adarsh.activities.servicebudy.dialogues.AllOptionDialog
import tmsa.pv.adarsh.activities.servicebudy.dialogues.LoadingNewDialog
import tmsa.pv.adarsh.activities.servicebudy.dialogues.SendEmailDialog
import tmsa.pv.adarsh.activities.servicebudy.model.CountByPartsResponse
import tmsa.pv.adarsh.activities.servicebudy.model.MailData
import tmsa.pv.adarsh.activities.servicebudy.model.PartDetailsMail
import tmsa.pv.adarsh.activities.servicebudy.model.PartsDataRequest
import tmsa.pv.adarsh.activities.servicebudy.model.PartsStock
import tmsa.pv.adarsh.activities.servicebudy.model.PartsStockRequest
import tmsa.pv.adarsh.activities.servicebudy.model.PartsStockResponse
import tmsa.pv.adarsh.activities.servicebudy.model.SelectPartsRequest
import tmsa.pv.adarsh.activities.servicebudy.model.SendMailRequest
import tmsa.pv.adarsh.activities.servicebudy.model.SendMailResponse
import tmsa.pv.adarsh.activities.servicebudy.viewmodel.ServiceCircularViewModel
import tmsa.pv.adarsh.databinding.ActivityPartStockQueryBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.ErrorResponse
import tmsa.pv.adarsh.network.Status
import tmsa.pv.adarsh.utils.errorSnackbar
import tmsa.pv.adarsh.utils.getRefreshToken2
import tmsa.pv.adarsh.utils.successSnackbar
import tmsa.pv.adarsh.utils.RootUtil

class PartStockQueryActivity : BaseActivity() {
    lateinit var binding: ActivityPartStockQueryBinding
    lateinit var viewModel: ServiceCircularViewModel
    /**
     * Set only by the token observer in initView; every API method reads it, so none of them may
     * run before the view model has delivered a token.
     */
    private lateinit var token: UserToken
    /**
     * Null until the userData observer fires; selectPartsListApi reads organization_name from it
     * when building its request.
     */
    var userData: UserData? = null
    private var partAdapter: PartsStockListAdapter? = null
    private var partEditAdapter: PartsStockEditAdapter? = null
    /**
     * Options for the PPL picker; each ppl emission is appended to what is already here rather
     * than replacing it.
     */
    val pplList = ArrayList<String>()
    /**
     * Backing list of the parts adapter; getPartsList clears and refills this same instance, so
     * the adapter built once keeps pointing at current data.
     */
    private val partsStockList = ArrayList<PartsStock>()
    /**
     * Parts chosen for the count lookup and the mail. It feeds getSelectedPartsList, getMailList
     * and the edit adapter, grows through checkSelectedPartList, and is emptied only by resetData.
     */
    private val selectedPartsList = ArrayList<PartsStock>()
    /**
     * One dialog instance is reused by every call, which is why each show is guarded by isAdded.
     */
    private val loadingDialog = LoadingNewDialog()
    private val gson = Gson()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the check reports true, viewModel and binding are never initialized and initView
        // does not run, so the dialog is the only thing on screen.
        if (RootUtil.isDeviceRooted(applicationContext)) showWarringDialog()
        else {
            // The view model must exist before initView, which subscribes to its token, userData
            // and ppl data.
            viewModel = ViewModelProvider(this, ViewModelFactory(this)).get(
                ServiceCircularViewModel::class.java)
            // The binding is set as the content view before initView touches any of its views.
            binding = ActivityPartStockQueryBinding.inflate(layoutInflater)
            setContentView(binding.root)
            initView()
        }
    }
    
    private fun showWarringDialog() {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.app_name))
        // The dialog is not cancelable, so the Close button, which finishes the activity, is the
        // only way out.
        builder.setMessage("This Device is not supported!!\n or Device is rooted/not secure")
            .setCancelable(false)
            .setNegativeButton("Close") { _, _ ->
                finish()
            }
        val alert: AlertDialog = builder.create()
        alert.setTitle(getString(R.string.app_name))
        alert.show()
    }

    private fun initView() {
        viewModel.token.observe(this@PartStockQueryActivity) {
            token = it
        }

        viewModel.userData.observe(this@PartStockQueryActivity) {
            userData = it
        }

        viewModel.ppl.observe(this@PartStockQueryActivity){
            pplList.addAll(it)
        }

        // All panels start hidden; one becomes visible only after a PPL is picked or Select Parts
        // is tapped.
        binding.loutSuggestion.visibility = View.GONE
        binding.loutPartList.visibility = View.GONE
        binding.loutPartListEdit.visibility = View.GONE
        binding.btnReset.setOnClickListener {
            // Clears the selection and the PPL text but leaves the fetched rows in partsStockList.
            resetData()
        }
        binding.btnSelectParts.setOnClickListener {
            // Returns to the fetched list without touching selectedPartsList, so earlier picks
            // stay selected.
            binding.loutPartList.visibility = View.VISIBLE
            binding.loutSuggestion.visibility = View.GONE
            binding.loutPartListEdit.visibility = View.GONE
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.buttonSubmit.setOnClickListener {
            // Submit merges newly checked rows into selectedPartsList first and calls the count
            // API only when that list is not empty.
            if (checkSelectedPartList()) {
                //Call api here
                selectPartsListApi()
            }
        }
        // Opening the picker hides every panel until a PPL is chosen.
        binding.editTextPpl.setOnClickListener {
            binding.loutSuggestion.visibility = View.GONE
            binding.loutPartList.visibility = View.GONE
            binding.loutPartListEdit.visibility = View.GONE
            // The callback gets the chosen index into pplList; that name is written to the field
            // and its parts are fetched into the list panel.
            val option = AllOptionDialog(getString(R.string.select_ppl), pplList) { position ->
                binding.editTextPpl.setText(pplList[position])
                binding.loutPartList.visibility = View.VISIBLE
                getPartsList(pplList[position])
                binding.loutSuggestion.visibility = View.GONE
                binding.loutPartListEdit.visibility = View.GONE
                binding.editTextPpl.setText(pplList[position])
            }
            // The picker is shown through the activity's fragment manager, so its callback runs
            // while this activity is attached.
            option.show(this@PartStockQueryActivity.supportFragmentManager, option.tag)
        }

        binding.btnEmail.setOnClickListener {
            // Mailing needs at least one selected part, because the mail body is built only from
            // selectedPartsList.
            if (selectedPartsList.size != 0) {
                showEmailDialog()
            } else {
                Snackbar.make(
                    binding.root, getString(R.string.Select_at_least_one_part_to_mail),
                    Snackbar.LENGTH_LONG
                ).errorSnackbar(
                    this
                ).show()
            }
        }
    }

    /**
     * Used by the token-refresh failure callbacks of all three API methods.
     */
    internal fun dismissLoadingDialog() {
        loadingDialog.let {
            it.dismiss()
        }
    }

    private fun resetData() {
        // Only the selection, the panels and the PPL text are cleared; partsStockList and the
        // isCheck flags on its rows are left as they are.
        selectedPartsList.clear()
        binding.loutSuggestion.visibility = View.GONE
        binding.loutPartList.visibility = View.GONE
        binding.loutPartListEdit.visibility = View.GONE
        binding.editTextPpl.setText("")
    }

    private fun checkSelectedPartList(): Boolean {
        // Checked rows not yet there are appended to selectedPartsList, which only resetData
        // clears, so the result is true whenever the list holds any part, including ones added by
        // earlier calls.
        partAdapter?.partsStockList?.let { list ->
            for (i in list) {
                if (i.isCheck && i !in selectedPartsList) {
                    selectedPartsList.add(i)
                }
            }
        }
        return selectedPartsList.size != 0
    }
    
    private fun setPartAdapter() {
        // The click callback gets a row index and copies that row's isCheck from the adapter's
        // list into partsStockList at the same index.
        partAdapter = PartsStockListAdapter(partsStockList) {
            partsStockList[it].isCheck = partAdapter!!.partsStockList[it].isCheck
        }
        binding.recyclerViewParts.adapter = partAdapter
        // This path runs on the first successful fetch, so the progress bar shown by getPartsList
        // is hidden here.
        binding.progressBar.visibility =View.GONE
    }

    private fun setEditPartsList(){
        // A new adapter is built on every call over the live selectedPartsList; the first callback
        // does nothing and the second removes the row at the given index.
        partEditAdapter = PartsStockEditAdapter(selectedPartsList,{
        }){
            // Removing from the backing list before notifying keeps the adapter's count equal to
            // the list size; a removed part is also left out of later count requests and mails.
            selectedPartsList.remove(selectedPartsList[it])
            partEditAdapter?.notifyItemRemoved(it)
        }
        binding.rvPartsEdit.adapter = partEditAdapter
    }

    internal fun selectPartsListApi() {
        //Fetch the inventory counts of the selected parts
        if (!loadingDialog.isAdded) {
            loadingDialog.show(supportFragmentManager, loadingDialog.tag)
        }
        val list: ArrayList<PartsDataRequest> = ArrayList()
        list.addAll(getSelectedPartsList())
        // Example: two selected parts produce a two-entry list of PART_ID and PART_NUM pairs sent
        // under the user's organization name.
        val requestBody = SelectPartsRequest(
            organization_name = userData?.organization_name.toString(), list = list
        )
        // Each status the returned data reports is handled below; only SUCCESS and ERROR change
        // the screen.
        viewModel.getPartCountData(token, requestBody).observe(this@PartStockQueryActivity){ response->
            when (response.status) {
                Status.SUCCESS -> {
                    response.data!!.let {
                        if (it.isSuccessful) {
                            val countByPartsResponse = gson.fromJson(it.body()?.string(), CountByPartsResponse::class.java)
                            // An empty count list leaves the screen on the parts list panel; the
                            // dialog is still dismissed below.
                            if(countByPartsResponse.countByPartsList.isNotEmpty()){
                                selectedPartsList.forEach { part->
                                    part.isCheck = false
                                    countByPartsResponse.countByPartsList.forEach { count->
                                        if(count.PART_ID == part.part_id && count.PART_NUM == part.part_number){
                                            part.qty = count.INVENTORY_COUNT
                                            part.inventoryCount = count.INVENTORY_COUNT
                                        }
                                    }
                                }

                                binding.loutPartListEdit.visibility = View.VISIBLE
                                binding.loutPartList.visibility = View.GONE
                                binding.loutSuggestion.visibility = View.GONE
                                // Rebuilt after the counts are written so the edit list shows the
                                // updated quantities.
                                setEditPartsList()
                            }
                            loadingDialog.let { dialog -> dialog.dismiss() }
                        } else {
                            // Dismissed before the error is read, so the retry after a token
                            // refresh can show the dialog again.
                            loadingDialog.let { dialog -> dialog.dismiss() }
                            val error =
                                gson.fromJson(it.errorBody()?.string(), ErrorResponse::class.java)
                            // Error bodies are read in order: a non-empty detail is shown as it
                            // is; otherwise a non-empty auth_msg starts a token refresh; otherwise
                            // a generic message is shown.
                            if (error.detail.isNotEmpty()) {
                                Snackbar.make(
                                    binding.root, error.detail,
                                    Snackbar.LENGTH_LONG
                                ).errorSnackbar(this).show()
                            } else if (error.auth_msg.isNotEmpty()) {
                                // The first callback gets the new token, stores its three parts
                                // and repeats this request; the second gets an error body and the
                                // third a message, and both end with an error snackbar.
                                getRefreshToken2(
                                    this@PartStockQueryActivity,
                                    token, viewModel, this@PartStockQueryActivity, gson,
                                    {
                                        viewModel.saveDataInStore(
                                            "token_type", it.token_type
                                        )
                                        viewModel.saveDataInStore(
                                            "access_token", it.access_token
                                        )
                                        viewModel.saveDataInStore(
                                            "refresh_token", it.refresh_token
                                        )
                                        // The retry rebuilds the request from the current
                                        // selectedPartsList.
                                        selectPartsListApi()
                                    }, { data ->
                                        this@PartStockQueryActivity.dismissLoadingDialog()
                                        // Picks detail, then auth_msg, then the generic error
                                        // string, whichever is first non-empty.
                                        val msg = if (data.detail.isNotEmpty()) data.detail
                                        else if (data.auth_msg.isNotEmpty()) data.auth_msg
                                        else this@PartStockQueryActivity.getString(R.string.error_msg_api)
                                        Snackbar.make(
                                            binding.root, msg,
                                            Snackbar.LENGTH_LONG
                                        ).errorSnackbar(this@PartStockQueryActivity).show()
                                    }, { msg ->
                                        this@PartStockQueryActivity.dismissLoadingDialog()
                                        Snackbar.make(
                                            binding.root, msg,
                                            Snackbar.LENGTH_LONG
                                        ).errorSnackbar(this@PartStockQueryActivity).show()
                                    })
                            } else {
                                this@PartStockQueryActivity.dismissLoadingDialog()
                                Snackbar.make(
                                    binding.root, getString(R.string.error_msg_api),
                                    Snackbar.LENGTH_LONG
                                ).errorSnackbar(this@PartStockQueryActivity).show()
                            }
                        }
                    }
                }
                // Nothing is done here; the loading dialog shown at the start already covers these
                // states.
                Status.LOADING, Status.AUTH, Status.CACHED -> {

                }
                // A failed call closes the dialog; a snackbar appears only when a message is
                // present.
                Status.ERROR -> {
                    loadingDialog.let {
                        it.dismiss()
                    }
                    response.message?.let {
                        Snackbar.make(
                            binding.root, it, Snackbar.LENGTH_LONG
                        ).errorSnackbar(
                            this@PartStockQueryActivity
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Keeps the order of selectedPartsList and sends only each part's id and number.
     */
    private fun getSelectedPartsList(): List<PartsDataRequest> {
        val list: MutableList<PartsDataRequest> = ArrayList()
        selectedPartsList.forEach {
            list.add(
                PartsDataRequest(
                    PART_ID = it.part_id, PART_NUM = it.part_number
                )
            )
        }
        return list
    }

    internal fun getPartsList(ppl: String) {
        binding.progressBar.visibility = View.VISIBLE
        // Requests offset 0 with size 6000 and an empty search_text for the chosen PPL.
        val requestBody = PartsStockRequest(
            PPL = ppl, search_text = "", offset = 0, size = 6000
        )
        // Unlike the other two calls, this one signals progress with the progress bar, not the
        // loading dialog.
        viewModel.getPartsList(token, requestBody).observe(this@PartStockQueryActivity) { response ->
            when (response.status) {
                Status.LOADING, Status.AUTH, Status.CACHED -> {
                    // The progress bar shown at the start of the method stays visible while the
                    // request reports loading.
                    binding.progressBar.visibility = View.VISIBLE
                }

                Status.SUCCESS -> {
                    response.data!!.let {
                        if (it.isSuccessful) {
                            val partsStockResponse =
                                gson.fromJson(it.body()?.string(), PartsStockResponse::class.java)
                            // Fetched rows replace the contents of partsStockList, the list the
                            // adapter was built with.
                            partsStockList.clear()
                            partsStockList.addAll(partsStockResponse.partsStockList)
                            // The adapter is built once; later fetches for another PPL only notify
                            // it, which works because the list instance it holds is the one just
                            // refilled.
                            if (partAdapter != null) {
                                partAdapter?.notifyDataSetChanged()
                                binding.progressBar.visibility = View.GONE
                            } else {
                                setPartAdapter()
                            }
                        } else {
                            binding.progressBar.visibility = View.GONE
                            val error =
                                gson.fromJson(it.errorBody()?.string(), ErrorResponse::class.java)
                            if (error.detail.isNotEmpty()) {
                                Snackbar.make(
                                    binding.root, error.detail,
                                    Snackbar.LENGTH_LONG
                                ).errorSnackbar(this).show()
                            } else if (error.auth_msg.isNotEmpty()) {
                                // Same refresh flow as in selectPartsListApi, but the retry calls
                                // getPartsList with the same ppl value.
                                getRefreshToken2(
                                    this@PartStockQueryActivity,
                                    token, viewModel, this@PartStockQueryActivity,
                                    gson, {
                                        viewModel.saveDataInStore(
                                            "token_type", it.token_type
                                        )
                                        viewModel.saveDataInStore(
                                            "access_token",
                                            it.access_token
                                        )
                                        viewModel.saveDataInStore(
                                            "refresh_token",
                                            it.refresh_token
                                        )
                                        getPartsList(ppl)
                                    }, { data ->
                                        this@PartStockQueryActivity.dismissLoadingDialog()
                                        val msg = if (data.detail.isNotEmpty()) data.detail
                                        else if (data.auth_msg.isNotEmpty()) data.auth_msg
                                        else this@PartStockQueryActivity.getString(R.string.error_msg_api)
                                        Snackbar.make(
                                            binding.root, msg,
                                            Snackbar.LENGTH_LONG
                                        ).errorSnackbar(this@PartStockQueryActivity).show()
                                    }, { msg ->
                                        this@PartStockQueryActivity.dismissLoadingDialog()
                                        Snackbar.make(
                                            binding.root, msg,
                                            Snackbar.LENGTH_LONG
                                        ).errorSnackbar(this@PartStockQueryActivity).show()
                                    })
                            } else {
                                // This request uses the progress bar, so the shared dialog is
                                // dismissed only if another call has it attached.
                                if (loadingDialog.isAdded) {
                                    this@PartStockQueryActivity.dismissLoadingDialog()
                                }
                                Snackbar.make(
                                    binding.root, getString(R.string.error_msg_api),
                                    Snackbar.LENGTH_LONG
                                ).errorSnackbar(this@PartStockQueryActivity).show()
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    // The progress bar is hidden on failure whether or not a message is present.
                    binding.progressBar.visibility = View.GONE
                    response.message?.let {
                        Snackbar.make(
                            binding.root, it, Snackbar.LENGTH_LONG
                        ).errorSnackbar(
                            this@PartStockQueryActivity
                        ).show()
                    }
                }
            }
        }

    }

    private fun showEmailDialog() {
        // The dialog hands back the entered address, and the mail request is sent straight from
        // that callback.
        val dialog = SendEmailDialog {
            sendEmailApi(it)
        }
        dialog.show(supportFragmentManager, dialog.tag)
    }

    internal fun sendEmailApi(email_id: String) {
        //Call api here
        if (!loadingDialog.isAdded) {
            loadingDialog.show(supportFragmentManager, loadingDialog.tag)
        }

        // The mail body lists every part in selectedPartsList, tagged with master_type parts_stock
        // and addressed to the given email_id.
        val list: ArrayList<PartDetailsMail> = ArrayList()
        list.addAll(getMailList())
        val partDetails = MailData(part_details = list)
        val requestBody = SendMailRequest(
            mail_data = partDetails,
            master_type = "parts_stock",
            reciever = email_id
        )
        viewModel.getPartSendMail(token,requestBody).observe(this@PartStockQueryActivity) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    response.data!!.let { responseBody ->
                        if (responseBody.isSuccessful) {
                            val sendMailResponse = gson.fromJson(
                                responseBody.body()?.string(), SendMailResponse::class.java
                            )
                            loadingDialog.let {
                                it.dismiss()
                            }
                            // The success snackbar shows the msg text parsed from the server's
                            // reply.
                            Snackbar.make(
                                binding.root, sendMailResponse.msg,
                                Snackbar.LENGTH_LONG
                            ).successSnackbar(
                                this@PartStockQueryActivity
                            ).show()
                        } else {
                            loadingDialog.let {
                                it.dismiss()
                            }
                            val error = gson.fromJson(
                                responseBody.errorBody()?.string(), ErrorResponse::class.java
                            )
                            if (error.detail.isNotEmpty()) {
                                Snackbar.make(
                                    binding.root, error.detail,
                                    Snackbar.LENGTH_LONG
                                ).errorSnackbar(this@PartStockQueryActivity).show()
                            } else if (error.auth_msg.isNotEmpty()) {
                                // After the new token is stored, the retry uses the same email_id
                                // and rebuilds the list from the current selection.
                                getRefreshToken2(
                                    this@PartStockQueryActivity,
                                    token, viewModel, this@PartStockQueryActivity, gson,
                                    {
                                        viewModel.saveDataInStore(
                                            "token_type", it.token_type
                                        )
                                        viewModel.saveDataInStore(
                                            "access_token", it.access_token
                                        )
                                        viewModel.saveDataInStore(
                                            "refresh_token", it.refresh_token
                                        )
                                        sendEmailApi(email_id)
                                    }, { data ->
                                        this@PartStockQueryActivity.dismissLoadingDialog()
                                        val msg = if (data.detail.isNotEmpty()) data.detail
                                        else if (data.auth_msg.isNotEmpty()) data.auth_msg
                                        else this@PartStockQueryActivity.getString(R.string.error_msg_api)
                                        Snackbar.make(
                                            binding.root, msg,
                                            Snackbar.LENGTH_LONG
                                        ).errorSnackbar(this@PartStockQueryActivity).show()
                                    }, { msg ->
                                        this@PartStockQueryActivity.dismissLoadingDialog()
                                        Snackbar.make(
                                            binding.root, msg,
                                            Snackbar.LENGTH_LONG
                                        ).errorSnackbar(this@PartStockQueryActivity).show()
                                    })
                            } else {
                                this@PartStockQueryActivity.dismissLoadingDialog()
                                Snackbar.make(
                                    binding.root, getString(R.string.error_msg_api),
                                    Snackbar.LENGTH_LONG
                                ).errorSnackbar(
                                    this@PartStockQueryActivity
                                ).show()
                            }
                        }
                    }
                }
                // Nothing is done here; the loading dialog shown at the start covers these states.
                Status.LOADING, Status.AUTH, Status.CACHED -> {

                }
                // A failed call closes the dialog; a snackbar appears only when a message is
                // present.
                Status.ERROR -> {
                    loadingDialog.let {
                        it.dismiss()
                    }
                    response.message?.let {
                        Snackbar.make(
                            binding.root, it, Snackbar.LENGTH_LONG
                        ).errorSnackbar(
                            this@PartStockQueryActivity
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * inventoryCount is whatever selectPartsListApi last wrote from a matching count; a part that
     * was never matched carries the value it already had.
     */
    private fun getMailList(): Collection<PartDetailsMail> {
        val list: ArrayList<PartDetailsMail> = ArrayList()
        selectedPartsList.forEach {
            // Fields are passed by position in the order description, PPL, number, UMRP, UoM,
            // inventory count.
            list.add(
                PartDetailsMail(
                    it.part_desc,
                    it.PPL,
                    it.part_number,
                    it.UMRP,
                    it.UoM,
                    it.inventoryCount
                )
            )
        }
        return list
    }
}
