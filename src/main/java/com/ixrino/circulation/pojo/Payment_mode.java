package com.ixrino.circulation.pojo;

/**
 * The payment mode of the allowed-payment-modes list: the same id and name as Paymentmode, under
 * the name PaymentModesPojo uses.
 */
public class Payment_mode extends Paymentmode {
}
