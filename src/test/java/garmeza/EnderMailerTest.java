/*
 * Boots the mod once through its initializer, then gives each test a new player holding a new
 * mailer in the main hand and sixteen plain items in the offhand. Tests call the mailer's use
 * method on a server or client world or send chat lines, then check drops, damage, the stored
 * target and the texts collected on the player.
 */
package garmeza;

import static org.junit.jupiter.api.Assertions.*;

import garmeza.item.EnderMailerItem;
import java.util.List;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import org.junit.jupiter.api.*;

// class_3244 runs as the loader's agent has mixed it.
class EnderMailerTest {
	static EnderMailerItem item;
	final class_3222 player = new class_3222();
	final class_1799 mailer = new class_1799(item, 1);
	final class_1799 items = new class_1799(new class_1792(new class_1792.class_1793()), 16);

	@BeforeAll
	static void start() {
		new EnderMailer().onInitialize();
		item = (EnderMailerItem) EnderMailer.EnderMailer_ITEM;
	}

	EnderMailerTest() {
		player.method_6122(class_1268.field_5808, mailer);
		player.method_6122(class_1268.field_5810, items);
	}

	class_1269 use(class_1937 world) {
		return item.method_7836(world, player, class_1268.field_5808);
	}

	List<class_2561> say(String line) {
		new class_3244(player).onChatMessage(new class_2797(line));
		// Returns the player's full list, so replies to earlier lines in the same test come first.
		return player.messages;
	}

	static List<class_2561> texts(String... messages) {
		return List.of(messages).stream().map(class_2561::method_43470).toList();
	}

	@Test
	void registersTheMailerInTheToolsTab() {
		class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("ender-mailer-xjz2b4gl", "garmeza"));
		assertSame(item, class_7923.field_41178.entries.get(key));
		assertEquals(List.of(key, 1, 100), List.of(item.settings.key, item.settings.maxCount, item.settings.maxDamage));
		assertTrue(ItemGroupEvents.build(class_7706.field_41060).items().contains(item));
	}

	@Test
	void sendsTheWholeOffhandStack() {
		class_3218 world = new class_3218();
		item.setStoredCoordinates(mailer, 10, 64, -3);
		assertEquals(class_1269.field_5812, use(world));
		class_1542 dropped = world.spawned.get(0);
		// The expected drop point is the block centre one block up: 10+0.5, 64+1, -3+0.5.
		assertEquals(List.of(1, 10.5, 65.0, -2.5, 16), List.of(world.spawned.size(), dropped.x(), dropped.y(), dropped.z(), dropped.stack().count));
		assertSame(items.item, dropped.stack().item);
		assertTrue(player.method_5998(class_1268.field_5810).method_7960());
		assertEquals(1, mailer.damage);
		assertEquals(texts("§aItems transported to 10, 64, -3!"), player.messages);
	}

	@Test
	void usesNothingWithoutTargetOrItemsOrOnTheClient() {
		class_3218 world = new class_3218();
		class_1937 client = new class_1937(true);
		assertFalse(item.method_7886(mailer));
		assertEquals(class_1269.field_5814, use(world));
		item.setStoredCoordinates(mailer, 10, 64, -3);
		// Glint is expected to show exactly when a target is stored.
		assertTrue(item.method_7886(mailer));
		assertEquals(class_1269.field_5812, use(client));
		// On the client the use reports field_5812 but moves no items.
		assertEquals(16, player.method_5998(class_1268.field_5810).count);
		player.method_6122(class_1268.field_5810, class_1799.field_8037);
		assertEquals(class_1269.field_5814, use(world));
		// Only two refusals are expected, so the client call adds no text.
		assertEquals(texts("§cNo coordinates set! Use chat command: Mail: <X> <Y> <Z>", "§cYou need to hold items in your offhand to transport!"), player.messages);
		player.method_6122(class_1268.field_5810, mailer);
		assertEquals(class_1269.field_5814, item.method_7836(world, player, class_1268.field_5810));
		assertTrue(world.spawned.isEmpty() && client.spawned.isEmpty());
		assertEquals(0, mailer.damage);
	}

	@Test
	void chatStoresTheTargetOnTheHeldMailer() {
		class_1799 offHand = new class_1799(item, 1);
		player.method_6122(class_1268.field_5810, offHand);
		// With mailers in both hands, the target is expected on the main-hand one; the extra space
		// after the colon is accepted.
		say("Mail:  10 64 -3");
		assertFalse(item.hasStoredCoordinates(offHand));
		player.method_6122(class_1268.field_5808, items);
		say("Mail: 4 5 6");
		assertEquals(texts("§aCoordinates set to: 10, 64, -3", "§aCoordinates set to: 4, 5, 6", "hello"), say("hello"));
		assertEquals(List.of(new class_2338(10, 64, -3), new class_2338(4, 5, 6)), List.of(item.getStoredCoordinates(mailer), item.getStoredCoordinates(offHand)));
	}

	@Test
	void chatMistakesStoreNothing() {
		// A fraction gives the invalid-coordinates reply, while too few numbers give the format
		// reply.
		say("Mail: 1 2.5 3");
		say("Mail: 1 2");
		say("Mail:");
		// Now neither hand holds a mailer, since the offhand already has the plain items.
		player.method_6122(class_1268.field_5808, items);
		assertEquals(texts("§cInvalid coordinates! Use: Mail: <X> <Y> <Z>", "§cInvalid format! Use: Mail: <X> <Y> <Z>", "§cInvalid format! Use: Mail: <X> <Y> <Z>", "§cYou need to hold an Ender Mailer to set coordinates!"), say("Mail: 1 2 3"));
		assertFalse(item.hasStoredCoordinates(mailer));
	}
}
