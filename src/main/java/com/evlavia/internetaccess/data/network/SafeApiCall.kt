/*
 * Turns a Retrofit response into either its body or an ApiException that carries the server's JSON
 * error. Subclasses call apiRequest with a suspending call. An error message containing
 * "Unauthenticated" also clears the stored login flag and token.
 */
package com.evlavia.internetaccess.data.network

import android.util.Log
import androidx.core.content.edit
import org.json.JSONException
import org.json.JSONObject
import com.evlavia.internetaccess.utils.PreferenceHolder
import retrofit2.Response

@Suppress("BlockingMethodInNonBlockingContext")
abstract class SafeApiCall {

    suspend fun <T> apiRequest(call: suspend () -> Response<T>): T {
        val response = call.invoke()
        if (response.isSuccessful) {
            // A successful response with an empty body fails here with a NullPointerException
            // rather than returning null.
            return response.body()!!
        } else {

            val error = response.errorBody()!!.charStream().readText()
            var jsonObject: JSONObject? = null

                // An error body that is not a JSON object is replaced by a generic ApiException,
                // and the server text is dropped.
                jsonObject = try {
                    JSONObject(error)
                } catch (e: JSONException) {
                    throw ApiException("Something is wrong !! ")
                }

            val err = StringBuilder()
            if (jsonObject.has("message")) {
                err.append(jsonObject.getString("message"))

                // The match is a substring test, so any message containing "Unauthenticated" logs
                // the user out before the exception is thrown.
                if(jsonObject.get("message").toString().contains("Unauthenticated")){
                    unAuthenticate()
                }

                err.append(" ")
            }



            // With no "message" key the builder stays empty, so the exception gets a null message
            // plus the parsed JSON.
            throw ApiException(err.toString().ifEmpty { null }, jsonObject)
        }
    }

    private fun unAuthenticate(){

        // PreferenceHolder.preferences must be set before any unauthenticated error arrives, or
        // this line throws.
        PreferenceHolder.preferences!!.edit {
            putBoolean("is_login", false)
        }

        PreferenceHolder.preferences!!.edit {
            putString("token_key", null)
        }

        Log.e("SafeApiCall", "unAuthenticate: force user logout")
    }

}
