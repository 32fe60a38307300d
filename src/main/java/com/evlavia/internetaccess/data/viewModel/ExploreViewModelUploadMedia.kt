/*
 * Uploads a local file as a multipart image and publishes the repository's answer on
 * uploadMediaResponse as Loading, then Success or Error. Two parts are built: the file under
 * "file" and a plain "type" field, and both go to repository.uploadMedia together.
 */
package com.evlavia.internetaccess.data.viewModel

import android.util.Log
import com.evlavia.internetaccess.data.network.ApiException
import com.evlavia.internetaccess.data.network.ApiExceptionNoInternet
import com.evlavia.internetaccess.data.network.Resource
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

suspend fun ExploreViewModel.uploadMedia(file: File) {
    try {
        // A malformed media type string makes toMediaType throw IllegalArgumentException. The null
        // fallback lets asRequestBody build the body with no content type.
        val mediaType = try {
            "multipart/form-data".toMediaType()
        } catch (e: IllegalArgumentException) {
            null
        }
        val fileRequestBody = file.asRequestBody(mediaType)
        // The part's file name is always "image.jpeg", whatever the real file is called.
        val multipartBody: MultipartBody.Part = MultipartBody.Part.createFormData(
            "file",
            "image.jpeg",
            fileRequestBody
        )
        val typeRequestBody: MultipartBody.Part = MultipartBody.Part.createFormData("type", "image")
        uploadMediaResponse.value = Resource.Loading()
        uploadMediaResponse.value = Resource.Success(repository.uploadMedia(multipartBody, typeRequestBody))
    } catch (e: ApiException) {
        uploadMediaResponse.value = Resource.Error(e.message, errorData = e.errorData)
    } catch (e: ApiExceptionNoInternet) {
        uploadMediaResponse.value = Resource.Error(e.message)
    } catch (e: Exception) {
        // Only unexpected exceptions are logged. API and connection errors reach
        // uploadMediaResponse alone.
        Log.e("TAG", "uploadMedia: ", e)
        uploadMediaResponse.value = Resource.Error(e.message)
    }
}
