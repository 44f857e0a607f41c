/*
 * Declares the Retrofit endpoints that post JSON request models to the sa/ master-data, job-card
 * PDF, vehicle inventory and media upload paths. A Retrofit instance turns the interface into an
 * implementation through create. Each method then returns a Call that sends nothing until execute
 * or enqueue runs it. Every method hands back the raw ResponseBody, which the caller parses and
 * must close, and takes the token for the Authorization header.
 */
package tmsa.pv.adarsh.network

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import tmsa.pv.adarsh.model.BillingMasterRequest2
import tmsa.pv.adarsh.model.DiscountMatrixRequest
import tmsa.pv.adarsh.model.FaultCodesRequest
import tmsa.pv.adarsh.model.InventoryMasterRequest
import tmsa.pv.adarsh.model.InventoryRequest
import tmsa.pv.adarsh.model.JobPdfDownloadRequest
import tmsa.pv.adarsh.model.PPlMasterRequest
import tmsa.pv.adarsh.model.PPlRequest
import tmsa.pv.adarsh.model.PriceListRequest
import tmsa.pv.adarsh.model.RateListRequest
import tmsa.pv.adarsh.model.RevisitMasterRequest
import tmsa.pv.adarsh.model.SimpleMasterRequest

/**
 * Paths have no leading slash, so they are appended to the base URL's path. Under a base ending in
 * /api/tmsa-cv/, sa/fault-code-master/ becomes /api/tmsa-cv/sa/fault-code-master/, while a leading
 * slash would start from the host root.
 */
interface ApiService {
    @POST("sa/ppl-lobs-master/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun getLopsPpl(@Body pPlRequest: PPlRequest, @Header("Authorization") authToken: String?): Call<ResponseBody>

    @POST("sa/rate-list-master/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun getRateListMaster(
        @Body request: RateListRequest,
        @Header("Authorization") authToken: String?
    ): Call<ResponseBody>

    /**
     * SimpleMasterRequest also serves seven other master endpoints, so a field added to it is sent
     * to all eight.
     */
    @POST("sa/job-code-master/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun getJobCodeMaster(
        @Body request: SimpleMasterRequest,
        @Header("Authorization") authToken: String?
    ): Call<ResponseBody>

    @POST("sa/complaint-jc-master/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun getComplaintJobCodeMaster(
        @Body request: PPlMasterRequest,
        @Header("Authorization") authToken: String?
    ): Call<ResponseBody>

    @POST("sa/sr-operation-type-master/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun getSrOperationTypeMaster(
        @Body request: SimpleMasterRequest,
        @Header("Authorization") authToken: String?
    ): Call<ResponseBody>

    @POST("sa/fault-code-master/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun getFaultCodes(
        @Body request: FaultCodesRequest,
        @Header("Authorization") authToken: String?
    ): Call<ResponseBody>

    @POST("sa/repeat-complaint-reason-master/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun getRepeatComplaintReasonMaster(
        @Body request: SimpleMasterRequest,
        @Header("Authorization") authToken: String?
    ): Call<ResponseBody>

    @POST("sa/service-type-master/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun getServiceTypeMaster(
        @Body request: SimpleMasterRequest,
        @Header("Authorization") authToken: String?
    ): Call<ResponseBody>

    @POST("sa/billing-type-master/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun getBillingTypeMaster(
        @Body request: BillingMasterRequest2,
        @Header("Authorization") authToken: String?
    ): Call<ResponseBody>

    @POST("sa/insurance-company-master/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun getInsuranceCompanyMaster(
        @Body request: SimpleMasterRequest,
        @Header("Authorization") authToken: String?
    ): Call<ResponseBody>

    @POST("sa/complaint-code-master/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun getComplaintCodeMaster(
        @Body request: SimpleMasterRequest,
        @Header("Authorization") authToken: String?
    ): Call<ResponseBody>

    @POST("sa/vendor-type-master/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun getVendorTypeMaster(
        @Body request: SimpleMasterRequest,
        @Header("Authorization") authToken: String?
    ): Call<ResponseBody>

    @POST("sa/road-type-master/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun getRoadTypeMaster(
        @Body request: SimpleMasterRequest,
        @Header("Authorization") authToken: String?
    ): Call<ResponseBody>

    @POST("sa/discount-matrix-master/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun getDiscountMatrix(
        @Body request: DiscountMatrixRequest,
        @Header("Authorization") authToken: String?
    ): Call<ResponseBody>

    @POST("sa/price-list-master/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun getPriceListItemsMaster(
        @Body request: PriceListRequest,
        @Header("Authorization") authToken: String?
    ): Call<ResponseBody>
    @POST("sa/revisit-reason-master/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun getRevisitReasonMaster(
        @Header("Authorization") authorization: String?,
        @Body request: RevisitMasterRequest?
    ): Call<ResponseBody>
    @POST("sa/inventory-list-master/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun getInventoryMaster(
        @Header("Authorization") authorization: String?,
        @Body request: InventoryMasterRequest?
    ): Call<ResponseBody>

    /**
     * The PDF comes back as raw bytes in the ResponseBody, which is read once, written out and
     * then closed.
     */
    @POST("sa/job-card-pdf-v2/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun jobPdfDownload(
        @Body jobPdfDownloadRequest: JobPdfDownloadRequest?, @Header("Authorization") authToken: String?
    ): Call<ResponseBody>

    @POST("sa/vehicle-inventory/")
    @Headers("Content-Type: application/json;charset=UTF-8")
    fun saveInventory(@Header("Authorization") str: String?, @Body inventoryRequest: InventoryRequest?): Call<ResponseBody>

    @POST("sa/media-upload/")
    @Multipart
    fun uploadMedia(
        @Header("Authorization") authorization: String?,
        @Part multipart: MultipartBody.Part?,
        @Part("vehicle_inventory_images_details") details: RequestBody?
    ): Call<ResponseBody>
}
