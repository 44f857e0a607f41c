/*
 * Shows the final checklist answers of one job card as a list. onCreate first checks for a rooted
 * device; if it is rooted, onCreate shows only a blocking dialog and sets up nothing else.
 * Otherwise it builds the view model and binding, reads the job card from the intent and waits for
 * the user token. Each token the view model emits triggers load with the progress bar, and a swipe
 * refresh triggers load without it while the network is up. load requests the checklist by job
 * card number, parses the body with the shared Gson and sets a new list adapter with the entries
 * in numeric key order.
 */
package tmsa.pv.adarsh.activities.teamleader

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.teamleader.adapter.ChecklistClosedAdapter
import tmsa.pv.adarsh.activities.teamleader.viewmodel.ChecklistViewModel
import tmsa.pv.adarsh.application.ApplicationSingleTone
import tmsa.pv.adarsh.databinding.ActivityClosedCehcklistBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.ActiveJobCardData
import tmsa.pv.adarsh.model.InitialCheckListRequest
import tmsa.pv.adarsh.model.InitialCheckListResponse
import tmsa.pv.adarsh.network.Status
import tmsa.pv.adarsh.utils.RootUtil
import tmsa.pv.adarsh.utils.errorSnackbar
import tmsa.pv.adarsh.utils.isNetworkAvailable

/**
 * The closed checklist of a job card (extra "active_job"), read-only: the final answers after the
 * three checklist steps.
 */
class ClosedChecklistActivity : AppCompatActivity() {

    /**
     * These lateinit fields are assigned only in the non-rooted branch of onCreate, so on a rooted
     * device they stay unset.
     */
    private lateinit var binding: ActivityClosedCehcklistBinding
    private lateinit var viewModel: ChecklistViewModel
    private lateinit var active_job: ActiveJobCardData
    /**
     * Assigned by the token observer; load reads it, so load must not run before the first token
     * has arrived.
     */
    private lateinit var token: UserToken

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (RootUtil.isDeviceRooted(applicationContext)) {
            showWarringDialog()
        } else {
            viewModel = ViewModelProvider(this, ViewModelFactory(this))[ChecklistViewModel::class.java]
            binding = ActivityClosedCehcklistBinding.inflate(layoutInflater)
            setContentView(binding.root)
            // The cast fails at startup if the "active_job" extra is missing or holds another
            // type.
            active_job = intent.getSerializableExtra("active_job") as ActiveJobCardData

            setSupportActionBar(binding.toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowTitleEnabled(false)
            }
            binding.toolbar.setNavigationOnClickListener { onBackPressed() }

            // Every emission, not only the first, stores the token and reloads with the progress
            // bar shown.
            viewModel.token.observe(this) {
                token = it
                load(true)
            }
            binding.swipeRefresh.setOnRefreshListener {
                // Offline, the spinner is stopped at once and the list keeps what it already
                // shows.
                if (isNetworkAvailable()) {
                    load(false)
                } else {
                    binding.swipeRefresh.isRefreshing = false
                }
            }
        }
    }

    /**
     * Not cancelable, so Close, which finishes the activity, is the only way to leave it.
     */
    private fun showWarringDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.app_name))
        builder.setMessage("This Device is not supported!!\n or Device is rooted/not secure")
            .setCancelable(false)
            .setNegativeButton("Close") { _, _ -> finish() }
        val alert = builder.create()
        alert.setTitle(getString(R.string.app_name))
        alert.show()
    }

    /**
     * With showLoader false, as on swipe refresh, the progress bar is left alone and only the
     * swipe spinner marks the request.
     */
    private fun load(showLoader: Boolean) {
        if (showLoader) {
            binding.progressBar.visibility = View.VISIBLE
        }
        // A null job card number is sent as an empty string rather than skipping the request.
        val request = InitialCheckListRequest(active_job.jc_number ?: "")
        // Each call observes the LiveData returned for this request; both result branches below
        // clear the progress bar and the swipe spinner.
        viewModel.getFinalChecklist(request, token).observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progressBar.visibility = View.GONE
                    binding.swipeRefresh.isRefreshing = false
                    // A response that is not successful hides the spinners but leaves the list
                    // unchanged and shows no message.
                    if (it.data!!.isSuccessful) {
                        val res = ApplicationSingleTone.gson.fromJson(
                            it.data.body()?.string(),
                            InitialCheckListResponse::class.java
                        )
                        // A missing checklist becomes an empty map, so the list shows no rows.
                        val questions = res.checklist ?: HashMap()
                        // numeric keys, in numeric order
                        val keyId = ArrayList(questions.keys.sortedBy { key -> key.toInt() })
                        binding.updateRecycler.layoutManager = LinearLayoutManager(this)
                        // A fresh adapter is set on every successful load, so a refresh replaces
                        // the rows instead of appending to them.
                        binding.updateRecycler.adapter = ChecklistClosedAdapter(this, keyId, questions)
                    }
                }
                // Errors stop both spinners, and a snackbar appears only when the resource carries
                // a message; any status other than SUCCESS or ERROR changes nothing here.
                Status.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                    binding.swipeRefresh.isRefreshing = false
                    it.message?.let { msg ->
                        errorSnackbar(Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG), this).show()
                    }
                }
                else -> {
                }
            }
        }
    }
}
