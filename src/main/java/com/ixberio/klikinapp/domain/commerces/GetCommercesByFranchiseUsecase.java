/*
 * Retrofit endpoint listing a franchise's commerces for a customer, filtered by the adhered flag;
 * execute makes the call and delivers its results on the Android main thread. Gson fills Commerce
 * and PaymentsConfig from the JSON by field name, so a missing paymentsConfig stays null and a
 * missing hasCardManagement stays false.
 */
package com.ixberio.klikinapp.domain.commerces;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public interface GetCommercesByFranchiseUsecase {

    @GET("franchises/{franchiseId}/commerces")
    Observable<List<Commerce>> getCommerces(@Path("franchiseId") String franchiseId,
            @Query("customer") String customerId, @Query("adhered") boolean adhered);

    default Observable<List<Commerce>> execute(String franchiseId, String customerId, boolean adhered) {
        return getCommerces(franchiseId, customerId, adhered).observeOn(AndroidSchedulers.mainThread());
    }

    class Commerce {

        private String id;
        private PaymentsConfig paymentsConfig;

        public String getId() { return id; }
        public PaymentsConfig getPaymentsConfig() { return paymentsConfig; }
    }

    class PaymentsConfig {

        private boolean hasCardManagement;

        public boolean getHasCardManagement() { return hasCardManagement; }
    }
}
