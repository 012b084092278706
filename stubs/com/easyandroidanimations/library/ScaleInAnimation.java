// Stand-in for the animation library's ScaleInAnimation, which no reachable registry serves:
// scales the view in from nothing to its full size.
package com.easyandroidanimations.library;

import android.view.View;

public class ScaleInAnimation {
    private final View view;

    public ScaleInAnimation(View view) {
        this.view = view;
    }

    public void animate() {
        view.setScaleX(0f);
        view.setScaleY(0f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(500).start();
    }
}
