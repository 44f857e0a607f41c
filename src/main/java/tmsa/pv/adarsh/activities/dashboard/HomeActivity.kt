/*
 * Hosts the dashboard: it blocks rooted devices with a dialog, and otherwise wires the toolbar,
 * drawer and bottom bar to one NavController. The job card entry is gated by a login type taken
 * from the view model's user data. RxBus events, subscribed under this activity and dropped in
 * onDestroy, switch the toolbar to a selection bar and trigger job card clicks. Network reconnects
 * after the first callback hand pending media either to a newly started UploadService or over
 * RxBus. Back handling checks, in order, a job card complete flag, selection mode, then top-level
 * destinations, which get an exit dialog.
 */
package tmsa.pv.adarsh.activities.dashboard

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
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
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.BaseActivity
import tmsa.pv.adarsh.activities.feedback.FeedbackActivity
import tmsa.pv.adarsh.activities.servicebudy.activity.UpdateJobCardActivity
import tmsa.pv.adarsh.activities.servicerequest.DataSyncActivity
import tmsa.pv.adarsh.application.ApplicationSingleTone
import tmsa.pv.adarsh.databinding.ActivityHomeBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.UploadMedia
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.rx.CloseEvent
import tmsa.pv.adarsh.rx.JobShow
import tmsa.pv.adarsh.rx.RxBus
import tmsa.pv.adarsh.rx.ToolbarShow
import tmsa.pv.adarsh.rx.UploadListData
import tmsa.pv.adarsh.service.UploadService
import tmsa.pv.adarsh.utils.AppManager
import tmsa.pv.adarsh.utils.LOGIN_KYC
import tmsa.pv.adarsh.utils.LOGIN_SERVICE_BUDDY
import tmsa.pv.adarsh.utils.RootUtil
import tmsa.pv.adarsh.utils.getLoginType
import tmsa.pv.adarsh.utils.isJobCardComplete
import androidx.lifecycle.ViewModelProvider

