/*
 * A single callback, requestStoragePermission, with no arguments and no result.
 */
package app.listener;

/**
 * The "add picture" slot of the feedback screen: asks for storage access, then opens the picker.
 */
public interface FeedbackImageClickListener {
    void requestStoragePermission();
}
