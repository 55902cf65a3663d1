package uz.ecma.data.remote

import com.google.gson.JsonElement
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import uz.ecma.domain.models.Token
import uz.ecma.domain.models.TokenBody

/**
 * The backend's tables that have no API class of their own, read by name; and the push token.
 */
interface TableApiServer {
    @GET("{table}")
    suspend fun getDataList(@Path("table") table: String, @QueryMap query: Map<String, String>): Response<JsonElement>

    @GET("{table}/{id}")
    suspend fun getDataById(@Path("table") table: String, @Path("id") id: Int): Response<JsonElement>

    @POST("token")
    suspend fun postToken(@Body body: TokenBody): Response<Token>
}
