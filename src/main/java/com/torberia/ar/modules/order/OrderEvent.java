/*
 * Declares integer codes for order events; badge is the only one.
 */
package com.torberia.ar.modules.order;

public interface OrderEvent {
    /**
     * 红点事件
     */
   int badge=0x01;
}
