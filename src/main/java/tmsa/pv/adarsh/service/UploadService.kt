/*
 * Runs a foreground service that works through a queue of UploadMedia jobs, keyed by srNo, and
 * sends each job's locally stored data to the server through ApiService. For each job it sends the
 * inventory, the fuel image and the signature image, and it clears the job's local rows when the
 * job is flagged as added. Jobs arrive through the start intent and through RxBus events, with
 * duplicate srNo values dropped on the RxBus path. All jobs share the detailsList queue and the
 * index pos. Each step does its database work in an RxJava io callable and starts the next step
 * from its subscriber or Retrofit callback, so one job runs checkInventroyUpload, optional
 * saveInventory, getFuelData, getSignature, then nextDetailsDataUpload. A separate counting pass
 * adds pending images to totalUploadFile, each finished upload adds to currentUploadFile, and the
 * notification shows both.
 */
package tmsa.pv.adarsh.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.dashboard.HomeActivity
import tmsa.pv.adarsh.local.AppDataBase2
import tmsa.pv.adarsh.local.AppDatabase
import tmsa.pv.adarsh.local.BodyMarking
import tmsa.pv.adarsh.local.CarAccessory
import tmsa.pv.adarsh.local.CarBodyImage
import tmsa.pv.adarsh.local.DataBaseDao
import tmsa.pv.adarsh.local.DataBaseDao2
import tmsa.pv.adarsh.local.FuelInventory
import tmsa.pv.adarsh.local.Inventory
import tmsa.pv.adarsh.local.MediaData
import tmsa.pv.adarsh.local.PartsInventory
import tmsa.pv.adarsh.local.ServiceRequest
import tmsa.pv.adarsh.local.Signature
import tmsa.pv.adarsh.local.UploadMedia
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.ImageData
import tmsa.pv.adarsh.model.InventoryRequest
import tmsa.pv.adarsh.model.PartsRequest
import tmsa.pv.adarsh.network.ApiService
import tmsa.pv.adarsh.network.Client
import tmsa.pv.adarsh.rx.RxBus
import tmsa.pv.adarsh.rx.UploadAddData
import tmsa.pv.adarsh.rx.UploadListData

/**
 * A started-only service, since onBind returns null, so work reaches it only through start intents
 * and RxBus events.
 */
class UploadService : Service() {

    private lateinit var token: UserToken
    private lateinit var appDatabase: AppDatabase
    private lateinit var appDatabase2: AppDataBase2
    private lateinit var dao: DataBaseDao
    private lateinit var dao2: DataBaseDao2
    /**
     * Index into detailsList of the job being processed; every upload and delete step reads
     * detailsList[pos], so it must stay fixed until nextDetailsDataUpload moves it forward.
     */
    private var pos = 0
    /**
     * Index of the next entry in imageBodyList to send; nextUploadBodyImage advances it and
     * uploadBodyImage stops once it reaches the list size.
     */
    var uploadBodyImagePos = 0
    private var uploadMediaPos = 0
    /**
     * Job queue; this class only appends to it, so indexes already handed out stay valid while pos
     * walks forward.
     */
    private val detailsList = ArrayList<UploadMedia>()
    val imageBodyList = ArrayList<ImageData>()
    /**
     * Fuel row loaded by getFuelData for the current job, kept so updateFuelData can mark that
     * same row uploaded and write it back; reset to null after the write.
     */
    private var fuelInventory: FuelInventory? = null
    /**
     * Signature row loaded by getSignature, reused by updateSignature to set its upload flag.
     */
    private var signature: Signature? = null
    private lateinit var api: ApiService
    /**
     * Scratch list for deleteAccessories, emptied at the end of each delete so the next job loads
     * its own rows.
     */
    private val inventoryAccessoriesList = ArrayList<Inventory>()
    private var bodyImage: CarBodyImage? = null
    private val carAccessoryList = ArrayList<CarAccessory>()
    private val mediaList = ArrayList<ImageData>()
    /**
     * Numeric type codes passed to callUploadApi; the success branch and responseFailCall compare
     * against them to pick the next step, and getTypeData maps them to server type names.
     */
    private var typeCarbodyimagemarking = 1
    var typeCarbodyimages = 2
    var typeFuelimages = 3
    private var typeInventoryaccessories = 4
    private var typeCaraccessory = 5
    private var typeMedia = 6
    var typeSignature = 7
    /**
     * Fuel row used only by the counting pass, kept apart from fuelInventory so counting never
     * overwrites the row the upload steps are working on.
     */
    private var fuelInventoryCount: FuelInventory? = null
    private var notificationManager: NotificationManager? = null
    private var notificationBuilder: NotificationCompat.Builder? = null
    /**
     * Id used by refreshNotificationCount and the final cancel; startForeground posts its own
     * notification under id 2001.
     */
    private var notificationId = 0
    /**
     * Number of pending fuel and signature images found by the counting pass; the notification
     * shows it as the denominator.
     */
    var totalUploadFile = 0
    /**
     * Number of upload calls that have finished, whether they succeeded or failed; each
     * callUploadApi call adds one at most once.
     */
    var currentUploadFile = 0
    /**
     * Set once the queue is finished, so a callback that arrives late cannot post the progress
     * notification again.
     */
    private var isServiceStop = false
    /**
     * True while a counting pass has started; RxBus handlers start a new count only when it is
     * false.
     */
    private var isStarCountting = false
    private var isList = false

