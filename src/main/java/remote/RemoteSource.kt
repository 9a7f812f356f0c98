package remote

import com.tellefen.android.syllabus.impl.SyllabusImpl
import model.Syllabus
import model.SyllabusContent
import responses.DataResponse
import responses.LazyApiService
import responses.ListResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The syllabus endpoints. */
interface SyllabusService {
    /** The syllabi of one exam. */
    @GET("syllabus")
    suspend fun getAllSyllabus(
        @Query("country") country: String,
        @Query("examGroup") examGroup: String,
        @Query("exam") exam: String,
    ): ListResponse<Syllabus>

    @GET("syllabus/{id}")
    suspend fun getSyllabus(@Path("id") id: String): DataResponse<SyllabusContent>
}

/** The syllabus backend, rebuilt over the shared HTTP client like the app's other services. */
class RemoteSource : LazyApiService<SyllabusService>(SyllabusService::class.java, "https://syllabus.api.example/v1/") {
    fun syllabusService(): SyllabusService = getService()

    companion object {
        /** The repository the syllabus screens read from. */
        val api: SyllabusImpl by lazy { SyllabusImpl(RemoteSource()) }
    }
}
