/*
 * Declares the Room queries for a service request and its master data. A serviceRequest row is
 * first written by an INSERT OR REPLACE and then filled in by narrower UPDATEs for customer,
 * KM-correction, estimation and status fields. Job cards, complaints, inventory, media and
 * signatures live in their own tables, filtered by the same vtab_ssrid. Master tables such as
 * RateList, Pricelistitemsmaster, ComplaintMaster and ComplaintJobCodeLink are loaded with REPLACE
 * inserts, emptied by matching DELETE FROM queries, and read for pick lists and price lookups.
 */
package tmsa.pv.adarsh.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/**
 * No method here is a suspend function. Those returning Flow run their query when collected and
 * again after each write to the tables they read. The others block the calling thread, which Room
 * refuses on the main thread unless the database was built to allow it.
 */
@Dao
interface DataBaseDao {

    /**
     * The argument is compared to job_code_desc across every complaint_code and ppl. When a
     * description appears under several complaints, only the first matching row is used; the
     * three-argument overload below narrows the match.
     */
    @Query("select job_code from ComplaintJobCodeLink where job_code_desc=:jobCode")
    fun findDataUsingJobCode(jobCode: String): JobCode

    /**
     * Also filters on complaint_code and ppl, so a description shared by several
     * complaints resolves to the code for this pair only.
     */
    @Query("select job_code from ComplaintJobCodeLink where job_code_desc=:jobCode AND complaint_code=:jobId AND ppl =:ppl")
    fun findDataUsingJobCode(jobCode: String, jobId: String, ppl: String): JobCode

    /**
     * This is the reverse of findDataUsingJobCode: the argument is compared to job_code and the
     * description is read, again without a complaint or ppl filter.
     */
    @Query("select job_code_desc from ComplaintJobCodeLink where job_code=:jobCodeDesc")
    fun findDataUsingJobDesc(jobCodeDesc: String): JobCode

    /**
     * This is the reverse lookup limited to one complaint_code and ppl; all three values must
     * match exactly.
     */
    @Query("select job_code_desc from ComplaintJobCodeLink where job_code=:jobCodeDesc AND complaint_code=:jobId AND ppl =:ppl")
    fun findDataUsingJobDesc(jobCodeDesc: String, jobId: String, ppl: String): JobCode

    /**
     * Reads job_code from the row whose id equals jobId; getJobDescription reads the description
     * of the same row.
     */
    @Query("select job_code from ComplaintJobCodeLink where id=:jobId")
    fun getJobCode(jobId: String): String

    @Query("select job_code_desc from ComplaintJobCodeLink where id=:jobId")
    fun getJobDescription(jobId: String): String


    /**
     * INSERT OR REPLACE: when the values clash with an existing row on its primary or a unique
     * key, SQLite deletes that row and inserts a new one. Every serviceRequest column not listed
     * here, such as names, flags and KM-correction data, then returns to its default.
     * updateNewSrVehDetails changes an existing row without losing them.
     */
    @Query("INSERT OR REPLACE INTO serviceRequest(vtab_ssrid,registration,vin,chassisNumber,service_type,parent_product_line,contact_id,tm_hours_flg,sr_cc_id,SrNo,account_Id) " +
            "VALUES (:vtabssrno,:regno,:vin,:chassisNo,:serviceType,:parentProductLine,:contactId,:tm_hours_flg,:srCCId,:srNo,:account_Id)")
    fun insertNewSrVehDetails(
        vtabssrno: String,
        regno: String,
        vin: String,
        chassisNo: String,
        serviceType: String,
        parentProductLine: String,
        contactId: String,
        tm_hours_flg: String,
        srCCId: String,
        srNo: String,
        account_Id: String,
    )

    /**
     * Edits the vehicle fields of an existing row in place and leaves contact_id, sr_cc_id and
     * SrNo as they are. A vtabssrno that matches no row changes nothing and raises no error.
     */
    @Query("UPDATE serviceRequest SET registration=:regno,vin=:vin,chassisNumber=:chassisNo,service_type=:serviceType,parent_product_line=:parentProductLine,tm_hours_flg=:tm_hours_flg, account_Id=:account_Id WHERE vtab_ssrid=:vtabssrno")
    fun updateNewSrVehDetails(
        vtabssrno: String,
        regno: String,
        vin: String,
        chassisNo: String,
        serviceType: String,
        parentProductLine: String,
        tm_hours_flg: String,
        account_Id: String
    )

    /**
     * This overload also writes sr_cc_id and SrNo, while contact_id is still left untouched.
     * Kotlin picks between the two by argument count: ten here, eight above.
     */
    @Query("UPDATE serviceRequest SET registration=:regno,vin=:vin,chassisNumber=:chassisNo,service_type=:serviceType,parent_product_line=:parentProductLine,tm_hours_flg=:tm_hours_flg,sr_cc_id=:srCCId,SrNo=:srNo, account_Id=:account_Id WHERE vtab_ssrid=:vtabssrno")
    fun updateNewSrVehDetails(
        vtabssrno: String,
        regno: String,
        vin: String,
        chassisNo: String,
        serviceType: String,
        parentProductLine: String,
        tm_hours_flg: String,
        srCCId: String,
        srNo: String,
        account_Id: String
    )

