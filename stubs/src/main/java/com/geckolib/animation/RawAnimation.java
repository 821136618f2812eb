// Stand-in for GeckoLib's com.geckolib.animation.RawAnimation: the names of the animations to play, in order.
package com.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    private final List<String> stages = new ArrayList<>();

    public static RawAnimation begin() { return new RawAnimation(); }

    public RawAnimation thenPlayAndHold(String animationName) {
        // Only the name is kept, without a hold on the last frame.
        stages.add(animationName);
        return this;
    }

    public List<String> getAnimationStages() { return stages; }

    @Override
    public String toString() { return String.join(", ", stages); }
}
