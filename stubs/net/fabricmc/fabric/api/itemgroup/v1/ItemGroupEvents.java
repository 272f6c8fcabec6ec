// Stand-in for Fabric API's tab events: it keeps and runs each tab's listeners.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.class_5321;

public class ItemGroupEvents {
	private static final Map<class_5321<?>, Event> EVENTS = new HashMap<>();

	public static class Event extends ArrayList<Consumer<FabricItemGroupEntries>> {
		public void register(Consumer<FabricItemGroupEntries> listener) { add(listener); }
	}

	public static Event modifyEntriesEvent(class_5321<?> tab) { return EVENTS.computeIfAbsent(tab, key -> new Event()); }

	/**
	 * Not in Fabric API: each call runs the tab's listeners on a new list.
	 */
	public static FabricItemGroupEntries build(class_5321<?> tab) {
		FabricItemGroupEntries entries = new FabricItemGroupEntries(new ArrayList<>());
		modifyEntriesEvent(tab).forEach(listener -> listener.accept(entries));
		return entries;
	}
}
