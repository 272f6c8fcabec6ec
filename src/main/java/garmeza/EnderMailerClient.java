/*
 * Client entry point whose hook is empty, so the mod does no client-only setup.
 */
package garmeza;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class EnderMailerClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {

	}
}
