/*
 * Provides a GeckoLib item renderer base that gives subclasses one hook per render pass. After the
 * standard pre-pass setup, it calls registerBoneUpdaters so a subclass can add bone updaters to
 * that pass.
 */
package de.welvavel.screamingchest;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.model.GeoModel;
import com.geckolib.renderer.GeoItemRenderer;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.item.Item;

public class ScreamingGeoItemRenderer<T extends Item & GeoAnimatable> extends GeoItemRenderer<T> {
    public ScreamingGeoItemRenderer(GeoModel<T> model) {
        super(model);
    }

    @Override
    public void preRenderPass(RenderPassInfo<GeoRenderState> renderPassInfo, SubmitNodeCollector submitNodeCollector) {
        super.preRenderPass(renderPassInfo, submitNodeCollector);

        // This runs after the superclass setup, on every pass, so updaters are added for each
        // render.
        registerBoneUpdaters(renderPassInfo);
    }

    /**
     * The default adds nothing, leaving bones as the model and animations set them.
     */
    protected void registerBoneUpdaters(RenderPassInfo<GeoRenderState> renderPassInfo) {
    }
}
