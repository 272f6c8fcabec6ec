/*
 * Registers one mailer item at mod startup and adds it to a creative item group. onInitialize
 * builds a registry key from MOD_ID and the path "garmeza" and hands it to registerItem. The
 * result is kept in the static EnderMailer_ITEM, which the chat mixin compares held items against,
 * so that field stays null until initialization has run.
 */
package garmeza;

import garmeza.item.EnderMailerItem;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EnderMailer implements ModInitializer {
	public static final String MOD_ID = "ender-mailer-xjz2b4gl";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public static class_1792 EnderMailer_ITEM;

	/**
	 * Attaches the key to the settings before the factory runs. It then registers the built item
	 * in the item registry under that same key and returns the registered instance.
	 */
	private static <T extends class_1792> T registerItem(
			class_5321<class_1792> key,
			Function<class_1792.class_1793, T> factory,
			class_1792.class_1793 settings
	) {
		settings = settings.method_63686(key);
		T item = factory.apply(settings);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Ender Mailer Mod!");

		class_2960 itemId = class_2960.method_60655(MOD_ID, "garmeza");
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
		EnderMailer_ITEM = registerItem(itemKey,
				settings -> new EnderMailerItem(settings.method_7889(1)),
				new class_1792.class_1793().method_63686(itemKey).method_7889(1));

		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
				.register((FabricItemGroupEntries entries) -> entries.method_45421(EnderMailer_ITEM));
	}
}