    /**
     * This is the wide form of insertNewSrVehDetails, adding customer, driver, flag and
     * service-history columns. It has the same REPLACE behaviour, so any column outside this list
     * is reset when it replaces a row, for example the KM-correction, estimation and status
     * fields.
     */
    @Query("INSERT OR REPLACE INTO serviceRequest(vtab_ssrid,registration,vin,chassisNumber,service_type,parent_product_line,contact_id,first_name,last_name,email_id," +
            "customer_special_req,contact_phone,vehicle_contact_number,driver_name,driver_number,model,extnd_wrnty_flg,jpd_flg,tm_hours_flg,sr_cc_id,SrNo,account_Id," +
            "warrentyFlag,jobCardOpenFlag,extendedWarrentyFlag,jdpFlag,revisitFlag,campaignFlag,amcFlag,gate_integration_id,last_service_km,last_service_dt," +
            "first_sale_dt,actl_delviry_date,div_icc_id,device_serial_no) " +
            "VALUES (:vtabssrno,:regno,:vin,:chassisNo,:serviceType,:parentProductLine,:contactId,:firstName,:lastName,:email," +
            ":customerSpecialReq,:contactPhone,:vehicleContactPhone,:driver_name,:driver_number,:model,:extnd_wrnty_flg,:jpd_flg,:tm_hours_flg,:srCCId,:srNo,:account_Id," +
            ":warrentyFlag,:jobCardOpenFlag,:extendedWarrentyFlag,:jdpFlag,:revisitFlag,:campaignFlag,:amcFlag,:gate_integration_id,:last_service_km,:last_service_dt," +
            ":first_sale_dt,:actl_delviry_date,:div_icc_id,:device_serial_no)")
    fun insertNewSrVehDetailsMore(
        vtabssrno: String,
        regno: String,
        vin: String,
        chassisNo: String,
        serviceType: String,
        parentProductLine: String,
        contactId: String,
        firstName: String,
        lastName: String,
        email: String,
        customerSpecialReq: String,
        contactPhone: String,
        vehicleContactPhone: String,
        driver_name: String,
        driver_number: String,
        model: String,
        extnd_wrnty_flg: String,
        jpd_flg: String,
        tm_hours_flg: String,
        srCCId: String,
        srNo: String,
        account_Id: String,
        warrentyFlag: String,
        jobCardOpenFlag: String,
        extendedWarrentyFlag:String,
        jdpFlag:String,
        revisitFlag:String,
        campaignFlag:String,
        amcFlag:String,
        gate_integration_id:String,
        last_service_km:String,
        last_service_dt:String,
        first_sale_dt:String,
        actl_delviry_date:String,
        div_icc_id:String,
        device_serial_no:String
    )

    /**
     * Writes every column that insertNewSrVehDetailsMore writes except contact_id, and keeps the
     * row and all its other columns. Use this rather than the insert once the row exists.
     */
    @Query("UPDATE serviceRequest SET registration=:regno,vin=:vin,last_service_km=:last_service_km,last_service_dt=:last_service_dt,first_sale_dt=:first_sale_dt," +
            "actl_delviry_date=:actl_delviry_date,div_icc_id=:div_icc_id,device_serial_no=:device_serial_no,chassisNumber=:chassisNo,service_type=:serviceType,parent_product_line=:parentProductLine," +
            "first_name=:firstName,last_name=:lastName,email_id=:email,customer_special_req=:customerSpecialReq,contact_phone=:contactPhone,vehicle_contact_number=:vehicleContactPhone," +
            "driver_name=:driver_name,driver_number=:driver_number,model=:model,extnd_wrnty_flg=:extnd_wrnty_flg,jpd_flg=:jpd_flg,tm_hours_flg=:tm_hours_flg,sr_cc_id=:srCCId,SrNo=:srNo," +
            "warrentyFlag=:warrentyFlag,jobCardOpenFlag=:jobCardOpenFlag,extendedWarrentyFlag=:extendedWarrentyFlag,jdpFlag=:jdpFlag,revisitFlag=:revisitFlag,campaignFlag=:campaignFlag,amcFlag=:amcFlag," +
            "gate_integration_id=:gate_integration_id,account_Id=:account_Id WHERE vtab_ssrid=:vtabssrno")
    fun updateNewSrVehDetailsMore(
        vtabssrno: String,
        regno: String,
        vin: String,
        chassisNo: String,
        serviceType: String,
        parentProductLine: String,
        firstName: String,
        lastName: String,
        email: String,
        customerSpecialReq: String,
        contactPhone: String,
        vehicleContactPhone: String,
        driver_name: String,
        driver_number: String,
        model: String,
        extnd_wrnty_flg: String,
        jpd_flg: String,
        tm_hours_flg: String,
        srCCId: String,
        srNo: String,
        account_Id: String,
        warrentyFlag: String,
        jobCardOpenFlag: String,
        extendedWarrentyFlag:String,
        jdpFlag:String,
        revisitFlag:String,
        campaignFlag:String,
        amcFlag:String,
        gate_integration_id: String,
        last_service_km: String,
        last_service_dt: String,
        first_sale_dt: String,
        actl_delviry_date: String,
        div_icc_id: String,
        device_serial_no: String
    )

