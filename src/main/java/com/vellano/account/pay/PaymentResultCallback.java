/*
 * Receives the numeric result code and order id when a payment finishes.
 */
package com.vellano.account.pay;

public interface PaymentResultCallback
{
    /**
     * @param resultCode 0：成功，1：失败，2：结果为空，3：无效，-1：其他
     */
    public void onPaymentResult(int resultCode, String orderId);
}
