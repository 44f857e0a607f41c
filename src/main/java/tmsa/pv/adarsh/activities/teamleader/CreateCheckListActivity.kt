/*
 * Shows a two-tab checklist screen for the job card passed in the intent under "active_job".
 * onCreate first checks for a rooted device and, if it finds one, shows a dialog that cannot be
 * cancelled. Otherwise it gets ChecklistViewModel, inflates the binding and calls initView.
 * initView uses viewModel.teamLeadLogIn to pick the fragments and tab titles, then wires them into
 * a ViewPager2 with a TabLayoutMediator. The same flag decides whether the options menu shows the
 * legend item that opens ChecklistLegendDialog.
 */
package tmsa.pv.adarsh.activities.teamleader

import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.teamleader.dialog.ChecklistLegendDialog
import tmsa.pv.adarsh.activities.teamleader.fragment.ChecklistUpdatesFragment
import tmsa.pv.adarsh.activities.teamleader.fragment.ForApprovalFragment
import tmsa.pv.adarsh.activities.teamleader.fragment.QuestionnaireFragment
import tmsa.pv.adarsh.databinding.ActivityCreateCheckListBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.model.ActiveJobCardData
import tmsa.pv.adarsh.utils.RootUtil

class CreateCheckListActivity : AppCompatActivity()
{
    private lateinit var binding: ActivityCreateCheckListBinding
    /**
     * These are defaults only: initView replaces them with a pair for the current role before the
     * mediator reads them.
     */
    private var titles = arrayOf("QUESTIONS", "APPROVAL")
    private lateinit var viewModel: tmsa.pv.adarsh.activities.teamleader.viewmodel.ChecklistViewModel


    private lateinit var active_job: ActiveJobCardData

    /**
     * initView assigns only the fragments for the current role. The others stay unassigned, and
     * reading them throws UninitializedPropertyAccessException.
     */
    private lateinit var questionnaireFragment: QuestionnaireFragment
    private lateinit var forApprovalFragment: ForApprovalFragment
    private lateinit var updatesFragment: ChecklistUpdatesFragment


    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)


        // On a rooted device, the view model, binding and views are never set up, so the screen
        // shows only the dialog.
        if (RootUtil.isDeviceRooted(applicationContext)) {
            showWarringDialog()
        } else {
            viewModel = ViewModelProvider(this, ViewModelFactory(this))
                .get(tmsa.pv.adarsh.activities.teamleader.viewmodel.ChecklistViewModel::class.java)

            binding = ActivityCreateCheckListBinding.inflate(layoutInflater)
            setContentView(binding.root)

            initView()
        }

    }

    /**
     * The dialog cannot be cancelled, so the only way out is Close, which finishes the activity.
     */
    private fun showWarringDialog()
    {
        var builder: AlertDialog.Builder? = AlertDialog.Builder(this)
        builder!!.setTitle(getString(R.string.app_name))
        builder!!
            .setMessage("This Device is not supported!!\n or Device is rooted/not secure").setCancelable(false)
            .setNegativeButton("Close",
                DialogInterface.OnClickListener { dialog, id ->

                    finish()
                })

        val alert = builder!!.create()
        alert.setTitle(getString(R.string.app_name))
        alert.show()
    }


    private fun initView()
    {
        // The caller must put a Serializable ActiveJobCardData under "active_job". The cast throws
        // if the extra is missing or of another type.
        active_job = intent.getSerializableExtra("active_job") as ActiveJobCardData
        val fragList = arrayListOf<Fragment>()


        // Team leaders get the questionnaire page and the updates page. Everyone else gets the
        // approval page alone, so that branch yields a single tab.
        if (viewModel.teamLeadLogIn) {
            questionnaireFragment = QuestionnaireFragment.newInstance(active_job)
            fragList.add(questionnaireFragment)
            titles = arrayOf("Check Points", "Approval")

            updatesFragment = ChecklistUpdatesFragment.newInstance(active_job, viewModel.teamLeadLogIn)
            fragList.add(updatesFragment)

        }
        else {
            forApprovalFragment = ForApprovalFragment.newInstance(active_job)
            fragList.add(forApprovalFragment)
            titles = arrayOf("For Approval", "Confirmation")
        }



        setSupportActionBar(binding.toolbar)



        //setting up the action bar
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        //setting toolbar title color
        binding.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.black))

        // The up arrow acts like the system back key.
        binding.toolbar.setNavigationOnClickListener { this@CreateCheckListActivity.onBackPressed() }



        binding.viewPager2.adapter =
            ViewPagerAdapter(supportFragmentManager, lifecycle, fragList)
        // With swiping off, pages change only through the tab strip.
        binding.viewPager2.setUserInputEnabled(false) //disabling swipe

        // The tab count follows the adapter, so titles[position] is read only for pages that
        // exist.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean
    {
        menuInflater.inflate(R.menu.checklist_menu, menu)
        // The legend entry is hidden unless a team leader is logged in.
        menu.findItem(R.id.action_checklist).isVisible = viewModel.teamLeadLogIn
        return super.onCreateOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        if (item.itemId == R.id.action_checklist) {
            val dialog = ChecklistLegendDialog()
            // Returning true marks the click as handled.
            dialog.show(supportFragmentManager, dialog.tag)
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
