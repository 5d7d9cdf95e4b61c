package holo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test starts the stand-in server with Holo loaded from plugin.yml, for at most 2 players, and joins Op (an operator) and Bob. */
class HoloTest {
	@TempDir
	File folder;
	Server server;

	@BeforeEach
	void start() throws Exception {
		server = new Server(folder, 2);
		run("join Op op");
		run("join Bob");
	}

	String run(String line) {
		return server.handle(line);
	}

	/**
	 * Reads config.yml afresh from disk, so only values the plug-in has saved count; -1 means the
	 * path is absent or not a number.
	 */
	int saved(String path) {
		return new FileConfiguration(new File(folder, "plugins/Holo/config.yml")).getInt(path, -1);
	}

	List<ArmorStand> stands() {
		return server.world.entities.stream().filter(e -> e instanceof ArmorStand).map(e -> (ArmorStand) e).toList();
	}

	ArmorStand stand(String name) {
		return stands().stream().filter(s -> name.equals(s.getCustomName())).findFirst().orElse(null);
	}

	/**
	 * Op joined first in start, so it is the world's first entity.
	 */
	Player op() {
		return (Player) server.world.entities.get(0);
	}

	@Test
	void startLoadsHoloAndRegistersItsHandlers() {
		assertTrue(server.plugin instanceof Holo);
		// The marker @2 at the start of the message is replaced by the colour code §a before the
		// line is printed.
		assertEquals("<Op> §ahi\n", run("Op say @2hi"));
	}

	@Test
	void toggleTurnsThePluginOffAndOn() {
		assertEquals("Op gets: §aSuccesfully disabled the plugin\n", run("Op /toggle"));
		// The saved Enabled value is 1 while the plug-in is off and 0 after it is turned on again;
		// /toggle and /Toggle both reach the command.
		assertEquals(1, saved(".Enabled"));
		run("Op say hi");
		run("Op kill zombie 5");
		assertEquals(List.of(), stands());
		assertEquals("Op gets: §aSuccesfully enabled the plugin\n", run("Op /Toggle"));
		assertEquals(0, saved(".Enabled"));
		run("Op say hi");
		assertEquals(1, stands().size());
	}

	@Test
	void nonOperatorsAreRefusedEveryCommand() {
		assertEquals("Bob gets: §cYou do not have sufficient permissions\n", run("Bob /Toggle"));
		assertEquals("Bob gets: §cInsufficient permissions\n", run("Bob /FadeTime 3"));
		assertEquals("Bob gets: §cInsufficient permissions\n", run("Bob /ToggleChat"));
		assertEquals("Bob gets: §cInsufficient permissions\n", run("Bob /TogglePopup"));
		// A refused /Hologram prints nothing, unlike the other refused commands, and leaves no
		// stand.
		assertEquals("", run("Bob /Hologram Welcome"));
		assertEquals(List.of(), stands());
		assertEquals(-1, saved(".Enabled"));
		assertEquals(-1, saved(".FadeTime"));
	}

	@Test
	void fadeTimeReplacesTheSecondsThatChatHologramsLast() {
		assertEquals("Op gets: §aSuccesfully changed the fadetime to 7 seconds\n", run("Op /FadeTime 7"));
		assertEquals(7, saved(".FadeTime"));
		run("Op say seven");
		// Seven seconds are 140 ticks: the stand is still there after 139 and gone after the
		// 140th.
		run("tick 139");
		assertTrue(stand("seven") != null);
		run("tick 1");
		assertNull(stand("seven"));
		run("Op /FadeTime 3");
		assertEquals(3, saved(".FadeTime"));
	}

	@Test
	void fadeTimeRefusesAMissingExtraOrNonNumericArgument() {
		assertEquals("Op gets: §cUse /FadeTime [Seconds]\n", run("Op /FadeTime"));
		assertEquals("Op gets: §cUse /FadeTime [Seconds]\n", run("Op /FadeTime 3 4"));
		assertEquals("Op gets: Enter amount of seconds as argument\n", run("Op /FadeTime abc"));
		// Decimals and numbers with a comma are refused like words, and nothing is saved.
		assertEquals("Op gets: Enter amount of seconds as argument\n", run("Op /FadeTime 1.5"));
		assertEquals("Op gets: Enter amount of seconds as argument\n", run("Op /FadeTime 1,000"));
		assertEquals(-1, saved(".FadeTime"));
	}

	@Test
	void toggleChatStopsChatHologramsButNotColours() {
		assertEquals("Op gets: §aSuccesfully disabled chat holo's\n", run("Op /ToggleChat"));
		// The colour marker is still replaced while chat holograms are off.
		assertEquals("<Op> §bhi\n", run("Op say @3hi"));
		assertEquals(List.of(), stands());
		assertEquals("Op gets: §aSuccesfully enabled chat holo's\n", run("Op /ToggleChat"));
		run("Op say hi");
		assertEquals(1, stands().size());
	}

