/*
 * Declares the HTTP endpoints as a Retrofit interface. The path comes from each annotation and is
 * resolved against the configured base URL unless a @Url argument replaces it. The @Body is
 * serialized by the installed converter, and token fills the Authorization header. Only the auth
 * calls carry no such header. Each method yields a Response<ResponseBody>, directly or through an
 * Observable. An HTTP error status therefore does not throw: callers check isSuccessful and read
 * body() or errorBody(). Network failures still throw from suspend methods or arrive as onError.
 */
package tmsa.pv.adarsh.network

import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url
import tmsa.pv.adarsh.activities.servicebudy.model.ComplaintJcDescRequest
import tmsa.pv.adarsh.activities.servicebudy.model.FeedbackAddRequest
import tmsa.pv.adarsh.activities.servicebudy.model.GetSRComplainCodesRequest
import tmsa.pv.adarsh.activities.servicebudy.model.PartsStockRequest
import tmsa.pv.adarsh.activities.servicebudy.model.PlRequest
import tmsa.pv.adarsh.activities.servicebudy.model.PostServiceRequest
import tmsa.pv.adarsh.activities.servicebudy.model.PplRequest
import tmsa.pv.adarsh.activities.servicebudy.model.SelectPartsRequest
import tmsa.pv.adarsh.activities.servicebudy.model.SendMailRequest
import tmsa.pv.adarsh.activities.servicebudy.model.ServiceHistoryRequest
import tmsa.pv.adarsh.activities.servicebudy.model.ServiceHistoryRequestId
import tmsa.pv.adarsh.activities.servicebudy.model.ServiceHistoryRequestNew
import tmsa.pv.adarsh.activities.servicebudy.model.UpdateJobCardDetailsRequest
import tmsa.pv.adarsh.activities.servicebudy.model.UpdateJobCardRequest
import tmsa.pv.adarsh.activities.servicebudy.model.VehicleInfoRequest
import tmsa.pv.adarsh.model.ActiveJobCardRequest
import tmsa.pv.adarsh.model.AddJobCardRequest
import tmsa.pv.adarsh.model.BillingMasterRequest2
import tmsa.pv.adarsh.model.CreateSrRequest
import tmsa.pv.adarsh.model.DiscountMatrixRequest
import tmsa.pv.adarsh.model.DscRequest
import tmsa.pv.adarsh.model.FaultCodesRequest
import tmsa.pv.adarsh.model.FloorActionRequest
import tmsa.pv.adarsh.model.ForceUpdateRequest
import tmsa.pv.adarsh.model.GateInRequest
import tmsa.pv.adarsh.model.GateTlCountRequest
import tmsa.pv.adarsh.model.InitialCheckListRequest
import tmsa.pv.adarsh.model.InventoryMasterRequest
import tmsa.pv.adarsh.model.InventoryRequest
import tmsa.pv.adarsh.model.JobPdfDownloadRequest
import tmsa.pv.adarsh.model.KycEditRequest
import tmsa.pv.adarsh.model.KycJcRequest
import tmsa.pv.adarsh.model.KycJcUpdateRequest
import tmsa.pv.adarsh.model.KycRequest
import tmsa.pv.adarsh.model.OtpVerifyRequest
import tmsa.pv.adarsh.model.PPlMasterRequest
import tmsa.pv.adarsh.model.PPlRequest
import tmsa.pv.adarsh.model.PriceListRequest
import tmsa.pv.adarsh.model.RateListRequest
import tmsa.pv.adarsh.model.ReadingFaultCodeRequest
import tmsa.pv.adarsh.model.RefreshTokenRequest
import tmsa.pv.adarsh.model.ResendOtpRequest
import tmsa.pv.adarsh.model.RevisitMasterRequest
import tmsa.pv.adarsh.model.SimpleMasterRequest
import tmsa.pv.adarsh.model.SrHistoryRequest
import tmsa.pv.adarsh.model.SrJcCreationRequest
import tmsa.pv.adarsh.model.SubmitTlChecklistRequest
import tmsa.pv.adarsh.model.TATDataRequest
import tmsa.pv.adarsh.model.UpdateSrRequest
import tmsa.pv.adarsh.model.User
import tmsa.pv.adarsh.model.UserSecurityLogin
import tmsa.pv.adarsh.model.VehicleMovementSummary
import tmsa.pv.adarsh.model.security.RoadTestGateInRequest
import tmsa.pv.adarsh.model.security.VehicleInRequest
import tmsa.pv.adarsh.model.security.VehicleOutRequest
import tmsa.pv.adarsh.model.subContractorRequest

