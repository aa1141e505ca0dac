/*
 * Adapts Retrofit's Callback to RetrofitCallback by sending each response to a handler chosen by
 * its HTTP status code.
 */
package technology.dubaileading.maccessteam.callbacks

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands each answer to the RetrofitCallback by its HTTP code, then calls onEverytime.
 */
class RetrofitMainCallback<T>(private val callback: RetrofitCallback<T>) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // Codes outside 2xx, 400, 401, 403 and 5xx, such as 404 or 302, reach no handler; only
        // onEverytime runs for them.
        when (response.code()) {
            in 200..299 -> callback.onSuccessfulResponse(response)
            400 -> callback.onBadRequest(response)
            401 -> callback.onUnAuthorized()
            403 -> callback.onForbidden()
            in 500..599 -> callback.onServerError(response)
        }
        callback.onEverytime()
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        // For a call with no response, this passes the throwable's message, or its toString when
        // the message is null.
        callback.onFailure(t.message ?: t.toString())
        callback.onEverytime()
    }
}
