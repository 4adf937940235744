package app.sud.state;

import tech.sud.mgp.core.ISudFSTAPP;

/**
 * Holds the ISudFSTAPP instance.
 */
public final class SudFstAppHolder {
    /**
     * Null until something assigns it; read it with a null check.
     */
    public ISudFSTAPP fstApp;
}
