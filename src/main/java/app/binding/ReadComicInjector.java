/*
 * A single-method contract whose injectReadComic takes nothing and returns nothing.
 */
package app.binding;

/**
 * Implemented by the comic reader's generated component and called at most once per activity.
 */
public interface ReadComicInjector {
    void injectReadComic();
}
