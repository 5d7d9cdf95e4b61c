/*
 * Bukkit plugin that shows text on invisible, gravity-free armor stands. An op can place a fixed
 * stand with /Hologram. Each chat message puts a stand over its sender that follows them until the
 * fade time runs out. A kill by a player of a listed mob type shows the dropped experience for 60
 * ticks. Four integer keys in the plugin config are shared switches: .Enabled gates chat stands,
 * kill stands and the full-server login bypass; .ChatEnabled and .HoloEnabled gate chat and kill
 * stands, with 0 meaning on; .FadeTime is the chat stand lifetime in seconds. The op commands
 * change these keys through the give/take helpers, and each helper saves config.yml at once.
 */
package holo;

import java.text.NumberFormat;
import java.text.ParsePosition;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Acts as both the plugin and its own listener, so the handlers below can reach getConfig and the
 * scheduler directly.
 */
public class Holo extends JavaPlugin implements Listener {
	
	public void onEnable() {
		// Registers the @EventHandler methods of this class; without it none of the login,
		// interact, chat or death handlers would run.
		this.getServer().getPluginManager().registerEvents(this, this);
	}
	
	
	/**
	 * Adds i to the stored value, reading a missing key as 0, then saves. It does not overwrite,
	 * so callers that want a new value reset first.
	 */
	public void FadeTime(int i){
		getConfig().set(".FadeTime", getConfig().getInt(".FadeTime", 0) + i);
		saveConfig();
	}
	
	/**
	 * Setting a path to null deletes it, so the next getInt falls back to its default.
	 */
	public void resetFadeTime(){
		getConfig().set(".FadeTime", null);
		saveConfig();
	}
	
	/**
	 * Same add-and-save as FadeTime, but on a key made of the player's name followed by
	 * ".FadeTime".
	 */
	public void giveMobValue(Player p, int i){
		getConfig().set(p.getName() + ".FadeTime", getConfig().getInt(p.getName() + ".FadeTime", 0) +i);
		saveConfig();
	}
	
	/**
	 * Deletes that per-player key and saves.
	 */
	public void resetMobValue(Player p){
		getConfig().set(p.getName() + ".FadeTime", null);
		saveConfig();
	}
	
	
	/**
	 * The switch helpers add or subtract i without bounds. The toggle commands read the value
	 * first and move it by exactly 1, which keeps a switch that starts at 0 between 0 and 1.
	 */
	public void giveEnabled(int i){
		getConfig().set(".Enabled", getConfig().getInt(".Enabled", 0) + i);
		saveConfig();
	}
	
	public void takeEnabled(int i){
		getConfig().set(".Enabled", getConfig().getInt(".Enabled", 0) - i);
		saveConfig();
	}
	
	public void giveChatEnabled(int i){
		getConfig().set(".ChatEnabled", getConfig().getInt(".ChatEnabled", 0) + i);
		saveConfig();
	}
	
	public void takeChatEnabled(int i){
		getConfig().set(".ChatEnabled", getConfig().getInt(".ChatEnabled", 0) - i);
		saveConfig();
	}
	
	public void giveHoloEnabled(int i){
		getConfig().set(".HoloEnabled", getConfig().getInt(".HoloEnabled", 0) + i);
		saveConfig();
	}
	
	public void takeHoloEnabled(int i){
		getConfig().set(".HoloEnabled", getConfig().getInt(".HoloEnabled", 0) - i);
		saveConfig();
	}
	
	@EventHandler
    public void onPlayerLogin(PlayerLoginEvent e) {
	// A missing key reads as 0, so a fresh config counts as enabled.
	int value = getConfig().getInt(".Enabled");
	
	 // Only a login refused because the server is full is let through; every other result is left
	 // as it is.
	 if (value == 0 && e.getResult() == org.bukkit.event.player.PlayerLoginEvent.Result.KICK_FULL) {
		  e.allow();
	 }
	}
	
