/*
 * Tests the data layer under Robolectric: how SafeApiCall turns error answers into ApiException,
 * how ServerListPagingSource pages through a Backend started by StandIn, and how ExploreViewModel
 * reports login results. setUp points PreferenceHolder at the app's shared preferences before each
 * test, so the tests can read back what the code under test writes. Tests that start a Backend
 * keep it in the backend field so tearDown can stop it. apiError runs a suspending block and
 * returns the ApiException it throws.
 */
package com.evlavia.internetaccess.data

import android.content.Context
import androidx.paging.PagingSource
import com.evlavia.internetaccess.StandIn
import com.evlavia.internetaccess.data.model.servers.ServerData
import com.evlavia.internetaccess.data.network.Api
import com.evlavia.internetaccess.data.network.ApiException
import com.evlavia.internetaccess.data.network.Resource
import com.evlavia.internetaccess.data.network.SafeApiCall
import com.evlavia.internetaccess.data.pagingSource.ServerListPagingSource
import com.evlavia.internetaccess.data.repository.ExploreRepository
import com.evlavia.internetaccess.data.viewModel.ExploreViewModel
import com.evlavia.internetaccess.utils.PreferenceHolder
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response
import standin.Backend

@RunWith(RobolectricTestRunner::class)
class ExploreDataTest {
    /**
     * A getter, so each access asks Robolectric for the current test's application instead of
     * keeping an earlier one.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val prefs get() = context.getSharedPreferences("com.evlavia.internetaccess", Context.MODE_PRIVATE)
    /**
     * Null until a test starts a Backend, so tearDown stops one only when a test started it.
     */
    private var backend: Backend? = null

    @Before
    fun setUp() {
        // Hands the code under test the same preferences the tests inspect, so the logout test can
        // see which keys were cleared.
        PreferenceHolder.preferences = prefs
        StandIn.online()
    }

    @After
    fun tearDown() {
        backend?.stop()
    }

    /**
     * The AssertionError is not an ApiException, so it escapes the catch and fails the test when
     * the block completes without throwing.
     */
    private fun apiError(block: suspend () -> Unit): ApiException =
        try {
            runBlocking { block() }
            throw AssertionError("no ApiException")
        } catch (e: ApiException) {
            e
        }

    @Test
    fun unauthenticatedAnswerLogsTheUserOut() {
        // Sets up a logged-in state with a token, so the test can check that the 401 answer clears
        // both.
        prefs.edit().putBoolean("is_login", true).putString("token_key", "t").commit()
        val error = apiError {
            object : SafeApiCall() {}.apiRequest<Any> {
                Response.error(401, """{"message":"Unauthenticated."}""".toResponseBody())
            }
        }
        // The message carries a trailing space, while errorData keeps the body's message exactly
        // as sent.
        assertEquals("Unauthenticated. ", error.message)
        assertEquals("Unauthenticated.", error.errorData!!.getString("message"))
        // The default is true, so reading false proves the flag was written as false and not just
        // removed.
        assertFalse(prefs.getBoolean("is_login", true))
        assertNull(prefs.getString("token_key", null))
    }

    @Test
    fun errorBodiesThatAreNotJsonOrHaveNoMessage() {
        val notJson = apiError {
            object : SafeApiCall() {}.apiRequest<Any> { Response.error(502, "<html>Bad gateway</html>".toResponseBody()) }
        }
        // A body that is not JSON yields the generic message and no errorData.
        assertEquals("Something is wrong !! ", notJson.message)
        assertNull(notJson.errorData)

        val noMessage = apiError {
            object : SafeApiCall() {}.apiRequest<Any> { Response.error(500, """{"errors":{}}""".toResponseBody()) }
        }
        // JSON without a message key still becomes errorData, but the exception's message stays
        // null.
        assertNull(noMessage.message)
        assertTrue(noMessage.errorData!!.has("errors"))
    }

    @Test
    fun serverPagesFollowOneAnotherUntilTheLast() {
        val data = StandIn.data()
        val countries = data.getAsJsonArray("countries")
        // Adds five copies of the first country, each with its own id and name; each copy's
        // virtual network ids are shifted by 100 times its index, so in copy 3 a network id of 7
        // becomes 307.
        for (i in 1..5) {
            val copy = countries[0].deepCopy().asJsonObject
            copy.addProperty("id", 100 + i)
            copy.addProperty("name", "Extra $i")
            copy.getAsJsonArray("virtual_networks").forEach { vn ->
                vn.asJsonObject.addProperty("id", vn.asJsonObject.get("id").asInt + 100 * i)
            }
            countries.add(copy)
        }
        backend = StandIn.start(data)
        val source = ServerListPagingSource(Api(context), false)

        // Asks for 20 rows but expects 10, with no previous key and 2 as the next key.
        val first = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 20, false)) }
            as PagingSource.LoadResult.Page<Int, ServerData>
        assertEquals(10, first.data.size)
        assertNull(first.prevKey)
        assertEquals(2, first.nextKey)

        // countries now includes the five extras, so this append must return every row after the
        // first 10, with prevKey 1 and no next key because it is the last page.
        val second = runBlocking { source.load(PagingSource.LoadParams.Append(2, 20, false)) }
            as PagingSource.LoadResult.Page<Int, ServerData>
        assertEquals(countries.size() - 10, second.data.size)
        assertEquals(1, second.prevKey)
        assertNull(second.nextKey)

        // The third argument filters the list, and exactly one virtual network, named Tokyo, is
        // left across all the returned servers.
        val search = runBlocking { ServerListPagingSource(Api(context), false, "tok").load(PagingSource.LoadParams.Refresh(null, 20, false)) }
            as PagingSource.LoadResult.Page<Int, ServerData>
        assertEquals(listOf("Tokyo"), search.data.flatMap { it.virtualNetworks.orEmpty() }.map { it.state?.name })
    }

    @Test
    fun serverPageFailsWhenTheBackEndIsDown() {
        // Points Api at a local port where no Backend was started, so the request fails and load
        // returns LoadResult.Error instead of throwing.
        Api.baseUrl = "http://127.0.0.1:9/"
        val result = runBlocking { ServerListPagingSource(Api(context), true).load(PagingSource.LoadParams.Refresh(null, 20, false)) }
        assertTrue(result is PagingSource.LoadResult.Error)
    }

    @Test
    fun loginSendsTheFormAndReportsTheAnswer() {
        backend = StandIn.start()
        val viewModel = ExploreViewModel(ExploreRepository(context))

        // login completes asynchronously, so idleUntil runs the loopers until loginResponse
        // becomes Success.
        viewModel.login("alice@example.com", "alice-pass-1", true)
        StandIn.idleUntil { viewModel.loginResponse.value is Resource.Success }
        val success = viewModel.loginResponse.value as Resource.Success
        assertTrue(success.data!!.data!!.token!!.isNotEmpty())
        assertEquals("alice@example.com", (success.data!!.data!!.user as JsonObject).get("email").asString)

        // A wrong password turns loginResponse into Error, with the back end's message plus a
        // trailing space.
        viewModel.login("alice@example.com", "wrong", false)
        StandIn.idleUntil { viewModel.loginResponse.value is Resource.Error }
        assertEquals("Invalid email or password. ", viewModel.loginResponse.value!!.message)
    }
}
