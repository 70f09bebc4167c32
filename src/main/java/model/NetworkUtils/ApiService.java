/*
 * Declares the Retrofit endpoints that HttpUtils calls. Each method takes the whole request path
 * as url and places it into {url} with encoded = true, so characters such as slashes go into the
 * request unescaped. That path is relative to the base URL set on the Retrofit builder. Every
 * method returns a Call of the raw ResponseBody, so callers read the reply text themselves.
 */
package model.NetworkUtils;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ApiService {

    @GET("{url}")
    Call<ResponseBody> getRequest(@Path(encoded = true, value = "url") String url);

    @DELETE("{url}")
    Call<ResponseBody> deleteRequest(@Path(encoded = true, value = "url") String url);

    @PUT("{url}")
    @Headers({"Content-Type: application/json"})
    Call<ResponseBody> putRequest(@Path(encoded = true, value = "url") String url);


    /**
     * Each map entry becomes a query parameter appended after url, for example {page=2} adds
     * page=2. Retrofit turns each value to text with toString.
     */
    @GET("{url}")
    Call<ResponseBody> getWithQuery(@Path(encoded = true, value = "url") String url, @QueryMap Map<String, Object> queries);


    @POST("{url}")
    @Headers({"Content-Type: application/json"})
    Call<ResponseBody> postJson(@Path(encoded = true, value = "url") String url, @Body String jsonRequestBody);


    /**
     * Unlike postJson and putJson, deleteJson declares no JSON Content-Type header. Retrofit
     * refuses @Body on @DELETE, so the DELETE with a body is declared through @HTTP.
     */
    @HTTP(method = "DELETE", path = "{url}", hasBody = true)
    Call<ResponseBody> deleteJson(@Path(encoded = true, value = "url") String url, @Body String jsonRequestBody);


    @PUT("{url}")
    @Headers({"Content-Type: application/json"})
    Call<ResponseBody> putJson(@Path(encoded = true, value = "url") String url, @Body String jsonRequestBody);
}
