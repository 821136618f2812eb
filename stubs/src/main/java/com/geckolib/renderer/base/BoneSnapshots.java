// Stand-in for GeckoLib's com.geckolib.renderer.base.BoneSnapshots: one snapshot per bone of the model.
package com.geckolib.renderer.base;

import com.geckolib.animation.state.BoneSnapshot;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class BoneSnapshots {
    private final Map<String, BoneSnapshot> snapshots = new LinkedHashMap<>();

    public BoneSnapshots(List<String> boneNames) { boneNames.forEach(name -> snapshots.put(name, new BoneSnapshot())); }

    public void ifPresent(String boneName, Consumer<BoneSnapshot> consumer) {
        BoneSnapshot snapshot = snapshots.get(boneName);
        if (snapshot != null) { consumer.accept(snapshot); }
    }

    public Map<String, BoneSnapshot> getSnapshots() { return snapshots; }
}
