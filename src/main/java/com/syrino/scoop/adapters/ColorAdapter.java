package com.syrino.scoop.adapters;

import android.view.View;

/**
 * Reads and applies a view's colour.
 */
public interface ColorAdapter<V extends View> {
    int getColor(V view);

    void applyColor(V view, int color);
}
