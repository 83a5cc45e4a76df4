/*
 * Declares the Retrofit GET request whose JSON response is parsed into Content objects.
 */
package com.fenrodor.farm2.api;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface GameGiftApi {

    @GET("sqlhandler.php?get=getContentsForMobile&key=YOUR_API_KEY")
    Call<List<Content>> getContents();
}
