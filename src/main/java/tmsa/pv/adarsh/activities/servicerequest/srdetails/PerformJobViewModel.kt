/*
 * Backs the perform-job screen by wrapping a PerformJobRepository and adding no state of its own.
 * Repository flows become LiveData fields, and local lookups are passed through with the caller's
 * listener. Writes are forwarded with nothing returned. Each network method returns a new liveData
 * block on Dispatchers.IO that emits loading, then either success with the repository's response
 * or error with the exception message. Every network call builds its authorization header from the
 * UserToken as token_type, a space, then access_token.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import okhttp3.MultipartBody
import okhttp3.RequestBody
import tmsa.pv.adarsh.local.ComplaintJobCodeLink
import tmsa.pv.adarsh.local.FaultCodes
import tmsa.pv.adarsh.local.FuelInventory
import tmsa.pv.adarsh.local.JobCode
import tmsa.pv.adarsh.local.PriceListItem
import tmsa.pv.adarsh.local.ServiceComplaint
import tmsa.pv.adarsh.local.ServiceRequest
import tmsa.pv.adarsh.local.ServiceRequestJobCardDetails
import tmsa.pv.adarsh.local.Signature
import tmsa.pv.adarsh.local.UploadMedia
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.AddJobCardRequest
import tmsa.pv.adarsh.model.JobPdfDownloadRequest
import tmsa.pv.adarsh.model.KycJcRequest
import tmsa.pv.adarsh.model.Resource
import tmsa.pv.adarsh.model.SrJcCreationRequest
import tmsa.pv.adarsh.model.TATDataRequest
import tmsa.pv.adarsh.model.subContractorRequest

/**
 * The repository is the only dependency and the only source of data, so a test can drive this
 * class by passing in a fake repository.
 */
class PerformJobViewModel(private val repository: PerformJobRepository) : ViewModel() {
    /**
     * asLiveData collects each repository flow only while the LiveData has an active observer, so
     * these fields deliver values once the screen observes them.
     */
    val complaintMaster = repository.complaintMaster.asLiveData()
    val aggregatorList = repository.aggregatorList.asLiveData()
    val vendorList = repository.vendorList.asLiveData()
    val customerSignatureList = repository.customerSignatureList.asLiveData()
    val token = repository.token.asLiveData()
    val userData = repository.userData.asLiveData()

    /**
     * Each callback method wraps the listener in a new lambda and returns at once. The result
     * arrives whenever the repository invokes that lambda, which may be after this method has
     * returned.
     */
    fun getServiceComplaint(srNum: String, dataListener: (List<ServiceComplaint>) -> Unit) {
        repository.getServiceComplaint(srNum, { dataListener(it) })
    }

    fun getLabourRateId(rateId: String, dataListener: (String) -> Unit) {
        repository.getLabourRateId(rateId, { dataListener(it) })
    }

    /**
     * The rateId argument is passed through unchanged as the repository's lookup key.
     */
    fun getServiceRequest(rateId: String, dataListener: (ServiceRequest) -> Unit) {
        repository.getServiceRequest(rateId, { dataListener(it) })
    }

    fun deleteServiceRequest(serviceRequest: ServiceRequest) {
        repository.deleteServiceRequest(serviceRequest)
    }

    /**
     * Arguments go to the repository in the same order (data, jobId, ppl); findDataUsingJobCode
     * below uses the same shape.
     */
    fun findDataUsingJobDesc(data: String, jobId: String, ppl: String, dataListener: (JobCode) -> Unit,) {
        repository.findDataUsingJobDesc(data, jobId, ppl, { dataListener(it) })
    }

    fun findDataUsingJobCode(data: String, jobId: String, ppl: String, dataListener: (JobCode) -> Unit) {
        repository.findDataUsingJobCode(data, jobId, ppl, { dataListener(it) })
    }

    fun getStandardRate(rate: String, btype: String, dataListener: (String) -> Unit) {
        repository.getStandardRate(rate, btype, { dataListener(it) })
    }

    fun getContractRate(rate: String, bType: String, dataListener: (String) -> Unit) {
        repository.getContractRate(rate, bType, { dataListener(it) })
    }

