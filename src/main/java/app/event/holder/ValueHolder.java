/*
 * Wraps a single int that is fixed at construction. It is the payload type of AppViewModel's
 * intResult.
 */
package app.event.holder;

/**
 * 简单的数值容器
 */
public class ValueHolder {
    private int value;

    public ValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
