/*
 * AppComponent implements this contract with an empty injectCommentList body.
 */
package app.binding;

/**
 * Component contract for the comment list. injectCommentList takes no argument.
 */
public interface CommentListInjector {
    void injectCommentList();
}
