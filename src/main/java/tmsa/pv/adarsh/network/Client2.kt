/*
 * Builds a second process-wide Retrofit, lazily and once, with the same base URL, Gson converter,
 * pins, logging interceptor and three-minute timeouts as Client, but without the RxJava 2 call
 * adapter. Services created from Client2.instance.retrofit can therefore use only Retrofit's
 * built-in return types such as Call. A method returning an Rx type throws
 * IllegalArgumentException when it is first invoked.
 */
package tmsa.pv.adarsh.network

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class Client2 private constructor() {

    var retrofit: Retrofit
        private set

    /**
     * As in Client, only UnsupportedEncodingException is caught, so bad Base64 aborts construction
     * of the singleton.
     */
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
        // Logging is off, so request and response bodies never reach the device log.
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


        retrofit = Retrofit.Builder()
            .baseUrl(ServerUrl.of("https://api.backend.example/api/tmsa-cv/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build()


    }

    companion object {

        @Volatile
        private var self: Client2? = null

        val instance: Client2
            get() {
                // Double-checked locking creates at most one Client2, and self is never cleared,
                // so the !! below cannot fail.
                if (self == null) {
                    synchronized(Client2::class.java) {
                        if (self == null) {
                            self = Client2()
                        }
                    }
                }
                return self!!
            }

    }
}
