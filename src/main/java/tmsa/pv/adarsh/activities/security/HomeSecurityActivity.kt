/*
 * Hosts the security user's home screen: a navigation drawer, a toolbar and a NavHostFragment
 * whose destinations change the toolbar. onCreate checks for root first. On a rooted device it
 * shows only a dialog that cannot be cancelled and finishes the activity, and binding, viewModel
 * and navController are never set. Otherwise it builds the view model and binding, initView wires
 * the drawer, navigation and logout, and initData fills the drawer header from the view model's
 * user data. Logout clears shared preferences and the database, then opens the login screen in a
 * fresh task.
 */
package tmsa.pv.adarsh.activities.security

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.navigation.NavigationView
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.auth.LoginActivity
import tmsa.pv.adarsh.activities.dashboard.HomeActivityViewModel
import tmsa.pv.adarsh.activities.movement.VehicleMovementActivity
import tmsa.pv.adarsh.application.ApplicationSingleTone
import tmsa.pv.adarsh.databinding.ActivityHomeSecurityBinding
import tmsa.pv.adarsh.datastore.SharedPrefs
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.UserSecurityData
import tmsa.pv.adarsh.utils.AppManager
import tmsa.pv.adarsh.utils.RootUtil
import androidx.lifecycle.ViewModelProvider

class HomeSecurityActivity : AppCompatActivity() {
    private lateinit var binding: ActivityHomeSecurityBinding

    private lateinit var appBarConfiguration: AppBarConfiguration

    private lateinit var viewModel: HomeActivityViewModel
    /**
     * Assigned only from non-null observed values, so it stays uninitialized until the first real
     * record arrives; initData guards its reads with isInitialized.
     */
    lateinit var userData: UserSecurityData

    private lateinit var navController: NavController


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The root check runs before setContentView, so on a rooted device the dialog appears over
        // an empty window and none of the lateinit fields are touched.
        val isDeviceRooted: Boolean = RootUtil.isDeviceRooted(getApplicationContext())

        if(isDeviceRooted){
            showWarringDialog()
        }else {
            viewModel =
                ViewModelProvider(this, ViewModelFactory(this)).get(HomeActivityViewModel::class.java)
            binding = ActivityHomeSecurityBinding.inflate(layoutInflater)
            setContentView(binding.root)

            // Clears a flag held in ApplicationSingleTone; the logout path sets the same flag back
            // to true.
            ApplicationSingleTone.setSplash(false)

            /*Manage Activity and Fragment*/
            val appManager = AppManager((ApplicationSingleTone.instance))

            // initView must follow setContentView, because it looks up the nav host fragment and
            // toolbar in the inflated layout.
            initView()
            initData()
        }
    }

    private fun showWarringDialog() {
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
        dialogBuilder.setTitle(getString(tmsa.pv.adarsh.R.string.app_name))
        dialogBuilder.setMessage("This Device is not supported!!\n or Device is rooted/not secure").setCancelable(false).setNegativeButton(
            "Close",
            DialogInterface.OnClickListener { dialog, id ->
                this.finish()
            })
        val alert: AlertDialog = dialogBuilder.create()
        alert.setTitle(getString(tmsa.pv.adarsh.R.string.app_name))
        alert.show()
    }

    private fun initData() {

        val userSecurityData= viewModel.userSecurityData

        // A null emission leaves the previous userData in place, so the header keeps the last
        // known name instead of being blanked.
        userSecurityData.observe(this){
            if (it != null) {
                userData = it
            }

            if (::userData.isInitialized){
                binding.name.text = userData.first_name + " " + userData.last_name
                binding.description.text = userData.organization_name

            }

        }

    }

    private fun initView() {
        setSupportActionBar(binding.appBarHome.toolbar)

        val drawerLayout: DrawerLayout = binding.drawerLayout
        val navView: NavigationView = binding.navView
        // The cast throws if the layout's fragment with this id is not a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_home) as NavHostFragment
        navController = navHostFragment.navController

        appBarConfiguration = AppBarConfiguration.Builder(setOf(R.id.nav_home))
            .setOpenableLayout(drawerLayout).setFallbackOnNavigateUpListener { false }
            .build()

        navView.setupWithNavController(navController)

        // The non-null assertion throws at startup if the toolbar layout has no btnProfile view.
        binding.appBarHome.toolbar.findViewById<AppCompatImageView>(R.id.btnProfile)!!.setOnClickListener{
            navController.navigate(R.id.action_homeSecurityFragment_to_securityProfileFragment)
        }

        // Because the else branch below sets the burger as the Up indicator, tapping the toolbar's
        // navigation icon opens the drawer.
        binding.appBarHome.toolbar.setNavigationOnClickListener {
            drawerLayout.openDrawer(GravityCompat.START)
        }

        binding.closeBtn.setOnClickListener {
            drawerLayout.closeDrawer(GravityCompat.START)
        }


        binding.homeBtn.setOnClickListener {
            drawerLayout.closeDrawer(GravityCompat.START)
        }
        binding.vehicleMovement.setOnClickListener {
            startActivity(Intent(this,VehicleMovementActivity::class.java))
            drawerLayout.closeDrawer(GravityCompat.START)
        }

        binding.logoutBtn.setOnClickListener {
            val builder = android.app.AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.Logout))
            builder.setMessage(getString(R.string.LogoutMsg))

            // Preferences and the database are cleared before LoginActivity starts, so the login
            // screen begins with no stored session data.
            builder.setPositiveButton(R.string.actionLogout){ dialog, which ->
                dialog.dismiss()

                SharedPrefs(this).getAllClear()
                viewModel.deleteDataBase()
                ApplicationSingleTone.setSplash(true)
                val intent = Intent(this, LoginActivity::class.java)
                // CLEAR_TASK together with NEW_TASK drops every screen from the back
                // stack, so Back cannot return to it after logout.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                this@HomeSecurityActivity.finish()
            }
            builder.setNegativeButton(R.string.actionCancel) { dialog, _ ->
                dialog.dismiss()
            }
            builder.show()
        }

        // The version label is fixed text, not read from the package.
        binding.versionNumber.text = "Version 5.6"

        // NavController also calls this listener at once for the current destination, so the
        // toolbar is set correctly on first show as well as on every later change.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            Log.d("HomeSecurity", "onDestinationChanged: "+destination.id)

            when (destination.id) {
                // On the profile screen the profile button is hidden, so it cannot navigate to the
                // screen already shown.
                R.id.securityProfileFragment -> {
                    binding.appBarHome.btnProfile.visibility = View.GONE
                    binding.appBarHome.toolbar.title = getString(R.string.profile)
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    supportActionBar?.setDisplayShowHomeEnabled(true)

                }
                else -> {
                    // Every other destination restores the profile button and app title. The back
                    // button is hidden here, though the profile branch does not show it.
                    binding.appBarHome.btnProfile.visibility = View.VISIBLE
                    binding.appBarHome.btnBack.visibility = View.GONE
                    binding.appBarHome.toolbar.title = getString(R.string.app_name)
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    supportActionBar?.setHomeAsUpIndicator(R.drawable.burger)
                    supportActionBar?.setDisplayShowHomeEnabled(false)
                }
            }
        }
    }


    /**
     * Back closes an open drawer first; only a press with the drawer closed reaches the default
     * handling.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Only logs; no data is refreshed on restart or resume.
     */
    override fun onRestart() {
        super.onRestart()
        Log.d("HomeSecurity", "onRestart")

    }

    override fun onResume() {
        super.onResume()
        Log.d("HomeSecurity", "onResume")

    }


}