    fun getPremiumRate(rate: String, bType: String, dataListener: (String) -> Unit) {
        repository.getPremiumRate(rate, bType, { dataListener(it) })
    }

    /**
     * Forwards to the repository's getBillList; only the name differs here.
     */
    fun getBillType(SrNo: String, dataListener: (List<String>) -> Unit) {
        repository.getBillList(SrNo, { dataListener(it) })
    }

    fun updateModifyJobCard(model: ServiceRequestJobCardDetails) {
        repository.updateModifyJobCard(model)
    }

    fun getJobList(SrNo: String, dataListener: (List<ServiceRequestJobCardDetails>) -> Unit) {
        repository.getJobList(SrNo, { dataListener(it) })
    }

    fun getFuelInventory(srNum: String, dataListener: (FuelInventory) -> Unit) {
        repository.getFuelInventory(srNum, { dataListener(it) })
    }

    fun getRateId(SrNo: String, dataListener: (String) -> Unit) {
        repository.getRateId(SrNo, { dataListener(it) })
    }

    fun getCityByRateList(rate: String, dataListener: (PriceListItem) -> Unit) {
        repository.getCityByRateList(rate, { dataListener(it) })
    }

    /**
     * The four String keys are forwarded positionally, so swapping ppl, city, billTypes or rate at
     * a call site would still compile.
     */
    fun getAdjustmentAmount(
        ppl: String,
        city: String,
        billTypes: String,
        rate: String,
        dataListener: (String) -> Unit
    ) {
        repository.getAdjustmentAmount(ppl, city, billTypes, rate, { dataListener(it) })
    }

    fun getServiceRequestComplaint(SrNo: String, dataListener: (List<String>) -> Unit) {
        repository.getServiceRequestComplaint(SrNo, { dataListener(it) })
    }

    fun getServiceRequestFaultCodes(dataListener: (List<FaultCodes>) -> Unit) {
        repository.getServiceRequestFaultCodes({ dataListener(it) })
    }

    fun getComplaintCodeList(SrNo: String, dataListener: (List<ServiceComplaint>) -> Unit) {
        repository.getComplaintCodeList(SrNo, { dataListener(it) })
    }

    /**
     * The SR's complaints as "code - desc", the form the job screen's complaint picker shows.
     */
    fun getComplaintFaultCode(SrNo: String, billingType: String, dataListener: (List<String>) -> Unit) {
        // Order follows the repository's list and an empty list gives an empty list; for example
        // complaintCode "C01" with complaintDesc "Noise" becomes "C01 - Noise".
        repository.getComplaintCodeList(SrNo) { list -> dataListener(list.map { "${it.complaintCode} - ${it.complaintDesc}" }) }
    }

    fun getVendorList(SrNo: String, dataListener: (List<String>) -> Unit) {
        repository.getVendorList(SrNo, { dataListener(it) })
    }

    /**
     * searchForJobDescription and searchForJobCode take the same ppl and complaint code pair and
     * differ only in which repository search they run.
     */
    fun searchForJobDescription(
        ppl: String,
        complainCode: String,
        dataListener: (List<ComplaintJobCodeLink>) -> Unit,
    ) {
        repository.searchForJobDescription(
            ppl, complainCode, { dataListener(it) }
        )
    }

    fun searchForJobCode(ppl: String, complainCode: String, dataListener: (List<ComplaintJobCodeLink>) -> Unit) {
        repository.searchForJobCode(
            ppl, complainCode, { dataListener(it) }
        )
    }

    fun getJobDescription(ppl: String, dataListener: (String) -> Unit) {
        repository.getJobDescription(ppl, { dataListener(it) })
    }

    fun getJobCode(ppl: String, dataListener: (String) -> Unit) {
        repository.getJobCode(ppl, { dataListener(it) })
    }

    /**
     * Location fields are passed as strings in the same order, tagged with the SR given by
     * vTabsSrNo.
     */
    fun addLatLong(srLat: String, srLng: String, srGPSCaptureDateTime: String, vTabsSrNo: String) {
        repository.addLatLong(srLat, srLng, srGPSCaptureDateTime, vTabsSrNo)
    }

