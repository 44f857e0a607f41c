/*
 * Builds one process-wide Retrofit the first time Client.instance is read and keeps it from then
 * on. The constructor decodes three Base64 pin strings and pins them for one host. It puts them, a
 * logging interceptor and three-minute timeouts into an OkHttp client, then gives that client to a
 * Retrofit with a Gson converter and an RxJava 2 call adapter. Callers read instance.retrofit and
 * create service interfaces such as ApiService from it.
 */
package tmsa.pv.adarsh.network

import android.util.Base64
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class Client private constructor() {

    var retrofit: Retrofit
        private set

    /**
     * Turns Base64 text into bytes and then into a string in the platform default charset. Only
     * UnsupportedEncodingException is caught, so malformed Base64 makes Base64.decode throw
     * IllegalArgumentException out of init.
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
        val httpClient = OkHttpClient.Builder()
        // A connection to this host is accepted when any one of the three pins matches a
        // certificate in its chain. Each decoded string must be in OkHttp's pin format, or build
        // throws.
        val certificatePinner: CertificatePinner = CertificatePinner.Builder()
            .add(
                "api.backend.example",
                decodeSSLKey("c2hhMjU2L2lQdkV5aThaNmJ5TE8zci95a09yWDRqSnNNWUhQN3Y3Nk5YKzMyd2R2SGM9")
            )
            .add(
                "api.backend.example",
                decodeSSLKey("c2hhMjU2L3Z4Um9uL0VsNUt1STR2eDVleTFEZ21zWW1SWTBuRGQ1Q2c0R2ZKOFMrYmc9")
            )
            .add(
                "api.backend.example",
                decodeSSLKey("c2hhMjU2LysrTUJnREg1V0d2TDlCY241QmUzMGNSY0wwZjVPK055b1h1V3RRZFgxYUk9")
            )
            .build()


        val client = OkHttpClient.Builder()
            .addInterceptor(logging)
            .connectTimeout(3, TimeUnit.MINUTES)
            .writeTimeout(3, TimeUnit.MINUTES)
            .readTimeout(3, TimeUnit.MINUTES)
            .certificatePinner(certificatePinner)
            .build()


        val builder = Retrofit.Builder()
            .baseUrl(ServerUrl.of("https://api.backend.example/api/tmsa-cv/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())


        // This interceptor goes on a builder that is never built, so it never runs.
        httpClient.addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()

                val response = chain.proceed(request)

                response.code
                return response
            }
        })

        retrofit = builder.client(client).build()
    }

    companion object {

        @Volatile
        private var self: Client? = null

        val instance: Client
            get() {
                // The first check skips the lock once the client exists. The second, under the
                // lock, stops two threads that both saw null from building two clients, and
                // @Volatile on self makes the finished object visible to both.
                if (self == null) {
                    synchronized(Client::class.java) {
                        if (self == null) {
                            self = Client()
                        }
                    }
                }
                return self!!
            }

    }
}
