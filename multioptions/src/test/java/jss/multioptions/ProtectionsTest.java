/*
 * Checks the world-based protections of MultiOptions: building, breaking, TNT, damage, void,
 * explosions, weather and item drops. Each test lists worlds under a config key, triggers the
 * event in "world" and in "world_nether", and expects the event to be cancelled only in the listed
 * world and only for players lacking the bypass permission.
 */
package jss.multioptions;

import java.util.List;

import org.junit.jupiter.api.Test;

class ProtectionsTest extends PluginTest {

	@Test
	void buildAndBreakOnlyInListedWorlds() {
		run("join Bob");
		// Key names are used as the plugin reads them. Bob has no bypass permission, so both place
		// and break in "world" are cancelled and he is told why.
		worlds("Protection.build_worlds", "world");
		worlds("Protection.detroy_blocks", "world");
		List<String> out = run("place Bob STONE", "break Bob");
		has(out, "BlockPlaceEvent cancelled");
		has(out, "BlockBreakEvent cancelled");
		has(out, "Bob <- (!) You can not do that in this world");
		has(run("tp Bob world_nether 0 64 0", "place Bob STONE"), "Bob places STONE");
		// Back in the listed world, multi.build lets Bob place again.
		has(run("tp Bob world 0 64 0", "perm Bob multi.build", "place Bob STONE"), "Bob places STONE");
		set("Config.Protections.Block.Place", true);
		// The second place protection cancels again until Bob also has Multi.Protec.Block.Place.
		worlds("Protections.Block.Place.Worlds", "world");
		has(run("place Bob STONE"), "BlockPlaceEvent cancelled");
		has(run("perm Bob Multi.Protec.Block.Place", "place Bob STONE"), "Bob places STONE");
	}

	@Test
	void tntNeedsItsPermission() {
		run("join Bob");
		// TNT is refused before any TNT key is set.
		has(run("place Bob TNT"), "BlockPlaceEvent cancelled");
		set("Config.Protections.Build.TNT", true);
		worlds("Protections.Build.TnT.Worlds", "world");
		has(run("perm Bob multi.protec.tnt", "place Bob TNT"), "BlockPlaceEvent cancelled");
		// multi.protec.tnt is not enough; only Multi.Protec.Block.Place.TNT lets Bob place TNT.
		has(run("perm Bob Multi.Protec.Block.Place.TNT", "place Bob TNT"), "Bob places TNT");
	}

	@Test
	void damageProtections() {
		run("join Bob", "join Ann");
		worlds("Config.Fall.Worlds", "world");
		worlds("Config.Explocion.Worlds", "world");
		worlds("Protection.pvp", "world");
		has(run("damage Bob FALL"), "EntityDamageEvent cancelled");
		has(run("damage Bob ENTITY_EXPLOSION"), "EntityDamageEvent cancelled");
		List<String> out = run("hit Bob Ann");
		has(out, "EntityDamageByEntityEvent cancelled");
		has(out, "Bob <- (!) You can not do that in this world");
		// In world_nether the fall damage goes through, until Protections.Fall-Damage lists that
		// world too.
		has(run("tp Bob world_nether 0 64 0", "damage Bob FALL"), "Bob takes FALL damage");
		set("Config.Protections.Fall-Damage", true);
		worlds("Protections.Fall-Damage.Worlds", "world_nether");
		has(run("damage Bob FALL"), "EntityDamageEvent cancelled");
	}

	@Test
	void voidRunsTheConfiguredCommand() {
		run("join Bob");
		worlds("Config.Void.Worlds", "world");
		List<String> out = run("damage Bob VOID");
		// In a listed world, void damage makes the console run "/spawn" with the player's name,
		// and the damage is cancelled.
		has(out, "console runs /spawn Bob");
		has(out, "EntityDamageEvent cancelled");
	}

	@Test
	void explosionsRainAndDrops() {
		run("join Bob");
		has(run("explode CREEPER world"), "CREEPER explodes in world");
		set("Config.Explocion.Creeper", true);
		has(run("explode CREEPER world"), "EntityExplodeEvent cancelled");
		set("Config.Protections.Wither-Damage", true);
		worlds("Protections.Explocion.Worlds", "world");
		has(run("explode WITHER world"), "EntityExplodeEvent cancelled");
		// Wither explosions are only cancelled in the worlds listed under
		// Protections.Explocion.Worlds.
		has(run("explode WITHER world_nether"), "WITHER explodes in world_nether");
		worlds("Config.Weather.Worlds", "world");
		has(run("rain world"), "WeatherChangeEvent cancelled");
		has(run("rain world_nether"), "world_nether storm: true");
		worlds("Config.Drop.Worlds", "world");
		has(run("drop Bob"), "PlayerDropItemEvent cancelled");
		// Dropping is cancelled in listed worlds unless the player has multi.drop.
		has(run("perm Bob multi.drop", "drop Bob"), "Bob drops STONE");
	}
}
