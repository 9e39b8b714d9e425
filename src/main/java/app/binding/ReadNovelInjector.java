/*
 * One no-argument, no-result hook, injectReadNovel, for an implementer to supply.
 */
package app.binding;

/**
 * Implemented by the novel reader's generated component and called at most once per activity.
 */
public interface ReadNovelInjector {
    void injectReadNovel();
}
