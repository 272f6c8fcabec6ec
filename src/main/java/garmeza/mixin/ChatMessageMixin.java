/*
 * Intercepts chat on the server's player network handler so that messages starting with "Mail:"
 * set the mailer's target. The handler parses three integers and looks for a mailer in the main
 * hand, or else the offhand. It writes the coordinates through
 * EnderMailerItem.setStoredCoordinates and replies only to the sending player.
 */
package garmeza.mixin;

import garmeza.EnderMailer;
import garmeza.item.EnderMailerItem;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2797;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3244.class)
public class ChatMessageMixin {

    @Shadow
    public class_3222 field_14140;

    /**
     * Runs before the normal chat handling so it can cancel it.
     */
    @Inject(method = "onChatMessage", at = @At("HEAD"), cancellable = true)
    private void interceptMailCommand(class_2797 packet, CallbackInfo ci) {
        String message = packet.comp_945();

        if (message.startsWith("Mail:")) {
            // Drops the five-character prefix, trims, and splits on runs of whitespace; "Mail: 10
            // 64 -3" and "Mail:10   64 -3" both give three parts.
            String[] parts = message.substring(5).trim().split("\\s+");

            if (parts.length == 3) {
                try {
                    // Non-numeric tokens or values outside int range throw NumberFormatException,
                    // which is answered with the invalid-coordinates reply below.
                    int x = Integer.parseInt(parts[0]);
                    int y = Integer.parseInt(parts[1]);
                    int z = Integer.parseInt(parts[2]);

                    class_1799 mainHand = field_14140.method_5998(class_1268.field_5808);
                    class_1799 offHand = field_14140.method_5998(class_1268.field_5810);

                    EnderMailerItem enderMailerItem = null;
                    class_1799 enderMailerStack = null;

                    // The main hand wins when both hands hold a mailer.
                    if (mainHand.method_7909() == EnderMailer.EnderMailer_ITEM) {
                        enderMailerItem = (EnderMailerItem) mainHand.method_7909();
                        enderMailerStack = mainHand;
                    } else if (offHand.method_7909() == EnderMailer.EnderMailer_ITEM) {
                        enderMailerItem = (EnderMailerItem) offHand.method_7909();
                        enderMailerStack = offHand;
                    }

                    if (enderMailerItem != null && enderMailerStack != null) {
                        enderMailerItem.setStoredCoordinates(enderMailerStack, x, y, z);
                        field_14140.method_7353(class_2561.method_43470("§aCoordinates set to: " + x + ", " + y + ", " + z), false);
                    } else {
                        field_14140.method_7353(class_2561.method_43470("§cYou need to hold an Ender Mailer to set coordinates!"), false);
                    }
                } catch (NumberFormatException e) {
                    field_14140.method_7353(class_2561.method_43470("§cInvalid coordinates! Use: Mail: <X> <Y> <Z>"), false);
                }
            } else {
                field_14140.method_7353(class_2561.method_43470("§cInvalid format! Use: Mail: <X> <Y> <Z>"), false);
            }
            // Every "Mail:" message is cancelled whatever the outcome, so it is never passed on as
            // ordinary chat. The prefix match is case-sensitive, so other spellings go through
            // unchanged.
            ci.cancel();
        }
    }
}
