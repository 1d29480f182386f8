// Host stand-in (Minecraft): block settings.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) {
		this.properties = properties;
	}

	public static class Properties {
		public boolean canOcclude = true;
		public boolean hasCollision = true;
		public boolean isAir;
		public float friction = 0.6f;
		public float destroyTime;
		public float explosionResistance;

		public static Properties of() {
			return new Properties();
		}

		public Properties noOcclusion() {
			canOcclude = false;
			return this;
		}

		public Properties noCollission() {
			hasCollision = false;
			canOcclude = false;
			return this;
		}

		/**
		 * Here air also turns off collision and occlusion; Minecraft's air() only marks the block
		 * as air.
		 */
		public Properties air() {
			isAir = true;
			return noCollission();
		}

		public Properties friction(float friction) {
			this.friction = friction;
			return this;
		}

		public Properties strength(float destroyTime, float explosionResistance) {
			this.destroyTime = destroyTime;
			this.explosionResistance = explosionResistance;
			return this;
		}

		public Properties strength(float strength) {
			return strength(strength, strength);
		}
	}
}
