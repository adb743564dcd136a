/*
 * Drives the plug-in through the stub server: before any test it writes a config holding two keys
 * and loads the plug-in named in plugin.yml. One test checks that the saved config gained prefix
 * and powdername. The other plays a join, two right clicks and then 20-tick steps, counting each
 * step as one flying second.
 */
import static org.bukkit.event.block.Action.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.*;

class FlyQuestTest {
	static Path config = Path.of("plugins/FlyQuest/config.yml");

	// Before the first start an admin wrote two keys.
	@BeforeAll
	static void start() throws Exception {
		Files.createDirectories(config.getParent());
		Files.writeString(config, "FlyQuest:\n  kosten: 1\n  flypowder: REDSTONE\n");
		Bukkit.load();
	}

	@Test
	void config() throws Exception {
		assertEquals("FlyQuest:\n  prefix: SkyQuest\n  powdername: FlyPowder\n  kosten: 1\n  flypowder: REDSTONE\n", Files.readString(config));
	}

	// The example: a player joins, clicks twice and pays one powder a second.
	@Test
	void example() throws Exception {
		Player player = new Player();
		player.allowFlight = true;
		Bukkit.callEvent(new PlayerJoinEvent(player));
		assertFalse(player.allowFlight);
		// The first empty slot is 0, the hand, so the crafted powder is held and the redstone
		// lands in slot 1.
		player.addItem(Bukkit.server.recipes.get(0).result);
		player.addItem(new ItemStack(Material.REDSTONE, 9));
		Bukkit.callEvent(new PlayerInteractEvent(player, RIGHT_CLICK_AIR));
		Bukkit.callEvent(new PlayerInteractEvent(player, RIGHT_CLICK_BLOCK));
		int second = 0;
		for (; player.flying && second < 9; second++, Bukkit.tick(20)) System.out.println("Flying, powder " + player.getItemInHand().getAmount());
		System.out.println("Landed");
		// The flight must end after 5 seconds, before the 9-second cap, while the 9 redstone in
		// slot 1 stay untouched.
		assertEquals("5 9", second + " " + player.getContents()[1].getAmount());
	}
}
