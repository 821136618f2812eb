// Stand-in for GeckoLib's com.geckolib.cache.model.BakedGeoModel: a loaded model, here just its bones' names.
package com.geckolib.cache.model;

import java.util.List;
import java.util.Optional;

public record BakedGeoModel(List<String> boneNames) {
    public Optional<String> getBone(String name) {
        return boneNames.contains(name) ? Optional.of(name) : Optional.empty();
    }
}
