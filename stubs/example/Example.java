// The example: plays Forge's and the game's part on the stand-in in stubs/, and no more. It loads
// the mod as Forge would, enters a single-player world, presses I and prints the title of the
// screen that opened.
package example;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Example {
    public static void main(String[] args) throws Exception {
        Minecraft minecraft = load(new File("run"));
        minecraft.enterWorld("New World");
        minecraft.pressKey(73);
        System.out.println("Screen opened: " + (minecraft.f_91080_ == null ? "none" : minecraft.f_91080_.getTitle().getString()));
    }

    // Forge's loading steps: the client, each @Mod class of the ids that META-INF/mods.toml lists
    // built inside its loading context, the client's event subscribers, then the mod bus's events.
    public static Minecraft load(File gameDirectory) throws Exception {
        Minecraft minecraft = new Minecraft(gameDirectory, 427, 240);
        Path modsToml = Paths.get(Example.class.getClassLoader().getResource("META-INF/mods.toml").toURI());
        List<String> modIds = listedModIds(modsToml);
        Path classesRoot = modsToml.getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(classesRoot)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).collect(Collectors.toList())) {
                String name = classesRoot.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Example.class.getClassLoader()));
            }
        }
        IEventBus modEventBus = new EventBus();
        for (Class<?> modClass : classes) {
            Mod mod = modClass.getAnnotation(Mod.class);
            if (mod == null) {
                continue;
            }
            if (!modIds.contains(mod.value())) {
                throw new IllegalStateException("Mod id " + mod.value() + " is not listed in META-INF/mods.toml");
            }
            FMLJavaModLoadingContext.construct(modClass, modEventBus);
        }
        for (Class<?> subscriberClass : classes) {
            Mod.EventBusSubscriber subscriber = subscriberClass.getAnnotation(Mod.EventBusSubscriber.class);
            // Forge's loader also limits these subscribers to the mod id named in the annotation;
            // here only the side and the bus are read.
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.FORGE ? MinecraftForge.EVENT_BUS : modEventBus).register(subscriberClass);
            }
        }
        // Only these three mod-bus events are posted; Forge also fires others, such as
        // FMLCommonSetupEvent, whose handlers never run here.
        modEventBus.post(new FMLClientSetupEvent());
        modEventBus.post(new RegisterKeyMappingsEvent(minecraft.keyMappings));
        modEventBus.post(new RegisterGuiOverlaysEvent(minecraft.overlays));
        return minecraft;
    }

    // The modId of each [[mods]] entry
    private static List<String> listedModIds(Path modsToml) throws Exception {
        List<String> modIds = new ArrayList<>();
        String section = "";
        for (String line : Files.readAllLines(modsToml)) {
            line = line.trim();
            if (line.startsWith("[")) {
                section = line;
            } else if (section.equals("[[mods]]") && line.startsWith("modId")) {
                modIds.add(line.substring(line.indexOf('"') + 1, line.lastIndexOf('"')));
            }
        }
        return modIds;
    }
}
