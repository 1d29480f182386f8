// Host stand-in (Minecraft): a random number source.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	static RandomSource m_216327_() {
		// Uses java.util.Random, not Minecraft's own generators.
		Random random = new Random();
		return new RandomSource() {
			@Override
			public int nextInt(int bound) {
				return random.nextInt(bound);
			}

			@Override
			public double nextDouble() {
				return random.nextDouble();
			}
		};
	}

	static RandomSource create() {
		return m_216327_();
	}

	int nextInt(int bound);

	double nextDouble();
}
