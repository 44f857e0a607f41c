/*
 * Foreground service that downloads a job PDF for the SrDetailsModel passed in the "Details" extra
 * and reports the result over RxBus. onStartCommand reads the extra, opens the database and API,
 * shows notification 3 and moves the service to the foreground. getToken then loads the stored
 * token on a new thread and calls pdfDownload, which asks the API for a file path. On status 200,
 * fileDownload fetches the file through JobPdfDownload, and each failure goes to failedCall. Every
 * outcome posts a PdfEventData and stops the service, so one start handles one download.
 */
package tmsa.pv.adarsh.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.google.gson.Gson

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.dashboard.HomeActivity
import tmsa.pv.adarsh.local.AppDataBase2
import tmsa.pv.adarsh.local.DataBaseDao2
import tmsa.pv.adarsh.local.UserData
import tmsa.pv.adarsh.local.UserToken
import tmsa.pv.adarsh.model.JobPdfDownloadRequest
import tmsa.pv.adarsh.model.JobPdfDownloadResponse
import tmsa.pv.adarsh.model.SrDetailsModel
import tmsa.pv.adarsh.network.ApiService
import tmsa.pv.adarsh.network.Client
import tmsa.pv.adarsh.rx.PdfEventData
import tmsa.pv.adarsh.rx.RxBus
import tmsa.pv.adarsh.utils.JobPdfDownload

class PdfService : Service() {
    private val gson = Gson()
    private lateinit var api: ApiService
    private lateinit var appDatabase2: AppDataBase2
    private lateinit var dao2: DataBaseDao2
    /**
     * Assigned on the worker thread in getToken, before pdfDownload reads token.
     */
    private lateinit var token: UserToken
    private lateinit var userData: UserData
    private var job_id: String = ""
    private lateinit var detailsModel: SrDetailsModel

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The caller must put a serializable SrDetailsModel under "Details". A null intent or
        // missing extra fails this non-null cast.
        detailsModel = intent?.getSerializableExtra("Details") as SrDetailsModel
        // Must run before getToken, because dao2 and api are lateinit and used there.
        intDataBase()
        val id = 3
        val intent1 = Intent(this, HomeActivity::class.java)
        intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val noty = getString(R.string.channel_id)
        val nManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder: NotificationCompat.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nManager.createNotificationChannel(
                createChannel(noty)
            )
            NotificationCompat.Builder(this, noty)
        } else {
            NotificationCompat.Builder(this, noty)
        }

        builder.apply {
            priority = NotificationCompat.PRIORITY_HIGH
            setDefaults(NotificationCompat.DEFAULT_SOUND)
            setContentTitle(getString(R.string.app_name))
            setContentTitle("Downloading...")
            setSmallIcon(R.mipmap.ic_launcher)
            setOngoing(false)
            setAutoCancel(false)
            build()
        }

        val notification: Notification = builder.build()

        // Android 14 and later require a foreground service type, and it must match a type
        // declared for this service in the manifest.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Called synchronously, before any network work, because a service started as
            // foreground must call startForeground promptly.
            startForeground(id, notification)
        } else {
            startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        }
        getToken()
        // If the process is killed, the service is not restarted with a null intent, so the cast
        // above is not reached without the extra.
        return START_NOT_STICKY
    }

    private fun intDataBase() {
        appDatabase2 = AppDataBase2.getInstance(this)
        dao2 = appDatabase2.dataBaseDao2()
        api = Client.instance.retrofit.create(ApiService::class.java)
    }

    fun createChannel(noty_id: String): NotificationChannel {
        val notification = NotificationChannel(
            /* id = */ noty_id,
            /* name = */ getString(R.string.notification),
            /* importance = */ NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = getString(R.string.this_private_channel)
            enableLights(true)
            lightColor = Color.GREEN
            setShowBadge(false)
            setSound(null, null)
        }
        return notification
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
        this function will get token
     */
    private fun getToken() {
        // onStartCommand runs on the main thread, so the DAO reads happen here instead.
        Thread {
            token = dao2.getUserToken2()
            userData = dao2.getUserData2()
            // enqueue returns at once, so this thread ends quickly. Retrofit on Android delivers
            // the callbacks on the main thread.
            pdfDownload()

        }.start()
    }

    private fun pdfDownload() {
        val srNo = detailsModel.srNo
        val vehicleRegNo = detailsModel.vehicleRegNo
        val chassisNo = detailsModel.chassisNo
        val request = JobPdfDownloadRequest(srNo, vehicleRegNo, chassisNo)
        // The header value joins type and token with a space: token_type "Bearer" and access_token
        // "xyz" give "Bearer xyz".
        api.jobPdfDownload(request, token.token_type + " " + token.access_token)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>,
                ) {
                    if (response.isSuccessful) {
                        try {
                            // A response body can be read only once. A null body gives null data,
                            // fromJson returns null, and resp.status then throws into the catch
                            // below.
                            val data = response.body()?.string()
                            val resp = gson.fromJson(data, JobPdfDownloadResponse::class.java)
                            // A successful HTTP code alone is not enough: the JSON status field
                            // must also equal 200.
                            if (resp.status == 200) {
                                fileDownload(resp.file_path)
                            } else {
                                failedCall()
                            }
                        } catch (e: Exception) {
                            failedCall()
                        }
                    } else {
                        failedCall()
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    failedCall()
                }

            })
    }

    /**
     * Posts a failure event with an empty file string, then stops the service.
     */
    private fun failedCall() {
        val pdfEventData: PdfEventData
        pdfEventData = PdfEventData(
            isDownload = false,
            pdfFile = ""
        )
        RxBus.getInstance().post(pdfEventData)
        stopPdfService()
    }

    private fun fileDownload(url: String) {
        // The millisecond timestamp gives each download a distinct name, unless two start within
        // the same millisecond.
        val fileName = "Pdf_" + System.currentTimeMillis() + ".pdf"
        JobPdfDownload(this, url, fileName, getString(R.string.circular_download_info)) {
            // An empty result string counts as failure. Any other value is passed to subscribers
            // as pdfFile.
            if (it.isNotEmpty()) {
                val pdfEventData: PdfEventData
                pdfEventData = PdfEventData(
                    isDownload = true,
                    pdfFile = it
                )
                RxBus.getInstance().post(pdfEventData)
                stopPdfService()
            } else {
                failedCall()
            }
        }.downloadFile()
    }

    /**
     * Runs after every outcome, so the foreground notification does not outlive the download.
     */
    private fun stopPdfService() {
        val serviceIntent = Intent(this, PdfService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopService(serviceIntent)

        } else {
            stopService(serviceIntent)
        }
        stopSelf()
    }
}
