/*
 * Builds a third process-wide Retrofit, created once on first access to Client3.instance, for a
 * different base URL held in a private field. Its OkHttp client has the same logging interceptor,
 * three-minute timeouts and certificate pins as the other clients. Retrofit gets an RxJava 2
 * adapter and a Gson converter built with serializeNulls.
 */
package tmsa.pv.adarsh.network

import android.util.Base64
import com.google.gson.GsonBuilder
import java.io.UnsupportedEncodingException
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class Client3 private constructor() {

    var retrofit: Retrofit
        private set

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this value is set
     * before init reads it. Moved below init, it would still be null there.
     */
    private val API_BASE_URL = "https://identity.staging.example/api/"

    fun decodeSSLKey(key: String): String {
        var bytes = ByteArray(0)
        try {
            bytes = key.toByteArray(charset("UTF-8"))
            bytes = Base64.decode(bytes, Base64.DEFAULT)
        } catch (ignore: UnsupportedEncodingException) {
        }

        return String(bytes)
    }

    init {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.NONE
        logging.redactHeader("Authorization")


        val certificatePinner: CertificatePinner = CertificatePinner.Builder()
            .add("api.backend.example",decodeSSLKey("c2hhMjU2L2lQdkV5aThaNmJ5TE8zci95a09yWDRqSnNNWUhQN3Y3Nk5YKzMyd2R2SGM9"))
            .add("api.backend.example",decodeSSLKey("c2hhMjU2L3Z4Um9uL0VsNUt1STR2eDVleTFEZ21zWW1SWTBuRGQ1Q2c0R2ZKOFMrYmc9"))
            .add("api.backend.example",decodeSSLKey("c2hhMjU2LysrTUJnREg1V0d2TDlCY241QmUzMGNSY0wwZjVPK055b1h1V3RRZFgxYUk9"))
            .build()


        val httpClient = OkHttpClient.Builder()
            .addInterceptor(logging)
            .connectTimeout(3, TimeUnit.MINUTES)
            .writeTimeout(3, TimeUnit.MINUTES)
            .readTimeout(3, TimeUnit.MINUTES)
            .certificatePinner(certificatePinner)
            .build()

        // With serializeNulls, a request field holding null is written as a JSON null, for example
        // {"code":null}, instead of being left out as default Gson does.
        val retrofit3 = Retrofit.Builder()
            .baseUrl(ServerUrl.of(API_BASE_URL))
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().serializeNulls().create()
                )
            )
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(httpClient)
            .build()

        retrofit = retrofit3
    }

    companion object {

        @Volatile
        private var self: Client3? = null

        val instance: Client3
            get() {
                if (self == null) {
                    synchronized(Client3::class.java) {
                        if (self == null) {
                            self = Client3()
                        }
                    }
                }
                // self is written only inside the lock and never cleared, so the !! cannot fail.
                return self!!
            }
    }
}
