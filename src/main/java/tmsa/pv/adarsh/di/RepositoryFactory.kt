/*
 * Builds each repository by creating a Retrofit proxy of Api from one of three client singletons
 * and passing it to the repository along with the caller's context. Login uses Client, KYC uses
 * Client3, and every other repository here uses Client2, so the same Api interface is bound to
 * different Retrofit instances. Each call creates a new proxy and a new repository, and nothing is
 * cached.
 */
package tmsa.pv.adarsh.di

import android.content.Context
import tmsa.pv.adarsh.activities.auth.AuthRepository
import tmsa.pv.adarsh.activities.dashboard.HomeActivityRepository
import tmsa.pv.adarsh.activities.movement.VehicleMovementRepository
import tmsa.pv.adarsh.activities.servicerequest.srdetails.PerformJobRepository
import tmsa.pv.adarsh.activities.servicerequest.srdetails.ServiceRequestRepository
import tmsa.pv.adarsh.activities.teamleader.CheckListRequestRepository
import tmsa.pv.adarsh.activities.teamleader.HomeTlRepository
import tmsa.pv.adarsh.network.Api
import tmsa.pv.adarsh.network.Client
import tmsa.pv.adarsh.network.Client2
import tmsa.pv.adarsh.network.Client3

object RepositoryFactory {

    fun createLoginRepository(context: Context): AuthRepository {
        val api = Client.instance.retrofit.create(Api::class.java)
        return AuthRepository(api, context)
    }

    fun createKycRepository(context: Context): HomeActivityRepository {
        // Builds the same repository type as createHomeActivityRepository, but the two differ in
        // the Retrofit instance behind the Api.
        val api = Client3.instance.retrofit.create(Api::class.java)
        return HomeActivityRepository(api, context)
    }

    fun createSrRepository(context: Context): ServiceRequestRepository {
        val api = Client2.instance.retrofit.create(Api::class.java)
        return ServiceRequestRepository(api, context)
    }

    fun createCheckListRepository(context: Context): CheckListRequestRepository {
        val api = Client2.instance.retrofit.create(Api::class.java)
        return CheckListRequestRepository(api, context)
    }

    fun createHomeActivityRepository(context: Context): HomeActivityRepository {
        val api = Client2.instance.retrofit.create(Api::class.java)
        return HomeActivityRepository(api, context)
    }

    fun createHomeTlRepository(context: Context): HomeTlRepository {
        val api = Client2.instance.retrofit.create(Api::class.java)
        return HomeTlRepository(api, context)
    }

    fun createVehicleMovementActivityRepository(context: Context): VehicleMovementRepository {
        val api = Client2.instance.retrofit.create(Api::class.java)
        return VehicleMovementRepository(api, context)
    }

    fun createPerformRepository(context: Context, rate: String): PerformJobRepository {
        val api = Client2.instance.retrofit.create(Api::class.java)
        // Takes rate first and api last, unlike the (api, context) order used by the other
        // repositories.
        return PerformJobRepository(rate, context, api)
    }

}
