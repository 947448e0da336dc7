/*
 * Lets a Subscriber of T, or of any supertype of T, attach to a source.
 */
package app.rx;

import org.reactivestreams.Subscriber;

public interface Subscribable<T> {
    void subscribe (Subscriber<? super T> subscriber);
}