    fun getJobCardDetailsType(
        vTabsSrNo: String,
        jobId: String,
        dataListener: (ServiceRequestJobCardDetails) -> Unit,
    ) {
        repository.getJobCardDetailsType(vTabsSrNo, jobId, { dataListener(it) })
    }

    fun insertUploadMedia(data: UploadMedia) {
        repository.insertUploadMedia(data)
    }

    fun insertSignature(data: Signature) {
        repository.insertSignature(data)
    }

    fun getSignature(ppl: String, dataListener: (Signature) -> Unit) {
        repository.getSignature(ppl, { dataListener(it) })
    }

    /**
     * Writes the pending flag and the delivery date and time for one SR in a single repository
     * call.
     */
    fun updateEstimationData(
        pendingFlag: Int,
        vTabsSrNo: String,
        deliveryDate: String,
        deliveryTime: String,
    ) {
        repository.updateEstimationData(
            pendingFlag, vTabsSrNo, deliveryDate, deliveryTime
        )
    }

    fun updateServiceComplaint(data: ServiceComplaint) {
        repository.updateServiceComplaint(data)
    }

    /**
     * This and the flag methods below pass an Int value together with the SR key; whatever the Int
     * means is interpreted by the repository.
     */
    fun updateFlag(pendingFlag: Int, vTabsSrNo: String) {
        repository.updateFlag(pendingFlag, vTabsSrNo)
    }

    fun updateKMCorrectionTicketFlag(isKMCorrectionTicketRaised: Int, vTABSSRNo: String) {
        repository.updateKMCorrectionTicketFlag(isKMCorrectionTicketRaised, vTABSSRNo)
    }

    fun updateFaultCodeFetchedFlag(isFaultCodeFetched: Int, vTABSSRNo: String) {
        repository.updateFaultCodeFetchedFlag(isFaultCodeFetched, vTABSSRNo)
    }

    /**
     * The repository takes srCCId before vTabsSrNo, so this method reorders its arguments; keep
     * that mapping if either signature changes.
     */
    fun updateSrNo(vTabsSrNo: String, srCCId: String, srNo: String) {
        repository.updateSrNo(srCCId, vTabsSrNo, srNo)
    }

    fun updateKycJCFlag(pendingFlag: Int, vTabsSrNo: String) {
        repository.updateKycJCFlag(pendingFlag, vTabsSrNo)
    }

    /**
     * Every field of a job line is forwarded positionally in the declared order. Many neighbouring
     * parameters share the type String or Double, so a misordered argument compiles without error;
     * add new parameters at the same position in both signatures.
     */
    fun insertJobDetails(
        vTabsSrNo: String,
        jobId: String,
        JobCode: String,
        JobDesc: String,
        ComplaintDesc: String,
        ComplaintCode: String,
        BillingType: String,
        flag: Int,
        price: String,
        RateType: String,
        StdHrs: String,
        BillHrs: String,
        amount: Double,
        amount1: Double,
        Aggregate: String,
        Remarks: String,
        amount2: Double,
        SubContractFlag: String,
        vendor: String,
        SubContractor: String,
        amount3: Double,
        compvoice: String,
        rateId: String,
        isModify: Int,
        lat: String,
        lng: String,
        dateTime: String,
        faultCode: String,
        faultCodeDesc: String,
    ) {
        repository.insertJobDetails(
            vTabsSrNo,
            jobId,
            JobCode,
            JobDesc,
            ComplaintDesc,
            ComplaintCode,
            BillingType,
            flag,
            price,
            RateType,
            StdHrs,
            BillHrs,
            amount,
            amount1,
            Aggregate,
            Remarks,
            amount2,
            SubContractFlag,
            vendor,
            SubContractor,
            amount3,
            compvoice,
            rateId,
            isModify,
            lat,
            lng,
            dateTime,
            faultCode,
            faultCodeDesc,
        )
    }

    /**
     * Deletes the given job-card row through the repository; nothing is emitted back to the
     * caller.
     */
    fun deleteAddJobs(data: ServiceRequestJobCardDetails) {
        repository.deleteAddJobs(data)
    }

