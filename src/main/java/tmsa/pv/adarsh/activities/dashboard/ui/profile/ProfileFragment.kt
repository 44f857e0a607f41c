/*
 * Shows the signed-in user's profile from a shared view model and handles logout. onAttach builds
 * the HomeActivityViewModel through ViewModelFactory, so the view model exists before onCreateView
 * observes its user data and fills the header text views. After the user confirms logout, the
 * fragment clears shared preferences, deletes the database through the view model and stops
 * SyncService if it is running. It then sets the splash flag and restarts at LoginActivity in a
 * fresh task. onPrepareOptionsMenu hides the first two menu items while this screen is shown.
 */
package tmsa.pv.adarsh.activities.dashboard.ui.profile

import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.auth.LoginActivity
import tmsa.pv.adarsh.activities.dashboard.HomeActivity
import tmsa.pv.adarsh.activities.dashboard.HomeActivityViewModel
import tmsa.pv.adarsh.application.ApplicationSingleTone
import tmsa.pv.adarsh.databinding.FragmentProfileBinding
import tmsa.pv.adarsh.datastore.SharedPrefs
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.service.SyncService

class ProfileFragment : Fragment() {
    lateinit var binding: FragmentProfileBinding
    lateinit var userData : UserData
    private lateinit var activity : HomeActivity
    private lateinit var viewModel: HomeActivityViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        activity = HomeActivity()

        // Runs on each emission while the view exists; a null emission keeps the previously stored
        // userData, so the labels show the last known user.
        viewModel.userData.observe(viewLifecycleOwner) {d ->
            if (d != null){ userData = d}
            try {
                requireActivity().runOnUiThread {
                    binding.tvHeaderName.text = userData.dsm_name
                    binding.tvDesignation.text = userData.postn_type_cd
                    binding.tvIdNumber.text = userData.organization_id
                    binding.tvrBranch.text = userData.organization_name
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.tvLogout.setOnClickListener {
            val dialogB = AlertDialog.Builder(requireContext())
            dialogB.setTitle(getString(R.string.Logout))
            dialogB.setMessage(getString(R.string.LogoutMsg))
            dialogB.setPositiveButton(R.string.actionLogout) { dialogInterface, _ ->
                dialogInterface.dismiss()
                // Stored preferences and the database are wiped before navigation, so the login
                // screen starts with no leftover session data.
                SharedPrefs(requireContext()).getAllClear()

                viewModel.deleteDataBase()
                // The service is stopped only when the system reports it as running.
                if (isMyServiceRunning(SyncService::class.java)){
                    val intent = Intent(requireActivity(), SyncService::class.java)
                    requireActivity().applicationContext.stopService(intent)
                }
                ApplicationSingleTone.setSplash(true)
                val intent = Intent(requireActivity(), LoginActivity::class.java)
                // NEW_TASK combined with CLEAR_TASK removes the existing back stack, so pressing
                // Back on the login screen cannot return to the dashboard.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                requireActivity().finish()
            }
            dialogB.setNegativeButton(R.string.actionCancel) { dialogInterface, _ ->
                dialogInterface.dismiss() }
            dialogB.show()
        }
        return binding.root
    }

    /**
     * Compares the fully qualified class name with each running service the ActivityManager lists,
     * returning on the first match; Int.MAX_VALUE is passed so the list is not shortened by the
     * limit.
     */
    private fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val activityManager= requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in activityManager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Done here rather than in onCreateView so viewModel is initialised before the observer
        // above is registered.
        val factory: ViewModelProvider.Factory = ViewModelFactory(requireContext())
        viewModel = ViewModelProvider(this, factory)[HomeActivityViewModel::class.java]
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Requires the menu to hold at least two items; getItem takes positions, so whatever sits
        // at indices 0 and 1 is hidden.
        val sync = menu.getItem(0)
        val refresh = menu.getItem(1)

        sync.isVisible = false
        refresh.isVisible = false
    }
}
