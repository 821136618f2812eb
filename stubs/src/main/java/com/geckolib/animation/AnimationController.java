// Stand-in for GeckoLib's com.geckolib.animation.AnimationController: runs its state handler, which
// picks the current animation.
package com.geckolib.animation;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animation.object.PlayState;
import com.geckolib.animation.state.AnimationTest;

/**
 * Unlike GeckoLib, a controller here only runs its handler and stores the chosen animation;
 * nothing plays, transitions or moves bones.
 */
public class AnimationController<T extends GeoAnimatable> {
    private final AnimationStateHandler<T> stateHandler;
    private RawAnimation currentAnimation;

    public AnimationController(AnimationStateHandler<T> stateHandler) { this.stateHandler = stateHandler; }
    public PlayState process() { return stateHandler.handle(new AnimationTest<>(this)); }
    public void setAnimation(RawAnimation animation) { currentAnimation = animation; }
    public RawAnimation getCurrentRawAnimation() { return currentAnimation; }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationTest<A> test);
    }
}
