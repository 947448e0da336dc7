/*
 * Carries one int as a LiveEvent through the LiveEventBus library. The no-argument constructor
 * leaves the value at 0.
 */
package app.event.value;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * 整型数值事件
 */
public class IntEvent implements LiveEvent {
    private int value;

    public IntEvent() {
    }

    public int getValue() {
        return value;
    }

    public IntEvent(int value) {
        this.value = value;
    }
}