@Suppress("DEPRECATION")
class HomeActivity : BaseActivity() {
    /**
     * All lateinit fields are set only in onCreate's non-rooted branch, so nothing that reads them
     * may run when the warning dialog is shown instead.
     */
    private lateinit var viewModel: HomeActivityViewModel
    private lateinit var binding: ActivityHomeBinding
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var navController: NavController
    private lateinit var userData: UserData
    /**
     * Stays 0 until the user data observer runs; the menu listeners compare it against
     * LOGIN_SERVICE_BUDDY on every tap.
     */
    private var loginType = 0
    /**
     * Set true just before the network callback is registered, so that the first onAvailable
     * (typically the network already up at registration) only clears it and does not start an
     * upload.
     */
    private var isStart = false
    /**
     * Kept so onDestroy can unregister the same callback object that was registered.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (RootUtil.isDeviceRooted(applicationContext)){
            showWarringDialog()
        }else{
            viewModel = ViewModelProvider(this, ViewModelFactory(this)).get(HomeActivityViewModel::class.java)
            isStart = true
            binding = ActivityHomeBinding.inflate(layoutInflater)
            setContentView(binding.root)
            // Paired with setSplash(true) in onDestroy, so the flag is false only while this
            // activity exists.
            ApplicationSingleTone.setSplash(false)
            uploadAddEvent()

            setSupportActionBar(binding.appBarHome.toolbar)

            supportActionBar?.let {
                it.setHomeButtonEnabled(true)
                it.setDisplayHomeAsUpEnabled(true)
            }

            // Each non-null emission recomputes loginType, re-applies the menu gating and refills
            // the drawer header; null emissions are ignored.
            viewModel.userData.observe(this) { it1 ->

                it1?.let {
                    this.userData = it
                    runOnUiThread {
                        this.loginType = getLoginType(this.userData.postn_type_cd)
                        setLoginEnable()
                        val navigationView: NavigationView = binding.navView
                        val headerView: View =
                            navigationView.getHeaderView(0)
                        // The drawer header must contain tvName and tvDetails, otherwise the
                        // non-null assertions throw.
                        val navUsername = headerView.findViewById<TextView>(R.id.tvName)!!
                        navUsername.text = this.userData.dsm_name
                        val topText =
                            headerView.findViewById<TextView>(R.id.tvDetails)!!
                        topText.text = this.userData.organization_name
                    }
                }
            }

            viewModel.count.observe(this) {
                Log.i("COUNT",it.toString())
            }
            AppManager(ApplicationSingleTone.getInstance())
            binding.appBarHome.toolbar.visibility = View.VISIBLE
            // The selection bar starts hidden; toolbarEvent swaps it with the toolbar and bottom
            // bar afterwards.
            binding.appBarHome.loutSelected.visibility = View.GONE
            toolbarEvent()

            val drawerLayout: DrawerLayout = binding.drawerLayout
            val navView: NavigationView = binding.navView
            val bottomNavigationView: BottomNavigationView = binding.appBarHome.bottomNav
            navController =
                (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_home) as NavHostFragment).navController
            // Passing each menu ID as a set of Ids because each
            // menu should be considered as top level destinations.
            appBarConfiguration = AppBarConfiguration.Builder(
                setOf(
                    R.id.nav_home, R.id.nav_jobcard, R.id.nav_profile
                )
            ).setOpenableLayout(drawerLayout).setFallbackOnNavigateUpListener {
                return@setFallbackOnNavigateUpListener false
            }.build()
            setupActionBarWithNavController(navController, appBarConfiguration)

            navView.setupWithNavController(navController)
            bottomNavigationView.setupWithNavController(navController)
            // This listener replaces the one installed by setupWithNavController on the line
            // above, so navigation is done by hand here; returning false for a service buddy keeps
            // the job card tab unselected.
            bottomNavigationView.setOnItemSelectedListener { item: MenuItem ->
                when (item.itemId) {
                    R.id.nav_home -> {
                        navController.navigate(R.id.nav_home)
                        true
                    }

                    R.id.nav_jobcard -> {
                        if (LOGIN_SERVICE_BUDDY != loginType) {
                            navController.navigate(R.id.nav_jobcard)
                            true
                        } else {
                            Toast.makeText(
                                this, getString(R.string.ThisFeatureNotAvailable), Toast.LENGTH_SHORT
                            ).show()
                            false
                        }
                    }

                    R.id.nav_profile -> {
                        navController.navigate(R.id.nav_profile)
                        true
                    }

                    else -> false
                }
            }
            // The bottom bar is shown only on the three top-level destinations and hidden
            // everywhere else.
            navController.addOnDestinationChangedListener { _: NavController?, destination1: NavDestination, _: Bundle? ->
                if (destination1.id == R.id.nav_home || destination1.id == R.id.nav_jobcard || destination1.id == R.id.nav_profile
                ) {
                    bottomNavigationView.visibility = View.VISIBLE
                } else {
                    bottomNavigationView.visibility = View.GONE
                }
            }
            // Overrides the drawer listener from setupWithNavController. Items that open other
            // activities leave handled true, and the drawer is closed for every item, including
            // blocked ones.
            binding.navView.setNavigationItemSelectedListener { item: MenuItem ->
                var handled = true
                when (item.itemId) {
                    R.id.nav_home -> navController.navigate(R.id.nav_home)
                    R.id.nav_jobcard -> if (LOGIN_SERVICE_BUDDY == loginType) {
                        handled = false
                        Toast.makeText(
                            this, getString(R.string.ThisFeatureNotAvailable), Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        navController.navigate(R.id.nav_jobcard)
                    }

                    R.id.nav_profile -> navController.navigate(R.id.nav_profile)
                    R.id.nav_update_job_card -> startActivity(
                        Intent(
                            this, UpdateJobCardActivity::class.java
                        )
                    )

                    R.id.nav_feedback -> startActivity(
                        Intent(
                            this, FeedbackActivity::class.java
                        )
                    )
                }
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                handled
            }
            // Returns false for every item; only action_settings starts DataSyncActivity.
            binding.appBarHome.toolbar.setOnMenuItemClickListener { item: MenuItem ->
                if (item.itemId == R.id.action_settings) {
                    startActivity(Intent(applicationContext, DataSyncActivity::class.java))
                }
                false
            }
            // The close icon belongs to the selection bar, so it reaches the branch of
            // onBackPressed that posts CloseEvent.
            binding.appBarHome.icClose.setOnClickListener { onBackPressed() }
            val connectivityManager = getSystemService(
                CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            // The request uses the builder's default capabilities.
            val builder = NetworkRequest.Builder()
            connectivityManager.registerNetworkCallback(
                builder.build(),
                object : ConnectivityManager.NetworkCallback() {
                    // The first callback after start is skipped; later reconnects resume pending media uploads
                    override fun onAvailable(network: Network) {
                        super.onAvailable(network)
                        if (isStart) {
                            isStart = false
                        } else {
                            startMediaUpload()
                        }
                    }
                }.also { networkCallback = it })
        }

    }

    /**
     * The dialog cannot be cancelled, so Close, which finishes the activity, is the only way out.
     */
    private fun showWarringDialog() {

        val alertDialog = AlertDialog.Builder(
            this
        )

        alertDialog.setTitle(getString(R.string.app_name))
        alertDialog.setMessage("This Device is not supported!!\n or Device is rooted/not secure")
            .setCancelable(false).setNegativeButton("Close") { _: DialogInterface?, _: Int -> finish() }

        val alert = alertDialog.create()
        alert.setTitle(getString(R.string.app_name))
        alert.show()

    }

