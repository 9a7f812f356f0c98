/*
 * Turns JSON bodies into response types through the app's shared Gson instance, then checks that
 * error bodies convert, through toException, into a code and message, and that generic payloads
 * keep their element types.
 */
package responses

import api.ApiClient
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** How service bodies become data or a [com.tellefen.android.core.ServiceException]. */
class ResponseParsingTest {
    /**
     * The anonymous TypeToken subclass, with T reified, carries the full generic type, such as
     * DataResponse<Map<String, Int>>, to Gson instead of an erased class.
     */
    private inline fun <reified T> parse(json: String): T =
        ApiClient.gson.fromJson(json, object : TypeToken<T>() {}.type)

    @Test
    fun errorBodyBecomesItsCodeAndMessage() {
        val e = parse<ErrorResponse>("""{"statusCode":409,"error":{"code":"auth/email-already-in-use","message":"Taken"}}""").toException()
        assertEquals("auth/email-already-in-use", e.code)
        assertEquals("Taken", e.message)
    }

    @Test
    fun bodyWithoutErrorBecomesTheUnknownError() {
        // With no error object in the body, the exception falls back to the "service/http" code
        // and the generic message.
        val e = parse<ApiResponse>("""{"statusCode":500}""").toException()
        assertEquals("service/http", e.code)
        assertEquals("Unknown Error Occurred! Try Again", e.message)
    }

    @Test
    fun dataListAndPageAreReadWithTheirGenericTypes() {
        val data = parse<DataResponse<Map<String, Int>>>("""{"statusCode":200,"data":{"a":1}}""")
        assertEquals(mapOf("a" to 1), data.data)
        // An absent results field stays null rather than becoming an empty list.
        assertNull(parse<ListResponse<String>>("""{"statusCode":200}""").results)
        val page = parse<PagedResponse<String>>("""{"results":["x","y"],"tokenPagination":{"nextPageToken":"n2"}}""")
        assertEquals(listOf("x", "y"), page.results)
        assertEquals("n2", page.tokenPagination!!.nextPageToken)
        // A token missing from tokenPagination reads as null.
        assertNull(page.tokenPagination!!.previousPageToken)
    }
}
