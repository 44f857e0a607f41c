/*
 * Hosts the team-leader home screen: on a rooted device it only shows a blocking dialog, otherwise
 * it builds a drawer plus bottom-bar layout driven by one NavController. The user record from
 * HomeTlViewModel sets the login type, which disables the job card entries for two login types and
 * makes both navigation listeners refuse that destination for service buddy. ToolbarShow events
 * from RxBus swap the toolbar and bottom bar for a selection bar with a count, and while that bar
 * shows, back posts a CloseEvent instead of navigating. Back and the home button on the top-level
 * destinations open an exit dialog or the drawer, and onDestroy releases the subscription and
 * restores the splash flag.
 */
package tmsa.pv.adarsh.activities.teamleader

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.navigation.NavigationView
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.feedback.FeedbackActivity
import tmsa.pv.adarsh.activities.servicebudy.activity.UpdateJobCardActivity
import tmsa.pv.adarsh.activities.servicerequest.DataSyncActivity
import tmsa.pv.adarsh.application.ApplicationSingleTone
import tmsa.pv.adarsh.databinding.ActivityHomeTlBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.rx.CloseEvent
import tmsa.pv.adarsh.rx.RxBus
import tmsa.pv.adarsh.rx.ToolbarShow
import tmsa.pv.adarsh.utils.AppManager
import tmsa.pv.adarsh.utils.LOGIN_KYC
import tmsa.pv.adarsh.utils.LOGIN_SERVICE_BUDDY
import tmsa.pv.adarsh.utils.RootUtil
import tmsa.pv.adarsh.utils.getLoginType
import tmsa.pv.adarsh.utils.isJobCardComplete

class HomeTlActivity : AppCompatActivity() {

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityHomeTlBinding
    private var isStart = false

    /**
     * Stays 0 until the first non-null user record arrives, so until then it matches neither
     * LOGIN_SERVICE_BUDDY nor LOGIN_KYC and the job card is reachable.
     */
    private var loginType = 0
    /**
     * Stays null on a rooted device, where toolbarEvent is never called, which is why onDestroy
     * uses a safe call.
     */
    private var toolbarSubscription: Subscription? = null
    /**
     * Assigned only inside the userData observer, and only for non-null values.
     */
    private lateinit var userData: UserData
    private lateinit var viewModel: HomeTlViewModel
    private lateinit var navController: NavController

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On a rooted device only the warning dialog is set up; the binding, view model,
        // navigation and listeners are all skipped.
        if (RootUtil.isDeviceRooted(applicationContext)) {
            showWarringDialog()
        } else {

            viewModel = ViewModelProvider(this, ViewModelFactory(this)).get(HomeTlViewModel::class.java)

            isStart = true


            // Paired with setSplash(true) in onDestroy, so the flag is false exactly while this
            // screen is alive.
            ApplicationSingleTone.setSplash(false)

            binding = ActivityHomeTlBinding.inflate(layoutInflater)
            setContentView(binding.root)
            setSupportActionBar(binding.appBarHome.toolbar)
            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)


            // Null emissions are ignored and the last record is kept; each non-null emission
            // recomputes loginType, reapplies setLoginEnable and rewrites the drawer header.
            // LiveData delivers on the main thread, so runOnUiThread runs the block at once.
            viewModel.userData.observe(this) {
                if (it != null) {
                    userData = it
                    runOnUiThread { // UI Code
                        this.loginType = getLoginType(userData.postn_type_cd)
                        setLoginEnable()
                        val header: View = binding.navView.getHeaderView(0)
                        val tvName = header.requireViewById(R.id.tvName) as TextView
                        tvName.text = userData.dsm_name
                        val tvDetails = header.requireViewById(R.id.tvDetails) as TextView
                        tvDetails.text = userData.organization_name
                    }
                }
            }

            viewModel.count.observe(this) {
                Log.i("COUNT", it.toString())
            }

            AppManager(ApplicationSingleTone.getInstance())

            // Same state that a ToolbarShow event with isShowToolbar true produces: toolbar shown,
            // selection bar hidden.
            binding.appBarHome.toolbar.visibility = View.VISIBLE
            binding.appBarHome.loutSelected.visibility = View.GONE

            toolbarEvent()

