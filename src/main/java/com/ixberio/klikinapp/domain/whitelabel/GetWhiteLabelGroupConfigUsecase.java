/*
 * Fetches a white-label group's configuration by group id, whose Android part carries the
 * published app version and the store link; execute moves delivery of the result and errors to the
 * main thread.
 */
package com.ixberio.klikinapp.domain.whitelabel;

import com.ixberio.klikinapp.model.entities.WhiteLabelGroupConfigDTO;

import retrofit2.http.GET;
import retrofit2.http.Path;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public interface GetWhiteLabelGroupConfigUsecase {

    @GET("whitelabel/groups/{groupId}/config")
    Observable<WhiteLabelGroupConfigDTO> getConfig(@Path("groupId") String groupId);

    default Observable<WhiteLabelGroupConfigDTO> execute(String groupId) {
        return getConfig(groupId).observeOn(AndroidSchedulers.mainThread());
    }
}