    /**
     * Both the service buddy and the KYC login types disable the job card in both menus and grey
     * the bottom bar title; only KYC also puts the grey title on the drawer item. For a title of 8
     * characters, the span covers 0 to 8, the whole text.
     */
    private fun setLoginEnable() {

        if (LOGIN_SERVICE_BUDDY == loginType) {
            binding.appBarHome.bottomNav.menu.findItem(R.id.nav_jobcard).isEnabled = false
            binding.navView.menu.findItem(R.id.nav_jobcard).isEnabled = false
            val title = binding.appBarHome.bottomNav.menu.findItem(R.id.nav_jobcard)
            val s: Spannable = SpannableString(title.title.toString())
            val color = ContextCompat.getColor(this, R.color.disable_color_gray)
            s.setSpan(
                ForegroundColorSpan(color), 0, s.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            ) // Span to grey out the disabled item's text
            title.title = s
        } else if (LOGIN_KYC == loginType) {
            binding.appBarHome.bottomNav.menu.findItem(R.id.nav_jobcard).isEnabled = false
            binding.navView.menu.findItem(R.id.nav_jobcard).isEnabled = false
            val title = binding.appBarHome.bottomNav.menu.findItem(R.id.nav_jobcard)
            val s: Spannable = SpannableString(title.title.toString())
            val color = ContextCompat.getColor(this, R.color.disable_color_gray)
            s.setSpan(
                ForegroundColorSpan(color), 0, s.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            ) // Span to grey out the disabled item's text
            title.title = s
            binding.navView.menu.findItem(R.id.nav_jobcard).title = s
        }
    }


    /**
     * Turns each JobShow event into a click on the job card tab, so it follows the same gating as
     * a user tap. distinctUntilChanged drops an event equal to the one before it, and the empty
     * error handler swallows failures.
     */
    private fun uploadAddEvent() {
        val subscriptionSingClick = RxBus.instance.toObservable(JobShow::class.java).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).distinctUntilChanged().subscribe({
            runOnUiThread {
                binding.appBarHome.bottomNav.findViewById<View>(R.id.nav_jobcard)!!.performClick()
            }
        }) { }

