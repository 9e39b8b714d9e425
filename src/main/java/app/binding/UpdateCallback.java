package app.binding;

/**
 * Single-method callback. What refresh does is left to implementers.
 */
public abstract interface UpdateCallback {
    
    public abstract void refresh();
}
