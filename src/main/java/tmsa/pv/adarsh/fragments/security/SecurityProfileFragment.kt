/*
 * Profile screen that fills the header name, contact number and organization from
 * SecurityViewModel's user data. It also offers a confirmed logout. The view model is created in
 * onAttach, before onCreateView subscribes to it. Logout clears shared preferences and the local
 * database, sets the splash flag and starts LoginActivity in a fresh task. The host's options menu
 * is trimmed while this fragment is shown.
 */
package tmsa.pv.adarsh.fragments.security

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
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
import tmsa.pv.adarsh.application.ApplicationSingleTone
import tmsa.pv.adarsh.databinding.FragmentSecurityProfileBinding
import tmsa.pv.adarsh.datastore.SharedPrefs
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.UserSecurityData
import tmsa.pv.adarsh.model.SecurityViewModel

class SecurityProfileFragment : Fragment() {

    private lateinit var viewModel: SecurityViewModel
    private var activity: HomeActivity?=null
    lateinit var binding: FragmentSecurityProfileBinding
    /**
     * Assigned only when the observer receives a non-null value; reading it earlier throws.
     */
    lateinit var userData: UserSecurityData

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        this.binding = FragmentSecurityProfileBinding.inflate(inflater, container, false)
        activity = HomeActivity()

        // Bound to the view lifecycle, so updates stop once the view is destroyed; null emissions
        // are ignored, leaving the last shown values in place.
        viewModel.userSecurityData.observe(viewLifecycleOwner) {
            if (it != null) {
                userData = it
                // requireActivity throws if the fragment is detached; the catch only prints the
                // stack trace.
                try {
                    requireActivity().runOnUiThread() {
                        // First and last names are joined with one space, e.g. "A" and "B" give "A
                        // B".
                        binding.tvHeaderName.setText(userData.first_name + " " + userData.last_name)
                        binding.tvIdNumber.setText(userData.contact_number)
                        binding.tvrBranch.setText(userData.organization_name)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        binding.tvLogout.setOnClickListener {
            val alertDialog: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            alertDialog.setTitle(getString(R.string.Logout))
            alertDialog.setMessage(getString(R.string.LogoutMsg))
            alertDialog.setPositiveButton(R.string.actionLogout,
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    // Preferences and database are cleared before LoginActivity starts.
                    SharedPrefs(requireContext()).getAllClear()
                    viewModel.deleteDataBase()
                    ApplicationSingleTone.setSplash(true)
                    val intent = Intent(
                        requireActivity(),
                        LoginActivity::class.java
                    )
                    // NEW_TASK with CLEAR_TASK clears the existing task, so back from login cannot
                    // return to this screen.
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    requireActivity().finish()
                })
            alertDialog.setNegativeButton(R.string.actionCancel,
                DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
            alertDialog.show()

        }

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to this fragment with a factory built from the attached context; runs before
        // onCreateView, which reads viewModel.
        val provider = ViewModelProvider(this, ViewModelFactory(requireContext()))
        viewModel = provider.get(SecurityViewModel::class.java)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.action_settings)?.isVisible = false
        // Besides action_settings, found by id, the first two items by position are hidden, so the
        // menu must hold at least two items.
        menu.getItem(0).isVisible = false
        menu.getItem(1).isVisible = false
    }
}