            val drawerLayout: DrawerLayout = binding.drawerLayout
            val navView: NavigationView = binding.navView
            val bottomNav = binding.appBarHome.bottomNav
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_home) as NavHostFragment

            navController = navHostFragment.navController
            // The three destinations count as top level, so they show the drawer icon instead of
            // an up arrow. The fallback lambda returns false, so an up that navigateUp cannot
            // handle falls through to super in onSupportNavigateUp.
            appBarConfiguration = AppBarConfiguration(
                setOf(
                    R.id.nav_home, R.id.nav_jobcard,
                    R.id.nav_profile
                ),
                drawerLayout
            ) { false }

            setupActionBarWithNavController(navController, appBarConfiguration)
            navView.setupWithNavController(navController)
            bottomNav.setupWithNavController(navController)
            // Replaces the listener set by setupWithNavController on the line above, so every
            // bottom-bar tap is routed here. Returning false leaves the tapped item unselected, so
            // a refused job card tap keeps the previous item highlighted.
            bottomNav.setOnItemSelectedListener { item ->
                when (item.itemId) {

                    R.id.nav_home -> {
                        navController.navigate(R.id.nav_home)
                        return@setOnItemSelectedListener true
                    }
                    R.id.nav_jobcard -> {

                        if (loginType != LOGIN_SERVICE_BUDDY) {
                            navController.navigate(R.id.nav_jobcard)
                            return@setOnItemSelectedListener true
                        } else {
                            Toast.makeText(this, getString(R.string.ThisFeatureNotAvailable),Toast.LENGTH_SHORT).show()
                            return@setOnItemSelectedListener false
                        }
                    }
                    R.id.nav_profile -> {
                        navController.navigate(R.id.nav_profile)
                        return@setOnItemSelectedListener true
                    }

                }
                false
            }

            // Shows the bottom bar only on the three top-level destinations. toolbarEvent also
            // changes its visibility, and whichever runs last wins.
            navController.addOnDestinationChangedListener { controller, destination, arguments ->
                if (destination.id == R.id.nav_home || destination.id == R.id.nav_jobcard || destination.id == R.id.nav_profile) {
                    bottomNav.visibility = View.VISIBLE
                } else {
                    bottomNav.visibility = View.GONE
                }
            }

            // Replaces the drawer listener installed by setupWithNavController. Update job card
            // and feedback start separate activities rather than destinations. Unlisted items
            // return true with no action. The drawer closes on every tap, including a refused one.
            binding.navView.setNavigationItemSelectedListener { item ->
                var handled = true
                when (item.itemId) {


                    R.id.nav_home -> {
                        navController.navigate(R.id.nav_home)
                    }
                    R.id.nav_jobcard -> {
                        if (loginType == LOGIN_SERVICE_BUDDY) {
                            Toast.makeText(this, getString(R.string.ThisFeatureNotAvailable), Toast.LENGTH_SHORT).show()
                            handled = false
                        } else {
                            navController.navigate(R.id.nav_jobcard)
                        }
                    }
                    R.id.nav_update_job_card -> {
                        startActivity(Intent(this, UpdateJobCardActivity::class.java))
                    }

                    R.id.nav_profile -> {
                        navController.navigate(R.id.nav_profile)
                    }

                    R.id.nav_feedback -> {
                        startActivity(Intent(this, FeedbackActivity::class.java))
                    }

                }
                binding.drawerLayout.closeDrawer(GravityCompat.START)

                handled
            }

            // Always returns false. onCreateOptionsMenu hides action_settings, so DataSyncActivity
            // opens from here only once that item is shown again.
            binding.appBarHome.toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_settings -> {

                        val i = Intent(applicationContext, DataSyncActivity::class.java)
                        startActivity(i)
                    }
                }
                return@setOnMenuItemClickListener false
            }

            // The close icon sits on the selection bar, so while that bar is visible this goes to
            // the CloseEvent branch of onBackPressed.
            binding.appBarHome.icClose.setOnClickListener {
                onBackPressed()
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so Close, which finishes the activity, is the only way out.
     */
    private fun showWarringDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle(this.getString(R.string.app_name))
        builder.setMessage("This Device is not supported!!\n or Device is rooted/not secure")
            .setCancelable(false).setNegativeButton("Close") { dialogInterface, b -> finish() }

        val agreementAlert = builder.create()
        agreementAlert.setTitle(this.getString(R.string.app_name))
        agreementAlert.show()
    }

    /**
     * Both login types disable the job card item in both menus and grey the bottom-bar title. Only
     * KYC also greys the drawer title. toString drops any span already on the title, so a later
     * user emission rebuilds one grey span instead of stacking them.
     */
    private fun setLoginEnable() {
        if (loginType == LOGIN_SERVICE_BUDDY) {
            binding.appBarHome.bottomNav.menu.findItem(R.id.nav_jobcard).isEnabled = false
            binding.navView.menu.findItem(R.id.nav_jobcard).isEnabled = false

            val s = binding.appBarHome.bottomNav.menu.findItem(R.id.nav_jobcard).title
            val spannableString = SpannableString(s.toString())
            val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.disable_color_gray))
            // The span covers the whole title, from 0 to its length.
            spannableString.setSpan(foregroundColorSpan, 0, spannableString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            binding.appBarHome.bottomNav.menu.findItem(R.id.nav_jobcard).setTitle(spannableString)

        } else if (loginType == LOGIN_KYC) {
            binding.appBarHome.bottomNav.menu.findItem(R.id.nav_jobcard).isEnabled = false
            binding.navView.menu.findItem(R.id.nav_jobcard).isEnabled = false

            val s = binding.appBarHome.bottomNav.menu.findItem(R.id.nav_jobcard).title
            val spannableString = SpannableString(s.toString())
            val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.disable_color_gray))
            spannableString.setSpan(foregroundColorSpan, 0, spannableString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            binding.appBarHome.bottomNav.menu.findItem(R.id.nav_jobcard).setTitle(spannableString)
            binding.navView.menu.findItem(R.id.nav_jobcard).setTitle(spannableString)

        }
    }

    /**
     * Ends the RxBus subscription so no more events reach this destroyed activity's views.
     */
    override fun onDestroy() {
        toolbarSubscription?.unsubscribe()
        ApplicationSingleTone.setSplash(true)
        super.onDestroy()
    }

    /**
     * Each call goes straight to the base handler and skips the override below, so no exit dialog
     * or CloseEvent is raised while up to eight entries are popped.
     */
    fun backPressed() {
        super.onBackPressed()
        super.onBackPressed()
        super.onBackPressed()
        super.onBackPressed()
        super.onBackPressed()
        super.onBackPressed()
        super.onBackPressed()
        super.onBackPressed()
    }

    /**
     * Clears the shared flag first, then unwinds with nine base back calls, again skipping this
     * class's override.
     */
    fun backPressedJobDone() {
        isJobCardComplete = false
        super.onBackPressed()
        super.onBackPressed()
        super.onBackPressed()
        super.onBackPressed()
        super.onBackPressed()
        super.onBackPressed()
        super.onBackPressed()
        super.onBackPressed()
        super.onBackPressed()
    }

    /**
     * Checks run in a fixed order: job-card-complete flag, then selection bar, then destination.
     * For example, with isJobCardComplete true on any screen, back resets the flag and unwinds
     * nine times, even while the selection bar is visible.
     */
    override fun onBackPressed() {
        if (isJobCardComplete == true) {
            isJobCardComplete = false
            backPressedJobDone()
        } else {
            if (binding.appBarHome.loutSelected.visibility == View.VISIBLE) {
                RxBus.getInstance().post(CloseEvent())
            } else {
                // new_sr is not a bottom-bar destination but still asks for exit confirmation; any
                // other destination pops normally.
                when (navController.currentDestination?.id) {

                    R.id.nav_home,
                    R.id.nav_jobcard,
                    R.id.nav_profile,
                    R.id.new_sr
                    -> {
                        showExitDialog()
                    }

                    else -> {
                        super.onBackPressed()
                    }
                }
            }
        }
    }

    /**
     * finishAffinity finishes this activity and every activity below it in the task with the same
     * affinity, not just this screen.
     */
    private fun showExitDialog() {
        val builder = android.app.AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.exitTitle))
        builder.setMessage(getString(R.string.exitMsg))
        builder.setPositiveButton(R.string.actionExit) { dialog, _ ->
            dialog.dismiss()
            finishAffinity()
        }
        builder.setNegativeButton(R.string.actionCancel) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }


    /**
     * Subscribes on the io scheduler and delivers on the main thread, because the handler touches
     * views. distinctUntilChanged drops an event that compares equal to the one before it.
     */
    private fun toolbarEvent() {
        val o = RxBus.getInstance().toObservable(ToolbarShow::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
        // With isShowToolbar false and selected 3, the toolbar and bottom bar hide and the
        // selection bar shows "3 Selected". The empty error handler keeps an error from being
        // rethrown, but the stream then stops delivering.
        toolbarSubscription = o.subscribe({ event ->
            if (event.isShowToolbar) {
                binding.appBarHome.toolbar.visibility = View.VISIBLE
                binding.appBarHome.bottomNav.visibility = View.VISIBLE
                binding.appBarHome.loutSelected.visibility = View.GONE
            } else {
                binding.appBarHome.toolbar.visibility = View.GONE
                binding.appBarHome.bottomNav.visibility = View.GONE
                binding.appBarHome.loutSelected.visibility = View.VISIBLE
                binding.appBarHome.txtSelectCount.text = event.selected.toString() + " Selected"
            }
        }) { }
        // Kept so that onDestroy can end it.
    }



    /**
     * The home button opens the drawer on the top-level destinations and new_sr, and elsewhere
     * pops through the base handler, skipping the exit dialog. It is always reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {


            when (navController.currentDestination?.id) {

                R.id.nav_home,
                R.id.nav_jobcard,
                R.id.nav_profile,
                R.id.new_sr
                -> {
                    binding.drawerLayout.openDrawer(GravityCompat.START)
                }

                else -> {
                    super.onBackPressed()
                }
            }

            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows the up arrow. The !! means the call throws if no support action bar has been set.
     */
    fun showUpButton() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Counterpart of showUpButton; hides the arrow on the same action bar.
     */
    fun hideUpButton() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.home, menu)

        // The safe call tolerates a menu resource without this item. Hiding it here is what keeps
        // the toolbar's DataSyncActivity branch from being reached.
        val settings = menu.findItem(R.id.action_settings)
        settings?.isVisible = false

        return true
    }

    /**
     * Looks the controller up again by host id. With the drawer configuration, navigateUp on a
     * top-level destination opens the drawer, and on other destinations it pops.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_home)
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }
}
