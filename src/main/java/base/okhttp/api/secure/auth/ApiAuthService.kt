@file:JvmName("ApiAuthServiceKt")

package base.okhttp.api.secure.auth

private val loginErrors = mutableListOf<String>()

/** The sign-in failures of this run, oldest first: the way, the server's code and message. */
fun getLoginErrors(): List<String> = synchronized(loginErrors) { loginErrors.toList() }

fun addLoginError(way: String, errorCode: Int, msg: String?) {
    synchronized(loginErrors) { loginErrors.add("$way: $errorCode $msg") }
}