    /**
     * vTABSSRNo is the fourth parameter, not the first or last. Room binds by name, so the SQL
     * order does not matter, but positional callers must follow this Kotlin order. rodeType is
     * written to road_type, and customerWaiting, an Int, to customer_waiting_flg.
     */
    @Query("UPDATE serviceRequest SET sr_operation=:operation,customer_special_req=:customerSpecialReq,labour_rate=:labourRate,insurance_co=:insuranceCo,customer_waiting_flg=:customerWaiting,delivery_hours=:hours,road_type=:rodeType WHERE vtab_ssrid=:vTABSSRNo")
    fun updateNewSrMoreInfo(
        operation: String,
        labourRate: String,
        insuranceCo: String,
        vTABSSRNo: String,
        customerSpecialReq: String,
        customerWaiting: Int,
        hours: String,
        rodeType: String
    )

    /**
     * Writes customer contact, gate-in time, kmsValue and the isKMsCorrectionsRequired Int flag.
     * The odometer reading and image for a correction are stored separately by
     * updateNewSrKMsCorrectionsDetails.
     */
    @Query("UPDATE serviceRequest SET first_name=:fname,last_name=:lastName,contact_phone=:contactPhone,vehicle_contact_number=:vehContactNumber,gate_In_Time=:gateInTime,kmsValue=:kms,isKMsCorrectionsRequired=:isKMsCorrectionsRequired WHERE vtab_ssrid=:vTABSSRNo")
    fun updateNewSrCustDetails(fname: String, lastName: String, contactPhone: String, vTABSSRNo: String,vehContactNumber:String, gateInTime: String,kms: String,isKMsCorrectionsRequired: Int)

    /**
     * Only the four listed correction columns change; isKMsCorrectionsRequired and
     * isKMCorrectionTicketRaised keep their values.
     */
    @Query("UPDATE serviceRequest SET isODOScanForKMsCorrections=:isODOScanForKMsCorrections,currentOdometerReading=:currentOdometerReading,requiredLastServiceKMs=:requiredLastServiceKMs,odometerImagePathIs=:odometerImagePathIs WHERE vtab_ssrid=:vTABSSRNo")
    fun updateNewSrKMsCorrectionsDetails(
        isODOScanForKMsCorrections: Int,
        currentOdometerReading: String,
        requiredLastServiceKMs:String,
        odometerImagePathIs:String,
        vTABSSRNo: String
    )

    /**
     * Sets only isKMCorrectionTicketRaised, so the correction details written before it stay
     * intact.
     */
    @Query("UPDATE serviceRequest SET isKMCorrectionTicketRaised=:isKMCorrectionTicketRaised WHERE vtab_ssrid=:vTABSSRNo")
    fun updateKMCorrectionTicketFlag(
        isKMCorrectionTicketRaised: Int,
        vTABSSRNo: String
    )

    /**
     * Reads BillingTypeMaster, whereas the overload below reads names from RateList; the two share
     * a name but not a table.
     */
    @Query("select name from BillingTypeMaster")
    fun getBillType(): List<String>

    /**
     * Emits every RateList name whose rate_List equals rate exactly. getVendorList and getBillList
     * do the opposite lookup, from name to rate_List.
     */
    @Query("select name from RateList WHERE rate_List=:rate")
    fun getBillType(rate: String): Flow<List<String>>

    /**
     * Like the other Flow pick-list queries here, this emits the whole column at once and again
     * after each write to ServiceList. An empty table yields an empty list.
     */
    @Query("select service_type from ServiceList")
    fun getServiceType(): Flow<List<String>>

    @Query("select sr_operation from SROperationTypeMaster")
    fun getOperationType(): Flow<List<String>>

    @Query("select vendor from vendorTypeMaster")
    fun getVendor(): Flow<List<String>>

    @Query("select insuranceComapny from insuranceCompanyMaster")
    fun getInsuranceCo(): Flow<List<String>>

    /**
     * Maps a RateList name to its rate_List values; getBillList runs the same query.
     */
    @Query("select rate_List from RateList WHERE name=:subType")
    fun getVendorList(subType: String): List<String>

    @Query("select rate_List from RateList")
    fun getLabourRate(): Flow<List<String>>

    @Query("select rate_List from RateList WHERE name=:rate")
    fun getBillList(rate: String): List<String>

    /**
     * Exact match on rate_List; if several rows share the value, only the first rate_id returned
     * is used.
     */
    @Query("select rate_id from RateList WHERE rate_List =:rate")
    fun getRateId(rate: String): String

    /**
     * Returns the whole Pricelistitemsmaster row whose id column equals rate.
     */
    @Query("select * from Pricelistitemsmaster WHERE id=:rate")
    fun getCityByRateList(rate: String): PriceListItem

    /**
     * The three rate getters share one filter on id and bill_type and differ only in the column
     * they read: contract_rate, premium_rate or standard_rate.
     */
    @Query("select contract_rate from Pricelistitemsmaster WHERE id=:rate AND bill_type=:btype")
    fun getContractRate(rate: String, btype: String): String

    @Query("select premium_rate from Pricelistitemsmaster WHERE id=:rate AND bill_type=:btype")
    fun getPremiumRate(rate: String, btype: String): String

    @Query("select standard_rate from Pricelistitemsmaster WHERE id=:rate AND bill_type=:btype")
    fun getStandardRate(rate: String, btype: String): String

    /**
     * All four filters must match. billTypes is matched against billing_round, where
     * insertDiscountMatrix stores the spare order type.
     */
    @Query("select adjustment_rate from discount_matrix WHERE product_category=:ppl AND city_category=:city AND billing_round=:billTypes AND discount_matrix=:rate")
    fun getAdjustmentAmount(ppl: String, city: String, billTypes: String, rate: String): String