        // Registered under this activity so RxBus.unSubscribe in onDestroy releases it.
        RxBus.instance.addSubscription(this, subscriptionSingClick)
    }

    /**
     * Null entries are removed, and an empty or null list does nothing. If UploadService is not
     * running, the list goes to it as the "Upload" extra with "isList" set to true. Otherwise the
     * list is posted as UploadListData for whichever RxBus subscriber handles it.
     */
    private fun startMediaUpload() {
        viewModel.uploadMediaList { list: List<UploadMedia?>? ->

            list?.let {
                val uploadMediaList = ArrayList<UploadMedia>(it.filterNotNull())
                if (uploadMediaList.size != 0) {
                    if (!isMyServiceRunning(UploadService::class.java)) {
                        val uploadServiceIntent = Intent(this, UploadService::class.java)
                        uploadServiceIntent.putExtra("isList", true)
                        uploadServiceIntent.putExtra("Upload", uploadMediaList)
                        // From Android O on, a service started from the background must be started
                        // as a foreground service.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            this.startForegroundService(uploadServiceIntent)
                        } else {
                            startService(uploadServiceIntent)
                        }
                    } else {
                        RxBus.instance.post(UploadListData(uploadMediaList))
                    }
                }
            }
        }
    }

    /**
     * Matches running services by fully qualified class name; on Android O and later,
     * getRunningServices reports only the caller's own services, which is enough for this check.
     */
    private fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager =
            getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * Restores the splash flag, unregisters the network callback and drops all RxBus subscriptions
     * before the superclass tears the activity down.
     */
    override fun onDestroy() {
        ApplicationSingleTone.setSplash(true)
        networkCallback?.let {
            (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
        }
        networkCallback = null
        RxBus.instance.unSubscribe(this)
        super.onDestroy()
    }

    /**
     * Calls the superclass back handling BACK_PRESSED_COUNT times, 8 with the loop from 8 down to
     * 1, bypassing this class's override and so never showing the exit dialog.
     */
    fun backPressed() {
        for (c in BACK_PRESSED_COUNT downTo 1) {
            super.onBackPressed()
        }
    }

    override fun onResume() {

        super.onResume()
    }

    /**
     * Clears the shared job card complete flag first, so the next onBackPressed takes the normal
     * path, then pops 9 times.
     */
    fun backPressedJobDone() {
        isJobCardComplete = false
        for (c in BACK_PRESSED_COUNT_DONE downTo 1) {
            super.onBackPressed()
        }
    }

    /**
     * The order matters. The job card complete flag wins even in selection mode; selection mode
     * only posts CloseEvent and does not navigate; top-level destinations and new_sr ask before
     * exiting.
     */
    override fun onBackPressed() {
        if (isJobCardComplete) {
            isJobCardComplete = false
            for (c in BACK_PRESSED_COUNT_DONE downTo 1) {
                super.onBackPressed()
            }
        } else {
            if (binding.appBarHome.loutSelected.visibility == View.VISIBLE) {
                RxBus.instance.post(CloseEvent())
            } else {
                val destination = navController.currentDestination
                if ((destination?.id == R.id.nav_home || destination?.id == R.id.nav_jobcard || destination?.id == R.id.nav_profile || destination?.id == R.id.new_sr)) {
                    showExitDialog()
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    /**
     * Exit calls finishAffinity, which finishes every activity below this one in the task, not
     * only this one.
     */
    private fun showExitDialog() {
        val dialog = android.app.AlertDialog.Builder(
            this
        )
        dialog.setTitle(getString(R.string.exitTitle))
        dialog.setMessage(getString(R.string.exitMsg))
        dialog.setPositiveButton(R.string.actionExit) { di: DialogInterface, _: Int ->
            di.dismiss()
            finishAffinity()
        }
        dialog.setNegativeButton(R.string.actionCancel) { di: DialogInterface, _: Int ->
            di.dismiss()
        }
        dialog.show()
    }

    /**
     * A hide event shows the selection bar with the count, for example selected = 3 gives "3
     * Selected"; a show event restores the toolbar and bottom bar. Equal consecutive events are
     * skipped by distinctUntilChanged.
     */
    @SuppressLint("SetTextI18n")
    private fun toolbarEvent() {
        val toolbarEvent = RxBus.instance.toObservable(ToolbarShow::class.java).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).distinctUntilChanged().subscribe({ event ->
            val isShow: Boolean = event.isShowToolbar
            if (isShow) {
                binding.appBarHome.toolbar.visibility = View.VISIBLE
                binding.appBarHome.bottomNav.visibility = View.VISIBLE
                binding.appBarHome.loutSelected.visibility = View.GONE
            } else {
                binding.appBarHome.toolbar.visibility = View.GONE
                binding.appBarHome.bottomNav.visibility = View.GONE
                binding.appBarHome.loutSelected.visibility = View.VISIBLE
                binding.appBarHome.txtSelectCount.text = "${event.selected} Selected"
            }
        }) { }

        RxBus.instance.addSubscription(this, toolbarEvent)
    }

    /**
     * On top-level destinations and new_sr the home button opens the drawer; elsewhere it acts as
     * back. Because this branch always returns true, AppCompat does not go on to call
     * onSupportNavigateUp for the home button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                val destination = navController.currentDestination
                if ((destination?.id == R.id.nav_home || destination?.id == R.id.nav_jobcard || destination?.id == R.id.nav_profile || destination?.id == R.id.new_sr)) {
                    binding.drawerLayout.openDrawer(GravityCompat.START)
                } else {
                    super.onBackPressed()
                }
                return true
            }

            else -> {
                return super.onOptionsItemSelected(item)
            }
        }

    }

    /**
     * Requires the support action bar set in onCreate; the non-null assertion throws if it is
     * missing.
     */
    fun showUpButton() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    fun hideUpButton() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.home, menu)
        return true
    }

    /**
     * navigateUp with the configuration opens the drawer on top-level destinations; if the
     * NavController cannot handle it, the superclass decides.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_home)
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    /**
     * Iteration counts for the loops in backPressed and in the job card done paths.
     */
    companion object {
        const val BACK_PRESSED_COUNT = 8
        const val BACK_PRESSED_COUNT_DONE = 9
    }
}
