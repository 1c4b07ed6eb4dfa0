/*
 * Retrofit interface that fetches a raw, unparsed response body from a full URL given on each
 * call.
 */
package com.evrirel.paino.retrofit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiiInterface {
    @GET
    Call<ResponseBody> getAppStructure(@Url String url);
}
