// Stand-in for GeckoLib's com.geckolib.animatable.instance.AnimatableInstanceCache: keeps an animatable's
// controllers and its render provider, each asked for once.
package com.geckolib.animatable.instance;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animatable.GeoItem;
import com.geckolib.animatable.client.GeoRenderProvider;
import com.geckolib.animatable.manager.AnimatableManager;

public class AnimatableInstanceCache {
    private final GeoAnimatable animatable;
    private AnimatableManager manager;
    private GeoRenderProvider renderProvider;

    public AnimatableInstanceCache(GeoAnimatable animatable) { this.animatable = animatable; }

    public AnimatableManager getManager() {
        if (manager == null) { manager = new AnimatableManager(animatable); }
        return manager;
    }

    public GeoRenderProvider getRenderProvider() {
        if (renderProvider == null) { ((GeoItem) animatable).createGeoRenderer(provider -> renderProvider = provider); }
        return renderProvider;
    }
}
