// Replacement for the MPAndroidChart line chart (not served by any registry here), kept to what
// MatchDataAdapter uses; the short member names are the ones that caller uses.
// A part of the chart that can be switched off.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;

    /** Shows (true) or hides (false) this part. */
    public void c(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
