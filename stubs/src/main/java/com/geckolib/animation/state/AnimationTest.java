// Stand-in for GeckoLib's com.geckolib.animation.state.AnimationTest: what a state handler is given.
package com.geckolib.animation.state;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.animation.object.PlayState;

public record AnimationTest<T extends GeoAnimatable>(AnimationController<T> controller) {
    public PlayState setAndContinue(RawAnimation animation) {
        controller.setAnimation(animation);
        return PlayState.CONTINUE;
    }
}
