/*
 * Listens for Bukkit events and cancels block placing and breaking, TNT placing, player fall and
 * explosion damage, player-versus-player hits, item drops, rain, and wither or creeper explosions
 * in worlds listed in the plugin config. Each handler reads its on-off flag under a Config. path
 * as a string that must equal "true", then reads a list of world names from a separate path, and
 * cancels when the relevant world's name appears in that list. Six handlers also let players
 * holding a bypass permission through; the wither, weather and both explosion handlers check no
 * permission.
 */
package jss.multioptions.events;

import java.util.List;

import jss.multioptions.MultiOptions;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wither;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.weather.WeatherChangeEvent;

public class Protections implements Listener {
	
	
	
	private MultiOptions plugin;
	
	public Protections(MultiOptions plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Reading plugin.getConfig() inside each handler means every event is judged against the
	 * configuration currently held in memory.
	 */
	@EventHandler
	public void Build(BlockPlaceEvent e){
		final FileConfiguration config = plugin.getConfig();
		final String path = "Config.Protections.Block.Place";
		
		final Player player = e.getPlayer();
		if(config.getString(path).equals("true")){
			final List<String> worlds = config.getStringList("Protections.Block.Place.Worlds");
			final String worldname = player.getWorld().getName();
			if(!player.hasPermission("Multi.Protec.Block.Place")){
				// World names are compared exactly and case-sensitively; an empty list cancels
				// nothing, and a duplicate entry only sets the same flag again. With list [world,
				// lobby] and the player in "lobby", the second entry matches and the placement is
				// cancelled.
				for(int i = 0; i < worlds.size(); i++){
					if(worlds.get(i).equals(worldname)){
						e.setCancelled(true);
					}
				}
			return;
			}
		}
	}
	
	/**
	 * Runs on the same place event as Build but acts only on TNT, with its own flag, world list
	 * and permission; since neither handler uncancels, TNT is blocked wherever either one cancels.
	 */
	@EventHandler
	public void BuildTNT(BlockPlaceEvent e){
		final FileConfiguration config = plugin.getConfig();
		final String path = "Config.Protections.Build.TNT";
		
		final Player player = e.getPlayer();
		final Block block = e.getBlockPlaced();
		if(config.getString(path).equals("true") && block.getType().equals(Material.TNT)){
			final List<String> worlds = config.getStringList("Protections.Build.TnT.Worlds");
			final String worldname = player.getWorld().getName();
			if(!player.hasPermission("Multi.Protec.Block.Place.TNT")){
				for(int i = 0; i < worlds.size(); i++){
					if(worlds.get(i).equals(worldname)){
						e.setCancelled(true);
					}
				}
			return;
			}
		}
	}
	
	/**
	 * Same pattern as Build, applied to block breaking with the Break flag, world list and
	 * permission.
	 */
	@EventHandler
	public void Break(BlockBreakEvent e){
		final FileConfiguration config = plugin.getConfig();
		final String path = "Config.Protections.Block.Break";
		final Player player = e.getPlayer();
		if(config.getString(path).equals("true")){
			final List<String> worlds = config.getStringList("Protections.Block.Break.Worlds");
			final String worldname = player.getWorld().getName();
			if(!player.hasPermission("Multi.Protec.Block.Break")){
				for(int i = 0; i < worlds.size(); i++){
					if(worlds.get(i).equals(worldname)){
						e.setCancelled(true);
					}
				}
			return;
			}
		}
		
	}
	
	@EventHandler
	public void FallDamage(EntityDamageEvent e){
		final FileConfiguration config = plugin.getConfig();
		final String path = "Config.Protections.Fall-Damage";
		final Entity entity = e.getEntity();
		if(config.getString(path).equals("true") && entity instanceof Player){
			final Player player = (Player) entity;
			// Only player damage caused by FALL is considered; other entities and other damage
			// causes pass untouched.
			if(e.getCause().equals(EntityDamageEvent.DamageCause.FALL)){
				final List<String> worlds = config.getStringList("Protections.Fall-Damage.Worlds");
				final String worldname = player.getWorld().getName();
				if(!player.hasPermission("Multi.Protec.Fall-Damage")){
					for(int i = 0; i < worlds.size(); i++){
						if(worlds.get(i).equals(worldname)){
							e.setCancelled(true);
						}
					}
				return;
				}
			}
		}
	}
	
	@EventHandler
	public void WitherDamage(EntityExplodeEvent e){
		final FileConfiguration config = plugin.getConfig();
		final String path = "Config.Protections.Wither-Damage";
		final Entity entity = e.getEntity();
		if(config.getString(path).equals("true")){
			// Only explosions whose source entity is a Wither are considered, and the world list
			// read is Protections.Explocion.Worlds, the same one the explosion handlers use.
			if(entity instanceof Wither){
				final List<String> worlds = config.getStringList("Protections.Explocion.Worlds");
				final String worldname = entity.getWorld().getName();
				for(int i = 0; i < worlds.size(); i++){
					if(worlds.get(i).equals(worldname)){
						e.setCancelled(true);
					}
				}
			return;
			}
		}
	}
	
	@EventHandler
	public void Weather(WeatherChangeEvent e){
		final FileConfiguration config = plugin.getConfig();
		final String path = "Config.World-Settings.Weather";
		if(config.getString(path).equals("true")){
			// toWeatherState() is true when the world is about to start raining, so only changes
			// to rain are cancelled; changes to clear weather pass through this handler.
			if(e.toWeatherState()){
				// The world list is read from World-Settings.Weather, which is the flag path
				// without its Config. prefix.
				final List<String> worlds = config.getStringList("World-Settings.Weather");
				final String worldname = e.getWorld().getName();
				for(int i = 0; i < worlds.size(); i++){
					if(worlds.get(i).equals(worldname)){
						e.setCancelled(true);
					}
				}
			return;
			}
		}
	}
	
	
	@EventHandler
	public void PvpDeny(EntityDamageByEntityEvent e){
		final FileConfiguration config = plugin.getConfig();
		final String path = "Config.Protections.Pvp";
		final Entity entity = e.getDamager();
		final Entity entity1 = e.getEntity();
		if(entity != null && entity1 != null){
			// Both entities must be players, so damage whose damager is an arrow or other
			// projectile entity is not blocked here.
			if(entity.getType().equals(EntityType.PLAYER) && entity1.getType().equals(EntityType.PLAYER)){
				final Player player = (Player) entity;
				if(config.getString(path).equals("true")){
					final List<String> worlds = config.getStringList("Protections.Pvp.Worlds");
					// The attacker's world and permission decide the outcome; the victim's are not
					// checked.
					final String worldname = player.getWorld().getName();
					if(!player.hasPermission("Multi.Protec.Pvp")){
						for(int i = 0; i < worlds.size(); i++){
							if(worlds.get(i).equals(worldname)){
								e.setCancelled(true);
							}
						}
					return;
					}
				}
			}
		}
	}
	
	@EventHandler
	public void ItemDropDeny(PlayerDropItemEvent e){
		final FileConfiguration config = plugin.getConfig();
		final String path = "Config.World-Settings.ItemDrop";
		final Player player = e.getPlayer();
		if(config.getString(path).equals("true")){
			if(e.getItemDrop() != null){
				final List<String> worlds = config.getStringList("World-Settings.ItemDrop.Worlds");
				final String worldname = player.getWorld().getName();
				// Players holding Multi.World-Settings.ItemDrop may drop items in any listed
				// world.
				if(!player.hasPermission("Multi.World-Settings.ItemDrop")){
					for(int i = 0; i < worlds.size(); i++){
						if(worlds.get(i).equals(worldname)){
							e.setCancelled(true);
						}
					}
				return;
				}
			}
		}
	}
	
	@EventHandler
	public void ExpTNT(EntityDamageEvent e){
		final FileConfiguration config = plugin.getConfig();
		final String path = "Config.Protections.Explocion";
		final Entity entity = e.getEntity();
		// Non-player entities return early, so only damage taken by players is filtered.
		if(!(entity instanceof Player)){
			return;
		}
		final Player player = (Player) entity;
		if(config.getString(path).equals("true")){
			// Only the ENTITY_EXPLOSION cause is matched; damage from block explosions has a
			// different cause and passes.
			if(e.getCause().equals(EntityDamageEvent.DamageCause.ENTITY_EXPLOSION)){
				final List<String> worlds = config.getStringList("Protections.Explocion.Worlds");
				final String worldname = player.getWorld().getName();
				for(int i = 0; i < worlds.size(); i++){
					if(worlds.get(i).equals(worldname)){
						e.setCancelled(true);
					}
				}
			
				return;
			}
		}
	}
	
	/**
	 * Shares the Explocion flag and world list with ExpTNT, so one setting governs both player
	 * explosion damage and creeper explosions.
	 */
	@EventHandler
	public void ExpCreeper(EntityExplodeEvent e){
		final FileConfiguration config = plugin.getConfig();
		final String path = "Config.Protections.Explocion";
		final Entity entity = e.getEntity();
		if(config.getString(path).equals("true")){
			if(entity instanceof Creeper){
				final List<String> worlds = config.getStringList("Protections.Explocion.Worlds");
				final String worldname = entity.getWorld().getName();
				for(int i = 0; i < worlds.size(); i++){
					if(worlds.get(i).equals(worldname)){
						e.setCancelled(true);
					}
				}
				return;
			}
		}
		
	}
	
}
