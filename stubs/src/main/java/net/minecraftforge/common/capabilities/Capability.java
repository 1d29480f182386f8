// Host stand-in (Forge): a capability, known by its type's name.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
	Capability() {
	}
}