    /**
     * The rate lists' row ids, by which the price list is fetched.
     */
    @Query("select rate_id from RateList")
    fun getPriceList(): List<String>

    /**
     * Substring match, so rate "AB" matches a rate_List of "XABY", and an empty rate matches every
     * non-null rate_List. Any % or _ in rate acts as a wildcard, and the first matching row wins.
     * getRateId does the exact match.
     */
    @Query("select rate_id from RateList WHERE rate_List LIKE '%'||:rate||'%'")
    fun getLabourRateId(rate: String): String

    /**
     * Emits every rate_id with no filter, unlike the overload above, which returns one id.
     */
    @Query("select rate_id from RateList ")
    fun getLabourRateId(): Flow<List<String>>


    /**
     * Returns all job-card lines of one service request; there is no ORDER BY, so the order is not
     * defined.
     */
    @Query("select * from serviceRequestJobCardDetails WHERE vtab_ssrid=:vtab")
    fun getJobList(vtab: String): List<ServiceRequestJobCardDetails>

    /**
     * A line is identified by vtab_ssrid and job_card_line_id together.
     */
    @Query("select * from serviceRequestJobCardDetails WHERE vtab_ssrid=:vtabssrno AND job_card_line_id=:jobId")
    fun getJobCardDetailsType(vtabssrno: String, jobId: String): ServiceRequestJobCardDetails

    @Update
    fun updateModifyJobCard(model: ServiceRequestJobCardDetails)

    /**
     * INSERT OR REPLACE of one job-card line; a row that clashes on a key is replaced whole. The
     * Kotlin parameters list complaintDescription before complaintCode, while the SQL lists
     * complaint_code first. Binding is by name, so a positional caller that follows the SQL order
     * would put each value in the other's column.
     */
    @Query("INSERT OR REPLACE INTO serviceRequestJobCardDetails(vtab_ssrid,job_card_line_id,job_code,job_description,complaint_code,complaint_description,job_type,quantity,price," +
            "part_no,part_description,unit,qty,labour_hours,hours_type,rate_type,amount,discount,vendor,tax,tax_amount,comp_voice,rate_id,isModify,lat,lng,dateTime,fault_code,fault_code_desc) " +
            "VALUES (:vtabssrno,:jobId,:jobCode,:jobDescription,:complaintCode,:complaintDescription,:jobType,:quantity,:price," +
            ":partNo,:partDescription,:unit,:qty,:labourHours,:hoursType,:rateType,:amount,:discount,:vendor,:tax,:taxAmount,:compvoice,:rateId,:isModify,:lat,:lng,:dateTime,:faultCode,:faultCodeDesc)")
    fun insertJobDetails(
        vtabssrno: String,
        jobId: String,
        jobCode: String,
        jobDescription: String,
        complaintDescription: String,
        complaintCode: String,
        jobType: String,
        quantity: Int,
        price: String,
        partNo: String,
        partDescription: String,
        unit: String,
        qty: Double,
        labourHours: Double,
        hoursType: String,
        rateType: String,
        amount: Double,
        discount: String,
        vendor: String,
        tax: String,
        taxAmount: Double,
        compvoice: String,
        rateId: String,
        isModify: Int,
        lat: String,
        lng: String,
        dateTime: String,
        faultCode: String,
        faultCodeDesc: String,
    )

    /**
     * Stores the GPS fix and its capture time on the service request row; no other column changes.
     */
    @Query("Update serviceRequest SET srLat=:srLat, srLng=:srLng, srGPSCaptureDateTime=:srGPSCaptureDateTime where vtab_ssrid=:vTABSSRNo")
    fun addLatLong(
        srLat: String,
        srLng: String,
        srGPSCaptureDateTime: String,
        vTABSSRNo: String
    )

    /**
     * pendingFlag is stored in estJobCardStatus, together with the delivery date and time.
     * updateFlag stores an argument of the same name in vTABSSRStatus instead.
     */
    @Query("Update serviceRequest SET estJobCardStatus=:pendingFlag, deliveryDate=:deliveryDate, deliveryTime=:deliveryTime where vtab_ssrid=:vTABSSRNo")
    fun updateEstimationData(
        pendingFlag: Int,
        deliveryDate:String,
        deliveryTime:String,
        vTABSSRNo: String
    )

    /**
     * Each of these single-flag updates writes one Int column of one row and leaves the rest as it
     * is.
     */
    @Query("Update serviceRequest SET jc_update_api=:jcUpdateApi where vtab_ssrid=:vTABSSRNo")
    fun updateKycJCFlag(
        jcUpdateApi: Int,
        vTABSSRNo: String
    )

    @Query("Update serviceRequest SET isFaultCodeFetched=:isFaultCodeFetched where vtab_ssrid=:vTABSSRNo")
    fun updateFaultCodeFetchedFlag(
        isFaultCodeFetched:Int,
        vTABSSRNo: String
    )

    @Query("Update serviceRequest SET inventoryFlag=:inventoryFlag where vtab_ssrid=:vTABSSRNo")
    fun updateInventoryFlag(
        inventoryFlag: Int,
        vTABSSRNo: String
    )

    /**
     * Matches on both vtab_ssrid and SrNo, so a row whose SrNo differs is left unchanged. Kotlin
     * picks among the three updateComplaintFlag overloads by argument count: four, three or two.
     */
    @Query("Update serviceRequest SET complaintFlag=:complaintFlag, vtabflag=:vtabflag where vtab_ssrid=:vTABSSRNo AND SrNo=:srNo")
    fun updateComplaintFlag(
        complaintFlag: Int,
        vtabflag:Int,
        vTABSSRNo: String,
        srNo: String
    )