	/**
	 * Parses as far as the integer format allows, then reports whether the whole string was
	 * consumed. "12" stops at index 2 and passes, while "12a" stops at 2 and "3.5" at 1, so both
	 * fail. Grouping is off, so "1,000" stops at the comma and fails.
	 */
	public static boolean isNumeric(String str){
	    NumberFormat formatter = NumberFormat.getIntegerInstance();
	    formatter.setGroupingUsed(false);
	    ParsePosition pos = new ParsePosition(0);
	    formatter.parse(str, pos);
	    return str.length() == pos.getIndex();
	}

	
	/**
	 * Dispatches on the command name, compared case-insensitively. Each branch sends the sender
	 * its own outcome message, and every path returns false.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) { 
		if(cmd.getName().equalsIgnoreCase("Toggle")){

		// Only ops may flip the master switch.
		if(sender.isOp()) {// Check if player is op
			int value = getConfig().getInt(".Enabled");
			
			// 0 means on, so 0 becomes 1 (disabled), and any other value is lowered by 1.
			if (value == 0){
				giveEnabled(1);
				sender.sendMessage(ChatColor.GREEN + "Succesfully disabled the plugin");
				return false;
			} else {
				takeEnabled(1);
				sender.sendMessage(ChatColor.GREEN + "Succesfully enabled the plugin");
				return false;
			}
		}else{//player is not op! 
			sender.sendMessage(ChatColor.RED + "You do not have sufficient permissions");
			return false;
		}
		}else if(cmd.getName().equalsIgnoreCase("FadeTime")){ 
			
			if(sender.isOp()) { //op
			// Exactly one argument is accepted: the chat stand lifetime in seconds.
			if(args.length != 1){
				sender.sendMessage(ChatColor.RED + "Use /FadeTime [Seconds]"); //incorrect length -> message
				return false;
			} else {// Correct length start the real code	
			String str = args[0];
			if(isNumeric(str)){
				int i = Integer.parseInt(str);
				// The reset is needed because FadeTime adds to the stored value. Without it,
				// /FadeTime 8 after a stored 5 would give 13 instead of 8.
				resetFadeTime();//first reset the fadetime varibale in config.yml
				// A stored 0 is later treated by holo as unset and replaced with 5.
				FadeTime(i);//Then give the new fadetime
				sender.sendMessage(ChatColor.GREEN + "Succesfully changed the fadetime to " + i + " seconds");
				return false;
			}else{sender.sendMessage("Enter amount of seconds as argument");}
			}
		}else{	//player doesn't have permissions	
			sender.sendMessage(ChatColor.RED + "Insufficient permissions");
			return false;
			}
	}else if(cmd.getName().equalsIgnoreCase("ToggleChat")) {
				
		if(sender.isOp()) {// Check if player is op
			// Missing reads as 0, which means chat stands are on.
			int value = getConfig().getInt(".ChatEnabled");
			
			// Unlike the other toggles this tests for 1: 1 (off) goes back to 0, and anything else
			// is raised by 1, so 0 becomes 1.
			if (value == 1){
				takeChatEnabled(1);
				sender.sendMessage(ChatColor.GREEN + "Succesfully enabled chat holo's");
				return false;
			} else {
				giveChatEnabled(1);
				sender.sendMessage(ChatColor.GREEN + "Succesfully disabled chat holo's");
				return false;
				}
		}else{ //player doesn't have permissions
			sender.sendMessage(ChatColor.RED + "Insufficient permissions");
			return false;
			}	
		
		
		}else if(cmd.getName().equalsIgnoreCase("TogglePopup")) {
			
			if(sender.isOp()) { //op
					// Same 0-means-on scheme as Toggle, but for the experience stands shown on
					// kills.
					int value = getConfig().getInt(".HoloEnabled");
		
				if (value == 0){
					giveHoloEnabled(1);
					sender.sendMessage(ChatColor.GREEN + "Succesfully disabled popup messages");
					return false;
				} else {
					takeHoloEnabled(1);
					sender.sendMessage(ChatColor.GREEN + "Succesfully enabled popup messages");
					return false;
				}
			}else{	//player doesn't have permissions	
				sender.sendMessage(ChatColor.RED + "Insufficient permissions");
					return false;
				}
		}else if(cmd.getName().equalsIgnoreCase("Hologram")){ 

			if(sender.isOp() && sender instanceof Player) { //op, and a player: the console has no place for a stand
			// Only args[0] becomes the label; any further arguments are ignored.
			if(args.length > 0){//correct length start the real code	
					
					Location loc = ((Player) sender).getLocation();
					// Spawns at the player's position. Unlike chat and kill stands, no removal
					// task is scheduled, so the stand stays until something else removes it.
					final ArmorStand hologram = (ArmorStand) loc.getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);
					// The custom name is visible while the body is invisible and has no gravity,
					// so only the floating text shows.
					hologram.setCustomName(args[0]);
					hologram.setCustomNameVisible(true);
					hologram.setVisible(false);
					hologram.setGravity(false);
					hologram.setCanPickupItems(false);
					
					  	
			    BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
				// A one-element array lets the anonymous task read its own id, which is only known
				// after scheduling returns. A plain local could not be assigned after the Runnable
				// captures it.
				final int[] task = new int[1];
				task[0] = scheduler.	scheduleSyncRepeatingTask(this, new Runnable() {
				    public void run() {
						// The task cancels itself once the stand is no longer valid; the clearing
						// calls below still run on that last pass.
						if(!hologram.isValid()) Bukkit.getServer().getScheduler().cancelTask(task[0]);
				    	// Clearing every slot on each run keeps anything placed on the stand from
				    	// showing beside the name.
				    	hologram.setChestplate(null);
						hologram.setHelmet(null);
						hologram.setLeggings(null);
						hologram.setBoots(null);
						hologram.setItemInHand(null);
				    }
				}, 0, 0);
				
	
			}else{sender.sendMessage(ChatColor.GREEN + "Specify the hologram using /Hologram [hologram]");
						} 
			}
		}
		// Reached by the Hologram branch, by a non-numeric /FadeTime argument, and by any
		// unmatched command name. A non-op or console sender of /Hologram gets no message.
		return false;
	}
	
	@EventHandler
	public void noadd(PlayerInteractEntityEvent event) {
		// Cancels right-clicks on any armor stand with a custom name. That covers every stand this
		// plugin spawns, and any other named stand too.
		Entity e = event.getRightClicked();
		if(e instanceof ArmorStand){
			if(e.getCustomName() != null){
				event.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void ColorChat(PlayerChatEvent event){
		String s = event.getMessage();

		// Only the first tag in the order @1 to @7 is acted on. "hi @2 and @5" loses its @2 and
		// turns green, while @5 stays as text. The colour code goes before the whole message.
		if(s.contains("@1")) {
			String replacing = event.getMessage();
			// replaceAll takes a regex, but these tags hold no special characters, so they match
			// literally.
			replacing = replacing.replaceAll("@1", "");
			event.setMessage(ChatColor.BLUE + replacing);
	    } else if(s.contains("@2")) {
	    	String replacing = event.getMessage();
			replacing = replacing.replaceAll("@2", "");
	    	event.setMessage(ChatColor.GREEN + replacing);
	    } else if(s.contains("@3")) {
	    	String replacing = event.getMessage();
			replacing = replacing.replaceAll("@3", "");
	    	event.setMessage(ChatColor.AQUA + replacing);
	    } else if(s.contains("@4")) {
	    	String replacing = event.getMessage();
			replacing = replacing.replaceAll("@4", "");
	    	event.setMessage(ChatColor.DARK_RED + replacing);
	    } else if(s.contains("@5")) {
	    	String replacing = event.getMessage();
			replacing = replacing.replaceAll("@5", "");
	    	event.setMessage(ChatColor.DARK_PURPLE + replacing);
	    } else if(s.contains("@6")) {
	    	String replacing = event.getMessage();
			replacing = replacing.replaceAll("@6", "");
	    	event.setMessage(ChatColor.LIGHT_PURPLE + replacing);
	    } else if(s.contains("@7")) {
	    	String replacing = event.getMessage();
			replacing = replacing.replaceAll("@7", "");
	    	event.setMessage(ChatColor.GOLD + replacing);
	  
		} 
	}
	
	@EventHandler
	public void holo(PlayerChatEvent event){
		// The label is the chat message as this handler sees it.
		String s = event.getMessage();	
		// p is final so the follower task can keep teleporting the stand to the sender.
		final Player p = event.getPlayer();
		Location loc = p.getLocation();
		
		int chatEnabled = getConfig().getInt(".ChatEnabled");
		int enabled = getConfig().getInt(".Enabled");
		
		// Both the master switch and the chat switch must be 0 (on).
		if(enabled == 0 && chatEnabled == 0){
			// A stored 0 or a missing key counts as unset. A negative value matches neither branch
			// below, so no stand spawns.
			final int value = getConfig().getInt(".FadeTime");
		if(value == 0){
			// Stores the default once, so later messages take the value > 0 branch.
			FadeTime(5); // this is the default value: 5 sec
			final ArmorStand hologram = (ArmorStand) loc.getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);
			hologram.setCustomName(s);
			hologram.setCustomNameVisible(true);
			hologram.setVisible(false);
			hologram.setGravity(false);
			hologram.setCanPickupItems(false);
		
		    BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
			// Teleporting the stand to the player on every run makes it follow the sender until
			// the delayed task cancels this one.
			final int task = scheduler.scheduleSyncRepeatingTask(this, new Runnable() {
			    public void run() {
					
			        hologram.teleport(p); //teleport hologram
					hologram.setChestplate(null);
					hologram.setHelmet(null);
					hologram.setLeggings(null);
					hologram.setBoots(null);
					hologram.setItemInHand(null);
			}}, 0, 0);
			// After the fade time just stored times 20 ticks (20 per second, so 5 seconds is 100 ticks) the follower task is
			// cancelled and the stand removed. The task id has to be captured before this is
			// scheduled.
			getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
				public void run() {
					Bukkit.getServer().getScheduler().cancelTask(task);
					hologram.remove();
				}}, getConfig().getInt(".FadeTime")*20);//time to keep hologram
				
		}else if(value > 0){
			// Same stand and follower as above, removed after value * 20 ticks; a fade time of 3
			// gives 60 ticks.
			final ArmorStand hologram = (ArmorStand) loc.getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);
			hologram.setCustomName(s);
			hologram.setCustomNameVisible(true);
			hologram.setVisible(false);
			hologram.setGravity(false);
			hologram.setCanPickupItems(false);
		
		    BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
			final int task = scheduler.scheduleSyncRepeatingTask(this, new Runnable() {
			    public void run() {
			        hologram.teleport(p);
					hologram.setChestplate(null);
					hologram.setHelmet(null);
					hologram.setLeggings(null);
					hologram.setBoots(null);
					hologram.setItemInHand(null);
					
			    }}, 0, 0);
			// Cancelling the follower matters here; otherwise it would keep running after the
			// stand is gone.
			getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
				public void run() {
					Bukkit.getServer().getScheduler().cancelTask(task);
					hologram.remove();
				}}, value*20);//time to keep hologram
		
		}
		}
	}
	
	@EventHandler
	public void onKill(EntityDeathEvent e){
		if (e.getEntity() instanceof Entity){
		LivingEntity m = e.getEntity();
		// Only deaths with a player killer get a stand; a death with no killer returns null and
		// fails instanceof.
		if(m.getKiller() instanceof Player){
		Player p = m.getKiller();
		Location loc = m.getLocation();
		
		int holoEnabled = getConfig().getInt(".HoloEnabled");
		int enabled = getConfig().getInt(".Enabled");
		
		// Both the master switch and .HoloEnabled must be 0 (on).
		if(enabled == 0 && holoEnabled == 0){
			
				// The groups below differ only in the label colour. The first matching group wins,
				// and a type in no group gets no stand.
				EntityType ET = e.getEntity().getType();
				if ((ET == org.bukkit.entity.EntityType.BAT) || (ET == org.bukkit.entity.EntityType.COW) ||
				(ET == org.bukkit.entity.EntityType.ARMOR_STAND)|| (ET == org.bukkit.entity.EntityType.SILVERFISH)) 
				{
				// Spawns at the dead entity's location. No teleport task is set up, so the stand
				// stays where the entity died.
				final ArmorStand hologram = (ArmorStand) loc.getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);
				// The experience the event holds when this handler runs. A kill dropping 5 reads
				// "[5] experience to " followed by the killer's name.
				int i = e.getDroppedExp();
				hologram.setCustomName(ChatColor.BLACK +"["+i+"] experience to " + p.getName());
				hologram.setCustomNameVisible(true);
				hologram.setVisible(false);
				hologram.setGravity(false);
				hologram.setCanPickupItems(false);
				
				  	
				    BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
					// Same equipment-stripping task as the /Hologram stand, but without a validity
					// check; the delayed task below stops it.
					final int task = scheduler.	scheduleSyncRepeatingTask(this, new Runnable() {
					    public void run() {
							
					    	hologram.setChestplate(null);
							hologram.setHelmet(null);
							hologram.setLeggings(null);
							hologram.setBoots(null);
							hologram.setItemInHand(null);
					    }
					}, 0, 0);
				    
					// 60 ticks is 3 seconds at 20 ticks per second. After that the strip task is
					// cancelled and the stand removed.
					getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
						public void run() {
							Bukkit.getServer().getScheduler().cancelTask(task);
							hologram.remove();
						}}, 60L);
				
					}else if ((ET == org.bukkit.entity.EntityType.CHICKEN) ||(ET == org.bukkit.entity.EntityType.GHAST)
					|| (ET == org.bukkit.entity.EntityType.IRON_GOLEM) || (ET == org.bukkit.entity.EntityType.HORSE) ||
					(ET == org.bukkit.entity.EntityType.SKELETON)){	
				
					// White label for this group, with the same 60-tick lifetime.
					final ArmorStand hologram = (ArmorStand) loc.getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);
					int i = e.getDroppedExp();
					hologram.setCustomName(ChatColor.WHITE +"["+i+"] experience to " + p.getName());
					hologram.setCustomNameVisible(true);
					hologram.setVisible(false);
					hologram.setGravity(false);
					hologram.setCanPickupItems(false);
					
					  	
					    BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
						final int task = scheduler.	scheduleSyncRepeatingTask(this, new Runnable() {
						    public void run() {
								
						    	hologram.setChestplate(null);
								hologram.setHelmet(null);
								hologram.setLeggings(null);
								hologram.setBoots(null);
								hologram.setItemInHand(null);
						    }
						}, 0, 0);
						// Cancels the strip task, then removes the stand, as in the other groups.
						getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
							public void run() {
								Bukkit.getServer().getScheduler().cancelTask(task);
								hologram.remove();
							}}, 60L);
					
				}else if((ET == org.bukkit.entity.EntityType.CREEPER) || (ET == org.bukkit.entity.EntityType.GIANT) || 
				(ET == org.bukkit.entity.EntityType.ZOMBIE) || (ET == org.bukkit.entity.EntityType.SLIME))
				{
				// Green label for this group.
				final ArmorStand hologram = (ArmorStand) loc.getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);
				int i = e.getDroppedExp();
				hologram.setCustomName(ChatColor.GREEN +"["+i+"] experience to " + p.getName());
				hologram.setCustomNameVisible(true);
				hologram.setVisible(false);
				hologram.setGravity(false);
				hologram.setCanPickupItems(false);
			
				  	
				    BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
					final int task = scheduler.	scheduleSyncRepeatingTask(this, new Runnable() {
					    public void run() {
							
					    	hologram.setChestplate(null);
							hologram.setHelmet(null);
							hologram.setLeggings(null);
							hologram.setBoots(null);
							hologram.setItemInHand(null);
					    }
					}, 0, 0);
					// Same 60-tick cancel-and-remove step.
					getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
						public void run() {
							Bukkit.getServer().getScheduler().cancelTask(task);
							hologram.remove();
						}}, 60L);
					
				}else if((ET == org.bukkit.entity.EntityType.BLAZE) || (ET == org.bukkit.entity.EntityType.MAGMA_CUBE) ||
				(ET == org.bukkit.entity.EntityType.PIG_ZOMBIE) || (ET == org.bukkit.entity.EntityType.WITHER))
				{
				
				// Gold label for this group.
				final ArmorStand hologram = (ArmorStand) loc.getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);
				int i = e.getDroppedExp();
				hologram.setCustomName(ChatColor.GOLD +"["+i+"] experience to " + p.getName());
				hologram.setCustomNameVisible(true);
				hologram.setVisible(false);
				hologram.setGravity(false);
				hologram.setCanPickupItems(false);
				
				  	
				    BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
					final int task = scheduler.	scheduleSyncRepeatingTask(this, new Runnable() {
					    public void run() {
							
					    	hologram.setChestplate(null);
							hologram.setHelmet(null);
							hologram.setLeggings(null);
							hologram.setBoots(null);
							hologram.setItemInHand(null);
					    }
					}, 0, 0);
					// Same 60-tick cancel-and-remove step.
					getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
						public void run() {
							Bukkit.getServer().getScheduler().cancelTask(task);
							hologram.remove();
						}}, 60L);
				}else if((ET == org.bukkit.entity.EntityType.SQUID) || (ET == org.bukkit.entity.EntityType.GUARDIAN) ||
				(ET == org.bukkit.entity.EntityType.SHEEP)|| (ET == org.bukkit.entity.EntityType.GIANT))
				{
					// Blue label for this group.
					final ArmorStand hologram = (ArmorStand) loc.getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);
					int i = e.getDroppedExp();
					hologram.setCustomName(ChatColor.BLUE +"["+i+"] experience to " + p.getName());
					hologram.setCustomNameVisible(true);
					hologram.setVisible(false);
					hologram.setGravity(false);
					hologram.setCanPickupItems(false);
				  	
					    BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
						final int task = scheduler.	scheduleSyncRepeatingTask(this, new Runnable() {
						    public void run() {
								
						    	hologram.setChestplate(null);
								hologram.setHelmet(null);
								hologram.setLeggings(null);
								hologram.setBoots(null);
								hologram.setItemInHand(null);
						    }
						}, 0, 0);
						// Same 60-tick cancel-and-remove step.
						getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
							public void run() {
								Bukkit.getServer().getScheduler().cancelTask(task);
								hologram.remove();
							}}, 60L);
						
				}else if((ET == org.bukkit.entity.EntityType.ENDER_DRAGON) || (ET == org.bukkit.entity.EntityType.ENDERMITE) || 
				(ET == org.bukkit.entity.EntityType.ENDERMAN)|| (ET == org.bukkit.entity.EntityType.OCELOT))
				{
					// Dark purple label for this group.
					final ArmorStand hologram = (ArmorStand) loc.getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);
					int i = e.getDroppedExp();
					hologram.setCustomName(ChatColor.DARK_PURPLE +"["+i+"] experience to " + p.getName());
					hologram.setCustomNameVisible(true);
					hologram.setVisible(false);
					hologram.setGravity(false);
					hologram.setCanPickupItems(false);
		
					  	
					    BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
						final int task = scheduler.	scheduleSyncRepeatingTask(this, new Runnable() {
						    public void run() {
								
						    	hologram.setChestplate(null);
								hologram.setHelmet(null);
								hologram.setLeggings(null);
								hologram.setBoots(null);
								hologram.setItemInHand(null);
						    }
						}, 0, 0);
						// Same 60-tick cancel-and-remove step.
						getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
							public void run() {
								Bukkit.getServer().getScheduler().cancelTask(task);
								hologram.remove();
							}}, 60L);
						
				}else if((ET == org.bukkit.entity.EntityType.PIG) || (ET == org.bukkit.entity.EntityType.MUSHROOM_COW) ||
				(ET == org.bukkit.entity.EntityType.CAVE_SPIDER)|| (ET == org.bukkit.entity.EntityType.RABBIT))
				{
					// Light purple label for this group, the last one checked.
					final ArmorStand hologram = (ArmorStand) loc.getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);
					int i = e.getDroppedExp();
					hologram.setCustomName(ChatColor.LIGHT_PURPLE +"["+i+"] experience to " + p.getName());
					hologram.setCustomNameVisible(true);
					hologram.setVisible(false);
					hologram.setGravity(false);
					hologram.setCanPickupItems(false);
		
					  	
					    BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
						final int task = scheduler.	scheduleSyncRepeatingTask(this, new Runnable() {
						    public void run() {
							
						    	hologram.setChestplate(null);
								hologram.setHelmet(null);
								hologram.setLeggings(null);
								hologram.setBoots(null);
								hologram.setItemInHand(null);
						    }
						}, 0, 0);
						// Same 60-tick cancel-and-remove step.
						getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
							public void run() {
								Bukkit.getServer().getScheduler().cancelTask(task);
								hologram.remove();
								}}, 60L);
				}
			}			
		}}
	}
}