    /**
     * Appends a single job from an UploadAddData event unless its srNo is already queued, and
     * starts counting at its index when no count is running. Uploading that job needs no separate
     * start, because nextDetailsDataUpload compares pos with the current queue size.
     */
    private fun uploadAddEvent() {
        // distinctUntilChanged drops an event equal to the one just before it, and the empty error
        // handler means a failure ends the stream without any visible sign.
        val uploadAddObservable: Subscription =
            RxBus.getInstance().toObservable(UploadAddData::class.java)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe({ event: UploadAddData ->
                    if (checkISAddData(event.detailsModel)) {
                        detailsList.add(event.detailsModel)
                        if (!isStarCountting) getCountNotification(detailsList.size - 1)
                    }

                }) {
                }
        // Registered with RxBus under this service, which is the same key onDestroy passes to
        // unSubscribe.
        RxBus.getInstance().addSubscription(this, uploadAddObservable)
    }

    /**
     * Same as uploadAddEvent, but for a batch: each job in the list passes the srNo check on its
     * own, and counting starts at the first newly added index.
     */
    private fun uploadListEvent() {
        val uploadListObservable: Subscription =
            RxBus.getInstance().toObservable(UploadListData::class.java)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe({ event: UploadListData ->
                    if (event.uploadList.isNotEmpty()) {
                        // Queue size before appending, so counting begins at the first new job;
                        // for example, with 3 jobs queued and 2 added, counting starts at index 3.
                        val prePos = detailsList.size
                        event.uploadList.forEach {
                            if (checkISAddData(it)) detailsList.add(it)
                        }
                        if (!isStarCountting) getCountNotification(prePos)
                    }
                }) {
                }
        RxBus.getInstance().addSubscription(this, uploadListObservable)
    }

    /**
     * Linear scan that returns false as soon as any queued job has the same srNo, so each job is
     * checked against the whole queue.
     */
    private fun checkISAddData(detailsModel: UploadMedia): Boolean {
        detailsList.forEach {
            if (it.srNo == detailsModel.srNo) {
                return false
            }

        }
        return true
    }

    override fun onCreate() {
        super.onCreate()
        uploadAddEvent()
        uploadListEvent()
    }

    override fun onDestroy() {
        RxBus.getInstance().unSubscribe(this)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Expects a non-null intent that carries either a serializable list under "Upload" (when
     * isList is true) or a single UploadMedia under "Details"; these jobs are appended directly,
     * without the srNo duplicate check.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        isList = intent!!.getBooleanExtra("isList", false)
        if (isList) {
            val list: ArrayList<*>? = intent.getSerializableExtra("Upload") as ArrayList<*>?
            detailsList.addAll(list as ArrayList<UploadMedia>)
        } else {
            detailsList.add(intent.getSerializableExtra("Details") as UploadMedia)
        }
        val notificationIntent = Intent(this, HomeActivity::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val CHANEL_ID = getString(R.string.channel_id)
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from Android 8, so the channel is created there; on
        // older versions the channel id passed to the builder is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            notificationManager!!.createNotificationChannel(createChannel(CHANEL_ID))
            notificationBuilder = NotificationCompat.Builder(this, CHANEL_ID)
        } else notificationBuilder = NotificationCompat.Builder(this, CHANEL_ID)
        // Configures the shared builder; startForeground and every later refresh build a new
        // Notification from this same builder.
        notificationBuilder!!
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(Notification.DEFAULT_SOUND)
            .setContentTitle(getString(R.string.app_name))
            .setContentText("Uploading Media")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setOngoing(false)


            .setAutoCancel(false).build()
        // From Android 14 a foreground service must state its type when it starts, so the data
        // sync type is passed; older versions use the two-argument form.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) startForeground(
            2001,
            notificationBuilder?.build()
        ) else startForeground(
            2001,
            notificationBuilder?.build()!!,
            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
        )

