/*
 * Turns a CisService identify call into a blocking lookup that yields an Identity or null.
 * fetchIdentity builds the call, picking the actor type from the current identity, executes it on
 * the calling thread, and then reduces each failure (a thrown exception, a non-2xx status, or an
 * empty or unparsable body) to null, logging the first and last of these.
 */
package com.oblera.pulse.tracker.internal.identity.manager;

import android.util.Log;

import com.oblera.pulse.tracker.internal.repository.Identity;

import retrofit2.Call;
import retrofit2.Response;

class CisServiceWrapper {
    private final CisService service;

    CisServiceWrapper(final CisService service) {
        this.service = service;
    }

    /**
     * Retrofit's execute is synchronous, so this blocks the caller until the server answers or the
     * call fails.
     */
    public Identity fetchIdentity(final Identity currentIdentity) {
        final Call<Identity> call = prepareCall(currentIdentity);
        final Response<Identity> response = obtainResponse(call);
        return parseResponse(response);
    }

    public Call<Identity> prepareCall(final Identity currentIdentity) {
        return service.identify(currentIdentity, getActorType(currentIdentity));
    }

    /**
     * Obtains response from server.
     * @param call Call to execute.
     * @return Response or null.
     */
    private Response<Identity> obtainResponse(final Call<Identity> call) {
        try {
            return call.execute();
        } catch (final Exception exception) {
            Log.w("PULSE", "Error obtaining response", exception);
            return null;
        }
    }

    private Identity parseResponse(final Response<Identity> response) {
        if (response == null || !response.isSuccessful()) {
            return null;
        }
        final Identity identity = response.body();
        if (identity == null) {
            try {
                Log.w("PULSE", "Got response from CIS server but can't parse it. Either server is broken, or Proguard is misconfigured.");
            } catch (final Exception ignored) {
            }
        }
        return identity;
    }

    /**
     * A null identity, or one whose userId is null, counts as "guest"; any non-null userId, even
     * an empty one, gives "user".
     */
    private String getActorType(final Identity currentIdentity) {
        return currentIdentity == null || currentIdentity.userId == null ? "guest"
                : "user";
    }
}
