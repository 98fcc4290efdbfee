/*
 * Fetches one customer by id into CustomerDTO; execute makes Retrofit's call deliver its result
 * and its errors on the Android main thread, where view code can use them.
 */
package com.ixberio.klikinapp.domain.customers;

import com.ixberio.klikinapp.model.entities.CustomerDTO;

import retrofit2.http.GET;
import retrofit2.http.Path;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public interface GetCustomerUsecase {

    @GET("customers/{id}")
    Observable<CustomerDTO> getCustomer(@Path("id") String id);

    default Observable<CustomerDTO> execute(String id) {
        return getCustomer(id).observeOn(AndroidSchedulers.mainThread());
    }
}
