/*
 * Int constants 1 and 2 for the am and pm time halves.
 */
package com.torberia.ar.modules.shop;

public interface ShopTimeEvent {
    int am = 1;
    int pm = 2;
}
