package com.evlavia.internetaccess.ui.auth

import android.content.Context
import android.net.Uri
import com.evlavia.internetaccess.data.model.ResponseUploadMedia
import com.evlavia.internetaccess.data.network.Resource
import com.google.gson.annotations.SerializedName
import java.io.File
import java.io.FileNotFoundException

/** What the edit-profile screen shows for a request: under way, done with its answer, or failed. */
sealed class ViewResult<out T> {
    object Loading : ViewResult<Nothing>()
    class Success<T>(val data: T?) : ViewResult<T>()
    class Error(val message: String?) : ViewResult<Nothing>()
}

private fun <T> Resource<T>?.toViewResult(): ViewResult<T>? = when (this) {
    is Resource.Loading -> ViewResult.Loading
    is Resource.Success -> ViewResult.Success(data)
    is Resource.Error -> ViewResult.Error(message)
    null -> null
}

/** The photo upload's state; its answer holds the new avatar's address. */
fun processUploadResponse(response: Resource<ResponseUploadMedia>?) = response.toViewResult()

/** The profile update's state; its answer holds the updated user. */
fun processProfileResponse(response: Resource<ResponseUploadMedia>?) = response.toViewResult()

/** The profile fields the user can change; a null field stays as it is. */
data class UpdateProfileRequest(
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("phone") val phone: String?
)

object FileUtils {
    /** A file with the content that uri names, copied into the app's cache; null if it can't be read. */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? {
        val input = try {
            context.contentResolver.openInputStream(uri)
        } catch (e: FileNotFoundException) {
            null
        } catch (e: SecurityException) {
            null
        } ?: return null
        val file = File(context.cacheDir, "picked_${System.currentTimeMillis()}")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file.path
    }
}
