package model.NetworkUtils;

import java.util.Map;

import okhttp3.N;

/**
 * Every method takes its path through the "{url}" placeholder with encoded = true. Callers pass
 * the path relative to the base URL set in HttpUtils.
 */
public interface ApiService {

    @g.b.e_2("{url}")
    g.b_2<N> getRequest(@g.b.p(encoded = true, value = "url") String url);

    @g.b.b_2("{url}")
    g.b_2<N> deleteRequest(@g.b.p(encoded = true, value = "url") String url);

    @g.b.l("{url}")
    @g.b.i({"Content-Type: application/json"})
    g.b_2<N> putRequest(@g.b.p(encoded = true, value = "url") String url);


    @g.b.e_2("{url}")
    g.b_2<N> getWithQuery(@g.b.p(encoded = true, value = "url") String url, @g.b.r Map<String, Object> queries);


    @g.b.m("{url}")
    @g.b.i({"Content-Type: application/json"})
    g.b_2<N> postJson(@g.b.p(encoded = true, value = "url") String url, @g.b.a_2 String jsonRequestBody);


    /**
     * Unlike postJson and putJson, deleteJson declares no JSON Content-Type header.
     */
    @g.b.b_2("{url}")
    g.b_2<N> deleteJson(@g.b.p(encoded = true, value = "url") String url, @g.b.a_2 String jsonRequestBody);


    @g.b.l("{url}")
    @g.b.i({"Content-Type: application/json"})
    g.b_2<N> putJson(@g.b.p(encoded = true, value = "url") String url, @g.b.a_2 String jsonRequestBody);
}
