// Host stand-in (GeckoLib): each frame resolves the model's files and runs the entity's animation controllers.
package software.bernie.geckolib.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
	protected final GeoModel<T> model;

	public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
		super(context);
		this.model = model;
	}

	@Override
	public ResourceLocation getTextureLocation(T animatable) {
		return model.getTextureResource(animatable);
	}

	/**
	 * Draws nothing in this stub, only resolving files and running controllers; GeckoLib's render
	 * also takes pose, buffer and light arguments and draws the model.
	 */
	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void render(T entity, float partialTick) {
		super.render(entity, partialTick);
		Minecraft minecraft = Minecraft.m_91087_();
		minecraft.requireResource(model.getModelResource(entity));
		var lengths = minecraft.animationLengths(model.getAnimationResource(entity));
		float swing = entity instanceof LivingEntity living ? living.walkAnimationSpeed : 0;
		for (AnimationController controller : entity.getAnimatableInstanceCache().getManagerForId(entity.getId()).getControllers())
			controller.process(new AnimationState(swing, partialTick, !(swing > -0.15f && swing < 0.15f)), entity.m_9236_().m_46467_(), lengths,
					line -> minecraft.log(entity.describe() + " " + line));
	}
}
