// Stand-in for the game's world.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
	public final boolean field_9236;
	public final List<class_1542> spawned = new ArrayList<>();

	public class_1937(boolean isClient) { field_9236 = isClient; }
	/**
	 * Only records the entity in spawned.
	 */
	public boolean method_8649(class_1542 entity) { return spawned.add(entity); }
}
