/*
 * Renews the session token by sending the token then held in IxberioSession, as is, in the
 * Authorization header; the reply's id and token arrive on the main thread. The token is read each
 * time execute runs, so the session must hold it beforehand.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.entities.IxberioSession;

import retrofit2.http.GET;
import retrofit2.http.Header;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public interface RefreshTokenUsecase {

    @GET("security/refresh")
    Observable<Response> refreshToken(@Header("Authorization") String token);

    default Observable<Response> execute() {
        return refreshToken(IxberioSession.getInstance().getToken()).observeOn(AndroidSchedulers.mainThread());
    }

    class Response {

        private String id;
        private String token;

        public String getId() { return id; }
        public String getToken() { return token; }
    }
}
