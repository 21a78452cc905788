// Stands in for the club's server (the endpoints of core/network/ShipApi.kt, OpenApis.kt and the web
// pages on BuildVariants.webApiHost), which can't be had: a small HTTP server on 127.0.0.1 whose
// state lives in memory for the run, seeded from clubserver/seed.json. The club's membership check stays
// in force: while the member's membership is not paid (ClubState.membershipPaid, false unless a test's
// own call sets it) the member's content answers 403, as the club's server does for an unpaid member.
package clubserver

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** An answer other than 200; the app reads the code (401 session, 403 membership, 404 unknown id, 448, 449). */
class HttpError(val code: Int, message: String) : RuntimeException(message)

class Request(
    val method: String,
    val path: String,
    val query: Map<String, List<String>>,
    val raw: ByteArray,
    val contentType: String,
    val params: Map<String, String>,
) {
    val text: String get() = String(raw, Charsets.UTF_8)

    /** The body as JSON; a JSON string holding JSON (a text/plain body) is unwrapped once. */
    val json: JsonElement by lazy {
        val parsed = runCatching { JsonParser.parseString(text) }.getOrElse { JsonNull.INSTANCE }
        if (parsed.isJsonPrimitive && parsed.asJsonPrimitive.isString)
            runCatching { JsonParser.parseString(parsed.asString) }.getOrDefault(parsed)
        else parsed
    }
    val body: JsonObject get() = json.takeIf { it.isJsonObject }?.asJsonObject ?: throw HttpError(400, "JSON object expected")

    fun q(name: String): String? = query[name]?.firstOrNull()
    fun qs(name: String): List<String> = query[name].orEmpty().flatMap { it.split(',') }.filter { it.isNotBlank() }
    fun p(name: String): String = params.getValue(name)
    fun id(name: String): Long = p(name).toLongOrNull() ?: throw HttpError(404, "unknown id ${p(name)}")
    fun date(name: String) = Dates.parse(p(name))
    fun qDate(name: String) = q(name)?.let { Dates.parse(it) }
}

/** Image bytes, sent as they are. */
class Bytes(val type: String, val data: ByteArray)

class ClubServer private constructor(val state: ClubState) {
    private val gson = Gson()
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val routes = mutableListOf<Route>()

    /** Base URL the app is pointed at (SharedPreferences "com.oblera.ship_api_url"). */
    val url: String get() = "http://127.0.0.1:${http.address.port}/"

    private class Route(val method: String, val regex: Regex, val names: List<String>, val user: Boolean, val handler: (Request) -> Any?)

    /**
     * Registers a handler. "~/" stands for "api/v5/user/{userId}/": such paths need the session
     * and the signed-in user's id. Literal routes are registered before the ones with a parameter
     * in the same place, as the first match wins.
     */
    internal fun on(method: String, spec: String, handler: (Request) -> Any?) {
        val user = spec.startsWith("~/")
        val path = if (user) spec.removePrefix("~/") else spec
        val names = Regex("\\{(\\w+)\\}").findAll(path).map { it.groupValues[1] }.toList()
        val regex = Regex(Regex("\\{\\w+\\}").split(path).joinToString("([^/]+)") { Regex.escape(it) })
        routes += Route(method, regex, names, user, handler)
    }

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.rawPath.trimStart('/')
        val (code, body) = try {
            val raw = exchange.requestBody.readBytes()
            val query = parseQuery(exchange.requestURI.rawQuery)
            200 to synchronized(state) { dispatch(exchange, method, path, query, raw) }
        } catch (e: HttpError) {
            if (e.code == 404) System.err.println("[clubserver] 404 $method /$path: ${e.message}")
            val info = if (e.code == 448) mapOf("apiStatusCode" to "448", "apiStatusCodeInfo" to mapOf("existingUser" to state.healthConsentExistingUser)) else emptyMap()
            e.code to gson.toJson(mapOf("status" to e.code, "message" to e.message) + info)
        } catch (e: Exception) {
            System.err.println("[clubserver] 500 $method /$path: $e")
            500 to gson.toJson(mapOf("status" to 500, "message" to e.toString()))
        }
        val bytes: ByteArray
        val type: String
        when (body) {
            is Bytes -> { bytes = body.data; type = body.type }
            else -> { bytes = (body as String).toByteArray(Charsets.UTF_8); type = "application/json; charset=utf-8" }
        }
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun dispatch(exchange: HttpExchange, method: String, path: String, query: Map<String, List<String>>, raw: ByteArray): Any {
        val userPrefix = Regex("^api/v5/user/([^/]+)/(.*)$").find(path)
        val sub = userPrefix?.groupValues?.get(2)
        for (route in routes) {
            if (route.method != method) continue
            val match = (if (route.user) sub else path)?.let { route.regex.matchEntire(it) } ?: continue
            if (route.user || path.startsWith("api/v5/user") || path == "api/v5/userids" || path.startsWith("api/v5/calorielevels")) {
                val auth = exchange.requestHeaders.getFirst("Authorization").orEmpty()
                val token = auth.removePrefix("Bearer").trim()
                if (!auth.startsWith("Bearer") || token.isEmpty() || (state.acceptedToken != null && token != state.acceptedToken))
                    throw HttpError(401, "no session")
            }
            if (route.user) {
                val userId = URLDecoder.decode(userPrefix!!.groupValues[1], "UTF-8")
                if (userId != state.user.vkUserId) throw HttpError(404, "unknown user $userId")
                if (!state.membershipPaid) throw HttpError(403, "membership not paid")
                if (!state.healthConsent && HEALTH_DATA.any { sub!!.startsWith(it) }) throw HttpError(448, "health data consent missing")
            }
            val params = route.names.zip(match.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }).toMap()
            val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
            return render(route.handler(Request(method, path, query, raw, type, params)))
        }
        throw HttpError(404, "no such endpoint")
    }

    private fun render(result: Any?): Any = when (result) {
        null, is Unit -> ""
        is Bytes -> result
        else -> gson.toJson(result)
    }

    private fun parseQuery(raw: String?): Map<String, List<String>> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.map {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }.groupBy({ it.first }, { it.second })

    fun shutdown() {
        http.stop(0)
    }

    companion object {
        /** Paths under api/v5/user/{id}/ that hold health data: 448 while the consent is missing. */
        private val HEALTH_DATA = listOf("log/", "trends/", "charts/", "history/", "weightplan", "partialgoal", "program/", "healthkits/", "data/")

        /** Starts a server on a free port, seeded from the given classpath resource. */
        @JvmStatic
        @JvmOverloads
        fun start(seedResource: String = "/clubserver/seed.json"): ClubServer {
            val text = ClubServer::class.java.getResourceAsStream(seedResource)?.use { String(it.readBytes(), Charsets.UTF_8) }
                ?: throw IllegalStateException("seed $seedResource not on the classpath")
            return start(ClubState.fromSeed(text))
        }

        @JvmStatic
        fun start(state: ClubState): ClubServer {
            val server = ClubServer(state)
            Routes(server, state).register()
            server.http.executor = Executors.newCachedThreadPool { r -> Thread(r, "clubserver").apply { isDaemon = true } }
            server.http.createContext("/") { server.handle(it) }
            server.http.start()
            state.baseUrl = server.url
            return server
        }
    }
}
