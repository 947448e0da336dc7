/*
 * Adds a tag to ValueHolder. The constructor sets only the value and the class has no setter, so
 * getTag returns null.
 */
package app.event.tagged;

import app.event.holder.ValueHolder;

/**
 * 带标签的整型事件
 */
public class TaggedIntEvent extends ValueHolder{
    /**
     * 事件标签。
     */
    private String tag;
    public TaggedIntEvent(int value) {
        super(value);
    }

    public String getTag() {
        return tag;
    }
}
