// Stand-in for GeckoLib's com.geckolib.renderer.base.GeoRenderState: the partial tick and data for one render pass.
package com.geckolib.renderer.base;

import com.geckolib.constant.dataticket.DataTicket;

import java.util.HashMap;
import java.util.Map;

public class GeoRenderState {
    private final float partialTick;
    private final Map<DataTicket<?>, Object> data = new HashMap<>();

    public GeoRenderState(float partialTick) { this.partialTick = partialTick; }
    public float getPartialTick() { return partialTick; }
    public <D> void addGeckolibData(DataTicket<D> ticket, D value) { data.put(ticket, value); }
    public <D> D getOrDefaultGeckolibData(DataTicket<D> ticket, D defaultValue) {
        return data.containsKey(ticket) ? ticket.objectType().cast(data.get(ticket)) : defaultValue;
    }
}
