// Stand-in for GeckoLib's com.geckolib.animation.object.PlayState.
package com.geckolib.animation.object;

public enum PlayState {
    CONTINUE
}
