// Replacement for the MPAndroidChart line chart (not served by any registry here), kept to what
// MatchDataAdapter uses; the short member names are the ones that caller uses.
// The legend; the only caller switches it off, so it has no drawing of its own.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