/**
 * The repositories' Retrofit interface. Every call returns the raw Response, and callers parse
 * the body themselves. token is the whole Authorization value, "<token_type> <access_token>".
 */
interface Api {
    /**
     * Returns an RxJava 2 Observable, which Retrofit can create only when an RxJava 2 call adapter
     * is installed. The request is sent when the Observable is subscribed, not when this method is
     * called.
     */
    @POST("auth/login/")
    fun login(@Body user: User): Observable<Response<ResponseBody>>

    /**
     * Same endpoint and body type as login, but as a suspend call; the request runs when the
     * coroutine calls it.
     */
    @POST("auth/login/")
    suspend fun getLogin(@Body request: User): Response<ResponseBody>

    /**
     * Like login, this call and the two OTP calls below return Observables and send no
     * Authorization header.
     */
    @POST("auth/security-login/")
    fun securityLogin(@Body user: UserSecurityLogin): Observable<Response<ResponseBody>>

    @POST("auth/resend-otp/")
    fun resendOtp(@Body user: ResendOtpRequest): Observable<Response<ResponseBody>>

    @POST("auth/verify-otp/")
    fun verifyOTP(@Body user: OtpVerifyRequest): Observable<Response<ResponseBody>>

    /**
     * Sends no Authorization header; the refresh request goes out with its body alone.
     */
    @POST("auth/refresh-token/")
    suspend fun getRefreshToken(@Body request: RefreshTokenRequest): Response<ResponseBody>