    /**
     * The block starts when the returned LiveData is first observed. Loading is emitted before the
     * suspending call so the observer can show progress. With token_type "Bearer" and access_token
     * "abc", the header sent is "Bearer abc".
     */
    fun getTATData(request: TATDataRequest, token: UserToken) = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(
                Resource.success(
                    repository.getTATData(
                        request,
                        "${token.token_type} ${token.access_token}"
                    )
                )
            )
        } catch (e: Exception) {
            // Any Exception thrown by the repository call becomes an error Resource. A null
            // message falls back to "Error Occurred!", so observers always receive a non-null
            // message.
            emit(Resource.error(null, e.message ?: "Error Occurred!"))
        }
    }

    /**
     * Same loading, success, error sequence as getTATData, applied to SR job-card creation.
     */
    fun srJcCreation(request: SrJcCreationRequest, token: UserToken) = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(
                Resource.success(
                    repository.srJcCreation(
                        request,
                        "${token.token_type} ${token.access_token}"
                    )
                )
            )
        } catch (e: Exception) {
            emit(Resource.error(null, e.message ?: "Error Occurred!"))
        }
    }

    /**
     * Same pattern for adding a job card; each call returns a separate LiveData, so calling this
     * twice sends two requests once both results are observed.
     */
    fun addJobCard(request: AddJobCardRequest, token: UserToken) = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(
                Resource.success(
                    repository.addJobCard(
                        request,
                        "${token.token_type} ${token.access_token}"
                    )
                )
            )
        } catch (e: Exception) {
            emit(Resource.error(null, e.message ?: "Error Occurred!"))
        }
    }

    /**
     * The caller supplies the url, which is forwarded with the request and header, so the endpoint
     * is chosen outside this class.
     */
    fun kycJc(url: String, request: KycJcRequest, token: UserToken) = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(
                Resource.success(
                    repository.kycJc(
                        url, request,
                        "${token.token_type} ${token.access_token}"
                    )
                )
            )
        } catch (e: Exception) {
            emit(Resource.error(null, e.message ?: "Error Occurred!"))
        }
    }

    /**
     * Same pattern as the calls above; the repository's response is wrapped as it is in the
     * success Resource.
     */
    fun jobPdfDownload(request: JobPdfDownloadRequest, token: UserToken) =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(
                    Resource.success(
                        repository.jobPdfDownload(
                            request,
                            "${token.token_type} ${token.access_token}"
                        )
                    )
                )
            } catch (e: Exception) {
                emit(Resource.error(null, e.message ?: "Error Occurred!"))
            }
        }

    /**
     * Same pattern for the subcontractor lookup; the request object is forwarded without changes.
     */
    fun getSubContractor(request: subContractorRequest, token: UserToken) =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(
                    Resource.success(
                        repository.getSubContractor(
                            request,
                            "${token.token_type} ${token.access_token}"
                        )
                    )
                )
            } catch (e: Exception) {
                emit(Resource.error(null, e.message ?: "Error Occurred!"))
            }
        }

    /**
     * The caller builds every multipart part beforehand. Unlike the other network calls, the
     * header string is the repository's first argument, followed by the attachment and the form
     * fields in declared order.
     */
    fun createKMCorrectionTicket(
        token: UserToken,
        attachment: MultipartBody.Part,
        appName: RequestBody,
        appTechnology: RequestBody,
        appVersion: RequestBody,
        appVersionCode: RequestBody,
        userEmailId: RequestBody,
        previousKM: RequestBody,
        currentKM: RequestBody,
        requiredKM: RequestBody,
        srNumber: RequestBody,
        registrationNumber: RequestBody
    ) = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val response = repository.createKMCorrectionTicket(
                "${token.token_type} ${token.access_token}",
                attachment,
                appName,
                appTechnology,
                appVersion,
                appVersionCode,
                userEmailId,
                previousKM,
                currentKM,
                requiredKM,
                srNumber,
                registrationNumber
            )

            // Success is emitted only after the whole upload call returns; if the call throws, the
            // catch below emits the error instead.
            emit(Resource.success(response))
        } catch (e: Exception) {
            emit(
                Resource.error(
                    null,
                    e.message ?: "Error Occurred!"
                )
            )

        }
    }
}
