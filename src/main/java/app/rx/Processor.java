/*
 * Marks a stage that receives T as a Reactive Streams Subscriber and offers R to its own
 * subscribers.
 */
package app.rx;

import org.reactivestreams.Subscriber;

public interface Processor<T,R> extends Subscriber<T>,Subscribable<R> {

}
