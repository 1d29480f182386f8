/*
 * Declares the mod's typed settings in one "Krampus Config" section and builds the ForgeConfigSpec
 * that holds them. BUILDER is ready before the static block runs because its initializer comes
 * first in the class. Each define call adds an entry to the spec and returns the ConfigValue
 * handle kept in a public constant. Other code reads current values through these handles, and
 * SPEC is the object Forge needs to load and save the file.
 */
package net.aldaro.krampusvx.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class KrampusConfigConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.ConfigValue<Double> KM_SPAWNTIME_MIN;
	public static final ForgeConfigSpec.ConfigValue<Double> KM_SPAWNTIME_MAX;
	public static final ForgeConfigSpec.ConfigValue<Double> KM_SPAWN_CHANCE;
	public static final ForgeConfigSpec.ConfigValue<Boolean> REGENERATE_BLOCKS;
	public static final ForgeConfigSpec.ConfigValue<Double> KM_CHASETIME_MIN;
	public static final ForgeConfigSpec.ConfigValue<Double> KM_CHASETIME_MAX;
	public static final ForgeConfigSpec.ConfigValue<Boolean> DONT_SPAWN_KM_ON_FIRST_DAY;
	public static final ForgeConfigSpec.ConfigValue<Double> SPAWN_DISTANCE;
	public static final ForgeConfigSpec.ConfigValue<Boolean> CHASE_MUSIC;

	static {
		// push opens the section, so every entry up to pop is nested under it. The spec must be
		// built only after pop, since an entry defined after build would not be part of it.
		BUILDER.push("Krampus Config");
		// The defaults are 60.0 and 240.0, so min starts below max. The literal's type, Double,
		// fixes the ConfigValue's type parameter.
		KM_SPAWNTIME_MIN = BUILDER.comment("a random number is generated between min and max for the spawn time, the spawn numbers are in seconds so set how many seconds you want it to take for him to spawn on min and max, WARNING do not make max time lower than min time otherwise it will cause bugs or crash the game").define("Krampus Spawntime Min", 60.0 );
		KM_SPAWNTIME_MAX = BUILDER.comment("a random number is generated between min and max for the spawn time, the spawn numbers are in seconds so set how many seconds you want it to take for him to spawn on min and max, WARNING do not make max time lower than min time otherwise it will cause bugs or crash the game").define("Krampus Spawntime Max", 240.0 );
		KM_SPAWN_CHANCE = BUILDER.comment("if you want a higher chance of him spawning set the spawn chance to a lower number, if you want a lower chance for him to spawn set the spawn chance to a higher number, WARNING do not set this number below 1 otherwise it may bug or crash the game").define("Krampus Spawn Chance", 3.0 );
		// The two boolean switches here and for the first-day rule carry only a key, with no
		// explanatory text. REGENERATE_BLOCKS defaults to off.
		REGENERATE_BLOCKS = BUILDER.define("Regenerate Blocks If Broken By The Entity", false);
		// The chase bounds default to 1.0 and 2.0, so the defaults leave a window one unit wide
		// between them.
		KM_CHASETIME_MIN = BUILDER.comment("a random number is generated between min and max for the chase time, the chase numbers are in minutes so set how many minutes you want it to take for him to disappear on min and max, WARNING do not make max time lower than min time otherwise it will cause bugs or crash the game").define("Krampus Chase Time Min", 1.0);
		KM_CHASETIME_MAX = BUILDER.comment("a random number is generated between min and max for the chase time, the chase numbers are in minutes so set how many minutes you want it to take for him to disappear on min and max, WARNING do not make max time lower than min time otherwise it will cause bugs or crash the game").define("Krampus Chase Time Max", 2.0);
		DONT_SPAWN_KM_ON_FIRST_DAY = BUILDER.define("Don't Spawn Krampus On First Day", false);
		// Only the upper bound is stored, defaulting to 100.0. The lower bound of 20 named in the
		// text is not a config entry.
		SPAWN_DISTANCE = BUILDER.comment("a random number is generated between 20 and the set config number for the spawn distance, spawn distance is in blocks so 100 would be 100 blocks away etc, WARNING do not set spawn distance below 20 otherwise it will cause bugs or crash the game").define("Krampus Max Spawn Distance", 100.0);
		// CHASE_MUSIC is the only entry that defaults to true.
		CHASE_MUSIC = BUILDER.define("Chase Music", true);
		BUILDER.pop();
		// build fixes the list of entries. The constants above give the file's values only after
		// Forge has loaded this spec.
		SPEC = BUILDER.build();
	}
}
