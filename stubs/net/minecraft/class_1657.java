// Stand-in for the game's player.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 {
	public final List<class_2561> messages = new ArrayList<>();
	private final class_1799[] hands = {class_1799.field_8037, class_1799.field_8037};

	public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }
	public void method_6122(class_1268 hand, class_1799 stack) { hands[hand.ordinal()] = stack; }
	/**
	 * Only records the message; overlay is ignored.
	 */
	public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }
	public class_1304 method_32326(class_1799 stack) { return class_1304.field_6173; }
}
