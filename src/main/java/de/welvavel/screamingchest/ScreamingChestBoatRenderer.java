/*
 * Renders chest boat items through the shared base renderer and adds the lid rotation updater on
 * every render pass.
 */
package de.welvavel.screamingchest;

import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;

public class ScreamingChestBoatRenderer extends ScreamingGeoItemRenderer<ScreamingChestBoatItem> {

    public ScreamingChestBoatRenderer() {
        super(new ScreamingChestModel());
    }

    @Override
    protected void registerBoneUpdaters(RenderPassInfo<GeoRenderState> renderPassInfo) {
        renderPassInfo.addBoneUpdater(ScreamingChestModel::applyLidRotation);
    }
}
