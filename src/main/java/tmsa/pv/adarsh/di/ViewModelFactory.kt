/*
 * Maps each requested ViewModel class to a repository from RepositoryFactory and constructs the
 * ViewModel for ViewModelProvider. The context is passed to every repository. rate is used only
 * for PerformJobViewModel's repository and defaults to an empty string. Matching is by exact class
 * equality, so a subclass of a listed ViewModel does not match and reaches the exception.
 */
package tmsa.pv.adarsh.di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import tmsa.pv.adarsh.activities.auth.AuthViewModel
import tmsa.pv.adarsh.activities.dashboard.HomeActivityViewModel
import tmsa.pv.adarsh.activities.dashboard.ui.home.kyc.KycViewModel
import tmsa.pv.adarsh.activities.movement.VehicleMovementViewModel
import tmsa.pv.adarsh.activities.servicebudy.viewmodel.ServiceCircularViewModel
import tmsa.pv.adarsh.activities.servicerequest.srdetails.PerformJobViewModel
import tmsa.pv.adarsh.activities.servicerequest.srdetails.model.AccessoryViewModel
import tmsa.pv.adarsh.activities.servicerequest.srdetails.model.ServiceRequestViewModel
import tmsa.pv.adarsh.activities.teamleader.HomeTlViewModel
import tmsa.pv.adarsh.activities.teamleader.viewmodel.ChecklistViewModel
import tmsa.pv.adarsh.model.SecurityViewModel

class ViewModelFactory(
    private val context: Context,
    private val rate: String = ""
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * ViewModelProvider calls this only when its store has no instance of the class yet, and each
     * call builds a fresh repository. The unchecked cast to T holds because each branch constructs
     * exactly the class it compared against.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass == AuthViewModel::class.java -> {
                val repository = RepositoryFactory.createLoginRepository(context)
                AuthViewModel(repository) as T
            }

            // Gets a HomeActivityRepository bound to Client3, while HomeActivityViewModel below
            // gets one bound to Client2.
            modelClass == KycViewModel::class.java -> {
                val repository = RepositoryFactory.createKycRepository(context)
                KycViewModel(repository) as T
            }

            modelClass == ServiceRequestViewModel::class.java -> {
                val repository = RepositoryFactory.createSrRepository(context)
                ServiceRequestViewModel(repository) as T
            }

            modelClass == ChecklistViewModel::class.java -> {
                val repository = RepositoryFactory.createCheckListRepository(context)
                ChecklistViewModel(repository) as T
            }

            modelClass == HomeActivityViewModel::class.java -> {
                val repository = RepositoryFactory.createHomeActivityRepository(context)
                HomeActivityViewModel(repository) as T
            }

            modelClass == HomeTlViewModel::class.java -> {
                val repository = RepositoryFactory.createHomeTlRepository(context)
                HomeTlViewModel(repository) as T
            }

            modelClass == VehicleMovementViewModel::class.java -> {
                val repository = RepositoryFactory.createVehicleMovementActivityRepository(context)
                VehicleMovementViewModel(repository) as T
            }

            modelClass == PerformJobViewModel::class.java -> {
                val repository = RepositoryFactory.createPerformRepository(context, rate)
                PerformJobViewModel(repository) as T
            }

            // Shares the service-request repository factory with ServiceRequestViewModel and
            // SecurityViewModel, but each ViewModel gets its own repository instance.
            modelClass == AccessoryViewModel::class.java -> {
                val repository = RepositoryFactory.createSrRepository(context)
                AccessoryViewModel(repository) as T
            }

            modelClass == ServiceCircularViewModel::class.java -> {
                // ServiceCircularViewModel reuses the Client2-bound home repository that
                // HomeActivityViewModel uses.
                val repository = RepositoryFactory.createHomeActivityRepository(context)
                ServiceCircularViewModel(repository) as T

            }

            modelClass == SecurityViewModel::class.java -> {
                val repository = RepositoryFactory.createSrRepository(context)
                SecurityViewModel(repository) as T

            }

            else -> {
                // Any new ViewModel needs a branch above, or creating it fails here.
                throw IllegalArgumentException("unknown viewmodel class")
            }
        }
    }
}