    /**
     * Writes the same two flags but matches on vtab_ssrid alone.
     */
    @Query("Update serviceRequest SET complaintFlag=:complaintFlag, vtabflag=:vtabflag where vtab_ssrid=:vTABSSRNo")
    fun updateComplaintFlag(
        complaintFlag:Int,
        vtabflag:Int,
        vTABSSRNo: String
    )

    /**
     * Leaves vtabflag untouched, unlike the two overloads above.
     */
    @Query("Update serviceRequest SET complaintFlag=:complaintFlag where vtab_ssrid=:vTABSSRNo")
    fun updateComplaintFlag(
        complaintFlag: Int,
        vTABSSRNo: String
    )

    /**
     * Changes sr_cc_id alone; updateSrNo below also writes SrNo.
     */
    @Query("Update serviceRequest SET sr_cc_id=:srCCId where vtab_ssrid=:vTABSSRNo")
    fun updateSrCCId(
        srCCId: String,
        vTABSSRNo: String
    )

    /**
     * vTABSSRNo comes first here, while most updates in this interface take the row key last.
     * Arguments passed by position must follow this order.
     */
    @Query("Update serviceRequest SET sr_cc_id=:srCCId, SrNo=:srNo where vtab_ssrid=:vTABSSRNo")
    fun updateSrNo(
        vTABSSRNo: String,
        srCCId: String,
        srNo: String
    )

    /**
     * pendingFlag is stored in vTABSSRStatus.
     */
    @Query("Update serviceRequest SET vTABSSRStatus=:pendingFlag where vtab_ssrid=:vTABSSRNo")
    fun updateFlag(
        pendingFlag: Int,
        vTABSSRNo: String
    )

    /**
     * There is no WHERE clause, so every serviceRequest row is emitted whatever its vTABSSRStatus.
     * The list is emitted again after each change to the table.
     */
    @Query("select * from serviceRequest")
    fun getServiceRequestPending(): Flow<List<ServiceRequest>>

    /**
     * Deletes by the entity's primary key and returns the number of rows removed, which is 0 when
     * none matched.
     */
    @Delete
    fun deleteServiceRequestPending(request: ServiceRequest): Int

    /**
     * REPLACE lets an Inventory with an existing primary key overwrite that row, so this both adds
     * and overwrites. updateInventory only changes rows that already exist.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertInventory(data: Inventory)

    @Update
    fun updateInventory(data: Inventory)

    @Query("select * from Inventory WHERE vtab_ssrid=:vtabssrno")
    fun getAccessoriesData(vtabssrno: String): List<Inventory>

    /**
     * Removes the single row matching data's primary key.
     */
    @Delete
    fun deleteAccessoriesData(data: Inventory)

    /**
     * Empties Inventory for every service request, not just one.
     */
    @Query("DELETE FROM Inventory")
    fun deleteInventory()
    //---------------------------Service Complaint---------------------

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertServiceComplaint(data: ServiceComplaint)

    @Update
    fun updateServiceComplaint(data: ServiceComplaint)

    /**
     * Lists the complaints recorded for one service request; getComplaintCodeList runs the same
     * query.
     */
    @Query("select * from ServiceComplaint WHERE vtab_ssrid=:vtabssrno")
    fun getServiceComplaint(vtabssrno: String): List<ServiceComplaint>

    /**
     * Empties ServiceComplaint for all service requests.
     */
    @Query("DELETE FROM ServiceComplaint")
    fun deleteServiceComplaints()



    /**
     * Substring search on name: "ab" matches "Xaby", SQLite LIKE ignores ASCII case, and % or _ in
     * searchquery act as wildcards. An empty searchquery matches every non-null name, and results
     * are emitted again whenever ComplaintMaster changes.
     */
    @Query("select * from ComplaintMaster where name LIKE '%'||:searchquery|| '%' ")
    fun searchFor(searchquery: String): Flow<List<ComplaintMaster>>

    /**
     * Selects only job_code for the given ppl and complaint_code; searchForJobCode2 returns the
     * same values as plain strings.
     */
    @Query("select job_code from ComplaintJobCodeLink where ppl=:ppl AND complaint_code = :selectedcomplaincode")
    fun searchForJobCode(ppl: String, selectedcomplaincode: String): List<ComplaintJobCodeLink>

    @Query("select job_code from ComplaintJobCodeLink where ppl=:ppl and complaint_code = :complainCode")
    fun searchForJobCode2(ppl: String, complainCode: String): List<String>

    /**
     * The parameter named selectedcomplaincode is compared to job_code, not complaint_code, within
     * one ppl.
     */
    @Query("select job_code_desc from ComplaintJobCodeLink where ppl=:ppl AND job_code = :selectedcomplaincode")
    fun searchForJobDescription(ppl: String, selectedcomplaincode: String): List<ComplaintJobCodeLink>

    /**
     * This is the Flow form of the description lookup; searchForJobDesc2 returns the same values
     * once, as strings.
     */
    @Query("select job_code_desc from ComplaintJobCodeLink where ppl=:ppl AND job_code = :complainCode")
    fun searchForJobDesc(
        ppl: String,
        complainCode: String
    ): Flow<List<ComplaintJobCodeLink>>