        // Order matters: intDataBase sets dao, dao2 and api, which getToken and every later step
        // use.
        intDataBase()
        getToken()
        // START_NOT_STICKY tells the system not to recreate the service after it is killed, unless
        // new start requests are pending.
        return START_NOT_STICKY
    }

    private fun intDataBase() {
        appDatabase = AppDatabase.getInstance(this)
        appDatabase2 = AppDataBase2.getInstance(this)
        dao = appDatabase.dataBaseDao()
        dao2 = appDatabase2.dataBaseDao2()
        api = Client.instance.retrofit.create(ApiService::class.java)
    }

    /**
     * Reads the user token on a new background thread, then from that same thread resets pos to 0,
     * starts counting at the first job and begins the upload chain. The token must be set before
     * any API call builds its Authorization header.
     */
    private fun getToken() {
        Thread {
            token = dao2.getUserToken2()
            pos = 0
            getCountNotification(pos)
            gettingData()
        }.start()

    }

    private fun gettingData() {
        checkInventroyUpload()
    }

    /**
     * Starts counting at the given index only if it exists; otherwise it clears isStarCountting so
     * a later RxBus event can start a count.
     */
    private fun getCountNotification(pos: Int) {
        if (pos < detailsList.size) {
            isStarCountting = true
            getCountFuelData(pos)
        } else isStarCountting = false
    }

    /**
     * Adds one to the total when the job's signature is not yet uploaded and has an image value,
     * then refreshes the notification; this is the last step of a count.
     */
    private fun getCountSignature(pos: Int) {
        var signatureData: Signature? = null
        Observable.fromCallable {
            signatureData =
                dao.getSignature(detailsList[pos].srNo)
            true
        }
            .subscribeOn(Schedulers.io())
            .subscribe {
                signatureData?.let {
                    if (it.isImageUpload == 0 && it.signatureImage.toString().isNotEmpty()) {
                        totalUploadFile++
                        refreshNotificationCount()
                    }
                }
            }
    }

    /**
     * Counts the job's pending fuel image in the same way, then always moves on to the signature
     * count for the same index, whether or not a fuel row exists.
     */
    private fun getCountFuelData(pos: Int) {
        Observable.fromCallable {
            fuelInventoryCount =
                dao.getFuelInventory(detailsList[pos].srNo)
            true
        }
            .subscribeOn(Schedulers.io())
            .subscribe {
                fuelInventoryCount?.let {
                    if (it.isImageUpload == 0 && it.fuelImage.toString().isNotEmpty()) {
                        totalUploadFile++
                        refreshNotificationCount()
                        // Cleared after counting, so the next use of this field starts empty.
                        fuelInventoryCount = null
                    }
                }

                getCountSignature(pos)
            }
    }


    /**
     * Posts the progress text, for example "Uploading Media 2/5" after two of five counted files
     * have finished; it is skipped once the service has been marked stopped.
     */
    fun refreshNotificationCount() {
        if (!isServiceStop) {
            notificationBuilder?.setContentText("Uploading Media $currentUploadFile/$totalUploadFile")
            notificationManager!!.notify(notificationId, notificationBuilder!!.build())
        }
    }

    /**
     * The one place where control leaves a finished job. A job with isJobAdded of 1 first goes
     * through the delete chain, which sets the flag to 2 and calls back here, so the second call
     * moves on to the next job. Any exception, such as a bad index, stops the service.
     */
    private fun nextDetailsDataUpload() {
        try {
            // A job flagged as added is cleared from the local database before moving on
            if (detailsList[pos].isJobAdded == 1) {
                removeData()
            } else {
                // Compares against the current size, so jobs appended by RxBus while earlier jobs
                // were uploading are still picked up here.
                pos++
                if (pos < detailsList.size) gettingData()
                else {
                    // Set before cancelling, so refreshes from calls still in progress no longer
                    // post the notification.
                    isServiceStop = true
                    notificationManager?.cancel(notificationId)
                    notificationManager?.cancelAll()
                    val intent = Intent(this, UploadService::class.java)
                    stopService(intent)
                }
            }
        } catch (e: Exception) {
            stopSelf()
        }
    }

    /**
     * Sends imageBodyList one entry at a time; both success and failure call nextUploadBodyImage,
     * which advances and calls this again. Once past the end, the list is saved by
     * updateUploadBodyImage.
     */
    private fun uploadBodyImage() {
        if (uploadBodyImagePos < imageBodyList.size)
            callUploadApi(
                imageBodyList[uploadBodyImagePos].imagePath,
                typeCarbodyimages, imageBodyList[uploadBodyImagePos].isImageUpload,
                "ExternalImage", imageBodyList[uploadBodyImagePos].code
            )
        else updateUploadBodyImage()
    }

    /**
     * Sends mediaList one entry at a time in the same way, passing the complaint code and voice
     * value as field and field_value, and saves the list through updateUploadMedia once past the
     * end.
     */
    private fun uploadMedia() {
        if (uploadMediaPos < mediaList.size)
            callUploadApi(
                mediaList[uploadMediaPos].imagePath,
                typeMedia, mediaList[uploadMediaPos].isImageUpload,
                "CustomerVoice", mediaList[uploadMediaPos].code,
                mediaList[uploadMediaPos].complaintCode, mediaList[uploadMediaPos].voice
            )
        else updateUploadMedia()
    }

    /**
     * First step for the job at pos. When the ServiceRequest row has inventoryStore of 0, the
     * inventory has not been sent yet and is loaded next. When the row is missing, has another
     * value, or the lookup fails, the chain goes straight to the fuel image.
     */
    private fun checkInventroyUpload() {
        try {
            var serviceData: ServiceRequest? = null
            Observable.fromCallable {
                serviceData =
                    dao.getServiceRequest(detailsList[pos].srNo)
                true
            }
                .subscribeOn(Schedulers.io())
                .doOnError {
                    getFuelData()
                }
                .subscribe({
                    serviceData?.let {
                        if (it.inventoryStore == 0) gettingInventroyData() else getFuelData()
                    } ?: kotlin.run {
                        getFuelData()
                    }
                }) {
                }
        } catch (e: Exception) {
        }
    }

    /**
     * Loads accessories, parts and the fuel row for the job in one io call. The inventory is sent
     * only when a fuel row exists; otherwise, or when loading fails, the chain continues with the
     * fuel image.
     */
    fun gettingInventroyData() {
        try {
            var inventoryList: List<Inventory> = ArrayList()
            var partsInventoryList: List<PartsInventory> = ArrayList()
            var fuel: FuelInventory? = null
            Observable.fromCallable {
                inventoryList = dao.getAccessoriesData(detailsList[pos].srNo)
                partsInventoryList = dao.getPartsInventoryData(detailsList[pos].srNo)
                fuel = dao.getFuelInventory(detailsList[pos].srNo)

                true
            }
                .subscribeOn(Schedulers.io())
                .doOnError {
                    getFuelData()
                }
                .subscribe({
                    fuel?.let {
                        saveInventory(it, inventoryList, partsInventoryList)
                    } ?: kotlin.run {
                        getFuelData()
                    }
                }) {
                }
        } catch (e: Exception) {
        }
    }

    /**
     * Uploads the job's fuel image when its upload flag is 0. A missing row makes the comparison
     * false (null is not 0), so the chain then goes straight to getSignature, just as it does for
     * an already uploaded image.
     */
    fun getFuelData() {
        try {
            Observable.fromCallable {
                fuelInventory =
                    dao.getFuelInventory(detailsList[pos].srNo)
                true
            }
                .subscribeOn(Schedulers.io())
                .doOnError {
                    nextDetailsDataUpload()
                }
                .subscribe({
                    if (fuelInventory?.isImageUpload == 0)
                        callUploadApi(
                            fuelInventory?.fuelImage.toString(),
                            typeFuelimages, fuelInventory?.isImageUpload!!, "Fuel",
                            fuelInventory?.code.toString()
                        )
                    else getSignature()
                }) {
                }
        } catch (e: Exception) {
        }
    }

    /**
     * Lookup errors are caught inside the callable, so the subscriber always runs. The signature
     * is uploaded when its flag is 0; otherwise this job is finished and nextDetailsDataUpload
     * takes over.
     */
    private fun getSignature() {
        try {
            Observable.fromCallable {
                try {
                    signature = dao.getSignature(detailsList[pos].srNo)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                true
            }
                .subscribeOn(Schedulers.io())
                .doOnError {
                    nextDetailsDataUpload()
                }
                .subscribe {
                    if (signature?.isImageUpload == 0)
                        callUploadApi(
                            signature?.signatureImage.toString(),
                            typeSignature, signature?.isImageUpload!!,
                            "CustomerSignature", signature?.code.toString()
                        )
                    else {

                        nextDetailsDataUpload()
                    }

                }
        } catch (e: Exception) {
        }
    }

    /**
     * Posts the fuel value, the selected accessory codes and the parts choices, with an
     * Authorization header built as token type, a space, then the access token. Any HTTP response,
     * error codes included, counts as stored and sets the inventory flag. A network failure skips
     * the flag, so a later run sends the inventory again.
     */
    fun saveInventory(
        fuel: FuelInventory?,
        inventoryList: List<Inventory>,
        partsInventoryList: List<PartsInventory>
    ) {
        try {
            api.saveInventory(
                "${token.token_type} ${token.access_token}",
                InventoryRequest(
                    "${detailsList[pos].id}",
                    detailsList[pos].srNo, fuel?.fuel.toString(),
                    getAccessoriesList(inventoryList)
                    , getPartsList(partsInventoryList)
                )
            ).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    getStorePartsData()
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    getFuelData()
                }
            })
        } catch (e: Exception) {
        }
    }

    /**
     * Sets the job's inventory flag to 1 so checkInventroyUpload skips it next time, then moves on
     * to the fuel image even if the update fails.
     */
    private fun getStorePartsData() {
        try {
            Observable.fromCallable {
                dao.updateInventoryFlag(1, detailsList[pos].srNo)
                true
            }
                .subscribeOn(Schedulers.io())
                .doOnError {
                    getFuelData()
                }
                .subscribe({
                    getFuelData()
                }) {
                }
        } catch (e: Exception) {
        }
    }

    /**
     * Builds a JSON metadata part plus a multipart file part and uploads them. An already uploaded
     * file or an empty path skips the network call and goes straight to responseFailCall, which
     * moves on without changing the counter. isUpdate makes sure each call adds to
     * currentUploadFile only once, whichever callback runs.
     */
    private fun callUploadApi(
        imagePath: String, type: Int, isUpload: Int = 0,
        nameType: String = "", referenceType: String = "", field: String = "",
        fieldValue: String = ""
    ) {
        try {
            if (isUpload == 1 || imagePath.isEmpty()) responseFailCall(type)
            else {
                var isUpdate = false
                val file = File(imagePath)
                val details = JSONObject()
                details.put("Id", detailsList[pos].id)
                details.put("integrationId", detailsList[pos].srNo)
                details.put("regNo", detailsList[pos].vehicleRegNo.toString())
                details.put("chassisNo", detailsList[pos].chassisNo.toString())
                // Format comes from the file suffix; for example, "/x/a.png" gives "Image".
                val fileNameExtension = getFileFormat(imagePath)
                var typeValue = getTypeData(type)
                var reference = getReferenceData(type)
                if (fileNameExtension == "3gp") {
                    typeValue = "CustomerVoice"
                    reference = ""
                }
                val item = JSONObject()
                // A millisecond timestamp serves as the item's serial number.
                item.put("slno", "${System.currentTimeMillis()} ")
                item.put("format", fileNameExtension)
                item.put("filename", file.name)
                // A non-empty nameType from the caller takes priority; for example, the fuel step
                // sends "Fuel", not getTypeData's "fuel".
                if (nameType.isNotEmpty()) item.put("type", nameType)
                else item.put("type", typeValue)
                if (referenceType.isNotEmpty()) item.put("reference", referenceType)
                else item.put("reference", reference)
                item.put("field", field)
                item.put("field_value", fieldValue)
                details.put("item", item)
                val textData = details.toString()
                // The metadata goes as a text/plain part next to the file part.
                val data = RequestBody.create("text/plain".toMediaTypeOrNull(), textData)
                api.uploadMedia(
                    "${token.token_type} ${token.access_token}",
                    generateFileBody(imagePath), data
                ).enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        if (response.isSuccessful) {
                            if (!isUpdate) {
                                isUpdate = true
                                currentUploadFile++
                                refreshNotificationCount()
                            }
                            // Body images are marked uploaded in memory only, while fuel and
                            // signature rows are written to the database by their update methods
                            // before the chain goes on.
                            if (type == typeCarbodyimages) {
                                imageBodyList[uploadBodyImagePos].isImageUpload = 1
                                nextUploadBodyImage()
                            } else if (type == typeFuelimages) {
                                updateFuelData()
                            } else if (type == typeSignature) {
                                updateSignature()
                            }
                        } else {
                            if (!isUpdate) {
                                isUpdate = true
                                currentUploadFile++
                                refreshNotificationCount()
                            }
                            response.errorBody().toString()
                            // A non-2xx response is treated like a network failure: it is counted
                            // as finished, and the chain moves on without marking the row, so the
                            // row stays pending for a later run.
                            responseFailCall(type)
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        if (!isUpdate) {
                            isUpdate = true
                            currentUploadFile++
                            refreshNotificationCount()
                        }
                        responseFailCall(type)
                    }
                })
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Keeps only parts with a non-empty optionSelected and maps each to a PartsRequest of code,
     * sub_category and that option; an error partway returns whatever was collected so far.
     */
    private fun getPartsList(partsInventoryList: List<PartsInventory>): ArrayList<PartsRequest> {
        val requestList = ArrayList<PartsRequest>()
        try {
            partsInventoryList.forEach { inventory ->
                if (inventory.optionSelected.toString().isNotEmpty()) {
                    requestList.add(
                        PartsRequest(
                            inventory.code.toString(),
                            inventory.sub_category.toString(),
                            inventory.optionSelected.toString()
                        )
                    )
                }
            }
        } catch (e: Exception) {
        }
        return requestList
    }

    /**
     * Returns the codes of accessories whose isSelected is 1, in list order.
     */
    private fun getAccessoriesList(inventoryList: List<Inventory>): ArrayList<String> {
        val requestList = ArrayList<String>()
        try {
            inventoryList.forEach { inventory ->
                if (inventory.isSelected == 1)
                    requestList.add(inventory.code.toString())
            }
        } catch (e: Exception) {
        }
        return requestList
    }

    /**
     * Sets the upload flag on the in-memory signature, writes it, then hands over to
     * nextDetailsDataUpload, because the signature is the last upload step for a job.
     */
    fun updateSignature() {
        try {
            Observable.fromCallable {
                signature?.isImageUpload = 1
                if (signature != null) dao.updateSignature(signature!!)
                true
            }
                .subscribeOn(Schedulers.io())
                .doOnError {
                }
                .subscribe({
                    nextDetailsDataUpload()
                }) {
                }
        } catch (e: Exception) {
        }
    }


    /**
     * Moves to the step after the given type without marking anything uploaded: the next body
     * image, then the signature after the fuel image, then the next job after the signature.
     */
    fun responseFailCall(type: Int) {
        if (type == typeCarbodyimages) nextUploadBodyImage()
        else if (type == typeFuelimages) {
            getSignature()
        } else if (type == typeSignature) {
            nextDetailsDataUpload()
        }
    }

    /**
     * Stores the whole mediaList as one JSON string in a MediaData row for the job, clears the
     * list for the next job, then continues with the signature.
     */
    private fun updateUploadMedia() {
        try {
            Observable.fromCallable {
                val bodyImage = getBodyImageListToGson(Gson(), mediaList)
                val mediaData = MediaData(detailsList[pos].srNo, bodyImage)
                dao.insertMediaData(mediaData)
                true
            }
                .subscribeOn(Schedulers.io())
                .subscribe {
                    mediaList.clear()
                    getSignature()
                }
        } catch (e: Exception) {
        }
    }

    fun nextUploadBodyImage() {
        uploadBodyImagePos++
        uploadBodyImage()
    }

    /**
     * Groups body images by side and stores each group as a JSON array in a BodyMarking row;
     * images whose type is not one of the four sides are dropped. For example, two carFront and
     * one carBack give a two-entry front array, a one-entry back array, and "[]" for left and
     * right.
     */
    private fun updateUploadBodyImage() {
        try {
            Observable.fromCallable {
                val frontList = ArrayList<ImageData>()
                val leftList = ArrayList<ImageData>()
                val rightList = ArrayList<ImageData>()
                val backList = ArrayList<ImageData>()

                imageBodyList.forEach {
                    if (it.type == "carFront") frontList.add(it)
                    if (it.type == "carLeft") leftList.add(it)
                    if (it.type == "carRight") rightList.add(it)
                    if (it.type == "carBack") backList.add(it)
                }

                val gson = Gson()
                val front = getBodyImageListToGson(gson, frontList)
                val left = getBodyImageListToGson(gson, leftList)
                val right = getBodyImageListToGson(gson, rightList)
                val back = getBodyImageListToGson(gson, backList)

                val bodyImageData =
                    BodyMarking(detailsList[pos].srNo, front, left, right, back)
                dao.insertBodyMarking(bodyImageData)
                true
            }
                .subscribeOn(Schedulers.io())
                .subscribe {
                    // Cleared so a later job never sends or saves these entries again.
                    imageBodyList.clear()
                    getFuelData()
                }
        } catch (e: Exception) {
        }
    }

    private fun getBodyImageListToGson(gson: Gson, imageList: ArrayList<ImageData>): String {
        return gson.toJson(imageList)
    }

    /**
     * Returns "tool_kit" for every type code.
     */
    private fun getReferenceData(type: Int): String {
        return if (type == typeCarbodyimages) "tool_kit"
        else "tool_kit"
    }

    /**
     * Maps a type code to its server type name; codes with no branch, such as typeSignature, give
     * "", which is why those callers pass their own nameType.
     */
    private fun getTypeData(type: Int): String {
        var typeData = ""
        if (type == typeCarbodyimagemarking) typeData = "bodyMarking"
        else if (type == typeCarbodyimages) typeData = "ExternalImages"
        else if (type == typeFuelimages) typeData = "fuel"
        else if (type == typeInventoryaccessories) typeData = "Accessories"
        else if (type == typeCaraccessory) typeData = "customer setting"
        else if (type == typeMedia) typeData = "External Images"
        return typeData
    }

    /**
     * Checks the path suffix without regard to case, so "IMG.PNG" gives "Image"; any other suffix,
     * such as jpg, gives "".
     */
    private fun getFileFormat(imagePath: String): String {
        var format = ""
        if (imagePath.endsWith("png", true)) format = "Image"
        else if (imagePath.endsWith("mp4", true)) format = "Video"
        else if (imagePath.endsWith("m4a", true)) format = "Audio"

        return format
    }

    /**
     * Sets the upload flag on the loaded fuel row and writes it back through insertFuelInventory,
     * clears the field so the next job loads its own row, then continues with the signature.
     */
    fun updateFuelData() {
        try {
            Observable.fromCallable {
                fuelInventory?.isImageUpload = 1
                if (fuelInventory != null) dao.insertFuelInventory(fuelInventory!!)
                true
            }
                .subscribeOn(Schedulers.io())
                .subscribe {
                    fuelInventory = null
                    getSignature()
                }
        } catch (e: Exception) {
        }
    }

    /**
     * Wraps the file as a form part named "files" under the file's own name; the file is read only
     * when the request body is written, so it must still exist at that point.
     */
    private fun generateFileBody(imagePath: String): MultipartBody.Part {
        val file = File(imagePath)
        val requestFile =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        return MultipartBody.Part.createFormData("files", file.name, requestFile)

    }

    /**
     * On Android 8 and later the channel, not the builder, decides sound, and setSound(null, null)
     * makes this one silent. A channel's settings are fixed once it is created, so later changes
     * here do not reach devices that already have it.
     */
    fun createChannel(CHANEL_ID: String): NotificationChannel {
        val noty_name: CharSequence = getString(R.string.notification)
        val noty_description = getString(R.string.this_private_channel)
        val im = NotificationManager.IMPORTANCE_HIGH
        val notificationChannel2 = NotificationChannel(CHANEL_ID, noty_name, im)
        notificationChannel2.description = noty_description
        notificationChannel2.enableLights(true)
        notificationChannel2.lightColor = Color.GREEN
        notificationChannel2.setShowBadge(false)
        notificationChannel2.setSound(null, null)
        return notificationChannel2
    }

    /**
     * Parses a JSON array of ImageData; a parse error is logged and an empty list is returned.
     */
    private fun getMediaImageList(response: String): ArrayList<ImageData> {
        var list = ArrayList<ImageData>()
        try {
            list = Gson().fromJson(response,object : TypeToken<List<ImageData?>?>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    /**
     * Starts the delete chain for the job at pos. Each step starts the next from its subscriber,
     * so deletes run strictly in order: body image, body marking, fuel, accessories, car
     * accessories, media, signature, and finally the upload record.
     */
    private fun removeData() {
        deleteCarBodyImage()
    }

    /**
     * Deletes only when a body image row is held; with none, the chain still moves on to the body
     * markings.
     */
    private fun deleteCarBodyImage() {
        try {
            Observable.fromCallable {
                bodyImage?.let {
                    dao.deleteCarBodyImage(it)
                }
                true
            }
                .subscribeOn(Schedulers.io())
                .subscribe {
                    deleteBodyImages()
                }
        } catch (e: Exception) {
        }
    }

    private fun deleteBodyImages() {
        try {
            Observable.fromCallable {
                val bodyData = dao.getBodyMarking(detailsList[pos].srNo)
                bodyData?.let {
                    dao.deleteBodyMarking(it)
                }
                true
            }
                .subscribeOn(Schedulers.io())
                .subscribe {
                    deleteFuelImages()
                }
        } catch (e: Exception) {
        }
    }

    private fun deleteFuelImages() {
        try {
            Observable.fromCallable {
                val fuelData = dao.getFuelInventory(detailsList[pos].srNo)
                fuelData?.let {
                    dao.deleteFuelInventory(it)
                }
                true
            }
                .subscribeOn(Schedulers.io())
                .subscribe {
                    deleteAccessories()
                }
        } catch (e: Exception) {
        }
    }

    /**
     * Loads the job's accessory rows into the scratch list when it is empty, deletes each one,
     * then clears the list so the next job starts empty.
     */
    private fun deleteAccessories() {
        try {
            Observable.fromCallable {
                if (inventoryAccessoriesList.isEmpty()) {
                    inventoryAccessoriesList.addAll(dao.getAccessoriesData(detailsList[pos].srNo))
                }
                if (inventoryAccessoriesList.isNotEmpty()) for (s in inventoryAccessoriesList) dao.deleteAccessoriesData(
                    s
                )
                inventoryAccessoriesList.clear()

                true
            }
                .subscribeOn(Schedulers.io())
                .subscribe {
                    deleteCarAccessoriesData()
                }
        } catch (e: Exception) {
        }
    }

    /**
     * Same pattern as deleteAccessories, applied to the car accessory rows of the job.
     */
    private fun deleteCarAccessoriesData() {
        try {
            Observable.fromCallable {
                if (carAccessoryList.isEmpty()) carAccessoryList.addAll(
                    dao.getCarAccessoriesData(
                        detailsList[pos].srNo
                    )
                )
                if (carAccessoryList.isNotEmpty()) for (s in carAccessoryList) dao.deleteCarAccessoriesData(
                    s
                )
                carAccessoryList.clear()
                true
            }
                .subscribeOn(Schedulers.io())
                .subscribe {
                    deleteMediaData()
                }
        } catch (e: Exception) {
        }
    }

    private fun deleteMediaData() {
        try {
            Observable.fromCallable {
                val mediaData = dao.getMediaData(detailsList[pos].srNo)
                mediaData?.let {
                    dao.deleteMediaData(it)
                }
                true
            }
                .subscribeOn(Schedulers.io())
                .subscribe {
                    deleteSignature()
                }
        } catch (e: Exception) {
        }
    }

    /**
     * Lookup and delete errors are caught inside the callable, so the chain still reaches
     * deleteUploadData.
     */
    private fun deleteSignature() {
        try {
            Observable.fromCallable {
                try {
                    val signatureData =
                        dao.getSignature(detailsList[pos].srNo)
                    signatureData?.let {
                        dao.deleteSignature(it)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                true
            }
                .subscribeOn(Schedulers.io())
                .subscribe {
                    deleteUploadData()
                }
        } catch (e: Exception) {
        }
    }

    /**
     * Deletes the job's upload record and sets isJobAdded to 2, so the next call to
     * nextDetailsDataUpload moves to the next job and does not start the delete chain again.
     */
    private fun deleteUploadData() {
        try {
            Observable.fromCallable {
                dao.deleteUploadMedia(detailsList[pos])
                detailsList[pos].isJobAdded = 2
                true
            }
                .subscribeOn(Schedulers.io())
                .subscribe {
                    nextDetailsDataUpload()
                }
        } catch (e: Exception) {
        }
    }
}
