/*
 * Keeps a running flag that subclasses poll to decide whether their animation keeps going; start
 * and stop only flip it, and both return this for chaining.
 */
package com.velterix.common.view.marker;

public abstract class MarkerAnimation {
    private volatile boolean isRunning = false;

    public MarkerAnimation start() {
        synchronized (this) {
            this.isRunning = true;
        }
        return this;
    }

    public MarkerAnimation stop() {
        synchronized (this) {
            this.isRunning = false;
        }
        return this;
    }

    public synchronized boolean isRunning() {
        return isRunning;
    }
}
