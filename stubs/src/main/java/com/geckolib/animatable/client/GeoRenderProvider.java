// Stand-in for GeckoLib's com.geckolib.animatable.client.GeoRenderProvider: gives an item's renderer.
package com.geckolib.animatable.client;

import com.geckolib.renderer.GeoItemRenderer;

public interface GeoRenderProvider {
    default GeoItemRenderer<?> getGeoItemRenderer() { return null; }
}
