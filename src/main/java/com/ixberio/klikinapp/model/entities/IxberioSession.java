/*
 * Process-wide holder of the signed-in session's token, id, customer and payment-cards flag,
 * reached through one instance built when the class loads. RefreshTokenUsecase reads the token
 * from it whenever execute runs. Every value starts as null or false and changes only through its
 * setter.
 */
package com.ixberio.klikinapp.model.entities;

public class IxberioSession {

    private static final IxberioSession INSTANCE = new IxberioSession();

    private String mToken;
    private String mId;
    private CustomerDTO mCustomer;
    private boolean mShowPaymentCards;

    public static IxberioSession getInstance() { return INSTANCE; }

    public String getToken() { return mToken; }
    public void setToken(String token) { mToken = token; }
    public String getId() { return mId; }
    public void setId(String id) { mId = id; }
    public CustomerDTO getCustomer() { return mCustomer; }
    public void setCustomer(CustomerDTO customer) { mCustomer = customer; }
    public void setShowPaymentCards(boolean showPaymentCards) { mShowPaymentCards = showPaymentCards; }
}
