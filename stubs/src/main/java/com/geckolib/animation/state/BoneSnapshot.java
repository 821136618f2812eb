// Stand-in for GeckoLib's com.geckolib.animation.state.BoneSnapshot: keeps the values set on a bone this pass.
package com.geckolib.animation.state;

import java.util.LinkedHashMap;
import java.util.Map;

public class BoneSnapshot {
    private final Map<String, Float> values = new LinkedHashMap<>();

    public void setRotZ(float rotZ) { values.put("rotZ", rotZ); }
    public void setTranslateY(float translateY) { values.put("translateY", translateY); }
    public Map<String, Float> getValues() { return values; }
}
