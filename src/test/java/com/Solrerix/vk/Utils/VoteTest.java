/*
 * Drives vote kicks through console lines and checks the two boss bars the plug-in creates:
 * bars[0] for the vote and bars[1] for its countdown. After a kick or a failed vote, the plug-in
 * resets on a scheduled task, so those checks poll with await.
 */
package com.Solrerix.vk.Utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BossBar;
import org.junit.jupiter.api.Test;

/** Starting a vote, voting, the countdown and joining during a vote. */
class VoteTest extends ServerTest {
	@Test
	void voteStartsWithBothBars() throws Exception {
		start(CONFIG);
		run("join alice", "join bob");
		assertTrue(run("alice /vk vote bob").contains("alice hears ENTITY_PLAYER_LEVELUP"));
		BossBar vote = server.bars.get(0), countdown = server.bars.get(1);
		assertEquals("§eVote to kick §cbob§e: /vk vote bob", vote.getTitle());
		assertEquals(0.0, vote.getProgress());
		assertEquals(BarColor.GREEN, vote.getColor());
		// The countdown starts near full and is shown to bob, the player being voted on.
		assertTrue(countdown.getProgress() > 0.9 && countdown.getPlayers().contains(Bukkit.getPlayer("bob")));
	}

	@Test
	void voteStartErrorsCountNobody() throws Exception {
		start(CONFIG);
		run("join alice", "join bob", "join carol");
		assertTrue(run("alice /vk vote").contains("[alice] [VK] §cUsage: /vk vote <player>"));
		assertTrue(run("alice /vk vote dave").contains("[alice] [VK] §cdave is not online"));
		assertTrue(server.bars.isEmpty());
		run("alice /vk vote bob", "carol /vk vote bob");
		// Two counted votes with three players online give 2/3. The usage and offline-target
		// commands added no vote, created no bar and kicked nobody.
		assertEquals(2 / 3.0, server.bars.get(0).getProgress(), 1e-9);
		assertNotNull(Bukkit.getPlayer("bob"));
	}

	@Test
	void enoughVotesKickThenTheVoteResets() throws Exception {
		start(CONFIG);
		run("join alice", "join bob", "join carol", "join dave");
		run("alice /vk vote bob");
		assertTrue(run("alice /vk vote bob").contains("[alice] [VK] §cYou have voted already"));
		assertTrue(run("carol /vk vote dave").contains("[carol] [VK] §cA vote kick is running already"));
		run("carol /vk vote bob");
		BossBar vote = server.bars.get(0), countdown = server.bars.get(1);
		// dave's is the third vote, which reaches Max_kick_Rate 3 although four players are
		// online, so bob is kicked.
		String kick = run("dave /vk vote bob");
		assertTrue(kick.contains("bob was kicked: §cYou were kicked by vote, bob") && kick.contains("alice hears ENTITY_BLAZE_DEATH"));
		assertEquals("§cbob was kicked by vote", vote.getTitle());
		assertEquals(1.0, vote.getProgress());
		assertTrue(countdown.getPlayers().isEmpty());
		// A new vote is refused until the reset runs, so the vote is retried until it is accepted;
		// run clears out on each try.
		await(() -> run("alice /vk vote carol").contains("alice hears ENTITY_PLAYER_LEVELUP"));
		assertTrue(vote.getPlayers().isEmpty());
	}

	@Test
	void anEmptyCountdownFailsTheVoteThenResets() throws Exception {
		// A Timer of 0.06 instead of 0.001 keeps the countdown slow enough for await to catch its
		// yellow stage.
		start(CONFIG.replace("0.001", "0.06"));
		run("join alice", "join bob", "join carol");
		run("alice /vk vote bob");
		BossBar vote = server.bars.get(0), countdown = server.bars.get(1);
		await(() -> countdown.getColor() == BarColor.YELLOW);
		await(() -> vote.getTitle().equals("§aThe vote to kick bob failed"));
		assertEquals(BarColor.RED, countdown.getColor());
		assertTrue(countdown.getPlayers().isEmpty());
		await(() -> out.toString().contains("bob hears ENTITY_PLAYER_LEVELUP"));
		// Gives later scheduled ticks time to run. The scheduler prints WARNING for any task that
		// throws, such as one calling setProgress outside 0 to 1.
		Thread.sleep(100);
		assertFalse(out.toString().contains("WARNING"));
		// Right after the failure, a new vote is still refused until the reset.
		assertTrue(run("carol /vk vote bob").contains("[carol] [VK] §cA vote kick is running already"));
		await(() -> run("alice /vk vote bob").contains("alice hears ENTITY_PLAYER_LEVELUP"));
	}

	@Test
	void aPlayerWhoJoinsDuringAVoteSeesBothBars() throws Exception {
		start(CONFIG);
		run("join alice", "join bob", "alice /vk vote bob", "join carol");
		assertTrue(server.bars.get(0).getPlayers().contains(Bukkit.getPlayer("carol")));
		assertTrue(server.bars.get(1).getPlayers().contains(Bukkit.getPlayer("carol")));
	}
}
