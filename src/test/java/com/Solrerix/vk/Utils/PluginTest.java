/*
 * Runs the plug-in end to end in the test Server: each test calls start with a config text, types
 * console lines through run, and checks the printed lines, the boss bars in server.bars or
 * config.yml on disk.
 */
package com.Solrerix.vk.Utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

/** Enabling, config.yml, help and reload. */
class PluginTest extends ServerTest {
	@Test
	void enableSetsEveryPartGoing() throws Exception {
		start(CONFIG);
		run("join alice", "join bob");
		assertTrue(run("alice /vk").contains("[alice] [VK] 0o0o0o0o0o0 - Help"));
		run("alice /vk vote bob", "join carol");
		assertTrue(server.bars.get(0).getPlayers().contains(Bukkit.getPlayer("carol")));
		// Polled rather than asserted, since bars[1] is changed by scheduled tasks on the main
		// thread and not within run; from full it must drop below 0.999.
		await(() -> server.bars.get(1).getProgress() < 0.999);
	}

	@Test
	void configIsCreatedLoadedOrReplaced() throws Exception {
		start(null);
		assertTrue(out.toString().contains("has not been created! creating..."));
		assertTrue(Files.readString(config().toPath()).contains("Version: 1"));
		start(CONFIG);
		assertTrue(out.toString().contains("has been loaded"));
		start(CONFIG.replace("Version: 1", "Version: 2"));
		assertTrue(out.toString().contains("out of date, replacing"));
		// The Version 2 file was overwritten with a Version 1 one, so the usage line below carries
		// a prefix other than CONFIG's [VK].
		assertTrue(Files.readString(config().toPath()).contains("Version: 1"));
		run("join alice");
		assertTrue(run("alice /vk vote").contains("[alice] §8[§cVoteKick§8] §cUsage: /vk vote <player>"));
	}

	@Test
	void helpForNoOrAnUnknownArgument() throws Exception {
		start(CONFIG);
		run("join alice");
		for (String command : new String[] {"alice /vk", "alice /vk what"}) {
			assertEquals("[alice] [VK] 0o0o0o0o0o0 - Help - 0o0o0o0o0o0o\n[alice] [VK] §c1: §6/vk vote <player> §b(§7Vote kick Someone§b)\n", run(command));
		}
	}

	@Test
	void reloadNeedsThePermissionAndReadsTheEditedConfig() throws Exception {
		start(CONFIG);
		run("join alice op", "join bob", "join carol");
		// This changes the file on disk only, so two votes kick carol below only if rl rereads it.
		// Under rate 3, two votes out of three players don't kick, as VoteTest shows.
		Files.writeString(config().toPath(), CONFIG.replace("Max_kick_Rate: 3", "Max_kick_Rate: 2"));
		String bobs = run("bob /vk rl");
		assertTrue(bobs.contains("Help") && !bobs.contains("Config reloaded"));
		assertTrue(run("alice /vk rl").contains("[alice] [VK] §aConfig reloaded"));
		assertTrue(run("alice /vk vote carol", "bob /vk vote carol").contains("carol was kicked"));
	}
}
