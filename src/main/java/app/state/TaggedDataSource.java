/*
 * Contract for types that expose tagged int events as MutableLiveData, so callers can both observe
 * and post values.
 */
package app.state;

import androidx.lifecycle.MutableLiveData;

import app.event.tagged.TaggedIntEvent;

/**
 * 响应指定标签的数据源
 */
public interface TaggedDataSource {
    MutableLiveData<TaggedIntEvent> getTaggedData();
}
