/*
 * Renders the axolotl item through the shared base renderer and hooks the rise translation into
 * every render pass.
 */
package de.welvavel.screamingchest;

import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;

public class ScreamingAxolotlRenderer extends ScreamingGeoItemRenderer<ScreamingAxolotlItem> {

    public ScreamingAxolotlRenderer() {
        super(new ScreamingAxolotlModel());
    }

    @Override
    protected void registerBoneUpdaters(RenderPassInfo<GeoRenderState> renderPassInfo) {
        renderPassInfo.addBoneUpdater(ScreamingAxolotlModel::applyRiseTranslation);
    }
}
