package com.oblera.pulse.tracker.internal.identity.manager;

import com.oblera.pulse.tracker.internal.repository.Identity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Contains necessary methods to communicate with CIS service.
 */
interface CisService {
    /**
     * This method identifies actor.
     * @param identity Current identity. Used in case of merge.
     * @param actorType "user" or "guest".
     * @return CIS response embedded into retrofit {@link Call}.
     */
    // OkHttp drops empty headers, so a non-empty value is needed here.
    @Headers("Origin: null")
    @POST("api/v2/identify/{actorType}")
    Call<Identity> identify(@Body Identity identity, @Path("actorType") String actorType);
}
