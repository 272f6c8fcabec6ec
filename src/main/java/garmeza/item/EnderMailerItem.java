/*
 * Item that sends the whole offhand stack to a block position stored on the mailer's own stack.
 * setStoredCoordinates writes the target as an X/Y/Z compound under "Coordinates" in the stack's
 * custom data, and getStoredCoordinates reads it back. Whether that entry exists drives both the
 * use check and the glint. On a server-side use, method_7836 checks the hands and the stored
 * target, calls transportItems, then charges one point of durability.
 */
package garmeza.item;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class EnderMailerItem extends class_1792 {

    private static final String COORDINATES_KEY = "Coordinates";
    private static final String X_KEY = "X";
    private static final String Y_KEY = "Y";
    private static final String Z_KEY = "Z";

    public EnderMailerItem(class_1792.class_1793 settings) {
        // Durability is capped at 100, and each successful send spends 1, so a fresh mailer makes
        // 100 sends.
        super(settings.method_7895(100));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // Add enchantment glint if coordinates are stored
        return hasStoredCoordinates(stack);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 enderMailer = user.method_5998(hand);
        class_1799 offhandStack = user.method_5998(class_1268.field_5810);

        // On the client the use reports success without doing anything; every check and the item
        // move happen only on the server.
        if (world.field_9236) {
            return class_1269.field_5812;
        }
        // Using the mailer from the offhand is also refused, because the offhand is where the
        // cargo must be.
        if (offhandStack.method_7960() || hand == class_1268.field_5810) {
            user.method_7353(class_2561.method_43470("§cYou need to hold items in your offhand to transport!"), true);
            return class_1269.field_5814;
        }

        if (!hasStoredCoordinates(enderMailer)) {
            user.method_7353(class_2561.method_43470("§cNo coordinates set! Use chat command: Mail: <X> <Y> <Z>"), true);
            return class_1269.field_5814;
        }

        class_2338 targetPos = getStoredCoordinates(enderMailer);
        if (targetPos == null) {
            user.method_7353(class_2561.method_43470("§cInvalid coordinates stored!"), true);
            return class_1269.field_5814;
        }

        // The cast holds because the client branch has already returned.
        class_3218 serverWorld = (class_3218) world;

        // Transport all items from offhand
        transportItems(serverWorld, user, offhandStack, targetPos);

        // Durability is charged only on this success path, after the items have left.
        enderMailer.method_7970(1, user, user.method_32326(enderMailer));
        user.method_7353(class_2561.method_43470("§aItems transported to " +
                targetPos.method_10263() + ", " + targetPos.method_10264() + ", " + targetPos.method_10260() + "!"), true);

        return class_1269.field_5812;
    }

    /**
     * Copies the offhand stack, empties the offhand, and drops the copy as an item entity centred
     * on the target block, one unit above it. For example, target 10, 64, -3 spawns at 10.5, 65.0,
     * -2.5. The copy is taken before clearing so that emptying the slot does not also empty the
     * cargo.
     */
    private void transportItems(class_3218 world, class_1657 player, class_1799 itemsToTransport, class_2338 targetPos) {
        // Clone the items to be transported
        class_1799 transportedItems = itemsToTransport.method_7972();

        // Remove items from player
        player.method_6122(class_1268.field_5810, class_1799.field_8037);

        // Spawn item at target location
        world.method_8649(new class_1542(world,
                targetPos.method_10263() + 0.5,
                targetPos.method_10264() + 1.0,
                targetPos.method_10260() + 0.5,
                transportedItems
        ));
    }

    public boolean hasStoredCoordinates(class_1799 stack) {
        if (!stack.method_57826(class_9334.field_49628)) {
            return false;
        }

        class_9279 customData = stack.method_58694(class_9334.field_49628);
        return customData != null && customData.method_57461().method_10545(COORDINATES_KEY);
    }

    public class_2338 getStoredCoordinates(class_1799 stack) {
        if (!hasStoredCoordinates(stack)) {
            return null;
        }

        class_9279 customData = stack.method_58694(class_9334.field_49628);
        class_2487 nbt = customData.method_57461();
        // A missing compound or a missing axis falls back to 0, so a partly written entry yields a
        // position such as 0, 64, 0 rather than failing.
        class_2487 coordsNbt = nbt.method_10562(COORDINATES_KEY).orElse(new class_2487());
        int x = coordsNbt.method_10550(X_KEY).orElse(0);
        int y = coordsNbt.method_10550(Y_KEY).orElse(0);
        int z = coordsNbt.method_10550(Z_KEY).orElse(0);
        return new class_2338(x, y, z);
    }

    /**
     * Replaces the stack's whole custom data with a fresh compound. Any other custom-data keys on
     * the stack are dropped, and a second call simply overwrites the target.
     */
    public void setStoredCoordinates(class_1799 stack, int x, int y, int z) {
        class_2487 nbt = new class_2487();
        class_2487 coordsNbt = new class_2487();
        coordsNbt.method_10569(X_KEY, x);
        coordsNbt.method_10569(Y_KEY, y);
        coordsNbt.method_10569(Z_KEY, z);
        nbt.method_10566(COORDINATES_KEY, coordsNbt);

        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }
}
