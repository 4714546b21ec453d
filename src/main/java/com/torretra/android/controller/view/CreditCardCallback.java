package com.torretra.android.controller.view;

/**
 * Declares no methods; implementing it adds no obligations.
 */
public interface CreditCardCallback {}
