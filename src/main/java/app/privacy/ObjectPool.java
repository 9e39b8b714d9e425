/*
 * Pool contract in which acquire yields a T, while release takes back any Object.
 */
package app.privacy;

public interface ObjectPool<T> {
    T acquire(); //取出
//归还

    void release(Object object);
}