	@Test
	void togglePopupStopsKillPopupsButNotChatHolograms() {
		assertEquals("Op gets: §aSuccesfully disabled popup messages\n", run("Op /TogglePopup"));
		run("Op kill zombie 5");
		run("Op say hi");
		assertEquals(List.of("hi"), stands().stream().map(ArmorStand::getCustomName).toList());
		assertEquals("Op gets: §aSuccesfully enabled popup messages\n", run("Op /TogglePopup"));
		run("Op kill zombie 5");
		// No tick has passed, so the earlier chat stand for hi is still there beside the new
		// popup.
		assertEquals(2, stands().size());
	}

	@Test
	void hologramLeavesAnInvisibleNamedStandAtThePlayer() {
		run("Op move 3 70 -2");
		assertEquals("", run("Op /Hologram Welcome"));
		// After 500 ticks the stand is still present, so a /Hologram stand does not fade.
		run("tick 500");
		ArmorStand stand = stand("Welcome");
		assertEquals(op().getLocation(), stand.getLocation());
		assertTrue(stand.customNameVisible);
		assertFalse(stand.visible);
		assertFalse(stand.gravity);
		assertEquals("Op gets: §aSpecify the hologram using /Hologram [hologram]\n", run("Op /Hologram"));
		// From the console the command adds no stand, so the count stays 1.
		assertEquals("", run("/Hologram Welcome"));
		assertEquals(1, stands().size());
		// Once its stand is removed, one tick later the scheduler holds no tasks.
		stand.remove();
		run("tick 1");
		assertTrue(server.getScheduler().tasks.isEmpty());
	}

	@Test
	void fullServerLoginIsLetInOnlyWhileThePluginIsOn() {
		// Op and Bob already fill the two places, yet Carl gets in while the plug-in is on; once
		// it is off, the full-server kick stands.
		assertEquals("Carl joined\n", run("join Carl"));
		run("Op /Toggle");
		assertEquals("Dan kicked: The server is full!\n", run("join Dan"));
	}

	@Test
	void chatMarkerIsReplacedByItsColour() {
		assertEquals("<Op> §4alert\n", run("Op say @4alert"));
		// Here the @ comes after other text and is followed by a space, and the text comes back
		// unchanged.
		assertEquals("<Op> plain 1@ text\n", run("Op say plain 1@ text"));
	}

	@Test
	void firstChatHologramFollowsTheSpeakerForTheDefaultFiveSeconds() {
		run("Op say hello");
		assertEquals(op().getLocation(), stand("hello").getLocation());
		assertEquals(5, saved(".FadeTime"));
		run("Op move 10 64 10");
		// A tick later the stand has moved to Op's new position; it lasts 100 ticks, so it is
		// present after 99 and gone after the 100th.
		run("tick 1");
		assertEquals(op().getLocation(), stand("hello").getLocation());
		run("tick 98");
		assertTrue(stand("hello") != null);
		run("tick 1");
		assertNull(stand("hello"));
	}

	@Test
	void killPopupShowsTheExperienceAtTheMobForThreeSeconds() {
		run("Op kill zombie 5");
		ArmorStand popup = stand("§a[5] experience to Op");
		// The mob is spawned one block along x from Op at 0 64 0, and the popup stands at the mob.
		assertEquals(new Location(server.world, 1, 64, 0), popup.getLocation());
		assertFalse(popup.visible);
		// Three seconds are 60 ticks.
		run("tick 59");
		assertEquals(1, stands().size());
		run("tick 1");
		assertEquals(List.of(), stands());
	}

	@Test
	void killPopupIsNotShownForUnlistedMobsOrWithoutAPlayerKiller() {
		run("Op kill villager 5");
		// Spawned and passed to the event directly, this zombie has no killer.
		LivingEntity zombie = (LivingEntity) server.world.spawnEntity(op().getLocation(), EntityType.ZOMBIE);
		server.getPluginManager().callEvent(new EntityDeathEvent(zombie, 5));
		assertEquals(List.of(), stands());
	}

	@Test
	void rightClickIsCancelledOnNamedStandsOnly() {
		run("Op /Hologram Welcome");
		int named = stand("Welcome").id;
		int unnamed = server.world.spawnEntity(op().getLocation(), EntityType.ARMOR_STAND).id;
		assertEquals("click on " + named + " cancelled\n", run("Bob click " + named));
		assertEquals("click on " + unnamed + " not cancelled\n", run("Bob click " + unnamed));
	}

	@Test
	void perPlayerCounterGrowsAndIsReset() {
		Holo holo = (Holo) server.plugin;
		// The two values are added, 2 + 3 = 5, and kept in config.yml under the player's name
		// followed by .FadeTime; the reset removes the entry.
		holo.giveMobValue(op(), 2);
		holo.giveMobValue(op(), 3);
		assertEquals(5, saved("Op.FadeTime"));
		holo.resetMobValue(op());
		assertEquals(-1, saved("Op.FadeTime"));
	}
}
