/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package com.torretra.android.controller.view;

public interface ViewMarker{}
