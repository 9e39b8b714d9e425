/*
 * AppComponent implements this contract with an empty injectCommentDetail body.
 */
package app.binding;

/**
 * Component contract for the comment detail screen. injectCommentDetail takes no argument.
 */
public abstract interface CommentDetailInjector {
    
    public abstract void injectCommentDetail();
}
