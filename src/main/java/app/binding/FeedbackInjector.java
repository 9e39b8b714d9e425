/*
 * AppComponent implements injectFeedback with a body that sets nothing.
 */
package app.binding;

/**
 * Component contract for the feedback screen. injectFeedback takes no argument.
 */
public interface FeedbackInjector {
    void injectFeedback();
}
