// Stand-in for the server's chat handler.
package net.minecraft;

public class class_3244 {
	public class_3222 field_14140;

	public class_3244(class_3222 player) { field_14140 = player; }
	public void onChatMessage(class_2797 packet) { field_14140.method_7353(class_2561.method_43470(packet.comp_945()), false); }
}
