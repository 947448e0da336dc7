/*
 * Event payload for LiveEventBus that carries one ImageItem, which can be replaced after
 * construction.
 */
package com.torberia.ar.modules.base.livevent;

import com.jeremyliao.liveeventbus.core.LiveEvent;
import com.torberia.ar.modules.base.model.ImageItem;

public class ImageItemEvent implements LiveEvent {

    ImageItem imageItem;

    public ImageItemEvent(ImageItem imageItem) {
        setImageItem(imageItem);
    }

    public ImageItem getImageItem() {
        return imageItem;
    }

    public void setImageItem(ImageItem imageItem) {
        this.imageItem = imageItem;
    }
}
