package flow;

import i7.d_2;

import k7.b_2;

public abstract class BaseFlow<T> extends d_2<T> {
    public abstract void subscribe(m7.b_2<? super b_2> subscriber);

    // Subscribes a fresh collector and returns the value it holds afterwards
    public final b_2 collect() {
        a8.d_2 collector = new a8.d_2();
        subscribe(collector);
        // Read after subscribe returns, so only values delivered before it returned count.
        return collector.a;
    }
}
