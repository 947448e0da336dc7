package app.rx;

public interface Subscribable<T> {
    /**
     * Accepts a subscriber of T or of any supertype of T.
     */
    void subscribe (Subscriber<? super T> subscriber);
}