    @POST("sa/rate-list-master/")
    suspend fun getRateListMaster(
        @Body request: RateListRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("sa/price-list-master/")
    suspend fun getPriceListItemsMaster(
        @Body request: PriceListRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    /**
     * The header comes before the body here, unlike most methods. Retrofit binds arguments by
     * annotation, not position, so the request is the same either way. Kotlin callers must still
     * pass arguments in this order unless they name them.
     */
    @POST("sa/revisit-reason-master/")
    suspend fun getRevisitReasonMaster(
        @Header("Authorization") token: String,
        @Body request: RevisitMasterRequest
    ): Response<ResponseBody>

    /**
     * Eight master lookups, this one and seven below, take the same SimpleMasterRequest body and
     * differ only in path.
     */
    @POST("sa/complaint-code-master/")
    suspend fun getComplaintCodeMaster(
        @Body request: SimpleMasterRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("sa/road-type-master/")
    suspend fun getRoadTypeMaster(
        @Body request: SimpleMasterRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("sa/insurance-company-master/")
    suspend fun getInsuranceCompanyMaster(
        @Body request: SimpleMasterRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("sa/service-type-master/")
    suspend fun getServiceTypeMaster(
        @Body request: SimpleMasterRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("sa/vendor-type-master/")
    suspend fun getVendorTypeMaster(
        @Body request: SimpleMasterRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("sa/repeat-complaint-reason-master/")
    suspend fun getRepeatComplaintReasonMaster(
        @Body request: SimpleMasterRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("sa/sr-operation-type-master/")
    suspend fun getSrOperationTypeMaster(
        @Body request: SimpleMasterRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("sa/billing-type-master/")
    suspend fun getBillingTypeMaster(
        @Body request: BillingMasterRequest2,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("sa/job-code-master/")
    suspend fun getJobCodeMaster(
        @Body request: SimpleMasterRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("sa/inventory-list-master/")
    suspend fun getInventoryMaster(
        @Header("Authorization") token: String,
        @Body request: InventoryMasterRequest
    ): Response<ResponseBody>

    @POST("sa/complaint-jc-master/")
    suspend fun getComplaintJobCodeMaster(
        @Body request: PPlMasterRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("sa/ppl-lobs-master/")
    suspend fun getLopsPpl(
        @Body request: PPlRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("sa/discount-matrix-master/")
    suspend fun getDiscountMatrix(
        @Body request: DiscountMatrixRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("sa/fault-code-master/")
    suspend fun getFaultCodes(
        @Body request: FaultCodesRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    /**
     * The four checklist fetches starting here all take InitialCheckListRequest and differ only in
     * path.
     */
    @POST("tl/initial-checklist/")
    suspend fun initialCheckList(
        @Body request: InitialCheckListRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("tl/action-checklist/")
    suspend fun getActionChecklist(
        @Body request: InitialCheckListRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("tl/advisor-action-checklist/")
    suspend fun getAdvisorActionChecklist(
        @Body request: InitialCheckListRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("tl/final-checklist/")
    suspend fun getFinalChecklist(
        @Body request: InitialCheckListRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    /**
     * The three submit variants share SubmitTlChecklistRequest and differ only in path.
     */
    @POST("tl/submit-checklist/")
    suspend fun submitTlCheckList(
        @Body request: SubmitTlChecklistRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("tl/submit-advisor-checklist/")
    suspend fun submitAdvisorCheckList(
        @Body request: SubmitTlChecklistRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("tl/update-checklist/")
    suspend fun submitTlUpdateCheckList(
        @Body request: SubmitTlChecklistRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("tl/active-job-card/")
    suspend fun getActiveJobCard(
        @Body request: ActiveJobCardRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("tl/gate-tl-count/")
    suspend fun getGateTlCount(
        @Body request: GateTlCountRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("tl/floor-action/")
    suspend fun floorAction(
        @Body request: FloorActionRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("tl/fetch-odo/")
    suspend fun fetchOdo(
        @Body request: ReadingFaultCodeRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    /**
     * This and the next four security calls are suspend methods with a typed or untyped body first
     * and the token last.
     */
    @POST("security/vehicle-movement-summary/")
    suspend fun vehicleMovementSummary(
        @Body request: VehicleMovementSummary,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("security/vehicle-entry/")
    suspend fun vehicleEntry(
        @Body request: VehicleInRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("security/vehicle-out/")
    suspend fun vehicleOut(
        @Body request: VehicleOutRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("security/road-test/")
    suspend fun roadTestGateIn(
        @Body request: RoadTestGateInRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    /**
     * The body is typed Any, so the converter serializes whatever runtime object is passed. Unlike
     * the typed bodies elsewhere, there is no compile-time check on its shape.
     */
    @POST("security/vehicle-movement/")
    suspend fun vehicleMovement(
        @Body body: Any,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("sa/sr-history/")
    suspend fun getSrhHistory(
        @Body request: SrHistoryRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("sa/gate-in-list/")
    suspend fun getGateInList(
        @Body request: GateInRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    /**
     * This call and the next two take the token first; the order does not change the request.
     */
    @POST("sa/create-sr/")
    suspend fun getCreateSrCC(
        @Header("Authorization") token: String,
        @Body request: CreateSrRequest
    ): Response<ResponseBody>

    @POST("sa/update-sr/")
    suspend fun getUpdateSrCC(
        @Header("Authorization") token: String,
        @Body request: UpdateSrRequest
    ): Response<ResponseBody>

    @POST("sa/vehicle-inventory/")
    suspend fun saveInventory(
        @Header("Authorization") token: String,
        @Body request: InventoryRequest
    ): Response<ResponseBody>

    /**
     * Fixed-path addJobCard; the overload below sends the same body type to a caller-chosen URL.
     */
    @POST("sa/job-card/")
    suspend fun addJobCard(
        @Body request: AddJobCardRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST
    suspend fun addJobCard(
        @Url url: String,
        @Body request: AddJobCardRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST
    suspend fun kycJc(
        @Url url: String,
        @Body request: KycJcRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST
    suspend fun kycJcUpdate(
        @Url url: String,
        @Body request: KycJcUpdateRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    /**
     * The PDF comes back as a raw ResponseBody, a one-shot stream that can be read only once and
     * must be closed after reading.
     */
    @POST("sa/job-card-pdf-v2/")
    suspend fun jobPdfDownload(
        @Body request: JobPdfDownloadRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("sa/tat-data/")
    suspend fun getTATData(
        @Body request: TATDataRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("sa/sr-jc-creation/")
    suspend fun srJcCreation(
        @Body request: SrJcCreationRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("sa/sub-contractor/")
    suspend fun getSubContractor(
        @Body request: subContractorRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("sa/fetch-dsc/")
    suspend fun fetchDsc(
        @Body request: DscRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("sa/km-correction-ticket/")
    @Multipart
    suspend fun createKMCorrectionTicket(
        @Header("Authorization") token: String,
        @Part attachment: MultipartBody.Part?,
        @Part("appName") appName: RequestBody,
        @Part("appTechnology") appTechnology: RequestBody,
        @Part("appVersion") appVersion: RequestBody,
        @Part("appVersionCode") appVersionCode: RequestBody,
        @Part("userEmailId") userEmailId: RequestBody,
        @Part("previousKM") previousKM: RequestBody,
        @Part("currentKM") currentKM: RequestBody,
        @Part("requiredKM") requiredKM: RequestBody,
        @Part("srNumber") srNumber: RequestBody,
        @Part("registrationNumber") registrationNumber: RequestBody
    ): Response<ResponseBody>

    @POST("sa/force-update/")
    suspend fun forceUpdate(
        @Body request: ForceUpdateRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("sa/vehicle-info/")
    suspend fun getVehicleInfo(
        @Body request: VehicleInfoRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("sa/sr-complaint-codes/")
    suspend fun getSRComplainCode(
        @Body request: GetSRComplainCodesRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("sa/post-service-feedback/")
    suspend fun getServicePostFeedBack(
        @Body request: PostServiceRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("sa/parts-stock/")
    suspend fun getPartsList(
        @Body request: PartsStockRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("sa/parts-count/")
    suspend fun getPartCountData(
        @Body request: SelectPartsRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("sa/parts-send-mail/")
    suspend fun getPartSendMail(
        @Body request: SendMailRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("sa/ppl-list/")
    suspend fun getPplList(
        @Body request: PplRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("sa/pl-list/")
    suspend fun getPlList(
        @Body request: PlRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @GET("sa/validity/")
    suspend fun getValidity(@Header("Authorization") token: String): Response<ResponseBody>

    @POST("sa/update-job-card/")
    suspend fun getUpdateJobCard(
        @Body request: UpdateJobCardRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    /**
     * Separate path and request type from getUpdateJobCard; the two are not overloads.
     */
    @POST("sa/update-job-card-details/")
    suspend fun getUpdateJobCardDetails(
        @Body request: UpdateJobCardDetailsRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    /**
     * Both getServiceHistory overloads post to the same path. Kotlin chooses one at compile time
     * from the request type, ServiceHistoryRequest here and ServiceHistoryRequestNew below, and
     * each body is serialized from its own fields.
     */
    @POST("sa/service-history/")
    suspend fun getServiceHistory(
        @Body request: ServiceHistoryRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("sa/service-history/")
    suspend fun getServiceHistory(
        @Body request: ServiceHistoryRequestNew,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    /**
     * Posts to service-history-id, a different path from the two service-history overloads above.
     */
    @POST("sa/service-history-id/")
    suspend fun getServiceHistoryId(
        @Body request: ServiceHistoryRequestId,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("sa/complaint-jc-desc/")
    suspend fun getComplaintJcDesc(
        @Body request: ComplaintJcDescRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    /**
     * GET like getValidity; only the token is sent.
     */
    @GET("sa/feedback/")
    suspend fun getFeedback(@Header("Authorization") token: String): Response<ResponseBody>

    @POST("sa/add-feedback/")
    suspend fun getAddFeedback(
        @Body request: FeedbackAddRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST("sa/kyc/")
    suspend fun getKyc(
        @Body request: KycRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    /**
     * Takes KycEditRequest, a different type from the KycRequest of getKyc.
     */
    @POST("sa/kyc-update/")
    suspend fun getKycUpdate(
        @Body request: KycEditRequest,
        @Header("Authorization") token: String
    ): Response<ResponseBody>

    @POST
    @Multipart
    suspend fun uploadMedia(
        @Url url: String,
        @Header("Authorization") token: String,
        @Part files: MultipartBody.Part?,
        @Part("vehicle_inventory_images_details") details: RequestBody?
    ): Response<ResponseBody>
}
