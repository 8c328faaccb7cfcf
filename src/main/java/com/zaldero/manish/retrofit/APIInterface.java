/*
 * Retrofit description of three endpoints. getkey posts a JSON body, matches lists the matches of
 * a type, and match returns one section of a match as strings.
 */
package com.zaldero.manish.retrofit;

import com.zaldero.manish.model.CategoryResponse;
import com.zaldero.manish.model.newclasss.MultimatchPojo;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIInterface {

    /**
     * The answer is parsed into CategoryResponse by the Gson converter that APIClientData adds.
     */
    @POST("getkey")
    Call<CategoryResponse> getkey(@Body JsonObject body);

    /**
     * A null type asks for the matches of every type.
     */
    @GET("matches")
    Call<List<MultimatchPojo>> getMatches(@Query("type") String type);

    /**
     * part is one of liveline, stats, odds, playing11 and testplaying11.
     */
    @GET("match")
    Call<List<String>> getMatch(@Query("MatchId") String matchId, @Query("part") String part);
}
