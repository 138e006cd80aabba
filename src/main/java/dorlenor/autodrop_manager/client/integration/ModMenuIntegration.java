/*
 * Supplies the Mod Menu API with a config screen factory, and the AutoDropScreen constructor
 * reference is that factory, so each request builds a new screen.
 */
package dorlenor.autodrop_manager.client.integration;

import dorlenor.autodrop_manager.client.gui.AutoDropScreen;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return AutoDropScreen::new;
    }
}
