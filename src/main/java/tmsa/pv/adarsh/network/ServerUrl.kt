package tmsa.pv.adarsh.network

/**
 * The server setting: when the JVM system property "server.url" is set (e.g.
 * "http://127.0.0.1:8080"), every base or full URL the app builds goes to that server, keeping
 * its path. Without it the given URLs stay.
 */
object ServerUrl {

    @JvmStatic
    fun of(url: String): String {
        val server = System.getProperty("server.url")
        if (server.isNullOrEmpty()) return url
        val path = url.replaceFirst(Regex("^[a-zA-Z]+://[^/]*"), "")
        return server.trimEnd('/') + path
    }
}