    @Query("select job_code_desc from ComplaintJobCodeLink where ppl=:ppl AND job_code = :complainCode")
    fun searchForJobDesc2(ppl: String, complainCode: String): List<String>


    /**
     * Uses Room's default ABORT strategy, so inserting a row whose key already exists throws
     * instead of replacing it. The insertComplaintJobCodeLink overloads below replace.
     */
    @Insert
    fun insertComplaintJobCodeData(data: ComplaintJobCodeLink)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertComplaintJobCodeLink(data: List<ComplaintJobCodeLink>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertComplaintJobCodeLink(data: ComplaintJobCodeLink)


    /**
     * job_code_desc and ppl must both match; if several rows do, only the first is returned.
     */
    @Query("select * from ComplaintJobCodeLink where job_code_desc = :complaintCodeName AND ppl = :ppl")
    fun getComplaintCodeByName(ppl: String, complaintCodeName: String): ComplaintJobCodeLink

    @Query("select * from ComplaintJobCodeLink where id = :rowId")
    fun getDataComplaintJobCodeData(rowId: String): ComplaintJobCodeLink

    /**
     * Returns 0 when the table is empty.
     */
    @Query("select count(*) from ComplaintJobCodeLink")
    fun getComplaintJobCodeLinkCount(): Int

    @Query("select * from ComplaintMaster")
    fun getComplaintMaster(): Flow<List<ComplaintMaster>>

    /**
     * Every link row for one ppl; despite the method name, it reads ComplaintJobCodeLink, not
     * ComplaintMaster.
     */
    @Query("select * from ComplaintJobCodeLink where ppl = :ppl")
    fun getComplaintMaster2(ppl: String): List<ComplaintJobCodeLink>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertComplaintCodeMaster(data: List<ComplaintMaster>)


    /**
     * Returns each ppl value that has at least one non-null code, once. With rows (A, c1), (A,
     * null) and (B, null) it returns only A, because COUNT(code) skips nulls. It reads
     * ComplaintMaster, not the VehicleModelMaster table that insertPPl fills.
     */
    @Query("select ppl from ComplaintMaster GROUP BY ppl HAVING COUNT(code)>0")
    fun getPPl(): Flow<List<String>>

    /**
     * Returns each code for the given ppl once, provided at least one of its rows has a non-null
     * name. The parameter named vtab holds a ppl value.
     */
    @Query("select code from ComplaintMaster where ppl = :vtab GROUP BY code HAVING COUNT(name)>0")
    fun getComplaintCode(vtab: String): List<String>

    @Query("select * from ServiceComplaint where vtab_ssrid = :vtab")
    fun getComplaintCodeList(vtab: String): List<ServiceComplaint>

    /**
     * The argument is compared to sr_cc_id, not vtab_ssrid; an empty list means no row carries
     * that id.
     */
    @Query("SELECT * FROM serviceRequest where sr_cc_id=:vtabssrno")
    fun checkNewSrVehDetails(vtabssrno: String): List<ServiceRequest>

    /**
     * Reads the single row by vtab_ssrid, the column that the serviceRequest updates above also
     * match on.
     */
    @Query("SELECT * FROM serviceRequest where vtab_ssrid=:vtabssrno")
    fun getServiceRequest(vtabssrno: String): ServiceRequest

    /**
     * Deletes one row by primary key; the no-argument overload below empties the whole table.
     */
    @Delete
    fun deleteServiceRequest(request: ServiceRequest)

    @Delete
    fun deleteServiceComplaint(data: ServiceComplaint)

    /**
     * Empties serviceRequest only; the job-card, complaint and inventory tables have their own
     * DELETE queries.
     */
    @Query("DELETE FROM serviceRequest")
    fun deleteServiceRequest()

    /**
     * Each of these DELETE FROM queries clears a whole table for all service requests at once.
     */
    @Query("DELETE FROM serviceRequestJobCardDetails")
    fun deleteServiceRequestJobCardDetails()

    @Query("DELETE FROM vendorTypeMaster")
    fun deleteVendorTypeMaster()

    @Query("DELETE FROM ServiceList")
    fun deleteServiceTypeMaster()

    @Query("DELETE FROM SROperationTypeMaster")
    fun deleteSrOperationTypeMaster()

    @Query("DELETE FROM BillingTypeMaster")
    fun deleteBillingTypeMaster()

    @Query("DELETE  FROM RoadType")
    fun deleteRoadTypeMaster()

    @Query("DELETE FROM VehicleInterior")
    fun deleteVehicleInterior()

    @Query("DELETE FROM ExternalImage")
    fun deleteBodyExternal()

    @Query("DELETE FROM JobCodeMaster")
    fun deleteJobCodeMaster()

    @Query("DELETE FROM ComplaintMaster")
    fun deleteComplaintCodeMaster()

    @Query("DELETE FROM ComplaintJobCodeLink")
    fun deleteComplaintJobCodeLink()

    //    -----------------------------------Media-------------------------------

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMediaData(data: MediaData)

    /**
     * Returns one MediaData row for a service request; if several match, the first is returned.
     */
    @Query("select * from MediaData where vtab_ssrid=:vtabssrno")
    fun getMediaData(vtabssrno: String): MediaData

    @Delete
    fun deleteMediaData(data: MediaData)

    @Query("DELETE FROM MediaData")
    fun deleteMedia()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUploadMedia(data: UploadMedia)

    /**
     * There is no filter, so this returns the UploadMedia rows of every service request.
     */
    @Query("select * from UploadMedia")
    fun getUploadMedia(): List<UploadMedia>

    @Delete
    fun deleteUploadMedia(data: UploadMedia)

    @Query("DELETE FROM UploadMedia")
    fun deleteUploadMedia()

    @Query("select * from Parts")
    fun getParts(): Flow<List<Parts>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertParts(data: List<Parts>)

    /**
     * REPLACE overwrites Fuel rows whose keys match but leaves rows that are not in data in place.
     * deleteFuel empties the table.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFuel(data: List<Fuel>)

    @Query("DELETE FROM Fuel")
    fun deleteFuel()

    @Query("select * from Fuel")
    fun getFuelList(): Flow<List<Fuel>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFuelInventory(data: FuelInventory)

    @Update
    fun updateFuelInventory(data: FuelInventory)

    /**
     * The parameter named srNo is compared to vtab_ssrid.
     */
    @Query("select * from fuelInventory where vtab_ssrid=:srNo")
    fun getFuelInventory(srNo: String): FuelInventory

    /**
     * select 1 returns a row only when a fuelInventory entry exists for vtab_ssrid. Room maps that
     * row to true and an empty result to false.
     */
    @Query("select 1 from fuelInventory WHERE vtab_ssrid=:srNo")
    fun isFuelInventory(srNo: String): Boolean

    @Delete
    fun deleteFuelInventory(data: FuelInventory)

    /**
     * Empties fuelInventory; deleteFuel clears the Fuel master instead.
     */
    @Query("DELETE FROM fuelInventory")
    fun deleteInventoryFuel()

    //Inventary BodyMarking

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBodyMarking(data: BodyMarking)

    @Delete
    fun deleteBodyMarking(making: BodyMarking)

    /**
     * The parameter named srNo is compared to vtab_ssrid, as in the other inventory getters.
     */
    @Query("select * from bodyMarking WHERE vtab_ssrid=:srNo")
    fun getBodyMarking(srNo: String): BodyMarking

    @Query("select * from carBodyMarkingInventory")
    fun getCarBodyMarkingInventoryList(): Flow<List<CarBodyMarkingInventory>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBodyMarkingInventory(data: List<CarBodyMarkingInventory>)

    /**
     * Empties bodyMarking for all service requests; the deleteBodyMarking overload that takes an
     * entity removes a single row.
     */
    @Query("DELETE FROM bodyMarking")
    fun deleteBodyMarking()


    //Inventory CrackingBodyMarking

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBodyCrackMarking(data: BodyCrackMarking)

    @Query("DELETE FROM bodyCrackMarking")
    fun deleteBodyCrackMarking()

    /**
     * Returns a single BodyCrackMarking for a service request, matched by vtab_ssrid.
     */
    @Query("select * from bodyCrackMarking WHERE vtab_ssrid=:srNo")
    fun getBodyCrackMarking(srNo: String): BodyCrackMarking

    /**
     * COUNT always returns exactly one row, so the list holds one element, the count as text. It
     * is emitted again whenever upload_signature_items changes.
     */
    @Query("select count(ssr_item_id) from upload_signature_items")
    fun getCountCClink(): Flow<List<String>>


    //Inventory InventoryCarBodyImage

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCarBodyImage(data: CarBodyImage)

    @Query("select * from carBodyImage WHERE vtab_ssrid=:srNo")
    fun getCarBodyImage(srNo: String): CarBodyImage

    @Delete
    fun deleteCarBodyImage(data: CarBodyImage)

    /**
     * carBodyMarkingInventory (the inventory master) and CarBodyImage are separate tables, and
     * each delete clears only its own.
     */
    @Query("DELETE FROM carBodyMarkingInventory")
    fun deleteInventoryCarBodyImage()
    @Query("DELETE FROM CarBodyImage")
    fun deleteCarBodyImage()

    //Inventory jobdetails

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAddJobs(data: ServiceRequestJobCardDetails)

    /**
     * Deletes one job-card line by its primary key; insertAddJobs stores a whole entity, where
     * insertJobDetails takes each column as an argument.
     */
    @Delete
    fun deleteAddJobs(data: ServiceRequestJobCardDetails)

    // Inventory AccessoriesData

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAccessories(data: List<Accessories>)

    @Query("select * from Accessories")
    fun getAccessories(): Flow<List<Accessories>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCustomerSignature(data: List<CustomerSignature>)

    @Query("select * from customerSignatureList")
    fun getCustomerSignatureList(): Flow<List<CustomerSignature>>

    @Query("DELETE FROM customerSignatureList")
    fun deleteCustomerSignature()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCustomerVoice(data: List<CustomerVoice>)

    @Query("select * from customerVoiceList")
    fun getCustomerVoiceList(): Flow<List<CustomerVoice>>

    @Query("DELETE FROM customerVoiceList")
    fun deleteCustomerVoice()

    //insertDiscout Table

    @Query("Insert into discount_matrix(discount_matrix,city_category,adjustment_rate,billing_round,product_category,parent_product_line) values (:discountMatrix,:cityCategory,:adjustmentAmount,:spareOrderType,:productCategory,:parentProductLine)")
    fun insertDiscountMatrix(
        discountMatrix: String,
        cityCategory: String,
        adjustmentAmount: String,
        spareOrderType: String,
        productCategory: String,
        parentProductLine: String
    )

    /**
     * RateList feeds getBillType, getVendorList, getRateId and getLabourRateId. REPLACE keeps rows
     * absent from data, and deleteRateList empties the table.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRateListMaster(data: List<RateList>)

    @Query("DELETE FROM RateList")
    fun deleteRateList()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPartsInventory(data: PartsInventory)


    /**
     * Returns all parts entries for one service request.
     */
    @Query("select * from partsInventory WHERE vtab_ssrid=:vtabssrno")
    fun getPartsInventoryData(vtabssrno: String): List<PartsInventory>

    @Query("DELETE FROM partsInventory")
    fun deletePartsInventory()

    @Query("DELETE FROM Pricelistitemsmaster")
    fun deletePriceList()

    /**
     * Fills Pricelistitemsmaster, the table read by getCityByRateList and the three rate getters.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPriceListItemsMaster(data: List<PriceListItem>)


    //Insert car accessory

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCarAccessory(data: CarAccessory)

    @Query("select * from carAccessories WHERE vtab_ssrid=:vtabssrno")
    fun getCarAccessoriesData(vtabssrno: String): List<CarAccessory>

    @Delete
    fun deleteCarAccessoriesData(data: CarAccessory)

    @Query("DELETE FROM carAccessories")
    fun deleteCarAccessoryData()

    @Query("DELETE FROM insuranceCompanyMaster")
    fun deleteInsuranceCompanyMaster()

    /**
     * Empties VehicleModelMaster, which insertPPl fills; getPPl reads ComplaintMaster and is not
     * affected.
     */
    @Query("DELETE FROM VehicleModelMaster")
    fun deletePPl()

    @Query("DELETE FROM Parts")
    fun deleteParts()

    /**
     * Empties discount_matrix. insertDiscountMatrix is a plain INSERT without OR REPLACE, so
     * loading the same data twice without this step adds the rows again or, if a unique key
     * clashes, fails.
     */
    @Query("DELETE FROM discount_matrix")
    fun deleteDiscountMatrix()

    //Fault codes
    @Query("Insert into FaultCodes(codes,description) values (:codes,:description)")
    fun insertFaultCodes(codes: String, description: String)

    /**
     * insertFaultCodes is a plain INSERT that never replaces rows; this returns every row until
     * deleteFaultCodes clears the table.
     */
    @Query("select * from FaultCodes")
    fun getFaultCodes(): List<FaultCodes>

    @Query("DELETE FROM FaultCodes")
    fun deleteFaultCodes()

    //Signature
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSignature(data: Signature)

    /**
     * Reads the signature of one service request. updateSignature writes an existing row by
     * primary key, while insertSignature adds a new row or replaces an existing one.
     */
    @Query("select * from signature WHERE vtab_ssrid=:vtabssrno")
    fun getSignature(vtabssrno: String): Signature

    @Update
    fun updateSignature(data: Signature)

    @Delete
    fun deleteSignature(data: Signature)


    //------------------------------------- kyc -----------------------------------------------
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertKyc(data: List<Kyc>)

    @Query("select * from kyc")
    fun getKycList(): Flow<List<Kyc>>

    @Query("select * from AggregatorTypeMaster")
    fun getAggregator(): Flow<List<String>>

    @Query("DELETE FROM kyc")
    fun deleteKyc()

//-----------------------------------------Exterior Images---------------------------------------------------

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertExternalImageInventory(data: List<ExternalImage>)

    @Query("select * from ExternalImage")
    fun getExternalImageList(): Flow<List<ExternalImage>>

    //------------------------------------- Battery Make -----------------------------------------------
    @Query("DELETE FROM RepeatMaster")
    fun deleteRepeatComplaintReasonMaster()
    /**
     * REPLACE alone keeps rows that are missing from data; deleteRepeatComplaintReasonMaster
     * empties RepeatMaster.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRepeatComplaintReasonMaster(data: List<RepeatMaster>)

    @Query("select * from BatteryMake")
    fun getBatteryMakeList(): Flow<List<BatteryMake>>

    @Query("select * from Tyre")
    fun getTyreList(): Flow<List<Tyre>>

    @Query("DELETE FROM RevisitMaster")
    fun deleteRevisitReasonMaster()
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRevisitReasonMaster(data: List<RevisitMaster>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRoadTypeMaster(data: List<RoadType>)

    /**
     * Only the display column of RoadType is emitted.
     */
    @Query("select display from RoadType")
    fun getRoadType(): Flow<List<String>>

//    Vehicle Interior
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVehicleInterior(data: List<VehicleInterior>)
    @Query("select * from VehicleInterior")
    fun getVehicleInteriorList(): Flow<List<VehicleInterior>>



    //////////////insert VDMS master
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVendorTypeMaster(data: List<VendorType>)

    /////////////////////service_type master
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertServiceTypeMaster(data: List<ServiceList>)
    ////////////////////sr operation type
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSrOperationTypeMaster(data: List<SROperationType>)
    ///////////////////billin type master
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBillingTypeMaster(data: List<BillingType>)
    ///////////////////////InsuranceCompanyMaster
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertInsuranceCompanyMaster(data: List<InsuranceCompany>)
    /**
     * Fills JobCodeMaster; the job-code lookups above read ComplaintJobCodeLink instead.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertJobCodeMaster(data: List<JobCode>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPPl(data: List<VehicleModelMaster>)

}
